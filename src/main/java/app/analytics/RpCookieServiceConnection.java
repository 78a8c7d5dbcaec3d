/*
 * Fills one of three service handles on RpCookieAuthenticationActivity when a bound service
 * connects and clears it when the service disconnects. The handle is chosen by variant: 0
 * dimService, 1 customService, and any other value appService. Both events count down the
 * activity's bindLatch, so code waiting on that latch resumes after connects and disconnects alike
 * and must check the handle for null.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import idapp.IdAppCustomService;
import idapp.IdAppOidcService;
import idapp.IdAppService;

import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

/**
 * RpCookieAuthenticationActivityへ各サービスの接続・切断を通知する
 */
public final class RpCookieServiceConnection implements ServiceConnection {

    public final RpCookieAuthenticationActivity activity;

    /**
     * Fixed at construction. Each connection object fills only one handle, so each bound service
     * needs its own object with its own variant.
     */
    public final int variant;

    public RpCookieServiceConnection(RpCookieAuthenticationActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        RpCookieAuthenticationActivity activity = this.activity;
        switch (variant) {
            case 0: {
                int activityResults = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                // Every connect counts down the shared latch bindLatch once, whichever handle it fills.
                activity.dimService = IdAppService.asInterface(binder);
                activity.bindLatch.countDown();
                break;
            }
            case 1: {
                int activityResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                activity.customService = IdAppCustomService.asInterface(binder);
                activity.bindLatch.countDown();
                break;
            }
            default: {
                int authResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                activity.appService = IdAppOidcService.asInterface(binder);
                activity.bindLatch.countDown();
                break;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        RpCookieAuthenticationActivity activity = this.activity;
        switch (variant) {
            case 0: {
                int defaultResults = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                activity.dimService = null;
                // A disconnect nulls the handle and still counts down bindLatch, so a waiter can
                // be released while the handle is null.
                activity.bindLatch.countDown();
                break;
            }
            case 1: {
                int defaultResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                activity.customService = null;
                activity.bindLatch.countDown();
                break;
            }
            default: {
                int authResults = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                activity.appService = null;
                activity.bindLatch.countDown();
                break;
            }
        }
    }

}

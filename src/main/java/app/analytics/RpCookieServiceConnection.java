package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ipc.stub.AuthServiceStub;
import app.ipc.stub.AuthServiceStub2;
import app.ipc.stub.OidcServiceStub;

import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

/**
 * RpCookieAuthenticationActivityへ各サービスの接続・切断を通知する
 */
public final class RpCookieServiceConnection implements ServiceConnection {

    public final RpCookieAuthenticationActivity activity;

    public final int variant;

    /**
     * variant selects which of the three service handles this connection fills, so one instance is
     * needed per bound service.
     */
    public RpCookieServiceConnection(RpCookieAuthenticationActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        RpCookieAuthenticationActivity activity = this.activity;
        switch (variant) {
            case 0: {
                int activityResults = RpCookieAuthenticationActivity.H;
                // Every connect counts down the shared latch n once, whichever handle it fills.
                activity.k = AuthServiceStub.asInterface(binder);
                activity.n.countDown();
                break;
            }
            case 1: {
                int activityResult = RpCookieAuthenticationActivity.H;
                activity.l_2 = AuthServiceStub2.asInterface(binder);
                activity.n.countDown();
                break;
            }
            default: {
                int authResult = RpCookieAuthenticationActivity.H;
                activity.m = OidcServiceStub.asInterface(binder);
                activity.n.countDown();
                break;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        RpCookieAuthenticationActivity activity = this.activity;
        switch (variant) {
            case 0: {
                int defaultResults = RpCookieAuthenticationActivity.H;
                activity.k = null;
                activity.n.countDown();
                break;
            }
            case 1: {
                int defaultResult = RpCookieAuthenticationActivity.H;
                activity.l_2 = null;
                activity.n.countDown();
                break;
            }
            default: {
                int authResults = RpCookieAuthenticationActivity.H;
                activity.m = null;
                activity.n.countDown();
                break;
            }
        }
    }

}

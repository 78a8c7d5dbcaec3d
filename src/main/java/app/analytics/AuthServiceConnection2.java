/*
 * Receives the binder callbacks for the service bindings an AuthenticationActivity makes, and the
 * mode tells which of three activity fields to fill. onServiceConnected wraps the binder with the
 * matching asInterface and stores it. onServiceDisconnected sets the same field to null. Both
 * callbacks count down bindLatch. Tasks such as AuthenticationConnectionTask create a fresh
 * one-count latch, bind, and then await it, so these callbacks are what let those tasks continue.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;

import idapp.IdAppCustomService;
import idapp.IdAppOidcService;
import idapp.IdAppService;

public final class AuthServiceConnection2 implements ServiceConnection {
    public final int mode;
    public final AuthenticationActivity activity;

    public AuthServiceConnection2(final AuthenticationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        // Mode 0 fills oidcService with the ID app's default service, 1 the custom service, others
        // fill idAppService with the OIDC service; each releases bindLatch so the waiting task can
        // go on.
        switch (this.mode) {
            case 0: {
                final int defaultCode = AuthenticationActivity.DEFAULT_CODE;
                this.activity.oidcService = IdAppService.asInterface(binder);
                // The field is set before the countdown, so the thread released from await sees
                // the new interface and not the previous value.
                this.activity.bindLatch.countDown();
                return;
            }
            case 1: {
                final int defaultCode2 = AuthenticationActivity.DEFAULT_CODE;
                this.activity.customService = IdAppCustomService.asInterface(binder);
                this.activity.bindLatch.countDown();
                return;
            }
            default: {
                final int defaultCode3 = AuthenticationActivity.DEFAULT_CODE;
                this.activity.idAppService = IdAppOidcService.asInterface(binder);
                this.activity.bindLatch.countDown();
                return;
            }
        }
    }

    /**
     * A dropped connection also counts the latch down, so a task still blocked in await is
     * released instead of waiting forever.
     */
    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        switch (this.mode) {
            case 0: {
                final int defaultCode = AuthenticationActivity.DEFAULT_CODE;
                // The field is cleared so that later code does not keep using an interface whose
                // service has gone.
                this.activity.oidcService = null;
                this.activity.bindLatch.countDown();
                return;
            }
            case 1: {
                final int defaultCode2 = AuthenticationActivity.DEFAULT_CODE;
                this.activity.customService = null;
                this.activity.bindLatch.countDown();
                return;
            }
            default: {
                final int defaultCode3 = AuthenticationActivity.DEFAULT_CODE;
                this.activity.idAppService = null;
                this.activity.bindLatch.countDown();
                return;
            }
        }
    }
}

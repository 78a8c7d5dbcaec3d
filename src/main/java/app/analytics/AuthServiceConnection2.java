package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;

import app.service.CustomServiceStub;
import app.service.IdAppServiceStub;
import app.service.OidcServiceStub;

public final class AuthServiceConnection2 implements ServiceConnection {
    public final int mode;
    public final AuthenticationActivity activity;

    public AuthServiceConnection2(final AuthenticationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        // Mode 0 binds the OIDC service, 1 the custom service, others the ID app service; each
        // releases bindLatch so the waiting task can go on.
        switch (this.mode) {
            case 0: {
                final int defaultCode = AuthenticationActivity.DEFAULT_CODE;
                this.activity.oidcService = OidcServiceStub.asInterface(binder);
                this.activity.bindLatch.countDown();
                return;
            }
            case 1: {
                final int defaultCode2 = AuthenticationActivity.DEFAULT_CODE;
                this.activity.customService = CustomServiceStub.asInterface(binder);
                this.activity.bindLatch.countDown();
                return;
            }
            default: {
                final int defaultCode3 = AuthenticationActivity.DEFAULT_CODE;
                this.activity.idAppService = IdAppServiceStub.asInterface(binder);
                this.activity.bindLatch.countDown();
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        // On disconnect the service field is cleared and the latch is still counted down, so a
        // waiting task is not left blocked.
        switch (this.mode) {
            case 0: {
                final int defaultCode = AuthenticationActivity.DEFAULT_CODE;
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

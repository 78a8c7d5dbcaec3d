/*
 * Connects the authorization activity to one of two bound services, chosen by type: type 0 stores
 * an IdAppService interface in the activity's idAppService field, and any other type stores an
 * IdAppCustomService interface in customService. On disconnect the same field is set back to null.
 * Both callbacks, for both types, count down the activity's idAppBindLatch. Any code waiting on
 * that latch therefore resumes after a connect or a disconnect alike, and must check the field for
 * null itself.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvano.android.openidconnectsdk.auth.IdAppAuthorizationActivity;

import app.core.Logger;

import idapp.IdAppCustomService;
import idapp.IdAppService;

/**
 * Binds two services for the same activity; type 0 fills idAppService, any other type fills customService.
 */
public final class AuthServiceConnection implements ServiceConnection {
    /**
     * Fixed at construction; one instance is needed per service, because a connection object only
     * ever writes one of the two fields.
     */
    public final int type;
    public final IdAppAuthorizationActivity activity;

    public AuthServiceConnection(IdAppAuthorizationActivity idAppAuthorizationActivity, int i) {
        this.type = i;
        this.activity = idAppAuthorizationActivity;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.type) {
            case 0:
                Logger.debug();
                IdAppAuthorizationActivity idAppAuthorizationActivity = this.activity;
                idAppAuthorizationActivity.idAppService = IdAppService.asInterface(iBinder);
                idAppAuthorizationActivity.idAppBindLatch.countDown();
                return;
            default:
                Logger.debug();
                IdAppAuthorizationActivity idAppAuthorizationActivity2 = this.activity;
                idAppAuthorizationActivity2.customService = IdAppCustomService.asInterface(iBinder);
                idAppAuthorizationActivity2.idAppBindLatch.countDown();
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0:
                Logger.debug();
                IdAppAuthorizationActivity idAppAuthorizationActivity = this.activity;
                idAppAuthorizationActivity.idAppService = null;
                // Counting down here as well means a lost connection also releases the latch, with
                // the field already cleared.
                idAppAuthorizationActivity.idAppBindLatch.countDown();
                return;
            default:
                Logger.debug();
                IdAppAuthorizationActivity idAppAuthorizationActivity2 = this.activity;
                idAppAuthorizationActivity2.customService = null;
                idAppAuthorizationActivity2.idAppBindLatch.countDown();
                return;
        }
    }
}

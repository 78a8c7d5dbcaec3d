package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvano.android.openidconnectsdk.auth.IdAppAuthorizationActivity;

import app.idservice.AuthServiceStub;
import app.idservice.CustomServiceStub;
import app.logging.TraceLog;

/**
 * Binds two services for the same activity; type 0 fills field c, any other type fills d.
 */
public final class AuthServiceConnection implements ServiceConnection {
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
                TraceLog.ensureInitialized();
                IdAppAuthorizationActivity idAppAuthorizationActivity = this.activity;
                idAppAuthorizationActivity.c = AuthServiceStub.asInterface(iBinder);
                // Both connections count down the same latch, whose count must match the number of
                // bindings awaited.
                idAppAuthorizationActivity.e.countDown();
                return;
            default:
                TraceLog.ensureInitialized();
                IdAppAuthorizationActivity idAppAuthorizationActivity2 = this.activity;
                idAppAuthorizationActivity2.d = CustomServiceStub.asInterface(iBinder);
                idAppAuthorizationActivity2.e.countDown();
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0:
                TraceLog.ensureInitialized();
                IdAppAuthorizationActivity idAppAuthorizationActivity = this.activity;
                idAppAuthorizationActivity.c = null;
                // A disconnect also releases the latch, leaving the field null for waiters to
                // detect.
                idAppAuthorizationActivity.e.countDown();
                return;
            default:
                TraceLog.ensureInitialized();
                IdAppAuthorizationActivity idAppAuthorizationActivity2 = this.activity;
                idAppAuthorizationActivity2.d = null;
                idAppAuthorizationActivity2.e.countDown();
                return;
        }
    }
}

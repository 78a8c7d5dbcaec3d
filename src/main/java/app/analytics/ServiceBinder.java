package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvano.android.openidconnectsdk.auth.GetIdStatusActivity;

import app.core.Logger;

import idapp.IdAppService;

/**
 * One ServiceConnection shared by several clients; type picks the client and target must be of the
 * matching class.
 * (The minifier had also merged the service connections of libraries into this class: Play core's
 * service host, the FeliCa client and Firebase's session lifecycle client. Those stand in their
 * libraries, so only the app's type 0 is here.)
 */
public final class ServiceBinder implements ServiceConnection {
    public final Object target;
    public final int type;

    public ServiceBinder(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.type) {
            case 0: {
                // Either callback counts down the latch, so a waiter wakes on connect or
                // disconnect and must check the interface for null.
                Logger.debug();
                GetIdStatusActivity getIdStatusActivity = (GetIdStatusActivity) this.target;
                getIdStatusActivity.idAppService = IdAppService.asInterface(iBinder);
                getIdStatusActivity.bindLatch.countDown();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0: {
                Logger.debug();
                GetIdStatusActivity getIdStatusActivity = (GetIdStatusActivity) this.target;
                getIdStatusActivity.idAppService = null;
                getIdStatusActivity.bindLatch.countDown();
                return;
            }
            default: {
                return;
            }
        }
    }
}

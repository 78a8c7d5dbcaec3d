/*
 * Receives binder callbacks for BaseAuthActivity's three service bindings and wakes the thread
 * waiting on its connectedLatch. The serviceType given at construction picks the field: 0 fills
 * oidcService, 1 plainService, and any other value customService. Every callback, whether connect
 * or disconnect, counts the latch down, so a waiting thread is released either way. After a
 * disconnect the matching field is null.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.core.Logger;

import idapp.IdAppCustomService;
import idapp.IdAppOidcService;
import idapp.IdAppService;

public final class BindConnection implements ServiceConnection {
    /**
     * Fixed per instance; BaseAuthActivity builds one connection per type, passing 0, 1 and 2.
     */
    public final int serviceType;
    public final BaseAuthActivity activity;

    public BindConnection(BaseAuthActivity baseAuthActivity, int serviceType) {
        this.serviceType = serviceType;
        this.activity = baseAuthActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.serviceType) {
            case 0:
                Logger.debug();
                BaseAuthActivity baseAuthActivity = this.activity;
                baseAuthActivity.oidcService = IdAppOidcService.asInterface(iBinder);
                // connectedLatch must already exist, as awaitToken ensures before binding;
                // counting down a latch that is already at zero has no effect.
                baseAuthActivity.connectedLatch.countDown();
                return;
            case 1:
                Logger.debug();
                BaseAuthActivity baseAuthActivity2 = this.activity;
                baseAuthActivity2.plainService = IdAppService.asInterface(iBinder);
                baseAuthActivity2.connectedLatch.countDown();
                return;
            default:
                Logger.debug();
                BaseAuthActivity baseAuthActivity3 = this.activity;
                baseAuthActivity3.customService = IdAppCustomService.asInterface(iBinder);
                baseAuthActivity3.connectedLatch.countDown();
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.serviceType) {
            case 0:
                Logger.debug();
                BaseAuthActivity baseAuthActivity = this.activity;
                // Clearing the field makes the matching unbind method skip unbindService for this
                // connection.
                baseAuthActivity.oidcService = null;
                baseAuthActivity.connectedLatch.countDown();
                return;
            case 1:
                Logger.debug();
                BaseAuthActivity baseAuthActivity2 = this.activity;
                baseAuthActivity2.plainService = null;
                baseAuthActivity2.connectedLatch.countDown();
                return;
            default:
                Logger.debug();
                BaseAuthActivity baseAuthActivity3 = this.activity;
                baseAuthActivity3.customService = null;
                baseAuthActivity3.connectedLatch.countDown();
                return;
        }
    }
}

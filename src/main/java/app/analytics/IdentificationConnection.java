/*
 * Delivers binder callbacks for OIDCIdentificationActivity's two service bindings and releases the
 * thread waiting on its dimLatch. serviceType 0 stores the binder as dimService; any other value
 * stores it as customService. Both connect and disconnect count the latch down, so a waiter wakes
 * either way. After a disconnect it finds the field null.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvano.android.openidconnectsdk.auth.OIDCIdentificationActivity;

import app.core.Logger;

import idapp.IdAppCustomService;
import idapp.IdAppService;

public final class IdentificationConnection implements ServiceConnection {
    public final int serviceType;
    public final OIDCIdentificationActivity activity;

    public IdentificationConnection(OIDCIdentificationActivity activity, int serviceType) {
        this.serviceType = serviceType;
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.serviceType) {
            case 0:
                Logger.debug();
                OIDCIdentificationActivity activity = this.activity;
                activity.dimService = IdAppService.asInterface(service);
                // Both types count down the same dimLatch, so the count that latch was built with
                // decides how many callbacks a waiter needs.
                activity.dimLatch.countDown();
                return;
            default:
                Logger.debug();
                OIDCIdentificationActivity activity2 = this.activity;
                activity2.customService = IdAppCustomService.asInterface(service);
                activity2.dimLatch.countDown();
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.serviceType) {
            case 0:
                Logger.debug();
                OIDCIdentificationActivity activity = this.activity;
                activity.dimService = null;
                activity.dimLatch.countDown();
                return;
            default:
                Logger.debug();
                OIDCIdentificationActivity activity2 = this.activity;
                activity2.customService = null;
                activity2.dimLatch.countDown();
                return;
        }
    }
}

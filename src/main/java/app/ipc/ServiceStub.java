/*
 * Receives Binder calls for IServiceInterface and passes transaction 1, an int plus an optional
 * Bundle, to the CallbackHolder it was built with.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder stub that hands incoming calls to a CallbackHolder
public final class ServiceStub extends Binder implements IServiceInterface {
    /**
     * It is set in the static block, so it is not a compile-time constant, and reading it forces
     * this class to initialize.
     */
    public static final int INIT_TOKEN;

    public final CallbackHolder delegate;

    static {
        INIT_TOKEN = 0;
    }

    public ServiceStub(CallbackHolder callbackHolder) {
        this.delegate = callbackHolder;
        // Lets queryLocalInterface in this process return the stub itself.
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only codes from 1 to 0xFFFFFF have their interface token checked; a mismatch throws
        // SecurityException.
        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface(DESCRIPTOR);
        }
        if (code == 0x5F4E5446) { // INTERFACE_TRANSACTION
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code == 0x0001) {
            int arg1 = data.readInt();
            Bundle bundle = null;
            // A zero flag means no Bundle was sent, so null is delivered.
            if (data.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            }
            delegate.deliver(arg1, bundle);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}

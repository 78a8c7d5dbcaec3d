// Stand-in for the ID app's AIDL service interface reached by the "DimServiceAppServiceCustom" bind (not rebuilt here).
package idapp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IdAppCustomService extends IInterface {

    /** The Stub's asInterface: only a binder that is itself an implementation is returned; there is no remote proxy. */
    static IdAppCustomService asInterface(IBinder binder) {
        // Generated AIDL code gives null only for a null binder.
        return binder instanceof IdAppCustomService ? (IdAppCustomService) binder : null;
    }

    int registerService(String clientId, String receiver1, String receiver2, String receiver3, String receiver4, IdAppCallbacks callbacks) throws RemoteException;
}

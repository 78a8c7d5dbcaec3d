// Stand-in for the ID app's AIDL service interface reached by a bind with no action (not rebuilt here).
package idapp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IdAppService extends IInterface {

    /** The Stub's asInterface: only a binder that is itself an implementation is returned; there is no remote proxy. */
    static IdAppService asInterface(IBinder binder) {
        return binder instanceof IdAppService ? (IdAppService) binder : null;
    }

    int checkService(String clientId, IdAppCallbacks callbacks) throws RemoteException;

    int getIdStatus(int appRequestId, String accountId, String scope, String tokenStatusCode, IdAppCallbacks callbacks) throws RemoteException;
}

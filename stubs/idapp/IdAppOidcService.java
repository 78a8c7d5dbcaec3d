// Stand-in for the ID app's AIDL service interface reached by the "DimServiceAppOIDCService" bind (not rebuilt here).
package idapp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IdAppOidcService extends IInterface {

    /** The Stub's asInterface: only a binder that is itself an implementation is returned; there is no remote proxy. */
    static IdAppOidcService asInterface(IBinder binder) {
        // Generated AIDL code gives null only for a null binder.
        return binder instanceof IdAppOidcService ? (IdAppOidcService) binder : null;
    }

    int getAuthToken(String serviceKey, String sessionParam, IdAppOidcCallbacks callbacks) throws RemoteException;

    int getOneTimeToken(String serviceKey, String sessionParam, IdAppOidcCallbacks callbacks) throws RemoteException;

    int checkDAccountId(String serviceKey, String dAccountId, String sessionParam, IdAppOidcCallbacks callbacks) throws RemoteException;

    int checkOpenId(String serviceKey, String tokenKey, String sessionParam, IdAppOidcCallbacks callbacks) throws RemoteException;

    int updateExecutionIdInduction(String sessionParam, IdAppOidcCallbacks callbacks) throws RemoteException;

    int setHasIdInduction(int hasId, String sessionParam, IdAppOidcCallbacks callbacks) throws RemoteException;
}

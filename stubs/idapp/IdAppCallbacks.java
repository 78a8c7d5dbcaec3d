// Stand-in for the ID app's AIDL callback interface that its services answer through (not rebuilt here).
package idapp;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdAppCallbacks extends IInterface {

    void setResultCode(int code) throws RemoteException;

    void setErrorCode(int code) throws RemoteException;

    void onIdStatus(int code, String id, boolean isDefault, boolean hasMsn, boolean authStatus) throws RemoteException;
}

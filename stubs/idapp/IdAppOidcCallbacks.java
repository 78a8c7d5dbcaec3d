// Stand-in for the Stub of the ID app's AIDL callback interface that its OIDC service answers through (not rebuilt here).
package idapp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Lacking AIDL's generated onTransact, calls from another process never reach these methods.
 */
public abstract class IdAppOidcCallbacks extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onAuthTokenResult(String token, int errorCode, String state);

    public abstract void onOneTimeTokenResult(String oneTimeToken, int errorCode, String state);

    public abstract void onAccountCheck(String state, int errorCode);

    public abstract void onOpenIdCheckResult(int errorCode, int result, String id);

    public abstract void onDAccountIdCheckResult(int errorCode, int result, String id);

    public abstract void onAuthCheckResult(int status, int result, String id);
}

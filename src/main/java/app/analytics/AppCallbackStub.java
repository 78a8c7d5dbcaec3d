/*
 * Receives Binder calls from the ID service, unpacks each call's arguments from the Parcel and
 * passes the outcome to the waiting activity that mode selects. Transactions 1 and 2 deliver a
 * code through setResultCode or setErrorCode, which store it on the activity and count down that
 * activity's latch so a thread blocked on it can resume. Transaction 4 goes to onIdStatus, which
 * finishes a status screen with a result intent. Transactions 3, 5 and 6 are read and acknowledged
 * with no further effect.
 */
package app.analytics;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.Logger;

import idapp.IdAppCallbacks;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;
import com.ixvano.android.openidconnectsdk.auth.GetIdStatusActivity;
import com.ixvano.android.openidconnectsdk.auth.IdAppAuthorizationActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCIdentificationActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

/**
 * IDサービスからのコールバックを受け取り、modeに応じた画面へ結果を渡す
 */
public final class AppCallbackStub extends Binder implements IdAppCallbacks {

    /**
     * Screen that receives results. Its runtime class must match the class the current mode casts
     * it to, or the callbacks throw ClassCastException.
     */
    public final Activity activity;

    /**
     * Selects the target: 0 AuthenticationActivity, 1 GetIdStatusActivity, 2
     * IdAppAuthorizationActivity, 3 BaseAuthActivity, 4 OIDCIdentificationActivity, and any other
     * value RpCookieAuthenticationActivity.
     */
    public final int mode;

    public AppCallbackStub(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
        // Registers this object under the descriptor string so that queryLocalInterface in the
        // same process returns it. The same string is enforced and returned in onTransact, so all
        // three occurrences must stay identical.
        attachInterface(this, "com.ixvano.android.idmanager.IDimServiceAppCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flag) throws RemoteException {
        // Only the user transaction range is checked. enforceInterface throws SecurityException
        // when the caller wrote a different token, so a mismatched sender fails before any field
        // is read.
        if(code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            parcel.enforceInterface("com.ixvano.android.idmanager.IDimServiceAppCallbacks");
        }
        // INTERFACE_TRANSACTION lies outside that range and is answered with the descriptor, so
        // the remote side can learn which interface this Binder implements.
        if(code == INTERFACE_TRANSACTION) {
            reply.writeString("com.ixvano.android.idmanager.IDimServiceAppCallbacks");
            return true;
        }  else {
            switch (code) {
                case 1: {
                    // Fields must be read in exactly the order the caller wrote them. The leading
                    // int and the two trailing strings are read and dropped, and only the second
                    // int reaches setResultCode.
                    parcel.readInt();
                    int resultCode = parcel.readInt();
                    parcel.readString();
                    parcel.readString();

                    setResultCode(resultCode);
                    // writeNoException marks the reply as successful for the caller's
                    // readException. Returning true reports the code as handled.
                    reply.writeNoException();
                    return true;
                }
                case 2:
                    parcel.readInt();
                    // The second int is the error code; the first is dropped.
                    setErrorCode(parcel.readInt());

                    reply.writeNoException();
                    return true;
                case 3:
                    // 内容は読み捨てる
                    parcel.readInt();
                    parcel.readInt();
                    parcel.readString();
                    parcel.readString();
                    parcel.readString();

                    reply.writeNoException();
                    return true;
                case 4:
                    parcel.readInt();
                    // Java evaluates arguments left to right, so the wire order is: dropped int,
                    // code, id, then three ints turned into booleans, where any nonzero value is
                    // true (2 gives true, 0 gives false).
                    onIdStatus(parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);

                    reply.writeNoException();
                    return true;
                case 5:
                    // 内容は読み捨てる
                    parcel.readInt();
                    parcel.readInt();
                    parcel.readString();
                    parcel.readString();
                    parcel.readString();

                    reply.writeNoException();
                    return true;
                case 6:
                    // 内容は読み捨てる
                    parcel.readInt();
                    parcel.readInt();
                    parcel.readString();
                    parcel.readString();
                    parcel.readString();

                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which returns false for codes it does
                    // not handle itself.
                    return super.onTransact(code, parcel, reply, flag);
            }
        }
    }

    @Override
    public final void setResultCode(int code) {
        Activity activity = this.activity;
        switch(mode) {
            case 0: {
                int authResult = AuthenticationActivity.DEFAULT_CODE;
                AuthenticationActivity authActivity = (AuthenticationActivity) activity;
                authActivity.resultCode = code;
                authActivity.resultLatch.countDown();
                return;
            }
            case 1: {
                break;
            }
            case 2: {
                Logger.entry();
                IdAppAuthorizationActivity authActivity = (IdAppAuthorizationActivity) activity;
                authActivity.resultCode = code;
                authActivity.customBindLatch.countDown();
                break;
            }
            case 3: {
                Logger.entry();
                BaseAuthActivity baseActivity = (BaseAuthActivity) activity;
                baseActivity.resultCode = code;
                baseActivity.authLatch.countDown();
                return;
            }
            case 4: {
                Logger.entry();
                OIDCIdentificationActivity oidcActivity = (OIDCIdentificationActivity) activity;
                oidcActivity.resultCode = code;
                oidcActivity.customBindLatch.countDown();
                return;
            }
            default: {
                int oidcResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                RpCookieAuthenticationActivity rpActivity = (RpCookieAuthenticationActivity) activity;
                rpActivity.resultCode = code;
                rpActivity.resultLatch.countDown();
                return;
            }
        }
    }

    @Override
    public final void setErrorCode(int code) {
        Activity activity = this.activity;
        switch(mode) {
            case 0: {
                int authResult = AuthenticationActivity.DEFAULT_CODE;
                AuthenticationActivity authActivity = (AuthenticationActivity) activity;
                authActivity.resultCode = code;
                authActivity.resultLatch.countDown();
                return;
            }
            case 1: {
                break;
            }
            case 2: {
                Logger.entry();
                IdAppAuthorizationActivity authActivity = (IdAppAuthorizationActivity) activity;
                authActivity.resultCode = code;
                authActivity.customBindLatch.countDown();
                break;
            }
            case 3: {
                Logger.entry();
                BaseAuthActivity baseActivity = (BaseAuthActivity) activity;
                baseActivity.resultCode = code;
                baseActivity.authLatch.countDown();
                return;
            }
            case 4: {
                Logger.entry();
                OIDCIdentificationActivity oidcActivity = (OIDCIdentificationActivity) activity;
                oidcActivity.resultCode = code;
                oidcActivity.customBindLatch.countDown();
                return;
            }
            default: {
                int oidcResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                RpCookieAuthenticationActivity rpActivity = (RpCookieAuthenticationActivity) activity;
                rpActivity.resultCode = code;
                rpActivity.resultLatch.countDown();
                return;
            }
        }
    }

    @Override
    public final void onIdStatus(int code, String id, boolean a, boolean b, boolean c) {
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                int apiResult = GetIdStatusActivity.DEFAULT_REQUEST_CODE;
                GetIdStatusActivity statusActivity = (GetIdStatusActivity) activity;
                Logger.entry();
                // サービスの結果コードを画面向けの結果コードへ変換する
                int mappedCode;
                // Example: 3 passes through unchanged, -10 becomes -10010, -12 becomes -10012, -2
                // becomes -10002, -3 becomes -10003, and any other value, including 0, becomes
                // -10001.
                switch(code) {
                    case 3: {
                        mappedCode = 3;
                        break;
                    }
                    case -10: {
                        mappedCode = -10010;
                        break;
                    }
                    case -12: {
                        mappedCode = -10012;
                        break;
                    }
                    case -2: {
                        mappedCode = -10002;
                        break;
                    }
                    case -3: {
                        mappedCode = -10003;
                        break;
                    }
                    default: {
                        mappedCode = -10001;
                        break;
                    }
                }
                ConfigIntent configIntent = new ConfigIntent();
                configIntent.putExtra("result", mappedCode);
                configIntent.putExtra("id", id);
                configIntent.putExtra("isDefault", a);
                configIntent.putExtra("hasMsn", b);
                configIntent.putExtra("authStatus", c);
                // -1 is Activity.RESULT_OK, so the caller always sees a successful finish and must
                // read the real outcome from the result extra.
                statusActivity.setResult(-1, configIntent);
                statusActivity.finish();
                break;
            }
            default: {
                return;
            }
        }
    }

}

package app.skb;

import com.felicanetworks.mfc.AppInfo;
import com.felicanetworks.mfc.FelicaEventListener;
import com.ixvano.android.dcarshare.common.FelicaErrorType;

import felica.CardException;

/**
 * Maps FeliCa activation error codes to an error type and message, and records the failure on the
 * owner.
 */
public final class FelicaEventHandler implements FelicaEventListener {

    public final FelicaCardManager owner;

    public FelicaEventHandler(FelicaCardManager owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int i, String str, AppInfo appInfo) {
        I7.h_2 boxKey;
        String conflictMsg;
        StringBuilder boxConflict;
        X2.B_2 logger;

        Object[] noArgs = new Object[0];

        switch (i) {
            case 1:
                boxKey = new I7.h_2(FelicaErrorType.Internal.INSTANCE, "unknown error");
                break;
            case 2:
            case 5:
            case 6:
            case 7:
            case 10:
            case 12:
            // Any code not listed, including 2, 5, 6, 7, 10 and 12, counts as an internal
            // "unexpected error".
            default:
                boxKey = new I7.h_2(FelicaErrorType.Internal.INSTANCE, "unexpected error");
                break;
            case 3:
                boxKey = new I7.h_2(FelicaErrorType.Internal.INSTANCE, "HTTP error");
                break;
            case 4:
                // Codes 4, 8 and 9 are Fatal. A retry will not help without new permits or newer
                // MFC components.
                boxKey = new I7.h_2(FelicaErrorType.Fatal.INSTANCE, "valid permits not found");
                break;
            case 8:
                boxKey = new I7.h_2(FelicaErrorType.Fatal.INSTANCE, "MFC version is too old");
                break;
            case 9:
                boxKey = new I7.h_2(FelicaErrorType.Fatal.INSTANCE, "MFC utility version is too old");
                break;
            case 14:
                boxKey = new I7.h_2(FelicaErrorType.Internal.INSTANCE, "remote access failed");
                break;
            case 39:
                // The conflicting process id comes from appInfo.a. A null appInfo gives "null" in
                // the message.
                String valueOf = String.valueOf(appInfo != null ? Integer.valueOf(appInfo.a) : null);
                conflictMsg = "FeliCa Chip is used by other application(PID:";
                boxConflict = new StringBuilder(valueOf.length() + 31 + conflictMsg.length());
                boxConflict.append(conflictMsg);
                boxConflict.append(valueOf);
                boxConflict.append(')');
                boxKey = new I7.h_2(FelicaErrorType.Conflict.INSTANCE, boxConflict.toString());
                break;
        }

        FelicaErrorType error = (FelicaErrorType) boxKey.a;
        String str2 = (String) boxKey.b;
        CardException cause = new CardException(error);
        // Stored on the owner so the caller can find out why activation failed after this callback
        // returns.
        this.owner.lastError = cause;

        boxConflict = new StringBuilder(30 + str2.length());
        boxConflict.append("Felica#activateFelica() failed\nError:");
        boxConflict.append(str2);
        String errorMessage = boxConflict.toString();
        logger = la.a_2.a;
        logger.getClass();
        X2.B_2.k(noArgs);
    }

    @Override
    public final void b() {
        Object[] noArgs = new Object[0];
        la.a_2.a.getClass();
        X2.B_2.k(noArgs);

        FelicaCardManager felicaCardManager = this.owner;
        // Activation success marks the owner busy.
        felicaCardManager.busy.set(true);
    }
}

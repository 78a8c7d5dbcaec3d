/*
 * Receives FeliCa chip callbacks on behalf of a FelicaCardManager. errorOccurred maps the numeric
 * error code to an error category and a message. It stores a CardException built from the category
 * as the manager's lastError and then logs the message. finished only sets the manager's busy flag
 * to true.
 */
package app.skb;

import com.felicanetworks.mfc.AppInfo;
import com.felicanetworks.mfc.FelicaEventListener;
import com.ixvano.android.dcarshare.common.FelicaErrorType;

import felica.CardException;

import kotlin.Pair;

import timber.log.Timber;

public final class FelicaEventHandler implements FelicaEventListener {

    public final FelicaCardManager owner;

    public FelicaEventHandler(FelicaCardManager owner) {
        this.owner = owner;
    }

    @Override
    public final void errorOccurred(int i, String str, AppInfo appInfo) {
        Pair boxKey;
        String conflictMsg;
        StringBuilder boxConflict;

        Object[] noArgs = new Object[0];

        // Codes 4, 8 and 9 are Fatal, 39 is Conflict, and 1, 3, 14 and every unlisted code are
        // Internal. Among the Internal cases only the message text differs.
        switch (i) {
            case 1:
                boxKey = new Pair(FelicaErrorType.Internal.INSTANCE, "unknown error");
                break;
            case 2:
            case 5:
            case 6:
            case 7:
            case 10:
            case 12:
            default:
                boxKey = new Pair(FelicaErrorType.Internal.INSTANCE, "unexpected error");
                break;
            case 3:
                boxKey = new Pair(FelicaErrorType.Internal.INSTANCE, "HTTP error");
                break;
            case 4:
                boxKey = new Pair(FelicaErrorType.Fatal.INSTANCE, "valid permits not found");
                break;
            case 8:
                boxKey = new Pair(FelicaErrorType.Fatal.INSTANCE, "MFC version is too old");
                break;
            case 9:
                boxKey = new Pair(FelicaErrorType.Fatal.INSTANCE, "MFC utility version is too old");
                break;
            case 14:
                boxKey = new Pair(FelicaErrorType.Internal.INSTANCE, "remote access failed");
                break;
            case 39:
                // The conflicting process id comes from appInfo.a. A null appInfo gives "null" in
                // the message.
                // (appInfo.a is read through getPid().)
                String valueOf = String.valueOf(appInfo != null ? Integer.valueOf(appInfo.getPid()) : null);
                conflictMsg = "FeliCa Chip is used by other application(PID:";
                // The 31 only pre-sizes the builder. The message is the prefix, the pid text and a
                // closing parenthesis, so pid 1234 ends in "(PID:1234)".
                boxConflict = new StringBuilder(valueOf.length() + 31 + conflictMsg.length());
                boxConflict.append(conflictMsg);
                boxConflict.append(valueOf);
                boxConflict.append(')');
                boxKey = new Pair(FelicaErrorType.Conflict.INSTANCE, boxConflict.toString());
                break;
        }

        FelicaErrorType error = (FelicaErrorType) boxKey.getFirst();
        String str2 = (String) boxKey.getSecond();
        CardException cause = new CardException(error);
        // Only the category reaches the CardException; the message text is used just for the log
        // line below.
        this.owner.lastError = cause;

        // For example, code 8 logs "Felica#activateFelica() failed" followed by a new line and
        // "Error:MFC version is too old".
        boxConflict = new StringBuilder(30 + str2.length());
        boxConflict.append("Felica#activateFelica() failed\nError:");
        boxConflict.append(str2);
        String errorMessage = boxConflict.toString();
        Timber.d(errorMessage, noArgs);
    }

    @Override
    public final void finished() {
        Object[] noArgs = new Object[0];
        Timber.d("", noArgs);

        FelicaCardManager felicaCardManager = this.owner;
        // finished leaves lastError untouched and only sets the manager's busy flag.
        felicaCardManager.busy.set(true);
    }
}

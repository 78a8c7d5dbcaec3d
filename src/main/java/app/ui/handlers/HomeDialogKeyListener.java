/*
 * Dialog key listener that turns a released back key into a call to the host fragment's goBack and
 * reports the key as consumed. Every other key or action returns false and is left to the dialog's
 * own handling.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.view.KeyEvent;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogKeyListener implements DialogInterface.OnKeyListener {
    public HomeDialogKeyListener(BackPressFragment backPressFragment) {
        this.host = backPressFragment;
    }

    public final BackPressFragment host;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        BackPressFragment this$0 = this.host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // key code 4 is KEYCODE_BACK, action 1 is ACTION_UP
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            // Matching only the release means one press calls goBack once, while the key-down
            // event of the same press returns false.
            handled = false;
        } else {
            Timber.d("back key");
            this$0.goBack();
            handled = true;
        }
        return handled;
    }
}

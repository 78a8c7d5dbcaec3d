/*
 * A dialog button listener that dismisses the dialog whichever button is pressed; every kind
 * value, including unknown ones, reaches the same dismiss call.
 */
package app.banner;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

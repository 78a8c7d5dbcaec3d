/*
 * Consumes every touch event on the enabled views it is attached to, so their own touch and click
 * handling does not run.
 */
package app.navigation;

import android.view.MotionEvent;
import android.view.View;

import com.ixvano.android.dcarshare.ui.MainActivity;

public final class TouchBlockListener implements View.OnTouchListener {
    public final int kind;

    public TouchBlockListener(int kind) { this.kind = kind; }

    // every kind consumes the touch
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int blockTouches = this.kind;
        switch (blockTouches) {
            case 0: {
                int i = MainActivity.defaultFlag;
                return true;
            }
            case 1:
                break;
            default: {
                break;
            }
        }
        return true;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import f0.b_2;

/**
 * Binding with a root, an icon and one button; it keeps a single pending bit.
 */
public final class ButtonStateBinding extends AbstractIconButtonBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // View slots 1 to 3; slot 0 is left for the root.
        VIEW_IDS.put(2131231805, 1);
        VIEW_IDS.put(2131231284, 2);
        VIEW_IDS.put(2131231013, 3);
    }

    public ButtonStateBinding(View root, ImageView buttonIcon, MaterialButton button, b_2 binderComp) {
        super(root, buttonIcon, button, binderComp);
    }

    /**
     * Clears the pending flag.
     */
    @Override
    public final void N() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    /**
     * Whether a change is still pending.
     */
    @Override
    public final boolean Q() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        return false;
    }

    /**
     * Marks a change as pending.
     */
    @Override
    public final void S() {
        synchronized (this) {
            // Setting the bit before V() means a rebind scheduled by V() sees the change as
            // pending.
            pendingFlags = 1L;
        }
        V();
    }
}

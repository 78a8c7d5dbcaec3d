package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f0.b_2;

/**
 * Concrete text card binding with one pending bit.
 */
public final class TextCardBinding extends TextBaseBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 3; slot 0 is the root.
        VIEW_IDS.put(2131231547, 1);
        VIEW_IDS.put(2131230865, 2);
        VIEW_IDS.put(2131230886, 3);
    }

    public TextCardBinding(b_2 binderComp, View root, TextView title, TextView subtitle, ConstraintLayout container) {
        super(binderComp, root, title, subtitle, container);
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
            // Any nonzero value makes Q() true until N() clears it.
            pendingFlags = 1L;
        }
        V();
    }
}

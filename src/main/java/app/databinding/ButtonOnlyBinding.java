package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;

/**
 * Concrete single-button binding with one pending bit.
 */
public final class ButtonOnlyBinding extends ButtonBaseBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Five id-to-slot entries, slots 1 to 5; slot 0 is the root.
        VIEW_IDS.put(2131231238, 1);
        VIEW_IDS.put(2131230884, 2);
        VIEW_IDS.put(2131231805, 3);
        VIEW_IDS.put(2131231391, 4);
        VIEW_IDS.put(2131231855, 5);
    }

    public ButtonOnlyBinding(b_2 binderComp, View root, MaterialButton button) {
        super(binderComp, root, button);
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
            // Setting the bit before V() keeps Q() true until the rebind clears it through N().
            pendingFlags = 1L;
        }
        V();
    }
}

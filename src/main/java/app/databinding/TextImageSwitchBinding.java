package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f0.b_2;

/**
 * Concrete text-and-image binding holding one pending bit.
 */
public final class TextImageSwitchBinding extends TextImageBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // View slots 1 to 4; slot 0 is the root.
        VIEW_IDS.put(2131230979, 1);
        VIEW_IDS.put(2131231805, 2);
        VIEW_IDS.put(2131230924, 3);
        VIEW_IDS.put(2131231841, 4);
    }

    public TextImageSwitchBinding(b_2 binderComp, View root, TextView image, ImageView status) {
        super(binderComp, root, image, status);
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
            // The bit is set under the lock before V(), so Q() reports true until N() clears it.
            pendingFlags = 1L;
        }
        V();
    }
}

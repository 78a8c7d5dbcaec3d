package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import f0.b_2;

/**
 * Concrete image-only binding with a single pending bit.
 */
public final class ImageOnlyBinding extends ImageBaseBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Two view slots; slot 0 is the root.
        VIEW_IDS.put(2131231805, 1);
        VIEW_IDS.put(2131230943, 2);
    }

    public ImageOnlyBinding(b_2 binderComp, View root, ImageView image) {
        super(binderComp, root, image);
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
            // Set before V() so the scheduled rebind sees the change as pending.
            pendingFlags = 1L;
        }
        V();
    }
}

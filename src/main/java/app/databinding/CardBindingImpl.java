package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Its constructor forwards the two views unchanged.
 */
public final class CardBindingImpl extends AbstractCardBinding {
    /**
     * Starts at 0, so Q() reports nothing pending until S() sets the flag.
     */
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Four ids fill slots 1 to 4, though only two views are stored as fields.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131230901, 1);
        idToIndex.put(2131230907, 2);
        idToIndex.put(2131230903, 3);
        idToIndex.put(2131230904, 4);
    }

    public CardBindingImpl(f0.b_2 binder, View root, CardView cardView, ImageView cardImage) {
        super(binder, root,
                cardView, cardImage);
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            // Only 0 counts as clean.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // Set to 1 under the lock. V() then runs outside it.
            dirtyFlags = 1L;
        }
        V();
    }
}

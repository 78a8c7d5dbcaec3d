/*
 * Concrete binding for a card layout with an image, built straight from a root view instead of a
 * static factory. The public constructor maps tagged views into a five-slot array and hands it to
 * the private constructor. That constructor casts the card and image out of slots 1 and 4, clears
 * the root container's plain tag, stores the binding on the root view and queues a rebind. The
 * dirty bit 0x1 tracks whether that rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class CardImageLayoutBinding extends CardImageBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * The field initializer runs after the super call returns but before the private constructor's
     * body, so the invalidateAll call there replaces -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    public CardImageLayoutBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CardImageLayoutBinding(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[1], (ImageView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        MaterialButton button = (MaterialButton) bindings[3];
        TextView textView = (TextView) bindings[2];
        // Runs after all fields are set, then invalidateAll marks the binding dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230901, 1);
        sViewsWithIds.put(2131230907, 2);
        sViewsWithIds.put(2131230903, 3);
        sViewsWithIds.put(2131230904, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered on this binding.
        return false;
    }
}

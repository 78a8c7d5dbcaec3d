package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Its constructor forwards the two views unchanged.
 */
public final class CardBindingImpl extends AbstractCardBinding {
    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() sets the
     * flag.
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

    public CardBindingImpl(DataBindingComponent binder, View root, CardView cardView, ImageView cardImage) {
        super(binder, root,
                cardView, cardImage);
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (CardView) bindings[1], (ImageView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only 0 counts as clean.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 under the lock. requestRebind() then runs outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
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

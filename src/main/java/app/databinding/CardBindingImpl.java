package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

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

    /**
     * Builds the binding of layout_first_use_banner from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static CardBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 5, null, CardBindingImpl.idToIndex);
        CardView card = (CardView) bindings[1];
        MaterialButton button = (MaterialButton) bindings[3];
        ImageView closeIcon = (ImageView) bindings[4];
        TextView message = (TextView) bindings[2];
        CardBindingImpl binding = new CardBindingImpl(null, view, card, closeIcon);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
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

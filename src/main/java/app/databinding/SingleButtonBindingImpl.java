package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Builds its own views from the root. Only slot 6 is kept as a field.
 */
public final class SingleButtonBindingImpl extends AbstractSingleButtonBinding {
    /**
     * Starts at -1 so hasPendingBindings() reports pending before invalidateAll() runs.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Slots 1 to 6. The size of 7 passed to mapBindings must stay one above the highest slot.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231805, 1);
        idToIndex.put(2131230924, 2);
        idToIndex.put(2131230881, 3);
        idToIndex.put(2131230879, 4);
        idToIndex.put(2131230880, 5);
        idToIndex.put(2131231357, 6);
    }

    public SingleButtonBindingImpl(View root) {
        // The value 7 is slot 0 plus slots 1 to 6.
        this(root, mapBindings(null, root, 7, null, idToIndex));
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
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Takes the views already looked up from the layout, so they can be handed to the super constructor
    private SingleButtonBindingImpl(View root, Object[] bindings) {
        // actionButton must be the MaterialButton in slot 6, or the cast fails.
        super(null, root,
                (MaterialButton) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Called before invalidateAll(), matching the order used in the other self-building
        // bindings.
        setRootTag(root);
        invalidateAll();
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

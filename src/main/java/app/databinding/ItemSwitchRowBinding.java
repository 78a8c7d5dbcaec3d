package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a row layout whose two MaterialButtons come from slots 3 and 4 of the looked-up
 * views array.
 */
public final class ItemSwitchRowBinding extends NotificationPermissionDialogBinding {
    /**
     * Starts nonzero so hasPendingBindings() reports pending work even before invalidateAll() runs; executeBindings() is the only place it
     * becomes 0.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Each view id gets its own slot from 1 up; slot 0 holds the root ConstraintLayout.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231391, 1);
        idToIndex.put(2131231539, 2);
        idToIndex.put(2131231357, 3);
        idToIndex.put(2131231727, 4);
    }

    public ItemSwitchRowBinding(View view) {
        // Array size 5 covers slot 0 plus the four mapped slots 1 to 4; adding an id to idToIndex
        // needs this size raised.
        this(view, mapBindings(null, view, 5, null, idToIndex));
    }

    // Takes the views already looked up from the layout, so they can be handed to the super constructor
    private ItemSwitchRowBinding(View view, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with
        // ClassCastException.
        super(null, view, (MaterialButton) bindings[3], (MaterialButton) bindings[4]);
        ConstraintLayout mainLayout = (ConstraintLayout) bindings[0];
        mainLayout.setTag(null);

        // setRootTag runs before invalidateAll() so the flag is set only after the root view has
        // been handed over.
        setRootTag(view);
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 before calling requestRebind(), so requestRebind() sees pending
            // state.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Builds its views itself from the root, through the idToIndex lookup.
 */
public final class SearchBindingImpl extends AbstractSearchBinding {
    /**
     * Starts at -1 so a fresh instance already reports pending through hasPendingBindings().
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Slots 1 to 15. The array size of 16 passed to mapBindings must stay one larger than the highest
        // slot.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231805, 1);
        idToIndex.put(2131231012, 2);
        idToIndex.put(2131231155, 3);
        idToIndex.put(2131230867, 4);
        idToIndex.put(2131230868, 5);
        idToIndex.put(2131231259, 6);
        idToIndex.put(2131230865, 7);
        idToIndex.put(2131230886, 8);
        idToIndex.put(2131230866, 9);
        idToIndex.put(2131231256, 10);
        idToIndex.put(2131231258, 11);
        idToIndex.put(2131231254, 12);
        idToIndex.put(2131231255, 13);
        idToIndex.put(2131231630, 14);
        idToIndex.put(2131231257, 15);
    }

    public SearchBindingImpl(View root) {
        // The value 16 is slot 0 plus slots 1 to 15. Growing idToIndex requires raising this value
        // to match.
        this(root, mapBindings(null, root, 16, null, idToIndex));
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
            // Written under the lock so a concurrent executeBindings() or hasPendingBindings() sees
            // a consistent value.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Takes the views already looked up from the layout, so they can be handed to the super constructor
    private SearchBindingImpl(View root, Object[] bindings) {
        // The slot numbers do not follow the parameter order; for example topDivider comes from
        // slot 9 and clearIcon from slot 2. Each cast must match the view type of its slot.
        super(null, root,
                (View) bindings[9], (View) bindings[4], (ConstraintLayout) bindings[5], (ImageView) bindings[2], (EditText) bindings[3], (MaterialButton) bindings[12], (View) bindings[13], (RecyclerView) bindings[15], (TextView) bindings[11], (TextView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the parent constructor has stored the views, and before invalidateAll().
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

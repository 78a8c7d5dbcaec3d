package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete check-box card binding with one pending bit.
 */
public final class CheckBoxItemBinding extends CheckBoxCardBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Three id-to-slot entries, slots 1 to 3; slot 0 is the root.
        VIEW_IDS.put(2131231001, 1);
        VIEW_IDS.put(2131231805, 2);
        VIEW_IDS.put(2131231728, 3);
    }

    public CheckBoxItemBinding(DataBindingComponent binderComp, View root, AppCompatCheckBox checkBox, ConstraintLayout container, TextView title, TextView subtitle) {
        super(binderComp, root, checkBox, container, title, subtitle);
    }

    /**
     * Builds the binding of list_item_easy_search from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static CheckBoxItemBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 4, null, CheckBoxItemBinding.VIEW_IDS);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextView description = (TextView) bindings[3];
        TextView label = (TextView) bindings[2];
        CheckBoxItemBinding binding = new CheckBoxItemBinding(component, view, checkBox, container, description, label);
        binding.pendingFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps this write ordered with invalidateAll() and hasPendingBindings(), which take the same
        // lock.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    /**
     * Whether a change is still pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        return false;
    }

    /**
     * Marks a change as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the single pending bit; any nonzero value makes hasPendingBindings() return
            // true.
            pendingFlags = 1L;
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Its constructor passes the three views straight to the parent, so idToIndex here only records
 * the slot layout.
 */
public final class CheckRowBindingImpl extends AbstractCheckRowBinding {
    /**
     * Starts at 0, so a new instance reports nothing pending through hasPendingBindings() until
     * invalidateAll() sets the flag.
     */
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Two ids take slots 1 and 2. Slot 0 is kept for the root view.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231271, 1);
        idToIndex.put(2131231001, 2);
    }

    public CheckRowBindingImpl(DataBindingComponent binder, View root, AppCompatCheckBox checkBox, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(binder, root,
                checkBox, iconView, rootLayout);
    }

    /**
     * Builds the binding of list_item_business_operator from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static CheckRowBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 3, null, CheckRowBindingImpl.idToIndex);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[2];
        AppCompatImageView logo = (AppCompatImageView) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        CheckRowBindingImpl binding = new CheckRowBindingImpl(component, view, checkBox, logo, container);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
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
            // A nonzero flag means pending. executeBindings() resets it to 0 and invalidateAll()
            // sets it to 1.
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

/*
 * Binds a layout with no ids, includes, variables or observables whose root type depends on mode:
 * create() maps only the root, builds the binding with that mode, clears the root tag through the
 * matching cast, tags the root and schedules a first pass. mDirtyFlags alone records a pending
 * pass, and executeBindings(), hasPendingBindings() and invalidateAll() each switch on mode, with
 * any value other than 0 taking the default branch.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToggleBaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public long mDirtyFlags;
    /**
     * Fixed for the binding's life; it selects the branch each of those overrides takes.
     */
    public final int mode;

    public ToggleBaseBinding(Object _bindingComponent, View root, int _localFieldCount, int mode) {
        super(_bindingComponent, root, _localFieldCount);
        this.mode = mode;
    }

    /**
     * Mode 1 binds the layout-v31 variant (a ConstraintLayout root), mode 0 the default one (a
     * FrameLayout root). DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static ToggleBaseBinding create(DataBindingComponent component, View view, int mode) {
        // Only 1 takes this branch; 0 or any other value reaches the FrameLayout cast below, which
        // throws ClassCastException if the root is another type.
        if (mode == 1) {
            // One slot and no id table: only the root is mapped.
            Object[] bindings = mapBindings(component, view, 1, null, null);
            // Zero local fields, as nothing is observed; the last argument is stored as mode.
            ToggleBaseBinding binding = new ToggleBaseBinding(null, view, 0, 1);
            // Dirty until invalidateAll() narrows the value to 1.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        Object[] bindings = mapBindings(component, view, 1, null, null);
        ToggleBaseBinding binding = new ToggleBaseBinding(null, view, 0, 0);
        binding.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        switch (mode) {
            case 0:
                synchronized(this) {
                    mDirtyFlags = 0;
                }
                break;
            default:
                synchronized(this) {
                    mDirtyFlags = 0;
                }
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Both branches test the same flags; mode 1 takes the default branch.
        switch (mode) {
            case 0:
                synchronized(this) {
                    return mDirtyFlags != 0;
                }
            default:
                synchronized(this) {
                    return mDirtyFlags != 0;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind(), so the pass sees the binding as dirty.
        switch (mode) {
            case 0:
                synchronized(this) {
                    mDirtyFlags = 1;
                }
                requestRebind();
                break;
            default:
                synchronized(this) {
                    mDirtyFlags = 1;
                }
                requestRebind();
                break;
        }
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

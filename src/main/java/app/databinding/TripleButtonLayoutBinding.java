/*
 * Concrete binding for a row of three buttons with no variables or observables. create maps a
 * four-slot array, passes the three button slots to the base, clears the root's plain tag, stores
 * the binding on the root view and queues a rebind. The bit 0x1 is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class TripleButtonLayoutBinding extends TripleButtonBinding {
    /**
     * Three ids map to slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public TripleButtonLayoutBinding(DataBindingComponent bindingComponent, View root, MaterialButton btnNext,
            MaterialButton btnOption, MaterialButton btnBack) {
        super(bindingComponent, root, btnNext, btnOption, btnBack);
    }

    /**
     * Builds the binding of partial_quanorex_button_sub_line from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static TripleButtonLayoutBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 4, null, TripleButtonLayoutBinding.sViewsWithIds);
        MaterialButton secondButton = (MaterialButton) bindings[2];
        MaterialButton thirdButton = (MaterialButton) bindings[3];
        MaterialButton firstButton = (MaterialButton) bindings[1];
        // Positional call: slot 2 becomes the first button, slot 3 the second and slot 1 the
        // third.
        TripleButtonLayoutBinding binding = new TripleButtonLayoutBinding(null, view, secondButton, thirdButton, firstButton);
        // Overwritten with 0x1 by invalidateAll before create returns.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the bit is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from create until the queued rebind runs executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty, with requestRebind() called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231706, 1);
        sViewsWithIds.put(2131231000, 2);
        sViewsWithIds.put(2131231181, 3);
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

/*
 * Concrete binding for a screen with an included header layout and three buttons. create maps
 * sixteen slots, with sIncludes putting the header's own binding in slot 1 under the root. It then
 * links that binding as contained, clears the root's plain tag, stores this binding on the root
 * and invalidates both bindings. Bit 0x2 marks this binding's own invalidation and bit 0x1 a
 * whole-header change reported through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class TripleButtonHeaderLayoutBinding extends TripleButtonHeaderBinding {
    /**
     * Sized to the same 16 slots passed to mapBindings; only slot 0 carries an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Maps view ids to slots 2 to 15; slot 1 comes from the include and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public TripleButtonHeaderLayoutBinding(DataBindingComponent bindingComponent, View root,
            View containerHeader, ImageCardBinding cardHeader, MaterialButton btnBack, MaterialButton btnClear,
            MaterialButton btnNext) {
        super(bindingComponent, root, containerHeader, cardHeader, btnBack, btnClear, btnNext);
    }

    /**
     * Builds the binding of fragment_idm_registration from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static TripleButtonHeaderLayoutBinding create(DataBindingComponent component, View view) {
        // Slot 1 holds a binding object rather than a view, because sIncludes tells mapBindings to
        // create the included layout's binding there.
        Object[] bindings = mapBindings(component, view, 16, TripleButtonHeaderLayoutBinding.sIncludes, TripleButtonHeaderLayoutBinding.sViewsWithIds);
        TextView description = (TextView) bindings[3];
        ConstraintLayout stepsLayout = (ConstraintLayout) bindings[12];
        View headerSpace = (View) bindings[2];
        TextView firstStepNumber = (TextView) bindings[5];
        TextView secondStepNumber = (TextView) bindings[7];
        TextView firstStepText = (TextView) bindings[6];
        TextView thirdStepNumber = (TextView) bindings[9];
        TextView secondStepText = (TextView) bindings[8];
        TextView note = (TextView) bindings[11];
        TextView thirdStepText = (TextView) bindings[10];
        ImageCardBinding header = (ImageCardBinding) bindings[1];
        MaterialButton laterButton = (MaterialButton) bindings[14];
        MaterialButton helpButton = (MaterialButton) bindings[15];
        MaterialButton registerButton = (MaterialButton) bindings[13];
        ImageView image = (ImageView) bindings[4];
        // Positional call: slot 2 becomes the header container, slot 1 the header binding, then
        // slots 14, 15 and 13 the three buttons in that order.
        TripleButtonHeaderLayoutBinding binding = new TripleButtonHeaderLayoutBinding(null, view, headerSpace, header, laterButton, helpButton, registerButton);
        binding.mDirtyFlags = -1L;
        ViewDataBinding includedHeader = binding.headerBinding;
        // When the include slot is filled, the header forwards its rebind requests to this
        // binding; a null slot skips the link.
        if (includedHeader != null) {
            binding.setContainedBinding(includedHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Runs after setContainedBinding, so the header invalidation inside invalidateAll is
        // routed through this binding.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void executeBindings() {
        // Clears this binding's bit first, then runs executeBindingsOn on the header.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock; the header is asked only when they are all
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, since the header is invalidated right after anyway.
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Under the root at slot 0, the one include name pairs with slot 1 and with the layout
        // resource id in the last array.
        sIncludes.setIncludes(0, new String[]{"layout_header_common"}, new int[]{1}, new int[]{2131427432});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231083, 2);
        sViewsWithIds.put(2131230926, 3);
        sViewsWithIds.put(2131231667, 4);
        sViewsWithIds.put(2131231174, 5);
        sViewsWithIds.put(2131231176, 6);
        sViewsWithIds.put(2131231175, 7);
        sViewsWithIds.put(2131231178, 8);
        sViewsWithIds.put(2131231177, 9);
        sViewsWithIds.put(2131231180, 10);
        sViewsWithIds.put(2131231179, 11);
        sViewsWithIds.put(2131230928, 12);
        sViewsWithIds.put(2131231581, 13);
        sViewsWithIds.put(2131231579, 14);
        sViewsWithIds.put(2131231580, 15);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is headerBinding; fieldId 0 (BR._all) means the whole included binding
        // changed, which dirties bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    // OR keeps 0x2 if it is set, so a header change during a pending invalidation
                    // leaves 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}

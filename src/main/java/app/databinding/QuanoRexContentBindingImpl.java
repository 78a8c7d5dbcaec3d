/*
 * Concrete binding for a layout built mostly from included layouts. create() maps the inflated
 * tree into eight slots and passes them to the base class: four includes sit on the root, one
 * include sits on the inner ConstraintLayout at slot 1, and an id-matched ImageView takes slot 7.
 * Each of the five included bindings is then linked as a contained binding. A single dirty long
 * guarded by the binding's monitor tracks this binding. invalidateAll(), executeBindings() and
 * hasPendingBindings() each handle it first and then visit the five includes in one fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QuanoRexContentBindingImpl extends QuanoRexContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // On the root (slot 0), the four includes fill slots 2 to 5, each name paired with the
        // layout id at the same position.
        sIncludes.setIncludes(0,
                new String[]{"partial_quanorex_state_label", "partial_quanorex_car_label", "partial_quanorex_button_sub_line", "partial_quanorex_car_info"},
                new int[]{2, 3, 4, 5},
                new int[]{2131427539, 2131427537, 2131427535, 2131427536});
        // This include sits inside the view at slot 1 and fills slot 6.
        sIncludes.setIncludes(1,
                new String[]{"partial_quanorex_help"},
                new int[]{6},
                new int[]{2131427538});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The only id-matched view, placed in slot 7. The root, the container, the five includes
        // and this view together use all eight slots.
        sViewsWithIds.put(2131231817, 7);
    }

    /**
     * 0 until create() runs. create() sets it to -1, and invalidateAll() then replaces that with
     * 64.
     */
    public long mDirtyFlags;

    public QuanoRexContentBindingImpl(DataBindingComponent bindingComponent, View root, SingleTextBinding headerInclude,
            TripleButtonBinding bodyTopRoot, GroupedTextsBindingBase footerView, TwoIconOneTextBinding stateInclude,
            ConstraintLayout bodyRoot, TwoTextBinding imageInclude, ImageView thumbnail) {
        super(bindingComponent, root, headerInclude, bodyTopRoot, footerView, stateInclude, bodyRoot, imageInclude,
                thumbnail);
    }

    /**
     * Builds the binding of layout_reservation_cariteco from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static QuanoRexContentBindingImpl create(DataBindingComponent component, View view) {
        // Eight slots. Both include tables and the id map are applied, so the included bindings
        // arrive already created in their slots.
        Object[] bindings = mapBindings(component, view, 8, QuanoRexContentBindingImpl.sIncludes, QuanoRexContentBindingImpl.sViewsWithIds);
        SingleTextBinding help = (SingleTextBinding) bindings[6];
        TripleButtonBinding buttonSubLine = (TripleButtonBinding) bindings[4];
        GroupedTextsBindingBase carInfo = (GroupedTextsBindingBase) bindings[5];
        TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[3];
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        TwoTextBinding stateLabel = (TwoTextBinding) bindings[2];
        ImageView carImage = (ImageView) bindings[7];
        QuanoRexContentBindingImpl binding = new QuanoRexContentBindingImpl(null, view, help, buttonSubLine, carInfo, carLabel, container, stateLabel, carImage);
        binding.mDirtyFlags = -1L;
        ViewDataBinding includedHelp = binding.headerInclude;
        if (includedHelp != null) {
            binding.setContainedBinding(includedHelp);
        }
        ViewDataBinding includedButtons = binding.bodyTopRoot;
        if (includedButtons != null) {
            binding.setContainedBinding(includedButtons);
        }
        ViewDataBinding includedCarInfo = binding.footerView;
        if (includedCarInfo != null) {
            binding.setContainedBinding(includedCarInfo);
        }
        ViewDataBinding includedCarLabel = binding.stateInclude;
        if (includedCarLabel != null) {
            binding.setContainedBinding(includedCarLabel);
        }
        // Clears the tag on bodyRoot, as is done for the root view on the next line; both views
        // are already in their slots.
        binding.bodyRoot.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedStateLabel = binding.imageInclude;
        if (includedStateLabel != null) {
            binding.setContainedBinding(includedStateLabel);
        }
        // The binding is stored on the root view after every include has been linked and before
        // invalidateAll() runs.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Flags are cleared first, so a change reported while the includes run sets a new bit that
        // survives this pass.
        executeBindingsOn(this.imageInclude);
        executeBindingsOn(this.stateInclude);
        executeBindingsOn(this.bodyTopRoot);
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Stops at the first include that has pending work, checking the includes in the same
        // order as executeBindings().
        if (this.imageInclude.hasPendingBindings()) {
            return true;
        }
        if (this.stateInclude.hasPendingBindings()) {
            return true;
        }
        if (this.bodyTopRoot.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 1 << 6, above bits 0x1 to 0x10, which onFieldChange() sets for the five
            // includes. Example: after invalidateAll() the value is 64; a whole change in
            // footerView (local field 3) makes it 72, and executeBindings() returns it to 0.
            mDirtyFlags = 64L;
        }
        this.imageInclude.invalidateAll();
        this.stateInclude.invalidateAll();
        this.bodyTopRoot.invalidateAll();
        this.footerView.invalidateAll();
        this.headerInclude.invalidateAll();
        // Children are invalidated before requestRebind() so the scheduled rebind covers them as
        // well.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's one variable is assigned through its field on the base class; no
        // variable id is known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 are imageInclude, stateInclude, bodyTopRoot, footerView and
        // headerInclude, in the order invalidateAll() visits them; fieldId 0 (BR._all) means the
        // whole included binding changed, which dirties that local field's bit (1 << localFieldId).
        if (fieldId != 0) {
            return false;
        }
        // Example: localFieldId 2 with fieldId 0 sets 0x4 and returns true. localFieldId 5, or any
        // fieldId other than 0, returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
}

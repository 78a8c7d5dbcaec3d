/*
 * Concrete binding for a layout with two included layouts and fourteen id-matched views. create()
 * maps the inflated tree into 17 slots, with the includes at 1 and 2 and the other views at 3 to
 * 16. It builds the binding from fifteen of these slots and links both includes as contained
 * bindings. executeBindings() updates none of the layout's own views, so a single dirty long
 * guarded by the binding's monitor is this binding's state. invalidateAll(), executeBindings() and
 * hasPendingBindings() each handle that state first and then visit planInclude followed by
 * headerCarInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class QuanoRexDetailBindingImpl extends QuanoRexDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes hang off the root: the first name fills slot 1 and the second fills slot
        // 2, each with the layout id at the same position.
        sIncludes.setIncludes(0,
                new String[]{"partial_quanorex_state_label", "partial_quanorex_car_label"},
                new int[]{1, 2},
                new int[]{2131427539, 2131427537});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 3 to 16. With the root and the two includes, this accounts for all 17
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231817, 3);
        sViewsWithIds.put(2131231495, 4);
        sViewsWithIds.put(2131231290, 5);
        sViewsWithIds.put(2131231696, 6);
        sViewsWithIds.put(2131231706, 7);
        sViewsWithIds.put(2131231000, 8);
        sViewsWithIds.put(2131231291, 9);
        sViewsWithIds.put(2131231181, 10);
        sViewsWithIds.put(2131231360, 11);
        sViewsWithIds.put(2131231164, 12);
        sViewsWithIds.put(2131230950, 13);
        sViewsWithIds.put(2131231310, 14);
        sViewsWithIds.put(2131231550, 15);
        sViewsWithIds.put(2131231551, 16);
    }

    /**
     * Starts at 0 and is only marked dirty once invalidateAll() is called.
     */
    public long mDirtyFlags;

    public QuanoRexDetailBindingImpl(DataBindingComponent bindingComponent, View root, TwoIconOneTextBinding headerCarInclude,
            MaterialButton bodyPlanButton, MaterialButton bottomFirstButton, MaterialButton bottomSecondButton,
            Group bottomFirstGroup, Group bottomSecondGroup, TextView carTitleText, MaterialButton helpButton,
            TextView headerAreaText, TextView headerRegText, View leftView, MaterialButton otherButton,
            TwoTextBinding planInclude, MaterialButton reserveButton, ImageView thumbnail) {
        super(bindingComponent, root, headerCarInclude, bodyPlanButton, bottomFirstButton, bottomSecondButton,
                bottomFirstGroup, bottomSecondGroup, carTitleText, helpButton, headerAreaText, headerRegText,
                leftView, otherButton, planInclude, reserveButton, thumbnail);
    }

    /**
     * Builds the binding of layout_reservation_default from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static QuanoRexDetailBindingImpl create(DataBindingComponent component, View view) {
        // Included bindings are created during mapping, so slots 1 and 2 already hold binding
        // objects, not views.
        Object[] bindings = mapBindings(component, view, 17, QuanoRexDetailBindingImpl.sIncludes, QuanoRexDetailBindingImpl.sViewsWithIds);
        // The Barrier from slot 13 is the one mapped object that is not passed to the constructor.
        Barrier barrier = (Barrier) bindings[13];
        TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[2];
        MaterialButton firstButton = (MaterialButton) bindings[8];
        MaterialButton fifthButton = (MaterialButton) bindings[12];
        MaterialButton thirdButton = (MaterialButton) bindings[10];
        Group firstGroup = (Group) bindings[5];
        Group secondGroup = (Group) bindings[9];
        TextView firstNote = (TextView) bindings[14];
        MaterialButton fourthButton = (MaterialButton) bindings[11];
        TextView carName = (TextView) bindings[4];
        TextView secondNote = (TextView) bindings[15];
        View bottomSpace = (View) bindings[16];
        MaterialButton reserveButton = (MaterialButton) bindings[6];
        TwoTextBinding stateLabel = (TwoTextBinding) bindings[1];
        MaterialButton secondButton = (MaterialButton) bindings[7];
        ImageView carImage = (ImageView) bindings[3];
        QuanoRexDetailBindingImpl binding = new QuanoRexDetailBindingImpl(null, view, carLabel, firstButton, fifthButton, thirdButton, firstGroup, secondGroup, firstNote, fourthButton, carName,
                secondNote, bottomSpace, reserveButton, stateLabel, secondButton, carImage);
        // -1 sets every bit; invalidateAll() at the end narrows it to 8.
        binding.mDirtyFlags = -1L;
        // Each include is linked only when it is present, so that its own rebind requests go
        // through this binding.
        ViewDataBinding includedCarLabel = binding.headerCarInclude;
        if (includedCarLabel != null) {
            binding.setContainedBinding(includedCarLabel);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedStateLabel = binding.planInclude;
        if (includedStateLabel != null) {
            binding.setContainedBinding(includedStateLabel);
        }
        // The root is tagged after both includes are linked and before the first invalidate.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs after the flag is cleared, visiting the includes in the same order as
        // invalidateAll() and hasPendingBindings().
        executeBindingsOn(this.planInclude);
        executeBindingsOn(this.headerCarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0.
        if (this.planInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerCarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is 1 << 3, clear of bits 0x1 and 0x2, which onFieldChange() sets. Example:
            // invalidateAll() leaves 8, a whole change in headerCarInclude (local field 1) makes
            // it 10, and executeBindings() resets it to 0.
            mDirtyFlags = 8L;
        }
        // Children are marked dirty before requestRebind() so the pass includes them.
        this.planInclude.invalidateAll();
        this.headerCarInclude.invalidateAll();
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
        // Local fields 0 and 1 are planInclude and headerCarInclude; fieldId 0 (BR._all) means the
        // whole included binding changed, which dirties bit 0x1 or 0x2.
        if (fieldId != 0) {
            return false;
        }
        // Any localFieldId other than 0 or 1 falls through and returns false without touching the
        // flags.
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
        }
        return false;
    }
}

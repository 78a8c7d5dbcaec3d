/*
 * create() walks a 13-slot layout. Slots 2 to 8 are included layouts bound as child bindings,
 * slots 9 to 12 are views found by id, and slots 0 and 1 are ConstraintLayouts. It hands these to
 * AboutStationBinding and makes each of the seven children a contained binding, so their rebind
 * requests reach this one; it then tags the root and schedules a pass. A pass clears this
 * binding's flags and then runs each child's pending bindings. hasPendingBindings() and
 * invalidateAll() cover the same seven children in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class QuanorexStatusBinding extends AboutStationBinding {

    /**
     * 13 is the slot count that create() also passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Under the root (slot 0), four includes fill slots 2 to 5: partial_quanorex_state_label,
        // partial_quanorex_car_label, partial_quanorex_button_sub_line and
        // partial_quanorex_car_info, each with the layout id at the same position.
        sIncludes.setIncludes(
                0,
                new String[] {"partial_quanorex_state_label", "partial_quanorex_car_label", "partial_quanorex_button_sub_line", "partial_quanorex_car_info"},
                new int[] {2, 3, 4, 5},
                new int[] {2131427539, 2131427537, 2131427535, 2131427536});
        // Under slot 1, three includes share one layout name and id and fill slots 6, 7 and 8;
        // mapBindings hands them out in the order they appear under that parent.
        sIncludes.setIncludes(
                1,
                new String[] {"partial_quanorex_help", "partial_quanorex_help", "partial_quanorex_help"},
                new int[] {6, 7, 8},
                new int[] {2131427538, 2131427538, 2131427538});

        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 9 to 12.
        sViewsWithIds.put(2131231817, 9);
        sViewsWithIds.put(2131231270, 10);
        sViewsWithIds.put(2131231220, 11);
        sViewsWithIds.put(2131231250, 12);
    }

    public QuanorexStatusBinding(DataBindingComponent bindingComponent, View root, SingleTextBinding aboutKeyRegistration, SingleTextBinding aboutKeyAndRefueling, SingleTextBinding aboutAccident, TripleButtonBinding buttonGroup, GroupedTextsBindingBase helpBinding, TwoIconOneTextBinding carLabel, Group groupNote, View reservationBottomSpace, ConstraintLayout reservationContainer, MaterialButton howToUnlockButton, TwoTextBinding stateLabel, ImageView vehicleImage) {
        super(bindingComponent, root, aboutKeyRegistration, aboutKeyAndRefueling, aboutAccident, buttonGroup, helpBinding, carLabel, groupNote, reservationBottomSpace, reservationContainer, howToUnlockButton, stateLabel, vehicleImage);
    }

    /**
     * Builds the binding of layout_reservation_orix from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static QuanorexStatusBinding create(DataBindingComponent component, View view) {
        // Slots 2 to 8 come back as bindings, so they cast to child binding types; any cast throws
        // ClassCastException if the type at that slot changes.
        Object[] bindings = mapBindings(component, view, 13, QuanorexStatusBinding.sIncludes, QuanorexStatusBinding.sViewsWithIds);
        // Slots 8, 7 and 6, in that order, become the aboutKeyRegistration, aboutKeyAndRefueling
        // and aboutAccident arguments.
        SingleTextBinding firstHelp = (SingleTextBinding) bindings[8];
        SingleTextBinding secondHelp = (SingleTextBinding) bindings[7];
        SingleTextBinding thirdHelp = (SingleTextBinding) bindings[6];
        TripleButtonBinding buttonSubLine = (TripleButtonBinding) bindings[4];
        GroupedTextsBindingBase carInfo = (GroupedTextsBindingBase) bindings[5];
        TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[3];
        Group noteGroup = (Group) bindings[11];
        View bottomSpace = (View) bindings[12];
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        MaterialButton detailButton = (MaterialButton) bindings[10];
        TwoTextBinding stateLabel = (TwoTextBinding) bindings[2];
        ImageView carImage = (ImageView) bindings[9];
        // Slot 4 is passed as buttonGroup, 5 as helpBinding, 3 as carLabel, 11 as groupNote, 12 as
        // reservationBottomSpace, 1 as reservationContainer, 10 as howToUnlockButton, 2 as
        // stateLabel and 9 as vehicleImage.
        QuanorexStatusBinding binding = new QuanorexStatusBinding(null, view, firstHelp, secondHelp, thirdHelp, buttonSubLine, carInfo, carLabel, noteGroup, bottomSpace, container, detailButton, stateLabel,
                carImage);
        // -1 keeps the binding dirty until invalidateAll() sets 0x100.
        binding.mDirtyFlags = -1L;
        ViewDataBinding includedFirstHelp = binding.aboutKeyRegistration;
        // Each non-null child becomes a contained binding, so its requestRebind() calls go to this
        // binding; a child slot left null is skipped.
        if (includedFirstHelp != null) {
            binding.setContainedBinding(includedFirstHelp);
        }
        ViewDataBinding includedSecondHelp = binding.aboutKeyAndRefueling;
        if (includedSecondHelp != null) {
            binding.setContainedBinding(includedSecondHelp);
        }
        ViewDataBinding includedThirdHelp = binding.aboutAccident;
        if (includedThirdHelp != null) {
            binding.setContainedBinding(includedThirdHelp);
        }
        ViewDataBinding includedButtons = binding.buttonGroup;
        if (includedButtons != null) {
            binding.setContainedBinding(includedButtons);
        }
        ViewDataBinding includedCarInfo = binding.helpBinding;
        if (includedCarInfo != null) {
            binding.setContainedBinding(includedCarInfo);
        }
        ViewDataBinding includedCarLabel = binding.carLabel;
        if (includedCarLabel != null) {
            binding.setContainedBinding(includedCarLabel);
        }
        // Both ConstraintLayouts, slot 1 and the root, lose the tag mapBindings located them by.
        binding.reservationContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedStateLabel = binding.stateLabel;
        if (includedStateLabel != null) {
            binding.setContainedBinding(includedStateLabel);
        }
        // Stores the binding on the root so DataBindingUtil.getBinding() finds it.
        binding.setRootTag(view);
        // Runs after all seven children are contained, so their invalidations route through this
        // binding.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before any child runs, so a bit set while the children
        // run survives for the next pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Each call runs that child's pending bindings.
        executeBindingsOn(this.aboutKeyRegistration);
        executeBindingsOn(this.aboutKeyAndRefueling);
        executeBindingsOn(this.aboutAccident);
        executeBindingsOn(this.helpBinding);
        executeBindingsOn(this.buttonGroup);
        executeBindingsOn(this.carLabel);
        executeBindingsOn(this.stateLabel);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are asked afterwards, and the check
        // stops at the first child with pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aboutKeyRegistration.hasPendingBindings()) {
            return true;
        }
        if (aboutKeyAndRefueling.hasPendingBindings()) {
            return true;
        }
        if (aboutAccident.hasPendingBindings()) {
            return true;
        }
        if (helpBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonGroup.hasPendingBindings()) {
            return true;
        }
        if (carLabel.hasPendingBindings()) {
            return true;
        }
        if (stateLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is bit 8, above the seven child bits 0x1 to 0x40 set in onFieldChange().
            mDirtyFlags = 0x100L;
        }
        // Each child is marked for a full rebind as well; since it is contained, its rebind
        // request goes through this binding.
        this.aboutKeyRegistration.invalidateAll();
        this.aboutKeyAndRefueling.invalidateAll();
        this.aboutAccident.invalidateAll();
        this.helpBinding.invalidateAll();
        this.buttonGroup.invalidateAll();
        this.carLabel.invalidateAll();
        this.stateLabel.invalidateAll();
        // One rebind request after all children are invalidated.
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
        // Local fields 0 to 6 are aboutKeyRegistration, aboutKeyAndRefueling, aboutAccident,
        // helpBinding, buttonGroup, carLabel and stateLabel, in the order invalidateAll() visits
        // them; fieldId 0 (BR._all) means the whole included binding changed, which dirties that
        // local field's bit (1 << localFieldId).
        if (fieldId != 0) {
            // A change to a single property inside a child does not dirty this binding.
            return false;
        }
        switch (localFieldId) {
            // Example: after invalidateAll() sets 0x100, a whole change in helpBinding (local
            // field 3) sets 0x8, so the flags read 0x108.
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
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 6:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        // Ids past 6 are not observed here and cause no rebind.
        return false;
    }
}

/*
 * Binds the reservation panel, whose data-bound parts are its two included layouts: the car label
 * and the button group. create maps 11 tagged slots, builds the binding through PanelBinding,
 * links both children, clears the root's layout tag and calls invalidateAll. Dirty bits live in
 * mDirtyFlags under the instance lock: onFieldChange sets 0x1 or 0x2 for a child, and
 * invalidateAll sets 0x4 for the binding itself. executeBindings clears the flags and rebinds the
 * car label, then the button group. The layout has no variables, so setVariable binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_toyota_share_reservation. Bits 0x1 and 0x2 follow the two included
 * bindings and 0x4 is the binding itself.
 */
public class LayoutToyotaShareReservationBinding extends PanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots, matching the casts in create: 0 is the root, 1 and 2 are the includes, and
        // 3 to 10 hold the image, texts, button, divider and bottom space.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The car label and the button group sit directly under the root (slot 0).
        sIncludes.setIncludes(0,
                new String[] {"partial_quanorex_car_label", "partial_quanorex_button_sub_line"},
                new int[] {1, 2},
                new int[] {2131427537, 2131427535});
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    /**
     * Every bit is set until invalidateAll narrows it to 0x4, so a new binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutToyotaShareReservationBinding(DataBindingComponent bindingComponent, View root,
            TwoIconOneTextBinding carLabel, TripleButtonBinding buttonSubLine, ImageView carImage,
            TextView stationName, TextView carName, MaterialButton detailButton, View divider,
            TextView startLabel, TextView startTime, View bottomSpace) {
        // Two local fields, one per included binding, which onFieldChange tells apart as ids 0 and
        // 1.
        super(bindingComponent, root, 2, carLabel, buttonSubLine, carImage, stationName, carName,
                detailButton, divider, startLabel, startTime, bottomSpace);
    }

    /**
     * Builds the binding of layout_toyota_share_reservation from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static LayoutToyotaShareReservationBinding create(DataBindingComponent component, View view) {
        // Returns an array indexed by slot, holding the child bindings at slots 1 and 2 and the
        // tagged views everywhere else.
        Object[] bindings = mapBindings(component, view, 11, LayoutToyotaShareReservationBinding.sIncludes, LayoutToyotaShareReservationBinding.sViewsWithIds);
        View divider = (View) bindings[7];
        TripleButtonBinding buttonSubLine = (TripleButtonBinding) bindings[2];
        TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[1];
        TextView startLabel = (TextView) bindings[8];
        TextView carName = (TextView) bindings[5];
        TextView startTime = (TextView) bindings[9];
        View bottomSpace = (View) bindings[10];
        TextView stationName = (TextView) bindings[4];
        ImageView carImage = (ImageView) bindings[3];
        // The detail button at slot 6 becomes the base's start-button field.
        MaterialButton detailButton = (MaterialButton) bindings[6];
        LayoutToyotaShareReservationBinding binding = new LayoutToyotaShareReservationBinding(null, view, carLabel, buttonSubLine, carImage, stationName, carName, detailButton, divider, startLabel, startTime, bottomSpace);
        binding.mDirtyFlags = -1L;
        // Each include slot may be null, so each child is linked only when present; a linked child
        // reports its changes to this binding.
        ViewDataBinding includedButtons = binding.buttonGroup;
        if (includedButtons != null) {
            binding.setContainedBinding(includedButtons);
        }
        ViewDataBinding includedCarLabel = binding.carLabel;
        if (includedCarLabel != null) {
            binding.setContainedBinding(includedCarLabel);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Marks everything dirty and schedules the first rebind.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the self bit is set; the child bits stay clear because both children are
            // invalidated directly below.
            mDirtyFlags = 0x4L;
        }
        carLabel.invalidateAll();
        buttonGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work makes the panel pending even when this binding's own flags are clear.
        if (carLabel.hasPendingBindings()) {
            return true;
        }
        if (buttonGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so they observe with this binding's lifecycle.
        carLabel.setLifecycleOwner(lifecycleOwner);
        buttonGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field N is the N-th included binding; fieldId 0 (BR._all) means it changed as a
        // whole, which dirties its own bit.
        if (fieldId != 0) {
            // A change to a single property of a child is ignored; only a whole change (fieldId 0)
            // dirties its bit.
            return false;
        }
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
        // Ids other than 0 and 1 belong to neither child, so the change is not consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because the layout has no expressions of
            // its own; only the children are rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(carLabel);
        executeBindingsOn(buttonGroup);
    }
}

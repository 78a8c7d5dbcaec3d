/*
 * create() walks an 11-slot layout: slot 0 is the root ConstraintLayout, slots 1 and 2 are
 * included layouts bound as child bindings, and slots 3 to 10 are views found by id. Both children
 * become contained bindings, so their rebind requests go through this binding. Each pass clears
 * this binding's flags and then runs both children's pending bindings. hasPendingBindings() and
 * invalidateAll() likewise cover the parent and both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PlanListBindingImpl extends PlanListBinding {

    /**
     * 11 is the slot count, the same number create() passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Under the root (slot 0), the include tagged layout_plan_not_found fills slot 1 and
        // layout_plan_disable fills slot 2, each bound with the matching layout id.
        sIncludes.setIncludes(
                0,
                new String[] {"layout_plan_not_found", "layout_plan_disable"},
                new int[] {1, 2},
                new int[] {2131427444, 2131427443});
        sViewsWithIds = new SparseIntArray();
        // Eight ids map to slots 3 to 10.
        sViewsWithIds.put(2131231703, 3);
        sViewsWithIds.put(2131231640, 4);
        sViewsWithIds.put(2131231704, 5);
        sViewsWithIds.put(2131230946, 6);
        sViewsWithIds.put(2131231708, 7);
        sViewsWithIds.put(2131231247, 8);
        sViewsWithIds.put(2131231707, 9);
        sViewsWithIds.put(2131231067, 10);
    }

    public long mDirtyFlags;

    public PlanListBindingImpl(DataBindingComponent bindingBase, View root, ImageView imageView, RecyclerView planList, TextView textView, CardLayoutBaseBinding detailView, ConstraintBaseBinding detailList, RecyclerView timelineList, View divider, ConstraintLayout rootLayout, View emptyView, TextView messageView) {
        super(bindingBase, root, imageView, planList, textView, detailView, detailList, timelineList, divider, rootLayout, emptyView, messageView);
    }

    /**
     * Builds the binding of layout_station_bottom_sheet from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static PlanListBindingImpl create(DataBindingComponent component, View view) {
        // Included slots come back as bindings rather than views, so slots 1 and 2 cast to child
        // binding types; any cast throws ClassCastException if the layout's type at that slot
        // changes.
        Object[] bindings = mapBindings(component, view, 11, PlanListBindingImpl.sIncludes, PlanListBindingImpl.sViewsWithIds);
        ImageView stationIcon = (ImageView) bindings[6];
        RecyclerView carList = (RecyclerView) bindings[10];
        TextView address = (TextView) bindings[8];
        CardLayoutBaseBinding planDisable = (CardLayoutBaseBinding) bindings[2];
        ConstraintBaseBinding planNotFound = (ConstraintBaseBinding) bindings[1];
        RecyclerView operatorList = (RecyclerView) bindings[4];
        View handle = (View) bindings[3];
        ConstraintLayout stationLayout = (ConstraintLayout) bindings[5];
        View divider = (View) bindings[9];
        TextView stationName = (TextView) bindings[7];
        // Slot 6 fills imageView, 10 planList, 8 textView, 2 detailView, 1 detailList, 4
        // selectStationList, 3 divider, 5 rootLayout, 9 emptyView and 7 messageView.
        PlanListBindingImpl binding = new PlanListBindingImpl(null, view, stationIcon, carList, address, planDisable, planNotFound, operatorList, handle, stationLayout, divider, stationName);
        // -1 keeps the binding dirty until invalidateAll() sets 4.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedPlanDisable = binding.detailView;
        // A child slot that mapBindings left null is skipped; a contained child forwards its
        // rebind requests to this binding.
        if (includedPlanDisable != null) {
            binding.setContainedBinding(includedPlanDisable);
        }
        ViewDataBinding includedPlanNotFound = binding.detailList;
        if (includedPlanNotFound != null) {
            binding.setContainedBinding(includedPlanNotFound);
        }
        binding.setRootTag(view);
        // Runs after setContainedBinding(), so the children's own invalidateAll() calls already
        // route their rebind requests through this binding.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // Own flags are cleared before the children run, so a bit set while they run survives
            // for the next pass.
            this.mDirtyFlags = 0L;
        }

        // Runs detailList's pending bindings, then detailView's.
        executeBindingsOn(this.detailList);
        executeBindingsOn(this.detailView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the children are asked afterwards under their
        // own locks.
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }

        // Stops at the first child with pending work.
        if (this.detailList.hasPendingBindings())
            return true;

        if (this.detailView.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, above the two child bits 0x1 and 0x2 that onFieldChange() sets.
            this.mDirtyFlags = 4L;
        }
        // Each child is marked for a full rebind too, so the next pass rebinds it in full.
        this.detailList.invalidateAll();
        this.detailView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are detailList and detailView; fieldId 0 (BR._all) means the whole
        // included binding changed, which dirties bit 0x1 or 0x2.
        if (fieldId != 0) {
            // A change to one property of a child does not dirty this binding.
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    // Example: with the flags at 4 after invalidateAll(), a whole change in
                    // detailList makes them 5.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        // Local field ids above 1 are not observed here and cause no rebind.
        return false;
    }
}

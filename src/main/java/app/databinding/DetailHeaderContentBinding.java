/*
 * Binds a card list item. create() has mapBindings fill 26 slots from the inflated tree: 0 and 1
 * from tagged views, 2 with the included layout_time_line binding, and 3 to 25 by view id. It then
 * hands 18 of them, the include among them, to DetailHeaderBinding. pendingFlags holds this
 * binding's dirty bits while statusInfo keeps its own, and invalidateAll, hasPendingBindings and
 * executeBindings each act on both. onFieldChange folds whole-binding changes of the include into
 * bit 0x1; with no variables, a rebind only clears flags and runs the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class DetailHeaderContentBinding extends DetailHeaderBinding {

    /**
     * Sized to the same 26 slots that mapBindings fills in create().
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(26);
    /**
     * Maps view ids to slots 3 to 25; slot 2 is taken by the include and slots 0 and 1 have no id
     * entry.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        //@formatter:off
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"layout_time_line"},
                new int[] {2},
                new int[] {2131427451});
        //@formatter:on
        VIEW_IDS = new SparseIntArray();
        // A view that is neither tagged nor listed here gets no slot, so binding a new view needs
        // an entry here and larger slot counts in create() and IncludedLayouts.
        VIEW_IDS.put(2131231242, 3);
        VIEW_IDS.put(2131231272, 4);
        VIEW_IDS.put(2131231708, 5);
        VIEW_IDS.put(2131231849, 6);
        VIEW_IDS.put(2131231093, 7);
        VIEW_IDS.put(2131230969, 8);
        VIEW_IDS.put(2131230972, 9);
        VIEW_IDS.put(2131230976, 10);
        VIEW_IDS.put(2131230977, 11);
        VIEW_IDS.put(2131230975, 12);
        VIEW_IDS.put(2131230978, 13);
        VIEW_IDS.put(2131231877, 14);
        VIEW_IDS.put(2131231286, 15);
        VIEW_IDS.put(2131231668, 16);
        VIEW_IDS.put(2131231536, 17);
        VIEW_IDS.put(2131231537, 18);
        VIEW_IDS.put(2131231519, 19);
        VIEW_IDS.put(2131230944, 20);
        VIEW_IDS.put(2131231085, 21);
        VIEW_IDS.put(2131231362, 22);
        VIEW_IDS.put(2131231277, 23);
        VIEW_IDS.put(2131231766, 24);
        VIEW_IDS.put(2131231520, 25);
    }

    /**
     * Bit 0x1 means statusInfo changed as a whole and bit 0x2 comes from invalidateAll(); zero
     * means nothing is pending locally.
     */
    public long pendingFlags;

    /**
     * The parameters status and leadingIcon land in the parent's caption and info fields.
     */
    public DetailHeaderContentBinding(DataBindingComponent binderComp,
                                      View root, MaterialButton actionButton,
                                      ImageView action, TextView titleView,
                                      TextView subtitleView, LinearLayout itemDetail,
                                      View actionImage, View dividerOne,
                                      ImageView trailingIcon, ConstraintLayout container,
                                      ImageView badge, View dividerTwo,
                                      ImageView topCaption, TextView status,
                                      ImageView leadingIcon, TextView itemDistance,
                                      TextView secondaryText,
                                      TimelineBinding statusInfo, ImageView endBadge) {
        super(binderComp, root, actionButton, action, titleView, subtitleView, itemDetail, actionImage, dividerOne, trailingIcon, container, badge, dividerTwo, topCaption, status, leadingIcon, itemDistance, secondaryText, statusInfo, endBadge);
    }

    /**
     * Builds the binding of list_item_nearby_car from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static DetailHeaderContentBinding create(DataBindingComponent component, View view) {
        // The count 26 must match IncludedLayouts(26) and exceed the highest slot index, 25.
        Object[] bindings = mapBindings(component, view, 26, DetailHeaderContentBinding.INCLUDED_LAYOUTS, DetailHeaderContentBinding.VIEW_IDS);
        // Each cast checks a slot's view type, so a layout change that swaps a view's type fails
        // here with ClassCastException.
        MaterialButton reserveButton = (MaterialButton) bindings[20];
        ImageView carImage = (ImageView) bindings[8];
        TextView carName = (TextView) bindings[9];
        TextView priceText = (TextView) bindings[12];
        LinearLayout priceLayout = (LinearLayout) bindings[10];
        TextView priceLabel = (TextView) bindings[11];
        TextView priceNote = (TextView) bindings[13];
        View buttonDivider = (View) bindings[21];
        View headerDivider = (View) bindings[7];
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
        ImageView operatorIcon = (ImageView) bindings[4];
        ImageView noteIcon = (ImageView) bindings[23];
        LinearLayout stationLayout = (LinearLayout) bindings[15];
        ConstraintLayout noteLayout = (ConstraintLayout) bindings[22];
        ImageView distanceIcon = (ImageView) bindings[19];
        View bottomSpace = (View) bindings[25];
        ImageView walkIcon = (ImageView) bindings[17];
        TextView walkText = (TextView) bindings[18];
        ImageView stationIcon = (ImageView) bindings[16];
        TextView operatorName = (TextView) bindings[5];
        TextView noteText = (TextView) bindings[24];
        // Slot 2 holds the binding built for the include, not a view.
        TimelineBinding timeline = (TimelineBinding) bindings[2];
        TextView stationName = (TextView) bindings[6];
        ImageView labelIcon = (ImageView) bindings[14];
        // Argument order follows the parent constructor, so, for example, carImage becomes action
        // and noteLayout becomes container.
        DetailHeaderContentBinding binding = new DetailHeaderContentBinding(null, view, reserveButton, carImage, carName, priceText, priceLayout, buttonDivider, headerDivider, operatorIcon, noteLayout,
                distanceIcon, bottomSpace, walkIcon, walkText, stationIcon, operatorName, noteText, timeline, labelIcon);
        // invalidateAll() at the end of create() overwrites this with 2.
        binding.pendingFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registering the include as contained routes its rebind requests through this binding;
        // this is skipped if slot 2 came back null.
        ViewDataBinding includedTimeline = binding.statusInfo;
        if (includedTimeline != null) {
            binding.setContainedBinding(includedTimeline);
        }
        // Stores this binding on the root so DataBindingUtil.getBinding(view) can find it.
        binding.setRootTag(view);
        // Marks both bindings pending and asks for the first rebind.
        binding.invalidateAll();
        return binding;
    }

    /**
     * Clears the pending flag, then calls into the included binding.
     */
    @Override
    public final void executeBindings() {
        // Local flags are zeroed under the same lock the other flag methods take.
        synchronized (this) {
            pendingFlags = 0L;
        }
        // Clearing only the local flag would leave hasPendingBindings() true while the included binding still has a
        // pending change.
        executeBindingsOn(statusInfo);
    }

    /**
     * Whether this binding or the included one still has a pending change.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Own bits are read under the lock; the include is asked after the lock is released.
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        // A change pending only in statusInfo still returns true, for example own flags 0 with the
        // include dirty.
        if (statusInfo.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Marks a change as pending here and in the included binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, distinct from the 0x1 set by onFieldChange, so both
            // can be set at once (value 3).
            pendingFlags = 2L;
        }
        // The included binding is marked first, then requestRebind() requests the rebind for both.
        statusInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Returning true for every id reports any variable as accepted, though none is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * The library calls this when an observed local field reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included statusInfo; fieldId 0 (BR._all) means the whole
        // included binding changed, which dirties bit 0x1.
        if (fieldId != 0) {
            // A change to a single property of the include (nonzero fieldId) is ignored here.
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    // The OR keeps any 0x2 already set: 2 | 1 = 3 until executeBindings() zeroes
                    // it.
                    pendingFlags |= 0x1L;
                }
                // Returning true tells the library this binding is dirty, so it requests a rebind.
                return true;
        }
        // Any other local id does not affect this binding.
        return false;
    }
}

/*
 * Binds a list item whose card includes a layout_time_line binding. create() has mapBindings fill
 * 22 slots: 0 and 1 from tagged views, 2 with the include, and 3 to 21 by view id. It passes 18
 * views plus the include to AbstractHeaderBinding and registers the include as contained.
 * invalidateAll, hasPendingBindings and executeBindings each act on both this binding's
 * pendingFlags and statusInfo, while onFieldChange folds whole-binding changes of the include into
 * bit 0x1. With no variables, a rebind only clears flags and runs the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class TimeLineDetailBinding extends AbstractHeaderBinding {

    /**
     * Sized to the 22 slots mapBindings fills in create().
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray VIEW_IDS;

    static {
        //@formatter:off
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"layout_time_line"},
                new int[] {2},
                new int[] {2131427451});
        //@formatter:on
        VIEW_IDS = new SparseIntArray();
        // Ids cover slots 3 to 21; slot 2 is the include, and slots 0 and 1 come from tags.
        VIEW_IDS.put(2131230969, 3);
        VIEW_IDS.put(2131230972, 4);
        VIEW_IDS.put(2131230976, 5);
        VIEW_IDS.put(2131230977, 6);
        VIEW_IDS.put(2131230975, 7);
        VIEW_IDS.put(2131230978, 8);
        VIEW_IDS.put(2131231658, 9);
        VIEW_IDS.put(2131231877, 10);
        VIEW_IDS.put(2131231286, 11);
        VIEW_IDS.put(2131231668, 12);
        VIEW_IDS.put(2131231536, 13);
        VIEW_IDS.put(2131231537, 14);
        VIEW_IDS.put(2131231519, 15);
        VIEW_IDS.put(2131231657, 16);
        VIEW_IDS.put(2131231357, 17);
        VIEW_IDS.put(2131231655, 18);
        VIEW_IDS.put(2131231659, 19);
        VIEW_IDS.put(2131231168, 20);
        VIEW_IDS.put(2131231520, 21);
    }

    /**
     * Bit 0x1 means statusInfo changed as a whole and bit 0x2 comes from invalidateAll(); zero
     * means nothing is pending locally.
     */
    public long pendingFlags;

    /**
     * create() passes, for example, carImage as leadingIcon and reserveButton as actionButton, so
     * the names here follow the parent rather than the views.
     */
    public TimeLineDetailBinding(DataBindingComponent binderComp,
                                 View root, ImageView leadingIcon,
                                 TextView title,
                                 TextView status,
                                 LinearLayout action,
                                 ConstraintLayout container,
                                 TextView endBadge,
                                 LinearLayout itemDistance,
                                 MaterialButton actionButton,
                                 ImageView actionImage,
                                 View dividerOne,
                                 ImageView trailingIcon,
                                 TextView subtitle,
                                 View itemDetail,
                                 View itemInfo,
                                 View dividerTwo,
                                 View topSpacer,
                                 ImageView badge,
                                 TimelineBinding statusInfo,
                                 ImageView topCaption) {
        // All 19 arguments go to AbstractHeaderBinding in the same order.
        super(binderComp, root, leadingIcon, title, status, action, container, endBadge, itemDistance, actionButton, actionImage, dividerOne, trailingIcon, subtitle, itemDetail, itemInfo, dividerTwo, topSpacer, badge, statusInfo, topCaption);
    }

    /**
     * Builds the binding of list_item_quanorex from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static TimeLineDetailBinding create(DataBindingComponent component, View view) {
        // The count 22 covers indices 0 to 21 and must match IncludedLayouts(22).
        Object[] bindings = mapBindings(component, view, 22, TimeLineDetailBinding.INCLUDED_LAYOUTS, TimeLineDetailBinding.VIEW_IDS);
        // A slot whose view type changes in the layout fails its cast with ClassCastException.
        ImageView carImage = (ImageView) bindings[3];
        TextView carName = (TextView) bindings[4];
        TextView priceText = (TextView) bindings[7];
        LinearLayout priceLayout = (LinearLayout) bindings[5];
        TextView priceLabel = (TextView) bindings[6];
        TextView priceNote = (TextView) bindings[8];
        // Slot 1 is the ConstraintLayout that setIncludes(1, ...) names as the include's parent.
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        TextView noteText = (TextView) bindings[20];
        LinearLayout stationLayout = (LinearLayout) bindings[11];
        MaterialButton reserveButton = (MaterialButton) bindings[17];
        ImageView distanceIcon = (ImageView) bindings[15];
        View bottomSpace = (View) bindings[21];
        ImageView stationIcon = (ImageView) bindings[13];
        TextView stationName = (TextView) bindings[14];
        View buttonDivider = (View) bindings[18];
        View distanceDivider = (View) bindings[16];
        View priceDivider = (View) bindings[9];
        View noteDivider = (View) bindings[19];
        ImageView operatorIcon = (ImageView) bindings[12];
        // Slot 2 holds the include's binding object, not a view.
        TimelineBinding timeline = (TimelineBinding) bindings[2];
        ImageView labelIcon = (ImageView) bindings[10];
        // Argument order follows the parent constructor, so noteText becomes endBadge and
        // stationLayout becomes itemDistance.
        TimeLineDetailBinding binding = new TimeLineDetailBinding(null, view, carImage, carName, priceText, priceLayout, container, noteText, stationLayout, reserveButton, distanceIcon,
                bottomSpace, stationIcon, stationName, buttonDivider, distanceDivider, priceDivider, noteDivider, operatorIcon, timeline, labelIcon);
        // invalidateAll() at the end of create() replaces this with 2.
        binding.pendingFlags = -1L;
        // After mapping, tags are cleared on headerLayout and on the root in slot 0.
        binding.headerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedTimeline = binding.statusInfo;
        // Skipped when slot 2 came back null; otherwise the include's rebind requests go through
        // this binding.
        if (includedTimeline != null) {
            binding.setContainedBinding(includedTimeline);
        }
        // Lets DataBindingUtil.getBinding(view) return this binding.
        binding.setRootTag(view);
        // Sets both bindings pending and requests the first rebind.
        binding.invalidateAll();
        return binding;
    }

    /**
     * Clears the pending flag, then calls into the included binding.
     */
    @Override
    public final void executeBindings() {
        // Zeroed under the lock shared with hasPendingBindings() and invalidateAll().
        synchronized (this) {
            pendingFlags = 0L;
        }
        // Runs the include's pending bindings in the same pass, after the local bits are cleared.
        executeBindingsOn(statusInfo);
    }

    /**
     * Whether this binding or the included one still has a pending change.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Local bits are read under the lock; statusInfo is asked after the lock is released.
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        // For example, local flags 0 with the include still dirty returns true.
        if (statusInfo.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Marks a change as pending here and in the included binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate bit, kept apart from the 0x1 that onFieldChange sets, so
            // both can show as 3.
            pendingFlags = 2L;
        }
        // The included binding is marked before requestRebind() runs, so both sides are pending when the
        // rebind is requested.
        statusInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Returning true for any id reports every variable as accepted, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * The library calls this when observed local field 0 reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is statusInfo; fieldId 0 (BR._all) means the whole included binding
        // changed, which dirties bit 0x1.
        if (fieldId != 0) {
            // Changes to a single property of the include (nonzero fieldId) are ignored.
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    // The OR keeps an earlier 0x2: 2 | 1 = 3 until executeBindings() zeroes it.
                    pendingFlags |= 0x1L;
                }
                // Returning true makes the library request a rebind.
                return true;
        }
        // Other local ids leave this binding untouched.
        return false;
    }
}

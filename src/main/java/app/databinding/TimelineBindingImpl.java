/*
 * create() walks a 42-slot layout, with slot 0 the root ConstraintLayout and slots 1 to 41 views
 * found by id. It passes one TextView, three Views and 24 TimeLinePartsView from those slots to
 * TimelineBinding. It then clears the root's tag, stores itself as the root's binding and
 * schedules a pass. With no variables or observed fields, executeBindings() only clears
 * mDirtyFlags, so hasPendingBindings() is true from create() until the first pass and again after
 * each invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

public final class TimelineBindingImpl extends TimelineBinding {

    /**
     * Links each view id to its slot in the array mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a pass is pending; the overrides touch it only under the binding's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Forty-one puts cover slots 1 to 41, each exactly once; slot 0 is the root, found by its
        // layout tag.
        sViewsWithIds.put(2131231234, 1);
        sViewsWithIds.put(2131231231, 2);
        sViewsWithIds.put(2131231236, 3);
        sViewsWithIds.put(2131231230, 4);
        sViewsWithIds.put(2131231235, 5);
        sViewsWithIds.put(2131231232, 6);
        sViewsWithIds.put(2131231237, 7);
        sViewsWithIds.put(2131231044, 8);
        sViewsWithIds.put(2131231781, 9);
        sViewsWithIds.put(2131231782, 10);
        sViewsWithIds.put(2131231793, 11);
        sViewsWithIds.put(2131231798, 12);
        sViewsWithIds.put(2131231799, 13);
        sViewsWithIds.put(2131231800, 14);
        sViewsWithIds.put(2131231801, 15);
        sViewsWithIds.put(2131231802, 16);
        sViewsWithIds.put(2131231803, 17);
        sViewsWithIds.put(2131231804, 18);
        sViewsWithIds.put(2131231783, 19);
        sViewsWithIds.put(2131231784, 20);
        sViewsWithIds.put(2131231785, 21);
        sViewsWithIds.put(2131231786, 22);
        sViewsWithIds.put(2131231787, 23);
        sViewsWithIds.put(2131231788, 24);
        sViewsWithIds.put(2131231789, 25);
        sViewsWithIds.put(2131231790, 26);
        sViewsWithIds.put(2131231791, 27);
        sViewsWithIds.put(2131231792, 28);
        sViewsWithIds.put(2131231794, 29);
        sViewsWithIds.put(2131231795, 30);
        sViewsWithIds.put(2131231796, 31);
        sViewsWithIds.put(2131231797, 32);
        sViewsWithIds.put(2131231332, 33);
        sViewsWithIds.put(2131231779, 34);
        sViewsWithIds.put(2131231337, 35);
        sViewsWithIds.put(2131231338, 36);
        sViewsWithIds.put(2131231339, 37);
        sViewsWithIds.put(2131231333, 38);
        sViewsWithIds.put(2131231334, 39);
        sViewsWithIds.put(2131231335, 40);
        sViewsWithIds.put(2131231336, 41);
    }

    public TimelineBindingImpl(DataBindingComponent bindingBase, View root, TextView titleView, View dividerTop, View dividerMiddle, View dividerBottom, TimeLinePartsView stepOne, TimeLinePartsView stepTwo, TimeLinePartsView stepThree, TimeLinePartsView stepFour, TimeLinePartsView stepFive, TimeLinePartsView stepSix, TimeLinePartsView stepSeven, TimeLinePartsView stepEight, TimeLinePartsView stepNine, TimeLinePartsView stepTen, TimeLinePartsView stepEleven, TimeLinePartsView stepTwelve, TimeLinePartsView stepThirteen, TimeLinePartsView stepFourteen, TimeLinePartsView stepFifteen, TimeLinePartsView stepSixteen, TimeLinePartsView stepSeventeen, TimeLinePartsView stepEighteen, TimeLinePartsView stepNineteen, TimeLinePartsView stepTwenty, TimeLinePartsView stepTwentyOne, TimeLinePartsView stepTwentyTwo, TimeLinePartsView stepTwentyThree, TimeLinePartsView stepTwentyFour) {
        super(bindingBase, root, titleView, dividerTop, dividerMiddle, dividerBottom, stepOne, stepTwo, stepThree, stepFour, stepFive, stepSix, stepSeven, stepEight, stepNine, stepTen, stepEleven, stepTwelve, stepThirteen, stepFourteen, stepFifteen, stepSixteen, stepSeventeen, stepEighteen, stepNineteen, stepTwenty, stepTwentyOne, stepTwentyTwo, stepTwentyThree, stepTwentyFour);
    }

    /**
     * Builds the binding of layout_time_line from its inflated views. DataBinderMapperImpl calls it
     * once the root tag has matched.
     */
    public static TimelineBindingImpl create(DataBindingComponent component, View view) {
        // 42 is one more than the highest slot in sViewsWithIds, so every mapped slot has a place
        // in the array; a slot mapBindings does not find stays null.
        Object[] bindings = mapBindings(component, view, 42, null, TimelineBindingImpl.sViewsWithIds);
        // Each cast throws ClassCastException if the layout's view at that slot changes type.
        TextView nowLabel = (TextView) bindings[8];
        View middleMarker = (View) bindings[4];
        View startMarker = (View) bindings[2];
        View endMarker = (View) bindings[6];
        TextView startLabel = (TextView) bindings[1];
        TextView endLabel = (TextView) bindings[5];
        TextView middleLabel = (TextView) bindings[3];
        TextView extraLabel = (TextView) bindings[7];
        ImageView legendIcon = (ImageView) bindings[33];
        ImageView fourthLegendMark = (ImageView) bindings[38];
        ImageView fifthLegendMark = (ImageView) bindings[39];
        ImageView sixthLegendMark = (ImageView) bindings[40];
        ImageView seventhLegendMark = (ImageView) bindings[41];
        ImageView firstLegendMark = (ImageView) bindings[35];
        ImageView secondLegendMark = (ImageView) bindings[36];
        ImageView thirdLegendMark = (ImageView) bindings[37];
        TextView legendText = (TextView) bindings[34];
        // Slots 9 to 32 hold the 24 TimeLinePartsView.
        TimeLinePartsView hour0 = (TimeLinePartsView) bindings[9];
        TimeLinePartsView hour1 = (TimeLinePartsView) bindings[10];
        TimeLinePartsView hour10 = (TimeLinePartsView) bindings[19];
        TimeLinePartsView hour11 = (TimeLinePartsView) bindings[20];
        TimeLinePartsView hour12 = (TimeLinePartsView) bindings[21];
        TimeLinePartsView hour13 = (TimeLinePartsView) bindings[22];
        TimeLinePartsView hour14 = (TimeLinePartsView) bindings[23];
        TimeLinePartsView hour15 = (TimeLinePartsView) bindings[24];
        TimeLinePartsView hour16 = (TimeLinePartsView) bindings[25];
        TimeLinePartsView hour17 = (TimeLinePartsView) bindings[26];
        TimeLinePartsView hour18 = (TimeLinePartsView) bindings[27];
        TimeLinePartsView hour19 = (TimeLinePartsView) bindings[28];
        TimeLinePartsView hour2 = (TimeLinePartsView) bindings[11];
        TimeLinePartsView hour20 = (TimeLinePartsView) bindings[29];
        TimeLinePartsView hour21 = (TimeLinePartsView) bindings[30];
        TimeLinePartsView hour22 = (TimeLinePartsView) bindings[31];
        TimeLinePartsView hour23 = (TimeLinePartsView) bindings[32];
        TimeLinePartsView hour3 = (TimeLinePartsView) bindings[12];
        TimeLinePartsView hour4 = (TimeLinePartsView) bindings[13];
        TimeLinePartsView hour5 = (TimeLinePartsView) bindings[14];
        TimeLinePartsView hour6 = (TimeLinePartsView) bindings[15];
        TimeLinePartsView hour7 = (TimeLinePartsView) bindings[16];
        TimeLinePartsView hour8 = (TimeLinePartsView) bindings[17];
        TimeLinePartsView hour9 = (TimeLinePartsView) bindings[18];
        // Slot 8 fills titleView, and slots 4, 2 and 6 fill dividerTop, dividerMiddle and
        // dividerBottom. For the steps, stepOne and stepTwo get slots 9 and 10, stepThree to
        // stepTwelve get slots 19 to 28, stepThirteen gets slot 11, stepFourteen to stepSeventeen
        // get slots 29 to 32, and stepEighteen to stepTwentyFour get slots 12 to 18.
        TimelineBindingImpl binding = new TimelineBindingImpl(null, view, nowLabel, middleMarker, startMarker, endMarker, hour0, hour1, hour10, hour11, hour12,
                hour13, hour14, hour15, hour16, hour17, hour18, hour19, hour2, hour20, hour21, hour22,
                hour23, hour3, hour4, hour5, hour6, hour7, hour8, hour9);
        // -1 sets every bit, so the binding reads as dirty until invalidateAll() sets 1 and a pass
        // sets 0.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding() can return it.
        binding.setRootTag(view);
        // Schedules the first pass through requestRebind().
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The lock keeps this write from interleaving with invalidateAll() setting 1 on
            // another thread.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // 0 means no pass is pending; any other value, 1 or -1 here, means one is.
            if (mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() is called after the lock is released, so scheduling does not hold it.
        requestRebind();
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

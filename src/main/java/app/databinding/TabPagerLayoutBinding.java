/*
 * Binds a ConstraintLayout view tree of a ViewPager2, a TabLayout, a TextView and two plain views
 * to TabPagerBaseBinding: create() maps seven slots, passes five views to the base, tags the root
 * and schedules a first pass. No variables or observables exist, so mDirtyFlags alone records a
 * pending pass, set by invalidateAll(), cleared by executeBindings() and read by
 * hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerLayoutBinding extends TabPagerBaseBinding  {

    public TabPagerLayoutBinding(DataBindingComponent bindingComponent, View root, ViewPager2 pager, View firstDivider,
            View secondDivider, TabLayout tabLayout, TextView titleView) {
        super(bindingComponent, root, pager, firstDivider, secondDivider, tabLayout, titleView);
    }

    /**
     * Builds the binding of fragment_service_outline from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static TabPagerLayoutBinding create(DataBindingComponent component, View view) {
        // Seven slots: the root at 0 and the six ids of sIdViews at 1 to 6.
        Object[] bindings = mapBindings(component, view, 7, null, TabPagerLayoutBinding.sIdViews);
        Guideline guideline = (Guideline) bindings[4];
        ViewPager2 pager = (ViewPager2) bindings[2];
        View bottomSpace = (View) bindings[6];
        View topSpace = (View) bindings[1];
        TabLayout tabs = (TabLayout) bindings[3];
        TextView skipText = (TextView) bindings[5];
        // Position decides the fields: slot 2 becomes pager, slot 6 firstDivider, slot 1
        // secondDivider, slot 3 tabLayout and slot 5 titleView.
        TabPagerLayoutBinding binding = new TabPagerLayoutBinding(null, view, pager, bottomSpace, topSpace, tabs, skipText);
        // Dirty until invalidateAll() narrows the value to 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231695, 1);
        // Trace: id 2131231524 goes to slot 2, which create() casts to ViewPager2.
        sIdViews.put(2131231524, 2);
        sIdViews.put(2131231735, 3);
        sIdViews.put(2131231238, 4);
        sIdViews.put(2131231771, 5);
        sIdViews.put(2131231643, 6);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Set first, as a pass skips a binding whose flags read 0.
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

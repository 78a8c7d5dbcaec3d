/*
 * Abstract binding base holding a ViewPager2, two plain views, a TabLayout and a TextView for a
 * subclass, with inflate() to build it from a layout. It passes zero local fields, so it observes
 * nothing itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final ViewPager2 pager;
    public final View firstDivider;
    public final View secondDivider;
    public final TabLayout tabLayout;
    public final TextView titleView;

    public TabPagerBaseBinding(DataBindingComponent bindingComponent, View root,
        ViewPager2 pager, View firstDivider
        , View secondDivider, TabLayout tabLayout
        , TextView titleView) {
        super(bindingComponent, root, 0);
        this.pager = pager;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    /**
     * With a parent and attachToParent false, the root gets layout params from the parent but is
     * not added to it; with true it is added.
     */
    public static TabPagerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_service_outline
        return DataBindingUtil.inflate(inflater, 2131427409, parent, attachToParent);
    }
}

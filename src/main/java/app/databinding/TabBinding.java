/*
 * Abstract binding that exposes two ImageViews, three MaterialButtons, a ViewPager2, a TabLayout
 * and a title TextView. inflate() builds it through DataBindingUtil from a fixed layout id with no
 * parent. The 0 passed to ViewDataBinding declares no observed local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabBinding extends ViewDataBinding {

    public static final int NONE;

    public final ImageView imageView;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final ImageView imageTwo;
    public final MaterialButton buttonThree;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    /**
     * Each argument is stored in the field of the same name without checks, so a null view stays
     * null.
     */
    public TabBinding(DataBindingComponent bindingBase, View root, ImageView imageView, MaterialButton buttonOne, MaterialButton buttonTwo, ImageView imageTwo, MaterialButton buttonThree, ViewPager2 viewPager, TabLayout tabLayout, TextView titleView) {
        super(bindingBase, root, 0);
        this.imageView = imageView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.imageTwo = imageTwo;
        this.buttonThree = buttonThree;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    /**
     * With no parent, the inflater applies no parent layout params to the root, and the caller
     * places it.
     */
    public static TabBinding inflate(LayoutInflater inflater) {
        // fragment_dialog_lecture
        return DataBindingUtil.inflate(inflater, 2131427391, null, false);
    }
}

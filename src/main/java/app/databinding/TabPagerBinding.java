package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Base for a layout with a tab strip, a pager, several buttons and a title.
 */
public abstract class TabPagerBinding extends ViewDataBinding {

    /**
     * Shared constant of 0, also declared by other bindings here.
     */
    public static final int defaultTagValue = 0;
    public final ImageView leadingIcon;
    public final MaterialButton unselectedItem;
    public final MaterialButton selectedItem;
    public final ImageView badge;
    public final MaterialButton action;
    public final ViewPager2 pager;
    public final MaterialButton actionButton;
    public final TabLayout tabs;
    public final TextView title;

    public TabPagerBinding(DataBindingComponent binderComp, View root, ImageView leadingIcon, MaterialButton unselectedItem, MaterialButton selectedItem, ImageView badge, MaterialButton action, ViewPager2 pager, MaterialButton actionButton, TabLayout tabs, TextView title) {
        // Passes 0 to the base, matching the other layouts without an included binding.
        super(binderComp, root, 0);

        this.leadingIcon = leadingIcon;
        this.unselectedItem = unselectedItem;
        this.selectedItem = selectedItem;
        this.badge = badge;
        this.action = action;
        this.pager = pager;
        this.actionButton = actionButton;
        this.tabs = tabs;
        this.title = title;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_dialog_return_confirmation
        return DataBindingUtil.inflate(inflater, 2131427398, parent, attachToParent);
    }
}

/*
 * Abstract data-binding base for a paged dialog layout that holds a ViewPager2 with a TabLayout,
 * two image views, four MaterialButtons and a title. A static inflate() goes through
 * DataBindingUtil, and TabPagerContentBinding maps the views and handles the pending flag.
 */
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

public abstract class TabPagerBinding extends ViewDataBinding {

    public static final int defaultTagValue = 0;
    public final ImageView back;
    public final MaterialButton cancelButton;
    public final MaterialButton endButton;
    public final ImageView next;
    public final MaterialButton nextButton;
    /**
     * The pager and the tabs are held as separate fields; nothing in this class links them.
     */
    public final ViewPager2 pager;
    public final MaterialButton skipButton;
    public final TabLayout tabs;
    public final TextView title;

    public TabPagerBinding(DataBindingComponent binderComp, View root, ImageView back, MaterialButton cancelButton, MaterialButton endButton, ImageView next, MaterialButton nextButton, ViewPager2 pager, MaterialButton skipButton, TabLayout tabs, TextView title) {
        // A local field count of 0 means no observable is tracked.
        super(binderComp, root, 0);

        this.back = back;
        this.cancelButton = cancelButton;
        this.endButton = endButton;
        this.next = next;
        this.nextButton = nextButton;
        this.pager = pager;
        this.skipButton = skipButton;
        this.tabs = tabs;
        this.title = title;
    }

    /**
     * Returns the binding DataBindingUtil builds for the layout id; attachToParent true adds the
     * inflated root to parent.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_dialog_return_confirmation
        return DataBindingUtil.inflate(inflater, 2131427398, parent, attachToParent);
    }
}

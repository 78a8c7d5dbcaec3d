/*
 * Abstract base of a data binding that holds final references to many views of one layout: two
 * check boxes, two radio buttons, three RecyclerViews, three constraint Groups, a set of text
 * views, two LinearLayouts, two ConstraintLayouts, divider views and one included binding,
 * headerInclude. The constructor assigns each parameter to a field once, some of them under a
 * different name. It also tells the base class there is one observed local field, which the
 * subclass uses for headerInclude. The static inflate() inflates the layout through
 * DataBindingUtil, optionally into a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class DetailSearchBinding extends ViewDataBinding {
    public static final int CLASS_INIT;

    public final AppCompatCheckBox firstCheckBox;

    public final AppCompatCheckBox secondCheckBox;

    public final MaterialButton cityReset;

    public final MaterialButton btnSearch;

    public final View dividerCity;

    public final View dividerExtra;

    public final View dividerGroup;

    public final Group groupCity;

    public final Group groupCompany;

    public final Group groupGroup;

    /**
     * The only child binding among the fields. The subclass links it as a contained binding, so it
     * rebinds together with this one.
     */
    public final ImageBaseBinding headerInclude;

    public final View horizontalCity;

    public final View horizontalExtra;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final ConstraintLayout layoutBusinessOperatorContents;

    public final ConstraintLayout layoutCapacityContents;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final RecyclerView recCity;

    public final RecyclerView recCompany;

    public final RecyclerView recGroup;

    public final TextView textCityTitle;

    public final TextView textCompanySubtitle;

    public final TextView textCompanyTitle;

    public final TextView textGroupTitle;

    public final TextView textStatus;

    public final TextView textTitle;

    static {
        CLASS_INIT = 0;
    }

    public DetailSearchBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatCheckBox choice1, AppCompatCheckBox choice2,
        MaterialButton cityReset, MaterialButton cityRetry,
        View dividerCity, View dividerExtra, View dividerGroup,
        Group groupCity, Group groupCompany, Group groupGroup,
        ImageBaseBinding headerInclude, View horizontalCity,
        View horizontalExtra, LinearLayout layout1,
        LinearLayout layout2, ConstraintLayout layoutEnd,
        ConstraintLayout layoutStart, RadioButton radio1,
        RadioButton radio2, RecyclerView recCity,
        RecyclerView recCompany, RecyclerView recGroup,
        TextView textCityTitle, TextView textCompanySubtitle,
        TextView textCompanyTitle, TextView textGroupTitle,
        TextView textStatus, TextView textTitle) {
        // 1 local field: index 0 is used to watch headerInclude.
        super(_bindingComponent, _root, 1);
        this.firstCheckBox = choice1;
        this.secondCheckBox = choice2;
        this.cityReset = cityReset;
        // The parameter cityRetry is stored as btnSearch; both names refer to the same
        // MaterialButton.
        this.btnSearch = cityRetry;
        this.dividerCity = dividerCity;
        this.dividerExtra = dividerExtra;
        this.dividerGroup = dividerGroup;
        this.groupCity = groupCity;
        this.groupCompany = groupCompany;
        this.groupGroup = groupGroup;
        this.headerInclude = headerInclude;
        this.horizontalCity = horizontalCity;
        this.horizontalExtra = horizontalExtra;
        this.layout1 = layout1;
        this.layout2 = layout2;
        // layoutEnd is stored as layoutBusinessOperatorContents, and on the next line layoutStart
        // is stored as layoutCapacityContents. The subclass's argument order decides which view
        // lands in each field.
        this.layoutBusinessOperatorContents = layoutEnd;
        this.layoutCapacityContents = layoutStart;
        this.firstRadio = radio1;
        this.secondRadio = radio2;
        this.recCity = recCity;
        this.recCompany = recCompany;
        this.recGroup = recGroup;
        this.textCityTitle = textCityTitle;
        this.textCompanySubtitle = textCompanySubtitle;
        this.textCompanyTitle = textCompanyTitle;
        this.textGroupTitle = textGroupTitle;
        this.textStatus = textStatus;
        this.textTitle = textTitle;
    }

    /**
     * With attachToParent true, the root is added to parent at once. With false, parent only
     * supplies layout params, and the caller adds the root later; parent may be null in that case.
     */
    public static DetailSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_dialog_detail_search
        return DataBindingUtil.inflate(inflater, 2131427387, parent, attachToParent);
    }
}

/*
 * Abstract binding for a screen with two RecyclerViews, two included child bindings and several
 * plain views. inflate() creates it through DataBindingUtil from a fixed layout id. The 2 passed
 * to ViewDataBinding reserves two observed local fields; the subclass uses them for the two
 * included bindings, so a whole change in either child can dirty this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlanListBinding extends ViewDataBinding {

    public static final int NONE;

    public final ImageView imageView;
    public final RecyclerView planList;
    public final TextView textView;
    /**
     * Included child bindings, made contained bindings by the subclass so their rebind requests go
     * through this binding.
     */
    public final CardLayoutBaseBinding detailView;
    public final ConstraintBaseBinding detailList;
    public final RecyclerView selectStationList;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final View emptyView;
    public final TextView messageView;

    static {
        NONE = 0;
    }

    /**
     * Stores each argument in the field at the same position; the timelineList argument lands in
     * selectStationList.
     */
    public PlanListBinding(DataBindingComponent bindingBase, View root, ImageView imageView, RecyclerView planList, TextView textView, CardLayoutBaseBinding detailView, ConstraintBaseBinding detailList, RecyclerView timelineList, View divider, ConstraintLayout rootLayout, View emptyView, TextView messageView) {
        super(bindingBase, root, 2);
        this.imageView = imageView;
        this.planList = planList;
        this.textView = textView;
        this.detailView = detailView;
        this.detailList = detailList;
        this.selectStationList = timelineList;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.messageView = messageView;
    }

    /**
     * attachToParent true adds the inflated root to parent; with false the caller attaches it, and
     * parent still supplies layout params.
     */
    public static PlanListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // layout_station_bottom_sheet
        return DataBindingUtil.inflate(inflater, 2131427450, parent, attachToParent);
    }
}

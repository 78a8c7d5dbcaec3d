/*
 * Abstract holder for the car-info views. The constructor receives nine views from a concrete
 * subclass and keeps five of them as final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the car-info layout (partial_quanorex_car_info): a title, a summary and a detail text,
 * the detail row shown or hidden through its group.
 */
public abstract class GroupedTextsBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView summaryView;
    public final TextView detailView;
    public final Group infoGroup;
    /** The help icon next to the maximum extendable time. */
    public final ImageView extendableHelp;

    /**
     * Views come in the order GroupedTextsBinding passes them (slots 11, 12, 4, 6, 5, 2, 1, 8, 9
     * of the layout); only the five the callers read are kept.
     */
    public GroupedTextsBindingBase(DataBindingComponent bindingComponent, View root,
            TextView detailView, View bottomSpace, TextView titleView, View titleDivider,
            ImageView extendableHelp, Group infoGroup, Group firstGroup, TextView summaryView,
            View summaryDivider) {
        // No included binding, so no local field.
        super(bindingComponent, root, 0);
        // bottomSpace, titleDivider, firstGroup and summaryDivider are accepted only to match the
        // subclass call, and are dropped.
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.detailView = detailView;
        this.infoGroup = infoGroup;
        this.extendableHelp = extendableHelp;
    }
}

/*
 * Holds the reservation panel's views and its two included bindings as public final fields, plus
 * one mutable handler field. The concrete binding gets the views from mapBindings and passes them
 * here with its local field count; the shown subclass passes 2, one per include. Callers read the
 * fields directly. The handler is a plain field with no setter here, so assigning it triggers no
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the reservation panel (layout_toyota_share_reservation): the included car label and
 * button group, the car and station, the start button and the start time.
 */
public abstract class PanelBinding extends ViewDataBinding {
    /**
     * The car label include; the reservation subclass links it as a child and rebinds it together
     * with the panel.
     */
    public final TwoIconOneTextBinding carLabel;
    /**
     * The button group include, linked and rebound in the same way as the car label.
     */
    public final TripleButtonBinding buttonGroup;
    public final ImageView carImage;
    public final TextView stationName;
    public final TextView carName;
    /**
     * Filled from the detail button at slot 6 of the reservation layout.
     */
    public final MaterialButton toyotaShareStartButton;
    public final View divider;
    public final TextView startLabel;
    public final TextView startTime;
    public final View bottomSpace;
    /** The panel's variable: the home screen, told when the panel has moved. */
    public app.ui.handlers.OcspRequestData handler;

    public PanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TwoIconOneTextBinding carLabel,
            TripleButtonBinding buttonGroup,
            ImageView carImage,
            TextView stationName,
            TextView carName,
            MaterialButton toyotaShareStartButton,
            View divider,
            TextView startLabel,
            TextView startTime,
            View bottomSpace) {
        super(bindingComponent, root, localFieldCount);
        this.carLabel = carLabel;
        this.buttonGroup = buttonGroup;
        this.carImage = carImage;
        this.stationName = stationName;
        this.carName = carName;
        this.toyotaShareStartButton = toyotaShareStartButton;
        this.divider = divider;
        this.startLabel = startLabel;
        this.startTime = startTime;
        this.bottomSpace = bottomSpace;
    }
}

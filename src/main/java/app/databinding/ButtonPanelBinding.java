/*
 * Abstract base of a data binding that holds final references to eight views of one panel: four
 * MaterialButtons, two TextViews, an ImageView and a LinearLayout container. A subclass finds
 * these views in the inflated hierarchy and passes each one to the constructor, which stores it
 * once. Nothing here reads or updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public static final int CLASS_INIT;

    public final MaterialButton actionButton;

    public final MaterialButton primaryButton;

    public final TextView titleView;

    public final MaterialButton footerButton;

    public final MaterialButton secondaryButton;

    public final LinearLayout container;

    public final ImageView iconView;

    public final TextView captionView;

    static {
        CLASS_INIT = 0;
    }

    public ButtonPanelBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton primaryButton,
        MaterialButton secondaryButton, TextView titleView, ImageView iconView,
        MaterialButton actionButton, LinearLayout container, MaterialButton footerButton,
        TextView captionView) {
        // The trailing 0 is the count of observed local fields, so this binding has no slot that
        // onFieldChange() could report on.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.container = container;
        this.footerButton = footerButton;
        this.captionView = captionView;
    }

}

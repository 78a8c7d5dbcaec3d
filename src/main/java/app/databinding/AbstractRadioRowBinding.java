/*
 * Exposes a row's root ConstraintLayout, two labels and a RadioButton as final fields, set once by
 * RadioRowBindingImpl through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRadioRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleLabel;
    public final RadioButton radioButton;
    public final TextView subtitleLabel;

    /**
     * The order is root layout, title, radio button, subtitle; RadioRowBindingImpl.create passes
     * slots 0, 2, 4 and 3 in that order.
     */
    public AbstractRadioRowBinding(DataBindingComponent bc, View root, ConstraintLayout rootLayout,
                                   TextView titleLabel, RadioButton radioButton, TextView subtitleLabel) {
        super(bc, root, 0);
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.radioButton = radioButton;
        this.subtitleLabel = subtitleLabel;
    }

}

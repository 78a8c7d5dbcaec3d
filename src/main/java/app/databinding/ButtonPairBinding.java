/*
 * Abstract data-binding base for a layout with two MaterialButtons, a text view, a plain view and
 * an included SliderCardBaseBinding; SkbConditionBinding fills it and tracks the include.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public static final int defaultTagValue = 0;
    public final MaterialButton acceptButton;

    /**
     * The included layout's binding, and the one observed field, local field 0.
     */
    public final SliderCardBaseBinding buttonBase;

    public final TextView itemInfo;

    public final View itemDetail;

    public final MaterialButton declineButton;

    public ButtonPairBinding(DataBindingComponent binderComp, View root, MaterialButton acceptButton, SliderCardBaseBinding buttonBase, TextView itemInfo, View itemDetail, MaterialButton declineButton) {
        // A local field count of 1 reserves slot 0 for observing buttonBase.
        super(binderComp, root, 1);

        this.acceptButton = acceptButton;
        this.buttonBase = buttonBase;
        this.itemInfo = itemInfo;
        this.itemDetail = itemDetail;
        this.declineButton = declineButton;
    }
}

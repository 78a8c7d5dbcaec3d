package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import f0.f_2;

/**
 * Base for a two-button layout that includes one slider-card binding held in buttonBase.
 */
public abstract class ButtonPairBinding extends f_2 {

    public static final int defaultTagValue = 0;
    public final MaterialButton acceptButton;

    public final SliderCardBaseBinding buttonBase;

    public final TextView itemInfo;

    public final View itemDetail;

    public final MaterialButton declineButton;

    public ButtonPairBinding(b_2 binderComp, View root, MaterialButton acceptButton, SliderCardBaseBinding buttonBase, TextView itemInfo, View itemDetail, MaterialButton declineButton) {
        // Passes 1 to the base, matching the bindings that carry one included layout.
        super(binderComp, root, 1);

        this.acceptButton = acceptButton;
        this.buttonBase = buttonBase;
        this.itemInfo = itemInfo;
        this.itemDetail = itemDetail;
        this.declineButton = declineButton;
    }
}

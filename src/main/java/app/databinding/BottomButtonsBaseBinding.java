package app.databinding;

import android.view.View;

/**
 * Base for two included bindings.
 */
public abstract class BottomButtonsBaseBinding extends f0.f_2 {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final QuanoRexHeaderBinding firstButton;
    public final QuanoRexActionBinding secondButton;

    public BottomButtonsBaseBinding(f0.b_2 bindingComponent, View root,
        QuanoRexHeaderBinding firstButton, QuanoRexActionBinding secondButton) {
        // Two local fields, one for each child binding.
        super(bindingComponent, root, 2);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}

package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import f0.f_2;

/**
 * Base for a layout with two buttons and nothing observed.
 */
public abstract class DualButtonBinding extends f_2 {
    public static final int BINDING_INDEX = 0;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public DualButtonBinding(b_2 bindingComponent, View root,
            MaterialButton firstButton, MaterialButton secondButton) {
        // Passes BINDING_INDEX, which is 0, as the third argument to f_2.
        super(bindingComponent, root, BINDING_INDEX);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

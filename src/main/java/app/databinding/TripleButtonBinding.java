package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import f0.f_2;

/**
 * Base for a layout with three buttons and nothing observed.
 */
public abstract class TripleButtonBinding extends f_2 {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public TripleButtonBinding(b_2 bindingComponent, View root,
            MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton) {
        // Passes 0 as the third argument to f_2.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}

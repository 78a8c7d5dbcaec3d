package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import f0.f_2;

/**
 * Base for a button pair inside a root ConstraintLayout.
 */
public abstract class ButtonPairBinding2 extends f_2 {
    public final ConstraintLayout rootLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public ButtonPairBinding2(b_2 bindingComponent, View root,
            ConstraintLayout rootLayout, MaterialButton firstButton, MaterialButton secondButton) {
        // Passes 0 as the third argument to f_2, as the leaf bindings do.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import f0.f_2;

/**
 * Base whose header is an included binding, plus three buttons.
 */
public abstract class TripleButtonHeaderBinding extends f_2 {
    public static final int BINDING_INDEX = 0;

    public final View headerView;
    public final ImageCardBinding headerBinding;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public TripleButtonHeaderBinding(b_2 bindingComponent, View root,
            View headerView, ImageCardBinding headerBinding,
            MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton) {
        // Passes 1 as the third argument to f_2, where bindings without an included layout pass 0.
        super(bindingComponent, root, 1);
        this.headerView = headerView;
        this.headerBinding = headerBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}

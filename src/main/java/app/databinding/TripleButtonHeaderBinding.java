/*
 * Abstract base for a screen with an included header binding and three buttons, storing a header
 * container view, the included ImageCardBinding and the buttons in final fields. The subclass
 * links the included binding as contained and observes it as its single local field, the one slot
 * that the count of 1 passed to ViewDataBinding sets aside.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TripleButtonHeaderBinding extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;

    public final View headerView;
    public final ImageCardBinding headerBinding;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public TripleButtonHeaderBinding(DataBindingComponent bindingComponent, View root,
            View headerView, ImageCardBinding headerBinding,
            MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton) {
        // Passes 1 as the third argument to ViewDataBinding, where bindings without an included
        // layout pass 0.
        super(bindingComponent, root, 1);
        this.headerView = headerView;
        this.headerBinding = headerBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}

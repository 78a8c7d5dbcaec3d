/*
 * Abstract base holding a root ConstraintLayout and two MaterialButton references for a two-button
 * layout. The concrete subclass fills the three final fields once through this constructor and
 * adds all dirty-flag handling.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding2 extends ViewDataBinding {
    /**
     * Root container of the layout; the subclass clears its plain tag while creating the binding.
     */
    public final ConstraintLayout rootLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public ButtonPairBinding2(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, MaterialButton firstButton, MaterialButton secondButton) {
        // Passes 0 as the third argument to ViewDataBinding, as the leaf bindings do.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

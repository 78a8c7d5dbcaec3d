/*
 * Abstract base holding three MaterialButton references for a three-button layout; the subclass
 * supplies them once through the constructor and implements the dirty-flag methods, so this class
 * does nothing beyond storing the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TripleButtonBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public TripleButtonBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton) {
        // Passes 0 as the third argument to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}

/*
 * Abstract base storing the two MaterialButton views of a two-button layout; subclasses pass the
 * buttons in and add the dirty-flag handling.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {
    /**
     * Named constant that the constructor below reads within this class.
     */
    public static final int BINDING_INDEX = 0;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public DualButtonBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton firstButton, MaterialButton secondButton) {
        // Passes BINDING_INDEX, which is 0, as the third argument to ViewDataBinding.
        super(bindingComponent, root, BINDING_INDEX);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

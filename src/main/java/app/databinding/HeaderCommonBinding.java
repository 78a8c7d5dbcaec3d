/*
 * Abstract binding that gives callers a ConstraintLayout and a MaterialButton; the 0 passed to
 * ViewDataBinding declares no observed local fields, so no field change can dirty it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HeaderCommonBinding extends ViewDataBinding {

    public final ConstraintLayout layout;
    public final MaterialButton button;

    public HeaderCommonBinding(DataBindingComponent bindingBase, View root, ConstraintLayout layout, MaterialButton button) {
        super(bindingBase, root, 0);
        this.layout = layout;
        this.button = button;
    }

}

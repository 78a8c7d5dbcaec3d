package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Header binding with a layout and a button; it observes nothing, hence the 0 passed to the base.
 */
public abstract class HeaderCommonBinding extends f0.f_2 {

    public final ConstraintLayout layout;
    public final MaterialButton button;

    public HeaderCommonBinding(f0.b_2 bindingBase, View root, ConstraintLayout layout, MaterialButton button) {
        super(bindingBase, root, 0);
        this.layout = layout;
        this.button = button;
    }

}

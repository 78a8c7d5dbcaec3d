package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the share-operation layout (layout_toyota_share_operation), included by
 * ButtonShareBinding and the in-use panel. Holds the two operation buttons its callers enable and
 * disable together.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public ContentBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton firstButton, MaterialButton secondButton) {
        // Four local fields, one for each included binding of the layout (car label, use
        // condition and two help rows).
        super(bindingComponent, root, 4);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

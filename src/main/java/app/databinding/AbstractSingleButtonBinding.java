/*
 * Exposes one MaterialButton for a dialog layout; inflate builds the binding through
 * DataBindingUtil and SingleButtonBindingImpl fills the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractSingleButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractSingleButtonBinding(DataBindingComponent bc, View root, MaterialButton actionButton) {
        super(bc, root, 0);
        this.actionButton = actionButton;
    }

    /**
     * The generic result is cast to this type on return; passing false for attachToParent leaves
     * adding the root view to the caller.
     */
    public static AbstractSingleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_dialog_rental_guest
        return DataBindingUtil.inflate(inflater, 2131427396, parent, attachToParent);
    }
}

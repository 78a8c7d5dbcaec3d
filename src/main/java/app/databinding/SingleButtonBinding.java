/*
 * Abstract base of a data binding that holds one MaterialButton. inflate() inflates its layout
 * through DataBindingUtil with no parent, and the constructor stores the button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public static final int CLASS_INIT;

    public final MaterialButton mainButton;

    static {
        CLASS_INIT = 0;
    }

    public SingleButtonBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton mainButton) {
        // 0 local fields: this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.mainButton = mainButton;
    }

    /**
     * The root comes back unattached and without layout params from a parent.
     */
    public static SingleButtonBinding inflate(LayoutInflater inflater) {
        // fragment_dialog_extendable_date
        return DataBindingUtil.inflate(inflater, 2131427388, null, false);
    }
}

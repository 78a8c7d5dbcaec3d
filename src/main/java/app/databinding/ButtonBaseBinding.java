/*
 * Abstract data-binding base that exposes one MaterialButton from an inflated layout and inflates
 * that layout through DataBindingUtil; ButtonOnlyBinding supplies the pending-flag logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public static final int defaultTagValue = 0;
    public final MaterialButton button;

    public ButtonBaseBinding(DataBindingComponent binderComp, View root, MaterialButton button) {
        // A local field count of 0 means this binding observes no fields.
        super(binderComp, root, 0);

        this.button = button;
    }

    /**
     * Returns the binding DataBindingUtil builds for the layout id; attachToParent decides whether
     * the inflated root is added to parent.
     */
    public static ButtonBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_force_app_update
        return DataBindingUtil.inflate(inflater, 2131427400, parent, attachToParent);
    }
}

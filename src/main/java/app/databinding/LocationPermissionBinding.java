/*
 * Holds the views of the location-permission dialog: the explanation text and two buttons, kept as
 * public final fields for the dialog code to use. inflate builds the binding from the layout
 * resource with no parent and no attach, so the caller has to add the root view itself. Because
 * the class is abstract, DataBindingUtil returns the concrete subclass mapped to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the location-permission dialog layout (fragment_dialog_location_permission): the
 * explanation text and the OK and cancel buttons.
 */
public abstract class LocationPermissionBinding extends ViewDataBinding {
    public final TextView messageText;
    public final MaterialButton mainLineButton;
    public final MaterialButton subLineButton;

    /**
     * localFieldCount is chosen by the concrete binding and is the number of local fields that
     * binding observes.
     */
    public LocationPermissionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView messageText,
            MaterialButton mainLineButton,
            MaterialButton subLineButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.mainLineButton = mainLineButton;
        this.subLineButton = subLineButton;
    }

    public static LocationPermissionBinding inflate(LayoutInflater inflater) {
        // fragment_dialog_location_permission
        return DataBindingUtil.inflate(inflater, 2131427392, null, false);
    }
}

/*
 * Holds the two buttons of the notification-permission dialog as public final fields. The
 * constructor registers no local fields because the layout observes nothing. inflate lets the
 * caller choose the parent and whether to attach, and DataBindingUtil returns the concrete binding
 * mapped to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the notification-permission dialog layout (fragment_dialog_notification_permission),
 * bound by ItemSwitchRowBinding: the allow and not-allow buttons.
 */
public abstract class NotificationPermissionDialogBinding extends ViewDataBinding {
    public final MaterialButton btnAllowed;
    public final MaterialButton btnNotAllow;

    public NotificationPermissionDialogBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton btnAllowed, MaterialButton btnNotAllow) {
        // No included binding, so no local field.
        super(bindingComponent, root, 0);
        this.btnAllowed = btnAllowed;
        this.btnNotAllow = btnNotAllow;
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters and the root is
     * returned unattached.
     */
    public static NotificationPermissionDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // fragment_dialog_notification_permission
        return DataBindingUtil.inflate(inflater, 2131427394, parent, attachToParent);
    }
}

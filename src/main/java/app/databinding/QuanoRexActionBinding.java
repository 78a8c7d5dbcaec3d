/*
 * Holds the two bottom buttons of the picker layouts, cancel and then OK, as public final fields
 * for the picker dialogs to wire. A concrete binding passes its root, its local field count and
 * the two buttons; nothing here binds data or reacts to changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the pickers' bottom buttons (layout_dialog_picker_bottom_button): cancel, then OK.
 */
public abstract class QuanoRexActionBinding extends ViewDataBinding {
    public final MaterialButton quanorexCancelLinkTextView;
    public final MaterialButton quanorexFloatingOkTextView;

    public QuanoRexActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialButton quanorexCancelLinkTextView,
            MaterialButton quanorexFloatingOkTextView) {
        super(bindingComponent, root, localFieldCount);
        this.quanorexCancelLinkTextView = quanorexCancelLinkTextView;
        this.quanorexFloatingOkTextView = quanorexFloatingOkTextView;
    }
}

/*
 * Abstract binding base that stores two included sub-bindings, a header and an action part, and
 * builds itself from a layout through inflate().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomButtonsBaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final QuanoRexHeaderBinding firstButton;
    public final QuanoRexActionBinding secondButton;

    public BottomButtonsBaseBinding(DataBindingComponent bindingComponent, View root,
        QuanoRexHeaderBinding firstButton, QuanoRexActionBinding secondButton) {
        // 2 local fields, one per included binding, so a subclass's onFieldChange can tell them
        // apart as 0 and 1.
        super(bindingComponent, root, 2);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static BottomButtonsBaseBinding inflate(LayoutInflater inflater) {
        // fragment_dialog_date_time_picker
        return DataBindingUtil.inflate(inflater, 2131427385, null, false);
    }
}

/*
 * Abstract base of a data binding that holds a CustomSwitchCompat and two included bindings,
 * dateTimePicker and bottomButtons. The constructor stores them, and inflate() builds the layout
 * unattached through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvano.android.dcarshare.ui.widget.CustomSwitchCompat;

public abstract class SwitchPickerBinding extends ViewDataBinding {

    public static final int CLASS_INIT;

    public final CustomSwitchCompat switchView;

    public final QuanoRexHeaderBinding dateTimePicker;

    public final QuanoRexActionBinding bottomButtons;

    static {
        CLASS_INIT = 0;
    }

    public SwitchPickerBinding(DataBindingComponent _bindingComponent, View _root, QuanoRexHeaderBinding dateTimePicker,
        QuanoRexActionBinding bottomButtons, CustomSwitchCompat switchNoticeKeysar) {
        // 2 local fields, one for each included binding that the subclass observes.
        super(_bindingComponent, _root, 2);
        this.dateTimePicker = dateTimePicker;
        this.bottomButtons = bottomButtons;
        // The parameter switchNoticeKeysar is stored as switchView.
        this.switchView = switchNoticeKeysar;
    }

    public static SwitchPickerBinding inflate(LayoutInflater inflater) {
        // fragment_dialog_date_time_picker_with_switch
        return DataBindingUtil.inflate(inflater, 2131427386, null, false);
    }
}

package app.databinding;

import android.view.View;

import com.ixvano.android.dcarshare.ui.widget.CustomSwitchCompat;

/**
 * Holds the switch and the two included child bindings.
 */
public abstract class SwitchPickerBinding extends f0.f_2 {

    public static final int CLASS_INIT;

    public final CustomSwitchCompat switchNoticeKeysar;

    public final QuanoRexHeaderBinding dateTimePicker;

    public final QuanoRexActionBinding bottomButtons;

    static {
        CLASS_INIT = 0;
    }

    public SwitchPickerBinding(f0.b_2 _bindingComponent, View _root, QuanoRexHeaderBinding dateTimePicker,
        QuanoRexActionBinding bottomButtons, CustomSwitchCompat switchNoticeKeysar) {
        // 2 observable slots, matching the two included bindings.
        super(_bindingComponent, _root, 2);
        this.dateTimePicker = dateTimePicker;
        this.bottomButtons = bottomButtons;
        this.switchNoticeKeysar = switchNoticeKeysar;
    }

}

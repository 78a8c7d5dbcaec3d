/*
 * Holds the day, hour and minute NumberPickers of the date-time picker row as public final fields.
 * Picker code reads and sets their values directly. As the class comment says, the minute picker's
 * value is a step index, so turning it into minutes is up to the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the date-time picker row (layout_date_time_picker): day, hour and minute pickers, in
 * that order. The minute picker holds a step index, not minutes.
 */
public abstract class QuanoRexHeaderBinding extends ViewDataBinding {
    public final NumberPicker dayPicker;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;

    public QuanoRexHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            NumberPicker dayPicker,
            NumberPicker hourPicker,
            NumberPicker minutePicker) {
        super(bindingComponent, root, localFieldCount);
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }
}

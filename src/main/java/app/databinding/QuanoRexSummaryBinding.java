/*
 * Holds the era, year, month and day NumberPickers of the date picker row as public final fields,
 * in the layout's order.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the date picker row (layout_date_picker): era, year, month and day pickers, in that
 * order.
 */
public abstract class QuanoRexSummaryBinding extends ViewDataBinding {
    public final NumberPicker eraPickerNumberPicker;
    public final NumberPicker yearPickerNumberPicker;
    public final NumberPicker monthPickerNumberPicker;
    public final NumberPicker dayPickerNumberPicker;

    /**
     * The four pickers come in era, year, month, day order. Because they share one type, swapping
     * two arguments would cross the pickers without any compile error.
     */
    public QuanoRexSummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            NumberPicker eraPickerNumberPicker,
            NumberPicker yearPickerNumberPicker,
            NumberPicker monthPickerNumberPicker,
            NumberPicker dayPickerNumberPicker) {
        super(bindingComponent, root, localFieldCount);
        this.eraPickerNumberPicker = eraPickerNumberPicker;
        this.yearPickerNumberPicker = yearPickerNumberPicker;
        this.monthPickerNumberPicker = monthPickerNumberPicker;
        this.dayPickerNumberPicker = dayPickerNumberPicker;
    }
}

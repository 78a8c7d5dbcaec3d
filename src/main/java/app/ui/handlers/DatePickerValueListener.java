/*
 * Reacts to a change of the era picker in the date dialog. It stores the new era index on the
 * fragment, recomputes the era-relative year bounds spareJ and spareK, and pulls the year, month
 * and day pickers back inside the allowed minimum and maximum date. The era value comes from the
 * picker captured at construction, not from the newVal argument.
 */
package app.ui.handlers;

import android.widget.NumberPicker;

import app.databinding.QuanoRexSummaryBinding;
import com.ixvano.android.dcarshare.ui.fragment.DatePickerDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerValueListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerDialogFragment fragment;
    public final QuanoRexSummaryBinding binding;
    public final NumberPicker picker;

    public DatePickerValueListener(DatePickerDialogFragment datePickerDialogFragment, QuanoRexSummaryBinding quanoRexSummaryBinding, NumberPicker numberPicker) {
        this.fragment = datePickerDialogFragment;
        this.binding = quanoRexSummaryBinding;
        this.picker = numberPicker;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DatePickerDialogFragment datePickerDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
        QuanoRexSummaryBinding quanoRexSummaryBinding = this.binding;
        Intrinsics.checkNotNullParameter(quanoRexSummaryBinding, "$this_apply");
        NumberPicker eraPicker = this.picker;
        Intrinsics.checkNotNullParameter(eraPicker, "$this_apply$1");
        NumberPicker monthPicker = quanoRexSummaryBinding.monthPickerNumberPicker;
        // Runs before selectedEraIndex is updated, so it uses the month as it stood; the branches
        // below call it again whenever they move the month.
        datePickerDialogFragment.updateDayPicker(monthPicker.getValue(), false);
        // The era index must be stored before the two toEraYear calls, which are passed it.
        datePickerDialogFragment.selectedEraIndex = eraPicker.getValue();
        datePickerDialogFragment.spareJ = datePickerDialogFragment.toEraYear(datePickerDialogFragment.maxYear, datePickerDialogFragment.selectedEraIndex);
        datePickerDialogFragment.spareK = datePickerDialogFragment.toEraYear(datePickerDialogFragment.minYear, datePickerDialogFragment.selectedEraIndex);
        NumberPicker yearPicker = quanoRexSummaryBinding.yearPickerNumberPicker;
        NumberPicker dayPicker = quanoRexSummaryBinding.dayPickerNumberPicker;
        // One >= test covers both the boundary year and any year below it: the year is snapped to
        // spareK, and month and day are raised only if they are too low.
        if (datePickerDialogFragment.spareK >= yearPicker.getValue()) {
            yearPicker.setValue(datePickerDialogFragment.spareK);
            if (datePickerDialogFragment.minMonth > monthPicker.getValue()) {
                monthPicker.setValue(datePickerDialogFragment.minMonth);
                datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.minMonth, false);
            }
            if (datePickerDialogFragment.minMonth == monthPicker.getValue() && datePickerDialogFragment.minDay > dayPicker.getValue()) {
                dayPicker.setValue(datePickerDialogFragment.minDay);
            }
        }
        // Reads the year again after the first block may have set it; when spareK equals spareJ
        // both blocks run and the maximum clamps win.
        if (yearPicker.getValue() >= datePickerDialogFragment.spareJ) {
            yearPicker.setValue(datePickerDialogFragment.spareJ);
            if (monthPicker.getValue() > datePickerDialogFragment.maxMonth) {
                monthPicker.setValue(datePickerDialogFragment.maxMonth);
                datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.maxMonth, false);
            }
            if (monthPicker.getValue() == datePickerDialogFragment.maxMonth && dayPicker.getValue() > datePickerDialogFragment.maxDay) {
                dayPicker.setValue(datePickerDialogFragment.maxDay);
            }
        }
    }
}

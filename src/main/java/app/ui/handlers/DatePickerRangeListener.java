/*
 * Keeps the year, month and day NumberPickers of a date dialog inside the fragment's allowed
 * minimum and maximum date after one of them changes. The kind code selects the picker served: 0
 * for year, 1 for month, and anything else for day, including the 2 set by the two-argument
 * constructor. Every branch first refreshes the fragment's spareJ and spareK with maxYear and
 * minYear converted by toEraYear for the selected era. It then clamps the pickers against
 * minMonth/minDay and maxMonth/maxDay. The listener writes both fragment fields and the shared
 * binding, so it must be built with the binding the fragment itself uses.
 */
package app.ui.handlers;

import android.widget.NumberPicker;

import app.databinding.QuanoRexSummaryBinding;
import com.ixvano.android.dcarshare.ui.fragment.DatePickerDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instance is bound to one picker, and its kind decides which clamping rules run on each
 * change.
 */
public final class DatePickerRangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final QuanoRexSummaryBinding binding;
    public final DatePickerDialogFragment fragment;

    /**
     * Always builds the day-picker variant, since kind 2 lands in the default branch; the argument
     * order differs from the three-argument constructor.
     */
    public DatePickerRangeListener(QuanoRexSummaryBinding quanoRexSummaryBinding, DatePickerDialogFragment datePickerDialogFragment) {
        this.kind = 2;
        this.binding = quanoRexSummaryBinding;
        this.fragment = datePickerDialogFragment;
    }

    public DatePickerRangeListener(DatePickerDialogFragment datePickerDialogFragment, QuanoRexSummaryBinding quanoRexSummaryBinding, int i) {
        this.kind = i;
        this.fragment = datePickerDialogFragment;
        this.binding = quanoRexSummaryBinding;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (this.kind) {
            case 0: {
                DatePickerDialogFragment datePickerDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
                QuanoRexSummaryBinding quanoRexSummaryBinding = this.binding;
                Intrinsics.checkNotNullParameter(quanoRexSummaryBinding, "$this_apply");
                NumberPicker monthPicker = quanoRexSummaryBinding.monthPickerNumberPicker;
                datePickerDialogFragment.updateDayPicker(monthPicker.getValue(), false);
                // Recomputed on every change because selectedEraIndex may have moved since the
                // last call; spareJ holds the upper limit and spareK the lower one, both as years
                // within the era.
                datePickerDialogFragment.spareJ = datePickerDialogFragment.toEraYear(datePickerDialogFragment.maxYear, datePickerDialogFragment.selectedEraIndex);
                datePickerDialogFragment.spareK = datePickerDialogFragment.toEraYear(datePickerDialogFragment.minYear, datePickerDialogFragment.selectedEraIndex);
                NumberPicker yearPicker = quanoRexSummaryBinding.yearPickerNumberPicker;
                NumberPicker dayPicker = quanoRexSummaryBinding.dayPickerNumberPicker;
                // Year is exactly the earliest allowed one: keep it, and raise month and day only
                // if they fall below the minimum. Example with minMonth 5 and minDay 10: month 4
                // becomes 5, and a day of 3 then becomes 10.
                if (datePickerDialogFragment.spareK == newVal) {
                    yearPicker.setValue(datePickerDialogFragment.spareK);
                    if (datePickerDialogFragment.minMonth > monthPicker.getValue()) {
                        monthPicker.setValue(datePickerDialogFragment.minMonth);
                        datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.minMonth, false);
                    }
                    // The day is raised only when the month now equals minMonth; any later month
                    // allows every day.
                    if (datePickerDialogFragment.minMonth == monthPicker.getValue() && datePickerDialogFragment.minDay > dayPicker.getValue()) {
                        dayPicker.setValue(datePickerDialogFragment.minDay);
                    }
                } else if (datePickerDialogFragment.spareK > newVal) {
                    yearPicker.setValue(datePickerDialogFragment.spareK);
                    monthPicker.setValue(datePickerDialogFragment.minMonth);
                    // The day picker is refreshed for the new month before the day is written.
                    datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.minMonth, false);
                    dayPicker.setValue(datePickerDialogFragment.minDay);
                }
                // The maximum checks run after the minimum checks, so when spareK equals spareJ
                // both blocks apply in turn and the maximum clamps have the last word.
                if (newVal == datePickerDialogFragment.spareJ) {
                    yearPicker.setValue(datePickerDialogFragment.spareJ);
                    if (monthPicker.getValue() > datePickerDialogFragment.maxMonth) {
                        monthPicker.setValue(datePickerDialogFragment.maxMonth);
                        datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.maxMonth, false);
                    }
                    if (monthPicker.getValue() == datePickerDialogFragment.maxMonth && dayPicker.getValue() > datePickerDialogFragment.maxDay) {
                        dayPicker.setValue(datePickerDialogFragment.maxDay);
                    }
                    return;
                } else if (newVal > datePickerDialogFragment.spareJ) {
                    yearPicker.setValue(datePickerDialogFragment.spareJ);
                    monthPicker.setValue(datePickerDialogFragment.maxMonth);
                    datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.maxMonth, false);
                    dayPicker.setValue(datePickerDialogFragment.maxDay);
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                DatePickerDialogFragment datePickerDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
                QuanoRexSummaryBinding quanoRexSummaryBinding = this.binding;
                Intrinsics.checkNotNullParameter(quanoRexSummaryBinding, "$this_apply");
                // newVal is the month just chosen, and the day picker follows it before any
                // clamping.
                datePickerDialogFragment.updateDayPicker(newVal, false);
                NumberPicker yearPicker = quanoRexSummaryBinding.yearPickerNumberPicker;
                // The year is read once, before any setValue call; this branch never moves the
                // year picker.
                int value = yearPicker.getValue();
                datePickerDialogFragment.spareJ = datePickerDialogFragment.toEraYear(datePickerDialogFragment.maxYear, datePickerDialogFragment.selectedEraIndex);
                datePickerDialogFragment.spareK = datePickerDialogFragment.toEraYear(datePickerDialogFragment.minYear, datePickerDialogFragment.selectedEraIndex);
                NumberPicker monthPicker = quanoRexSummaryBinding.monthPickerNumberPicker;
                NumberPicker dayPicker = quanoRexSummaryBinding.dayPickerNumberPicker;
                // The year tests use <= and >=, so a year below spareK or above spareJ is treated
                // like the boundary year. Example: spareK 3, minMonth 5, year 3, month 4 gives
                // month 5 and day set to minDay.
                if (value <= datePickerDialogFragment.spareK && datePickerDialogFragment.minMonth == newVal) {
                    monthPicker.setValue(datePickerDialogFragment.minMonth);
                    datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.minMonth, false);
                    if (datePickerDialogFragment.minDay > dayPicker.getValue()) {
                        dayPicker.setValue(datePickerDialogFragment.minDay);
                    }
                } else if (value <= datePickerDialogFragment.spareK && datePickerDialogFragment.minMonth > newVal) {
                    monthPicker.setValue(datePickerDialogFragment.minMonth);
                    datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.minMonth, false);
                    dayPicker.setValue(datePickerDialogFragment.minDay);
                }
                // Mirror of the minimum check against maxMonth and maxDay; it runs only when the
                // year is at or past spareJ.
                if (value >= datePickerDialogFragment.spareJ && datePickerDialogFragment.maxMonth == newVal) {
                    monthPicker.setValue(datePickerDialogFragment.maxMonth);
                    datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.maxMonth, false);
                    if (dayPicker.getValue() > datePickerDialogFragment.maxDay) {
                        dayPicker.setValue(datePickerDialogFragment.maxDay);
                    }
                    return;
                } else if (value >= datePickerDialogFragment.spareJ && newVal > datePickerDialogFragment.maxMonth) {
                    monthPicker.setValue(datePickerDialogFragment.maxMonth);
                    datePickerDialogFragment.updateDayPicker(datePickerDialogFragment.maxMonth, false);
                    dayPicker.setValue(datePickerDialogFragment.maxDay);
                    return;
                } else {
                    return;
                }
            }
            default: {
                QuanoRexSummaryBinding quanoRexSummaryBinding = this.binding;
                Intrinsics.checkNotNullParameter(quanoRexSummaryBinding, "$this_apply");
                DatePickerDialogFragment datePickerDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
                NumberPicker yearPicker = quanoRexSummaryBinding.yearPickerNumberPicker;
                // Year and month are read as they stand; the day branch changes only the day
                // picker.
                int year = yearPicker.getValue();
                NumberPicker monthPicker = quanoRexSummaryBinding.monthPickerNumberPicker;
                int month = monthPicker.getValue();
                datePickerDialogFragment.spareJ = datePickerDialogFragment.toEraYear(datePickerDialogFragment.maxYear, datePickerDialogFragment.selectedEraIndex);
                datePickerDialogFragment.spareK = datePickerDialogFragment.toEraYear(datePickerDialogFragment.minYear, datePickerDialogFragment.selectedEraIndex);
                NumberPicker dayPicker = quanoRexSummaryBinding.dayPickerNumberPicker;
                // Uses >= on month and day, so in the first allowed year any day at or below
                // minDay in a month up to minMonth is reset to minDay. Example: minMonth 5, minDay
                // 10, month 5, day 7 gives 10, while month 6 is left alone.
                if (year <= datePickerDialogFragment.spareK && datePickerDialogFragment.minMonth >= month && datePickerDialogFragment.minDay >= newVal) {
                    dayPicker.setValue(datePickerDialogFragment.minDay);
                }
                // The upper clamp is checked second, so when both tests hold the day ends at
                // maxDay.
                if (year >= datePickerDialogFragment.spareJ && month >= datePickerDialogFragment.maxMonth && newVal >= datePickerDialogFragment.maxDay) {
                    dayPicker.setValue(datePickerDialogFragment.maxDay);
                    return;
                }
                return;
            }
        }
    }
}

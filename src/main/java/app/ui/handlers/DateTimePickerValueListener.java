/*
 * Listens to the day, hour and minute number pickers of a date-time dialog and keeps the time
 * inside the dialog's limits whenever one wheel moves. kind sets which wheel an instance watches:
 * 0 the day, 1 the hour, any other value the minute. Each branch reads the other wheels from the
 * shared binding. On the first day (index 0) it raises hour and minute to minHour and to the
 * minute index of minMinute. On the last day (index dayLabels.size() - 1) it lowers them to
 * maxHour and to the index of maxMinute. The minute wheel holds indexes in steps of
 * minuteInterval, not minutes.
 */
package app.ui.handlers;

import android.widget.NumberPicker;

import app.databinding.QuanoRexHeaderBinding;
import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final QuanoRexHeaderBinding binding;
    public final DateTimePickerDialogFragment fragment;

    public DateTimePickerValueListener(QuanoRexHeaderBinding quanoRexHeaderBinding, DateTimePickerDialogFragment dateTimePickerDialogFragment, int kind) {
        this.kind = kind;
        this.binding = quanoRexHeaderBinding;
        this.fragment = dateTimePickerDialogFragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (this.kind) {
            case 0: {
                // Day changed: pull hour and minute back into the allowed range on the first and last day
                QuanoRexHeaderBinding pickers = this.binding;
                // These Intrinsics checks only throw when the binding or the dialog is null.
                // Otherwise they change nothing.
                Intrinsics.checkNotNullParameter(pickers, "$this_apply");
                DateTimePickerDialogFragment dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                int minute = pickers.minutePicker.getValue();
                NumberPicker hourPicker = pickers.hourPicker;
                int hour = hourPicker.getValue();
                NumberPicker minutePicker = pickers.minutePicker;
                // Example: minHour 9, minMinute 30 and minuteInterval 15 give minimum index 2.
                // Moving to day 0 with the hour at 8 or 9 sets the hour to 9, and a minute index
                // of 0, 1 or 2 becomes 2. The minute is clamped only when the hour was at or below
                // minHour.
                if (newValue == 0) {
                    if (dialog.minHour >= hour) {
                        hourPicker.setValue(dialog.minHour);
                        if (dialog.minMinute / dialog.minuteInterval >= minute) {
                            minutePicker.setValue(dialog.minMinute / dialog.minuteInterval);
                        }
                    }
                }
                // With a single day label, index 0 is also the last index, so both clamps run in
                // order, the lower one first.
                if (newValue == dialog.dayLabels.size() -1) {
                    if (dialog.maxHour <= hour) {
                        hourPicker.setValue(dialog.maxHour);
                        if (dialog.maxMinute / dialog.minuteInterval <= minute) {
                            minutePicker.setValue(dialog.maxMinute / dialog.minuteInterval);
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Hour changed
                QuanoRexHeaderBinding pickers = this.binding;
                Intrinsics.checkNotNullParameter(pickers, "$this_apply");
                DateTimePickerDialogFragment dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                int day = pickers.dayPicker.getValue();
                NumberPicker minutePicker = pickers.minutePicker;
                int minute = minutePicker.getValue();
                NumberPicker hourPicker = pickers.hourPicker;
                if (day == 0) {
                    // This is the same lower clamp as the day branch, with the roles swapped: the
                    // hour is the new value and the day is read from the day wheel.
                    if (dialog.minHour >= newValue) {
                        hourPicker.setValue(dialog.minHour);
                        if (dialog.minMinute / dialog.minuteInterval >= minute) {
                            minutePicker.setValue(dialog.minMinute / dialog.minuteInterval);
                        }
                    }
                }
                if (day == dialog.dayLabels.size() -1) {
                    if (dialog.maxHour <= newValue) {
                        hourPicker.setValue(dialog.maxHour);
                        if (dialog.maxMinute / dialog.minuteInterval <= minute) {
                            minutePicker.setValue(dialog.maxMinute / dialog.minuteInterval);
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                // Minute changed
                QuanoRexHeaderBinding pickers = this.binding;
                Intrinsics.checkNotNullParameter(pickers, "$this_apply");
                DateTimePickerDialogFragment dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                int day = pickers.dayPicker.getValue();
                int hour = pickers.hourPicker.getValue();
                NumberPicker minutePicker = pickers.minutePicker;
                // The minute is clamped only when both day and hour sit at the lower limit. For
                // example, with a minimum index of 2, an index of 1 at day 0 and hour minHour
                // becomes 2.
                if (day == 0 && hour == dialog.minHour) {
                    if (dialog.minMinute / dialog.minuteInterval >= newValue) {
                        minutePicker.setValue(dialog.minMinute / dialog.minuteInterval);
                    }
                }
                // On the last day at maxHour, any index at or above maxMinute / minuteInterval is
                // set to that index. For example, maxMinute 45 with interval 15 caps the wheel at
                // index 3.
                if (day == dialog.dayLabels.size() -1 && hour == dialog.maxHour) {
                    if (dialog.maxMinute / dialog.minuteInterval <= newValue) {
                        minutePicker.setValue(dialog.maxMinute / dialog.minuteInterval);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}

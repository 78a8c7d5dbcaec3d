/*
 * Listens to the day, hour and minute wheels of a date-time dialog that also has a switch. kind 0
 * watches the minute wheel, 1 the day wheel, and any other value the hour wheel. Each branch reads
 * the wheels through the dialog's binding and clamps the time to the dialog's limits on the first
 * and last day. It then calls adjustPickers and updatePickedDateTime with the inverse of the
 * switch state, so the dialog's picked value follows every wheel move. The binding is read from
 * the dialog at call time, not held by this listener.
 */
package app.ui.handlers;

import android.widget.NumberPicker;

import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerWithSwitchDialogFragment;

import app.databinding.QuanoRexHeaderBinding;
import app.databinding.SwitchPickerBinding;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerWithSwitchListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final DateTimePickerWithSwitchDialogFragment fragment;

    public DateTimePickerWithSwitchListener(DateTimePickerWithSwitchDialogFragment dateTimePickerWithSwitchDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dateTimePickerWithSwitchDialogFragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (this.kind) {
            case 0: {
                // Minute changed: keep it inside the allowed range on the first and last day
                DateTimePickerWithSwitchDialogFragment dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SwitchPickerBinding switchPickerBinding = dialog.binding;
                // binding is a late-initialised property on the dialog, so an event that arrives
                // before it is set throws UninitializedPropertyAccessException. The throw null
                // after that call is never reached.
                if (switchPickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                QuanoRexHeaderBinding dateTimePicker = switchPickerBinding.dateTimePicker;
                int day = dateTimePicker.dayPicker.getValue();
                int hour = dateTimePicker.hourPicker.getValue();
                NumberPicker minutePicker = dateTimePicker.minutePicker;
                // The lower minute clamp applies only at day 0 and hour minHour. For example,
                // minMinute 20 with minuteInterval 10 gives index 2, so a new index of 0, 1 or 2
                // becomes 2.
                if (day == 0 && hour == dialog.minHour) {
                    if (dialog.minMinute / dialog.minuteInterval >= newValue) {
                        minutePicker.setValue(dialog.minMinute / dialog.minuteInterval);
                    }
                }
                // dayLabels is cast to List to read its size. With one label, the last day is also
                // day 0, so both clamps apply, the lower one first.
                int lastDay = ((List) dialog.dayLabels).size() - 1;
                if (day == lastDay && hour == dialog.maxHour) {
                    if (dialog.maxMinute / dialog.minuteInterval <= newValue) {
                        minutePicker.setValue(dialog.maxMinute / dialog.minuteInterval);
                    }
                }
                // adjustPickers is called only after the clamps above have set the wheels, and
                // before the picked time is updated.
                dialog.adjustPickers();
                // binding is read again after adjustPickers. A null here throws the same way as
                // above.
                SwitchPickerBinding currentBinding = dialog.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // true ^ isChecked() negates the switch state: a checked switch passes false and
                // an unchecked one passes true.
                dialog.updatePickedDateTime(true ^ currentBinding.switchView.isChecked());
                return;
            }
            case 1: {
                // Day changed
                DateTimePickerWithSwitchDialogFragment dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SwitchPickerBinding switchPickerBinding = dialog.binding;
                if (switchPickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                QuanoRexHeaderBinding dateTimePicker = switchPickerBinding.dateTimePicker;
                int minute = dateTimePicker.minutePicker.getValue();
                NumberPicker hourPicker = dateTimePicker.hourPicker;
                int hour = hourPicker.getValue();
                NumberPicker minutePicker = dateTimePicker.minutePicker;
                // When the day moves to the first day and the hour is at or below minHour, the
                // hour is raised to minHour. Only then is the minute index raised to minMinute /
                // minuteInterval, and only if it is not already above that index.
                if (newValue == 0) {
                    if (dialog.minHour >= hour) {
                        hourPicker.setValue(dialog.minHour);
                        if (dialog.minMinute / dialog.minuteInterval >= minute) {
                            minutePicker.setValue(dialog.minMinute / dialog.minuteInterval);
                        }
                    }
                }
                int lastDay = ((List) dialog.dayLabels).size() - 1;
                // On the last day, an hour at or above maxHour is lowered to maxHour, and then a
                // minute index at or above maxMinute / minuteInterval is lowered to it. For
                // example, with maxHour 18 and maxMinute 0, hour 18 with index 2 becomes hour 18
                // with index 0.
                if (newValue == lastDay) {
                    if (dialog.maxHour <= hour) {
                        hourPicker.setValue(dialog.maxHour);
                        if (dialog.maxMinute / dialog.minuteInterval <= minute) {
                            minutePicker.setValue(dialog.maxMinute / dialog.minuteInterval);
                        }
                    }
                }
                dialog.adjustPickers();
                SwitchPickerBinding currentBinding = dialog.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialog.updatePickedDateTime(true ^ currentBinding.switchView.isChecked());
                return;
            }
            default: {
                // Hour changed
                DateTimePickerWithSwitchDialogFragment dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SwitchPickerBinding switchPickerBinding = dialog.binding;
                if (switchPickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                QuanoRexHeaderBinding dateTimePicker = switchPickerBinding.dateTimePicker;
                int day = dateTimePicker.dayPicker.getValue();
                NumberPicker minutePicker = dateTimePicker.minutePicker;
                int minute = minutePicker.getValue();
                NumberPicker hourPicker = dateTimePicker.hourPicker;
                // The new hour is compared with the limits and the day comes from the day wheel,
                // so this clamp matches the day branch with the roles swapped.
                if (day == 0) {
                    if (dialog.minHour >= newValue) {
                        hourPicker.setValue(dialog.minHour);
                        if (dialog.minMinute / dialog.minuteInterval >= minute) {
                            minutePicker.setValue(dialog.minMinute / dialog.minuteInterval);
                        }
                    }
                }
                int lastDay = ((List) dialog.dayLabels).size() - 1;
                if (day == lastDay) {
                    if (dialog.maxHour <= newValue) {
                        hourPicker.setValue(dialog.maxHour);
                        if (dialog.maxMinute / dialog.minuteInterval <= minute) {
                            minutePicker.setValue(dialog.maxMinute / dialog.minuteInterval);
                        }
                    }
                }
                dialog.adjustPickers();
                SwitchPickerBinding currentBinding = dialog.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every branch ends this way, so any wheel change refreshes the picked date-time
                // using the current switch state.
                dialog.updatePickedDateTime(true ^ currentBinding.switchView.isChecked());
                return;
            }
        }
    }
}

/*
 * Reads the day, hour and minute pickers, formats each as an unpadded decimal string in the
 * Asia/Tokyo zone, and posts them with the page's elementId as a modal event on
 * UrlRouterViewModel. When the request also has a type, the same strings are parsed into a
 * LocalDateTime and paired with the other bound of the stored search period. The two bounds are
 * then pushed to at least 30 minutes apart and published through DetailSearchViewModel. The dialog
 * is popped last.
 */
package app.ui.handlers;

import android.net.Uri;
import android.widget.NumberPicker;

import app.databinding.BottomButtonsBaseBinding;
import app.databinding.QuanoRexHeaderBinding;
import app.navigation.FragmentNavigator;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.skb.DetailSearchViewModel;
import com.ixvano.android.dcarshare.common.WebViewIF;
import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerDialogFragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.LocalDateTime;

/**
 * Sends the picked date and time back to the web page as a notification (and, for a page that
 * picks a search period's start or end, to the search period), then closes the picker: the body
 * of app/quanorex/ui/CarecoStartListener case 7, which stands there among unrelated cases.
 */
public final class ShowDateTimePickerLambda extends Lambda implements Function0 {
    /**
     * The page request that opened the picker; its elementId and type query parameters steer the
     * whole flow.
     */
    public final Uri uri;
    /**
     * Its firstButton holds the three NumberPickers read below.
     */
    public final BottomButtonsBaseBinding container;
    /**
     * Supplies minDate, minuteInterval and the router view model, and is the dialog popped at the
     * end.
     */
    public final DateTimePickerDialogFragment fragment;

    public ShowDateTimePickerLambda(Uri uri, BottomButtonsBaseBinding bottomButtonsBaseBinding, DateTimePickerDialogFragment dateTimePickerDialogFragment) {
        super(0);
        this.uri = uri;
        this.container = bottomButtonsBaseBinding;
        this.fragment = dateTimePickerDialogFragment;
    }

    @Override
    public final Object invoke() {
        Uri uri = this.uri;
        String queryParameter = uri.getQueryParameter("elementId");
        // Without elementId nothing runs: no event is posted, the period is not updated, and the
        // picker stays open.
        if (queryParameter != null) {
            QuanoRexHeaderBinding quanoRexHeaderBinding = this.container.firstButton;
            NumberPicker pickerDay = quanoRexHeaderBinding.dayPicker;
            // checkNotNullExpressionValue throws a NullPointerException naming the picker if the
            // binding lacks it, before any value is read.
            Intrinsics.checkNotNullExpressionValue(pickerDay, "pickerDay");
            DateTimePickerDialogFragment dateTimePickerDialogFragment = this.fragment;
            dateTimePickerDialogFragment.getClass();
            // Day, hour and minute each come from a separate Tokyo-zone calendar, and only
            // the one field each was set for is formatted.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
            Date date = dateTimePickerDialogFragment.minDate;
            // minDate has to be set before the picker is confirmed; checkNotNull throws a
            // NullPointerException otherwise.
            Intrinsics.checkNotNull(date);
            calendar.setTime(date);
            Locale locale = Locale.JAPAN;
            SimpleDateFormat yearFormat = new SimpleDateFormat("y", locale);
            SimpleDateFormat monthFormat = new SimpleDateFormat("M", locale);
            SimpleDateFormat dayFormat = new SimpleDateFormat("d", locale);
            // Each format shares the calendar's zone, so the printed fields match the Tokyo
            // calendar rather than the device's default zone.
            yearFormat.setTimeZone(calendar.getTimeZone());
            monthFormat.setTimeZone(calendar.getTimeZone());
            dayFormat.setTimeZone(calendar.getTimeZone());
            // The day picker is an offset in days from minDate,
            // so value 2 with a minDate of the 30th gives the 2nd of the next month.
            calendar.add(Calendar.DATE, pickerDay.getValue());
            // The patterns "y", "M" and "d" print unpadded numbers, for example month 5 and day 1
            // rather than 05 and 01, which Integer.parseInt below reads directly.
            String year = yearFormat.format(calendar.getTime());
            String month = monthFormat.format(calendar.getTime());
            String day = dayFormat.format(calendar.getTime());
            // Lazy.getValue creates the view model on first access and returns that same instance
            // on later calls.
            UrlRouterViewModel urlRouterViewModel = (UrlRouterViewModel) ((Lazy) dateTimePickerDialogFragment.viewModel).getValue();
            NumberPicker pickerHour = quanoRexHeaderBinding.hourPicker;
            Intrinsics.checkNotNullExpressionValue(pickerHour, "pickerHour");
            SimpleDateFormat hourFormat = new SimpleDateFormat("H", locale);
            Calendar hourCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
            hourFormat.setTimeZone(hourCalendar.getTimeZone());
            // The rest of this calendar keeps the current time
            // and is ignored.
            hourCalendar.set(Calendar.HOUR_OF_DAY, pickerHour.getValue());
            // H prints 0 to 23 without padding, so hour 9 becomes "9".
            String hour = hourFormat.format(hourCalendar.getTime());
            Intrinsics.checkNotNullExpressionValue(hour, "format(...)");
            NumberPicker pickerMinute = quanoRexHeaderBinding.minutePicker;
            Intrinsics.checkNotNullExpressionValue(pickerMinute, "pickerMinute");
            SimpleDateFormat minuteFormat = new SimpleDateFormat("m", locale);
            Calendar minuteCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
            minuteFormat.setTimeZone(minuteCalendar.getTimeZone());
            // The minute picker counts steps, not minutes: value 4 with minuteInterval 10
            // sets minute 40.
            minuteCalendar.set(Calendar.MINUTE, pickerMinute.getValue() * dateTimePickerDialogFragment.minuteInterval);
            String minute = minuteFormat.format(minuteCalendar.getTime());
            Intrinsics.checkNotNullExpressionValue(minute, "format(...)");
            // Read here but used only after the notification has been posted.
            String typeParameter = uri.getQueryParameter("type");
            urlRouterViewModel.getClass();
            Intrinsics.checkNotNullParameter(year, "year");
            Intrinsics.checkNotNullParameter(month, "month");
            Intrinsics.checkNotNullParameter(day, "day");
            // The page always receives the unrounded minute; only the search period below sees the
            // rounded one.
            urlRouterViewModel.getModalEvent().setValue(WebViewIF.ShowDateTimePicker.INSTANCE.notification(queryParameter, year, month, day, hour, minute));
            // Without a type parameter the search period is left alone; the picker still
            // notifies and is dismissed.
            if (typeParameter != null) {
                // Any other type string, including an unknown one, is handled as picking the end.
                boolean isStart = Intrinsics.areEqual(WebViewIF.ShowDateTimePicker.Type.START.getRawValue(), typeParameter);
                // (the search conditions' single, which the web screen's view model holds)
                DetailSearchViewModel detailSearchViewModel = (DetailSearchViewModel) KoinJavaComponent.get(DetailSearchViewModel.class);
                detailSearchViewModel.getClass();
                // 10, 20, 40 and 50 fall back to the preceding quarter hour
                String roundedMinute = minute;
                // The "m" format has no leading zero, so single-digit minutes never match
                // and pass through unchanged.
                switch (minute.hashCode()) {
                    // hashCode only narrows the match to a candidate and equals confirms it. With
                    // minuteInterval 10, the picks 0, 10, 20, 30, 40 and 50 reach the period as 0,
                    // 00, 15, 30, 30 and 45.
                    case 1567:
                        if (minute.equals("10")) {
                            roundedMinute = "00";
                        }
                        break;
                    case 1598:
                        if (minute.equals("20")) {
                            roundedMinute = "15";
                        }
                        break;
                    case 1660:
                        if (minute.equals("40")) {
                            roundedMinute = "30";
                        }
                        break;
                    case 1691:
                        if (minute.equals("50")) {
                            roundedMinute = "45";
                        }
                        break;
                }
                // The picked time always starts out as end, even when the start is being
                // chosen.
                LocalDateTime end = LocalDateTime.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(roundedMinute));
                // When the end is picked, the start comes from the stored period, or the
                // picked time if none is stored.
                Pair startPeriod = !isStart ? detailSearchViewModel.searchPeriod : null;
                // A stored pair whose first value is null is treated like no stored period, so the
                // start falls back to the picked time.
                LocalDateTime start = startPeriod != null ? (LocalDateTime) startPeriod.getFirst() : null;
                if (start == null) {
                    start = end;
                }
                // When the start is picked, the end comes from the stored period, or the
                // picked time if none is stored.
                Pair endPeriod = isStart ? detailSearchViewModel.searchPeriod : null;
                LocalDateTime periodEnd = endPeriod != null ? (LocalDateTime) endPeriod.getSecond() : null;
                if (periodEnd != null) {
                    end = periodEnd;
                }
                // The period must be longer than 30 minutes. Example: a start of 10:00
                // with an end of 10:20 becomes an end of 10:30.
                if (!start.plusMinutes(30L).isBefore(end)) {
                    // This also covers an end earlier than the start: a picked start of 11:00
                    // against a stored end of 10:00 gives an end of 11:30.
                    end = start.plusMinutes(30L);
                    detailSearchViewModel.isQuanoRexEnabled = false;
                }
                if (isStart) {
                    // The flag is true only when the picked minute was rounded, for
                    // example "40" to "30".
                    detailSearchViewModel.isSearching = !Intrinsics.areEqual(minute, roundedMinute);
                } else {
                    // This overwrites the false set by the 30-minute check, so that false
                    // only stays when the start was picked.
                    detailSearchViewModel.isQuanoRexEnabled = !Intrinsics.areEqual(minute, roundedMinute);
                }
                // end is non-null here on every path, taken from the picked time, the stored end
                // or start plus 30 minutes, so this check never throws.
                Intrinsics.checkNotNull(end);
                // Only end is ever moved; start is published as picked or as stored.
                detailSearchViewModel.publishPeriod(start, end);
            }
            // Called after the router event is set and whether or not a type was given, so the
            // page is notified before the dialog is popped.
            FragmentNavigator.navigateBack(dateTimePickerDialogFragment);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Bundles several unrelated no-argument callbacks into one Function0: the int kind picks which
 * body invoke() runs, and the three Object fields hold that body's captured values, cast to the
 * types that body expects. The bodies cover marking fragment-navigation entries complete,
 * reporting button taps from three list adapters, a confirmation dialog for starting a car use, a
 * date-time picker result that updates a search period, and resolving a Java generic supertype by
 * reflection. A caller must pair each kind with arguments of the matching types, or the casts in
 * invoke() throw ClassCastException.
 */
package app.quanorex.ui;

import app.databinding.QuanoRexBaseBinding;
import app.databinding.QuanoRexHeaderBinding;
import app.databinding.BottomButtonsBaseBinding;

import app.skb.AnalyticsLogger;
import app.skb.DetailSearchViewModel;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.NumberPicker;

import androidx.fragment.app.E_2;

import app.quanorex.viewmodel.UrlRouterViewModel;
import app.quanorex.viewmodel.ReservationViewModel;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.common.WebViewIF;
import com.ixvano.android.dcarshare.model.data.QuanorexStationItem;
import com.ixvano.android.dcarshare.model.data.NearbyCarItem;
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem;
import com.ixvano.android.dcarshare.ui.fragment.DateTimePickerDialogFragment;

import app.banner.CarecoCompleteAction;
import app.navigation.DialogActionListener;
import app.banner.DismissListener;
import app.functions.DialogBuilder;
import app.util.DialogHelper;

import ui.reservation.StationButtonViewHolder;
import ui.reservation.CarStationAdapter;
import ui.reservation.NearbyCarViewHolder;
import ui.reservation.NearbyCarAdapter;
import ui.reservation.ListItemViewHolder;
import ui.reservation.StationListAdapter;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import e8.w0_2;
import e8.y_2;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.LocalDateTime;

import p9.z_2;

import x8.x_2;

public final class CarecoStartListener extends Lambda implements Function0 {
    // Selects which of the merged lambda bodies runs in invoke()
    public final int kind;

    /**
     * Captured values; what each holds and its type depend on kind, and invoke() casts them
     * without checking.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Generic constructor; the argument order and types must match what the chosen kind's case
     * casts first, second and third to.
     */
    public CarecoStartListener(Object first, Object second, Object third, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 1 and stores state, navigator and fragment in first, second and third; the entry
     * argument is not stored.
     */
    public CarecoStartListener(z0.j_2 entry, z0.l state, B0.n_2 navigator, E_2 fragment) {
        super(0);
        this.kind = 1;
        this.first = state;
        this.second = navigator;
        this.third = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatches on kind; any value outside 0 to 8 runs the default branch.
        switch (this.kind) {
            case 0:
                // Throws a NullPointerException if the checker field b is null, before the list is
                // fetched and both are passed to g.
                l1.f_2 checker = ((w9.g_2) this.first).b;
                Intrinsics.checkNotNull(checker);
                List list = ((w9.m_2) this.second).a();
                return checker.g(((w9.a_2) this.third).h.d, list);
            case 1:
                z0.l state = (z0.l) this.first;
                // Walks the entries returned by F() on the state's backing collection and marks
                // each one through state.b, logging each first when B0.n_2.n() is true.
                for (z0.j_2 entry : (Iterable<z0.j_2>) ((z_2) state.f.a).F()) {
                    if (B0.n_2.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + (E_2) this.third + " viewmodel being cleared");
                    }
                    state.b(entry);
                }
                return Unit.INSTANCE;
            case 2:
                // The three adapter cases share one pattern: the button's current text is compared
                // with a fixed string resource, and the result, true only on an exact match, is
                // passed with the row's item to the adapter's callback, so the receiver can tell
                // which of two labels was showing.
                MaterialButton materialButton = ((StationButtonViewHolder) this.first).binding.actionButton;
                boolean matchesLabel = Intrinsics.areEqual(materialButton.getText(), materialButton.getContext().getString(2131886478));
                ((CarStationAdapter) this.second).callback.invoke((QuanorexStationItem) this.third, Boolean.valueOf(matchesLabel));
                return Unit.INSTANCE;
            case 3:
                MaterialButton carButton = ((NearbyCarViewHolder) this.first).binding.carActionButton;
                boolean carMatchesLabel = Intrinsics.areEqual(carButton.getText(), carButton.getContext().getString(2131886478));
                ((NearbyCarAdapter) this.second).itemListener.invoke((NearbyCarItem) this.third, Boolean.valueOf(carMatchesLabel));
                return Unit.INSTANCE;
            case 4:
                MaterialButton stationButton = ((ListItemViewHolder) this.first).binding.actionButton;
                boolean stationMatchesLabel = Intrinsics.areEqual(stationButton.getText(), stationButton.getContext().getString(2131886478));
                ((StationListAdapter) this.second).listener.invoke((RentalCarStationItem) this.third, Boolean.valueOf(stationMatchesLabel));
                return Unit.INSTANCE;
            case 5:
                // Logs the tap first, then shows a dialog whose texts come from string resources;
                // the listener in h runs CarecoCompleteAction with the reservation view model and
                // binding, while j gets a DismissListener.
                AnalyticsLogger.logClickUseCar((AnalyticsLogger) this.first, "利用開始-カレコ");
                QuanoRexBaseBinding quanoRexBaseBinding = (QuanoRexBaseBinding) this.second;
                Context context = quanoRexBaseBinding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                CarecoCompleteAction carecoCompleteAction = new CarecoCompleteAction((ReservationViewModel) this.third, quanoRexBaseBinding);
                DialogBuilder dialogBuilder = new DialogBuilder(context);
                j.b_2 params = (j.b_2) dialogBuilder.params;
                params.d = context.getString(2131886151);
                params.f = context.getString(2131886150);
                params.g = context.getString(2131886612);
                params.h = new DialogActionListener(1, carecoCompleteAction);
                params.i = context.getString(2131886404);
                params.j = new DismissListener(0);
                params.k = false;
                dialogBuilder.create().show();
                return Unit.INSTANCE;
            case 6:
                // Reads the registry out of third's nested fields, then hands it and the byte
                // stream to first's b, returning whatever b returns.
                J8.h_2 registry = ((V8.i_2) ((X8.r_2) this.third).b.a).p;
                ByteArrayInputStream stream = (ByteArrayInputStream) this.second;
                return ((J8.c_2) this.first).b(stream, registry);
            case 7:
                Uri uri = (Uri) this.first;
                // Without an elementId query parameter nothing is sent and the picker stays open.
                String queryParameter = uri.getQueryParameter("elementId");
                if (queryParameter != null) {
                    QuanoRexHeaderBinding quanoRexHeaderBinding = ((BottomButtonsBaseBinding) this.second).firstButton;
                    NumberPicker pickerDay = quanoRexHeaderBinding.pickerDay;
                    Intrinsics.checkNotNullExpressionValue(pickerDay, "pickerDay");
                    DateTimePickerDialogFragment dateTimePickerDialogFragment = (DateTimePickerDialogFragment) this.third;
                    dateTimePickerDialogFragment.getClass();
                    // All date parts are formatted in the Asia/Tokyo zone with non-padded
                    // patterns, so the 5th of March gives month "3" and day "5".
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
                    Date date = dateTimePickerDialogFragment.minDate;
                    // minDate must be set before this runs; a null throws here.
                    Intrinsics.checkNotNull(date);
                    calendar.setTime(date);
                    Locale locale = Locale.JAPAN;
                    SimpleDateFormat yearFormat = new SimpleDateFormat("y", locale);
                    SimpleDateFormat monthFormat = new SimpleDateFormat("M", locale);
                    SimpleDateFormat dayFormat = new SimpleDateFormat("d", locale);
                    yearFormat.setTimeZone(calendar.getTimeZone());
                    monthFormat.setTimeZone(calendar.getTimeZone());
                    dayFormat.setTimeZone(calendar.getTimeZone());
                    // The day picker is an offset in days from minDate,
                    // so value 2 with a minDate of the 30th gives the 2nd of the next month.
                    calendar.add(Calendar.DATE, pickerDay.getValue());
                    String year = yearFormat.format(calendar.getTime());
                    String month = monthFormat.format(calendar.getTime());
                    String day = dayFormat.format(calendar.getTime());
                    UrlRouterViewModel urlRouterViewModel = (UrlRouterViewModel) ((Lazy) dateTimePickerDialogFragment.viewModel).getValue();
                    NumberPicker pickerHour = quanoRexHeaderBinding.pickerHour;
                    Intrinsics.checkNotNullExpressionValue(pickerHour, "pickerHour");
                    SimpleDateFormat hourFormat = new SimpleDateFormat("H", locale);
                    Calendar hourCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
                    hourFormat.setTimeZone(hourCalendar.getTimeZone());
                    // The rest of this calendar keeps the current time
                    // and is ignored.
                    hourCalendar.set(Calendar.HOUR_OF_DAY, pickerHour.getValue());
                    String hour = hourFormat.format(hourCalendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(hour, "format(...)");
                    NumberPicker pickerMinute = quanoRexHeaderBinding.pickerMinute;
                    Intrinsics.checkNotNullExpressionValue(pickerMinute, "pickerMinute");
                    SimpleDateFormat minuteFormat = new SimpleDateFormat("m", locale);
                    Calendar minuteCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
                    minuteFormat.setTimeZone(minuteCalendar.getTimeZone());
                    // The minute picker holds a step count, so value 2 with a minuteInterval of 10
                    // formats as "20"; a zero minute formats as "0", not "00".
                    minuteCalendar.set(Calendar.MINUTE, pickerMinute.getValue() * dateTimePickerDialogFragment.minuteInterval);
                    String minute = minuteFormat.format(minuteCalendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(minute, "format(...)");
                    String typeParameter = uri.getQueryParameter("type");
                    urlRouterViewModel.getClass();
                    Intrinsics.checkNotNullParameter(year, "year");
                    Intrinsics.checkNotNullParameter(month, "month");
                    Intrinsics.checkNotNullParameter(day, "day");
                    // The picked values go out as a notification keyed by elementId before any
                    // period update, so they are sent even when type is absent.
                    urlRouterViewModel.modalEvent.i(WebViewIF.ShowDateTimePicker.INSTANCE.notification(queryParameter, year, month, day, hour, minute));
                    if (typeParameter != null) {
                        boolean isStart = Intrinsics.areEqual(WebViewIF.ShowDateTimePicker.Type.START.getRawValue(), typeParameter);
                        DetailSearchViewModel detailSearchViewModel = (DetailSearchViewModel) ((Lazy) urlRouterViewModel.unusedPreferences).getValue();
                        detailSearchViewModel.getClass();
                        // 10, 20, 40 and 50 fall back to the preceding quarter hour
                        String roundedMinute = minute;
                        // The hash cases only choose which equals check runs; any other minute,
                        // such as "15" or "0", stays as it is.
                        switch (minute.hashCode()) {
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
                        // The picked date and time with the rounded minute become the provisional
                        // end; every part comes from a numeric format, so parseInt gets digits
                        // only.
                        LocalDateTime end = LocalDateTime.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(roundedMinute));
                        // For an end pick the start comes from the stored search period; for a
                        // start pick, or when no period is stored, the picked time serves as
                        // start.
                        Pair startPeriod = !isStart ? detailSearchViewModel.searchPeriod : null;
                        LocalDateTime start = startPeriod != null ? (LocalDateTime) startPeriod.getFirst() : null;
                        if (start == null) {
                            start = end;
                        }
                        // For a start pick the stored end is kept if one exists, so picking 10:00
                        // with a stored end of 12:00 gives 10:00 to 12:00.
                        Pair endPeriod = isStart ? detailSearchViewModel.searchPeriod : null;
                        LocalDateTime periodEnd = endPeriod != null ? (LocalDateTime) endPeriod.getSecond() : null;
                        if (periodEnd != null) {
                            end = periodEnd;
                        }
                        // The period must be longer than 30 minutes; otherwise the end is moved to
                        // start plus 30, so a start pick of 10:00 against a stored end of 10:15
                        // gives 10:00 to 10:30 and clears isQuanoRexEnabled.
                        if (!start.plusMinutes(30L).isBefore(end)) {
                            end = start.plusMinutes(30L);
                            detailSearchViewModel.isQuanoRexEnabled = false;
                        }
                        // The flag becomes true when the minute was rounded; for an end pick this
                        // replaces the value set just above, so picking end 10:20 after a stored
                        // start of 10:00 yields 10:00 to 10:30 with isQuanoRexEnabled true.
                        if (isStart) {
                            detailSearchViewModel.isSearching = !Intrinsics.areEqual(minute, roundedMinute);
                        } else {
                            detailSearchViewModel.isQuanoRexEnabled = !Intrinsics.areEqual(minute, roundedMinute);
                        }
                        Intrinsics.checkNotNull(end);
                        detailSearchViewModel.publishPeriod(start, end);
                    }
                    // The picker closes once an elementId was found, whether or not a type was
                    // given.
                    DialogHelper.dismiss(dateTimePickerDialogFragment);
                }
                return Unit.INSTANCE;
            case 8:
                // Resolves the class behind first's supertype descriptor and throws if it is not a
                // class or has no Java counterpart.
                k8.g_2 supertype = ((Z8.v_2) this.first).a0().t();
                if (!(supertype instanceof k8.e_2)) {
                    throw new U7.a_2("Supertype not a class: " + supertype);
                }
                Class superClass = w0_2.j((k8.e_2) supertype);
                e8.v_2 owner = (e8.v_2) this.second;
                if (superClass == null) {
                    throw new U7.a_2("Unsupported superclass of " + owner + ": " + supertype);
                }
                y_2 kClass = (y_2) this.third;
                // A direct superclass match returns its generic form; otherwise the class is
                // looked up among the implemented interfaces, and the same index is valid in
                // getGenericInterfaces because Java reflection returns both arrays in declaration
                // order.
                if (Intrinsics.areEqual(kClass.b.getSuperclass(), superClass)) {
                    return kClass.b.getGenericSuperclass();
                }
                int index = J7.i_2.c0(superClass, kClass.b.getInterfaces());
                if (index < 0) {
                    throw new U7.a_2("No superclass of " + owner + " in Java reflection for " + supertype);
                }
                return kClass.b.getGenericInterfaces()[index];
            default:
                // Builds a Y8.h_2 from the nested a field of first and an x_2 wrapping all three
                // captured values.
                x8.z_2 source = (x8.z_2) this.first;
                return new Y8.h_2(((w8.a_2) source.b.b).a, new x_2(source, (q8.t_2) this.second, (v8.f_2) this.third));
        }
    }
}

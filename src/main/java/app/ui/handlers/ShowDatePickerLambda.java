/*
 * Confirms the date chosen in the picker dialog. It reads the era, year, month and day pickers and
 * builds a ShowDatePicker notification addressed to the elementId from the triggering URI. It
 * posts that notification to the UrlRouterViewModel's modal event and closes the dialog. Without
 * an elementId query parameter nothing is sent and the dialog stays open.
 */
package app.ui.handlers;

import android.net.Uri;

import app.quanorex.viewmodel.UrlRouterViewModel;
import app.databinding.QuanoRexPartsBaseBinding;
import app.navigation.FragmentNavigator;
import com.ixvano.android.dcarshare.common.WebViewIF;
import com.ixvano.android.dcarshare.ui.fragment.DatePickerDialogFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDatePickerLambda extends Lambda implements Function0 {
    public final Uri uri;
    public final QuanoRexPartsBaseBinding container;
    public final DatePickerDialogFragment fragment;

    public ShowDatePickerLambda(Uri uri, QuanoRexPartsBaseBinding quanoRexPartsBaseBinding, DatePickerDialogFragment datePickerDialogFragment) {
        super(0);
        this.uri = uri;
        this.container = quanoRexPartsBaseBinding;
        this.fragment = datePickerDialogFragment;
    }

    @Override
    public final Object invoke() {
        String queryParameter = this.uri.getQueryParameter("elementId");
        if (queryParameter != null) {
            QuanoRexPartsBaseBinding quanoRexPartsBaseBinding = this.container;
            WebViewIF.ShowDatePicker showDatePicker = WebViewIF.ShowDatePicker.INSTANCE;
            // Era picker values are offsets from startEraIndex, so the same sum indexes both
            // eraNames and eraYears.
            String eraName = (String) this.fragment.eraNames.get(quanoRexPartsBaseBinding.firstPart.eraPickerNumberPicker.getValue() + this.fragment.startEraIndex);
            // Western year = first year of the selected era + era year - 1
            String year = String.valueOf(Integer.parseInt((String) this.fragment.eraYears.get(this.container.firstPart.eraPickerNumberPicker.getValue() + this.fragment.startEraIndex)) + this.container.firstPart.yearPickerNumberPicker.getValue() - 1);
            // The era-relative year is sent beside the computed western one; an era first year of
            // 2000 with picker value 5 sends 2004 and 5. parseInt throws if the eraYears entry is
            // not numeric.
            String eraYear = String.valueOf(this.container.firstPart.yearPickerNumberPicker.getValue());
            String month = String.valueOf(this.container.firstPart.monthPickerNumberPicker.getValue());
            // Arguments go in this order: elementId, era name, western year, era year, month, day.
            String notification = showDatePicker.notification(queryParameter, eraName, year, eraYear, month, String.valueOf(this.container.firstPart.dayPickerNumberPicker.getValue()));
            ((UrlRouterViewModel) ((Lazy) this.fragment.eraPreferenceLazy).getValue()).getModalEvent().setValue(notification);
            // The dialog closes only after the event has been posted.
            FragmentNavigator.navigateBack(this.fragment);
        }
        return Unit.INSTANCE;
    }
}

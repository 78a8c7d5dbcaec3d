/*
 * Two-argument function-reference callbacks whose branch is chosen by kind, with the target held
 * in receiver. Kinds 0 to 2 serve the detail search rows: they log a condition toggle, log a
 * capacity selection, or forward an operator toggle and refresh the search button. Kind 3 logs a
 * link click for a nearby car and opens its detail URL. Kinds 4 and up pass a tapped station item
 * and its flag to StationBottomSheetLayout.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.model.data.QuanorexStationItem;
import com.ixvano.android.dcarshare.model.data.NearbyCarItem;
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem;
import com.ixvano.android.dcarshare.model.data.StationInfo;
import com.ixvano.android.dcarshare.ui.fragment.DetailSearchDialogFragment;
import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationFunction extends FunctionReference implements Function2 {

    /**
     * Chooses the branch. Each branch casts receiver and both arguments to its own types, so a
     * kind used with the wrong receiver or argument types throws ClassCastException.
     */
    public final int kind;

    public ReservationFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object checkedObj) {
        switch (this.kind) {
            case 0:
                String label = (String) obj;
                boolean checked = ((Boolean) checkedObj).booleanValue();
                Intrinsics.checkNotNullParameter(label, "p0");
                AnalyticsLogger analytics = ((DetailSearchDialogFragment) this.receiver).getViewModel();
                analytics.getClass();
                // The flag picks the event name: true logs search_click_kodawari_on and false logs
                // search_click_kodawari_off, each with the label in the bundle.
                analytics.logEvent(AnalyticsLogger.labelBundle(null, label), checked ? "search_click_kodawari_on" : "search_click_kodawari_off");
                return Unit.INSTANCE;
            case 1:
                String capacityLabel = (String) obj;
                boolean capacityChecked = ((Boolean) checkedObj).booleanValue();
                Intrinsics.checkNotNullParameter(capacityLabel, "p0");
                AnalyticsLogger capacityAnalytics = ((DetailSearchDialogFragment) this.receiver).getViewModel();
                capacityAnalytics.getClass();
                // Only selecting a capacity is logged; unchecking sends nothing.
                if (capacityChecked) {
                    capacityAnalytics.logEvent(AnalyticsLogger.labelBundle(null, capacityLabel), "search_click_capacity");
                }
                return Unit.INSTANCE;
            case 2:
                String operatorName = (String) obj;
                boolean operatorChecked = ((Boolean) checkedObj).booleanValue();
                Intrinsics.checkNotNullParameter(operatorName, "p0");
                DetailSearchDialogFragment detailSearchDialogFragment = (DetailSearchDialogFragment) this.receiver;
                // The toggle goes to the view model first, and the search button is refreshed
                // after it.
                detailSearchDialogFragment.getViewModel().clickSearchBusinessOperator(operatorName, operatorChecked);
                detailSearchDialogFragment.updateSearchButton();
                return Unit.INSTANCE;
            case 3:
                NearbyCarItem nearbyCarItem = (NearbyCarItem) obj;
                boolean isReservation = ((Boolean) checkedObj).booleanValue();
                Intrinsics.checkNotNullParameter(nearbyCarItem, "p0");
                NearbyCarListFragment nearbyCarListFragment = (NearbyCarListFragment) this.receiver;
                // The flag only picks which of two link labels is logged; the same detail URL is
                // opened either way.
                AnalyticsLogger.logClickLink(nearbyCarListFragment.getAnalytics(), isReservation ? "カーシェア予約-近くのクルマ" : "クルマ詳細-近くのクルマ");
                // The query is built by concatenation: begin B and end E give
                // ?startDate=B&endDate=E&forceCloseWebView=true, and a null date appears as
                // "null".
                String carDetailUrl = ((ServiceUrls) ((Lazy) nearbyCarListFragment.injectedLazy).getValue()).buildCarDetailUrl(nearbyCarItem.getBusinessPersonCode(), nearbyCarItem.getStationNumber(), nearbyCarItem.getCarNumber(), "?startDate=" + ((Object) nearbyCarItem.getBeginDateTime()) + "&endDate=" + ((Object) nearbyCarItem.getEndDateTime()) + "&forceCloseWebView=true");
                nearbyCarListFragment.getParentActivity().navigateToUrl(carDetailUrl);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4, 5 and the default differ only in item type and in which bottom sheet
                // handler they call.
                QuanorexStationItem quanorexStationItem = (QuanorexStationItem) obj;
                boolean quanorexFlag = ((Boolean) checkedObj).booleanValue();
                Intrinsics.checkNotNullParameter(quanorexStationItem, "p0");
                ((StationBottomSheetLayout) this.receiver).onQuanorexStationItemClick(quanorexStationItem, quanorexFlag);
                return Unit.INSTANCE;
            case 5:
                RentalCarStationItem rentalCarStationItem = (RentalCarStationItem) obj;
                boolean rentalFlag = ((Boolean) checkedObj).booleanValue();
                Intrinsics.checkNotNullParameter(rentalCarStationItem, "p0");
                ((StationBottomSheetLayout) this.receiver).onRentalCarStationItemClick(rentalCarStationItem, rentalFlag);
                return Unit.INSTANCE;
            default:
                StationInfo stationInfo = (StationInfo) obj;
                boolean stationFlag = ((Boolean) checkedObj).booleanValue();
                Intrinsics.checkNotNullParameter(stationInfo, "p0");
                ((StationBottomSheetLayout) this.receiver).onStationListItemClick(stationInfo, stationFlag);
                return Unit.INSTANCE;
        }
    }
}

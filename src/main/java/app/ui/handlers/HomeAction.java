/*
 * Bundles the home screen's observer callbacks into one Function1 whose branch field picks the
 * reaction. Each case casts the incoming value to the type that observer emits, then drives
 * HomeFragment and StationViewModel. The map cases share one guard: the fragment must report its
 * map ready or unavailable before searchNearby runs around the current map center. Cases 2 and 5
 * check a second LiveData flag before they notify the parent activity. The default case hands a
 * station list to a coroutine tied to the view lifecycle.
 */
package app.ui.handlers;

import android.widget.TextView;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.bratetor.android.zms.maps.model.LatLng;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.quanorex.viewmodel.StationViewModel;
import app.databinding.HomeScreenBinding;
import app.databinding.TwoButtonBinding;
import app.core.Logger;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeAction extends Lambda implements Function1 {
    /**
     * Set at construction: 0 to 5 select a case and any other value selects the default list
     * handler. The two constructors differ only in parameter order and store the same fields.
     */
    public final int branch;
    public final HomeFragment fragment;
    public final StationViewModel viewModel;

    public HomeAction(StationViewModel stationViewModel, HomeFragment homeFragment, int i) {
        super(1);
        this.branch = i;
        this.viewModel = stationViewModel;
        this.fragment = homeFragment;
    }

    public HomeAction(HomeFragment homeFragment, StationViewModel stationViewModel, int i) {
        super(1);
        this.branch = i;
        this.fragment = homeFragment;
        this.viewModel = stationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TwoButtonBinding twoButtonBinding;
        TextView secondButton;
        TwoButtonBinding twoButtonBinding2;
        TextView firstButton;
        switch (this.branch) {
            case 0:
                // Receives a LatLng. The map is cleared and redrawn from the last list held in
                // getMessageLiveData, which is skipped while that is still null. The sheet is then
                // closed and the camera moved to the point at zoom 15.
                LatLng it = (LatLng) obj;
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                homeFragment.clearMap();
                List list = (List) ((StationViewModel) this.viewModel).getMessageLiveData().getValue();
                if (list != null) {
                    homeFragment.showStations(list);
                }
                homeFragment.hideStationSheet();
                Intrinsics.checkNotNull(it);
                homeFragment.moveMapTo(it, 15.0d);
                return Unit.INSTANCE;
            case 1:
                // Receives a pair of strings: the first becomes the header's second button text
                // and the second becomes the first button's text, so the order is swapped on
                // screen.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                HomeFragment homeFragment2 = (HomeFragment) this.fragment;
                homeFragment2.hideStationSheet();
                // getMainBinding may return null when there is no view; every step through the
                // binding then falls through and no text is set.
                HomeScreenBinding homeScreenBinding = homeFragment2.getMainBinding();
                if (homeScreenBinding != null) {
                    twoButtonBinding = homeScreenBinding.includedHeader;
                } else {
                    twoButtonBinding = null;
                }
                if (twoButtonBinding != null) {
                    secondButton = twoButtonBinding.secondButton;
                } else {
                    secondButton = null;
                }
                if (secondButton != null) {
                    secondButton.setText(str);
                }
                HomeScreenBinding homeScreenBinding2 = homeFragment2.getMainBinding();
                if (homeScreenBinding2 != null) {
                    twoButtonBinding2 = homeScreenBinding2.includedHeader;
                } else {
                    twoButtonBinding2 = null;
                }
                if (twoButtonBinding2 != null) {
                    firstButton = twoButtonBinding2.firstButton;
                } else {
                    firstButton = null;
                }
                if (firstButton != null) {
                    firstButton.setText(str2);
                }
                // A new search around the map center runs only once the map is ready or known to
                // be unavailable; otherwise the labels change but no search is made.
                if (homeFragment2.isMapReady() || homeFragment2.isMapUnavailable) {
                    LatLng mapCenter = homeFragment2.getMapCenter();
                    ((StationViewModel) this.viewModel).searchNearby(mapCenter, false);
                }
                return Unit.INSTANCE;
            case 2:
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNull(it2);
                boolean booleanValue = it2.booleanValue();
                HomeFragment homeFragment3 = (HomeFragment) this.fragment;
                // Notifies the parent only when the emitted flag is false and the station detail
                // value is not TRUE, and a null detail counts as not TRUE. Example: false with
                // detail null notifies, while false with detail TRUE resets.
                if (!booleanValue && !Intrinsics.areEqual(((StationViewModel) this.viewModel).getStationDetailLiveData().getValue(), Boolean.TRUE)) {
                    homeFragment3.notifyParentActivity();
                } else {
                    homeFragment3.resetParentActivity();
                }
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 take a Unit trigger and do the same refresh: close the sheet and
                // search around the map center, under the same readiness guard as case 1.
                Unit it3 = (Unit) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                HomeFragment homeFragment4 = (HomeFragment) this.fragment;
                if (homeFragment4.isMapReady() || homeFragment4.isMapUnavailable) {
                    homeFragment4.hideStationSheet();
                    LatLng mapCenter2 = homeFragment4.getMapCenter();
                    ((StationViewModel) this.viewModel).searchNearby(mapCenter2, false);
                }
                return Unit.INSTANCE;
            case 4:
                Unit it4 = (Unit) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                HomeFragment homeFragment5 = (HomeFragment) this.fragment;
                if (homeFragment5.isMapReady() || homeFragment5.isMapUnavailable) {
                    homeFragment5.hideStationSheet();
                    LatLng mapCenter3 = homeFragment5.getMapCenter();
                    ((StationViewModel) this.viewModel).searchNearby(mapCenter3, false);
                }
                return Unit.INSTANCE;
            case 5:
                Boolean it5 = (Boolean) obj;
                Intrinsics.checkNotNull(it5);
                boolean booleanValue2 = it5.booleanValue();
                HomeFragment homeFragment6 = (HomeFragment) this.fragment;
                // Mirror of case 2, except that the flag is checked against the station mark
                // LiveData instead of station detail.
                if (!booleanValue2 && !Intrinsics.areEqual(((StationViewModel) this.viewModel).getStationMarkLiveData().getValue(), Boolean.TRUE)) {
                    homeFragment6.notifyParentActivity();
                } else {
                    homeFragment6.resetParentActivity();
                }
                return Unit.INSTANCE;
            default:
                List it6 = (List) obj;
                Objects.toString(it6);
                Object[] objArr = new Object[0];
                Logger.debug(objArr);
                HomeFragment homeFragment7 = (HomeFragment) this.fragment;
                // The coroutine is scoped to the view lifecycle, so it is cancelled when the
                // fragment's view is destroyed; getViewLifecycleOwner throws if there is no view
                // at this point.
                LifecycleOwner viewLifecycleOwner = homeFragment7.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                StationViewModel stationViewModel = (StationViewModel) this.viewModel;
                // StationNotifyJob gets the emitted list and the view model, and
                // CoroutineStart.DEFAULT schedules it right away on the lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new StationNotifyJob(it6, stationViewModel).run((Continuation) continuation));
                return Unit.INSTANCE;
        }
    }
}

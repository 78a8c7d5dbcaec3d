/*
 * A callback that runs with the home screen's current reservation, or with null, and updates every
 * view model that depends on it. It first starts a refresh on the first-use banner view model. It
 * then chooses which banner that model shows, based on the planned return time, the business name
 * and the saved preferences, and for one business code it may raise an unlock hint close to the
 * start time. Finally it launches coroutines on the banner-state, top and station list view
 * models, each given the same reservation.
 */
package app.ui.handlers;

import android.content.SharedPreferences;

import app.core.Logger;
import app.quanorex.viewmodel.BannerCheckLoader;
import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.quanorex.viewmodel.IdmBannerState;
import app.quanorex.viewmodel.ReservationCheckCoroutine;
import app.quanorex.viewmodel.ReservationRefreshCoroutine;
import app.quanorex.viewmodel.ReservationViewModel;
import app.quanorex.viewmodel.StationReservationCoroutine;
import app.skb.AppPreferences;
import app.util.ResultUtil;

import androidx.lifecycle.ViewModelKt;

import com.ixvano.android.dcarshare.api.response.HomeInfoResponse;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.threeten.bp.LocalDateTime;

public final class HomeReservationLambda extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeReservationLambda(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeInfoResponse.ReservationInfo reservationInfo = (HomeInfoResponse.ReservationInfo) obj;
        FirstUseBannerViewModel firstUseBannerViewModel = (FirstUseBannerViewModel) ((Lazy) this.homeFragment.carStateViewModel).getValue();
        firstUseBannerViewModel.getClass();
        Objects.toString(reservationInfo);
        Logger.log(new Object[0]);
        // The refresh is launched before the null check, so it also runs when there is no
        // reservation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(firstUseBannerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new ReservationRefreshCoroutine(firstUseBannerViewModel, reservationInfo).run((Continuation) continuation));
        if (reservationInfo == null) {
            firstUseBannerViewModel.loadFirstUseBanner();
        } else {
            // When parseDate returns null, none of the banner logic below runs, and only the three
            // launches at the end follow.
            LocalDateTime returnDate = ResultUtil.parseDate(reservationInfo.getReturnDatePlan());
            if (returnDate != null) {
                // A reservation whose planned return time has already passed is treated as over,
                // so the default banner is loaded.
                if (LocalDateTime.now().isAfter(returnDate)) {
                    Logger.log(new Object[0]);
                    firstUseBannerViewModel.loadFirstUseBanner();
                } else {
                    // Four exact business-person names map to BusinessCode constants, and any
                    // other name gives null. The match is plain string equality, so any difference
                    // in spelling or spacing takes the null branch.
                    BusinessCode businessCode = Intrinsics.areEqual(reservationInfo.getBusinessPersonName(), "オリックスカーシェア") ? BusinessCode.Orix.INSTANCE : Intrinsics.areEqual(reservationInfo.getBusinessPersonName(), "名鉄協商カーシェア カリテコ") ? BusinessCode.Cariteco.INSTANCE : Intrinsics.areEqual(reservationInfo.getBusinessPersonName(), "TOYOTA SHARE") ? BusinessCode.ToyotaShare.INSTANCE : Intrinsics.areEqual(reservationInfo.getBusinessPersonName(), "カレコ・カーシェアリングクラブ") ? BusinessCode.Careco.INSTANCE : null;
                    if (businessCode != null) {
                        String rawValue = businessCode.getRawValue();
                        AppPreferences appPreferences = firstUseBannerViewModel.preferences;
                        appPreferences.getClass();
                        Intrinsics.checkNotNullParameter(rawValue, "businessId");
                        // The key is per business. For example, a raw value "01" gives the key
                        // "firstUseBannerClosed01".
                        String key = "firstUseBannerClosed".concat(rawValue);
                        SharedPreferences sharedPreferences = appPreferences.preferences;
                        // If the banner was closed earlier for this business, the default banner
                        // is shown instead.
                        if (sharedPreferences.getBoolean(key, false)) {
                            Logger.log(new Object[0]);
                            firstUseBannerViewModel.loadFirstUseBanner();
                        } else {
                            // Otherwise the code marks the banner as displayed and stores the
                            // business code, using the delegates at indices 31 and 32 of
                            // propertyDelegates, and then publishes that business's banner.
                            KProperty[] kPropertyArr = AppPreferences.propertyDelegates;
                            KProperty kProperty = kPropertyArr[31];
                            Boolean bool = Boolean.TRUE;
                            appPreferences.firstUseBannerDisplay.setValue(appPreferences, kProperty, bool);
                            String rawValue2 = businessCode.getRawValue();
                            Intrinsics.checkNotNullParameter(rawValue2, "<set-?>");
                            appPreferences.firstUseBannerBusinessCode.setValue(appPreferences, kPropertyArr[32], rawValue2);
                            firstUseBannerViewModel.publishBanner(businessCode);
                        }
                        // The unlock hint check runs whether or not the first-use banner was
                        // closed, but only for this one business code.
                        if (businessCode.equals(BusinessCode.Cariteco.INSTANCE)) {
                            String rawValue3 = businessCode.getRawValue();
                            Intrinsics.checkNotNullParameter(rawValue3, "businessId");
                            // Nothing more happens if the hint was closed for this business, which
                            // is tracked under "howToUnlockClosed" plus the raw value.
                            if (sharedPreferences.getBoolean("howToUnlockClosed".concat(rawValue3), false)) {
                                Logger.log(new Object[0]);
                            } else if (!Intrinsics.areEqual(reservationInfo.getReservationStatus(), ReservationStatusCode.InReservation.INSTANCE.getRawValue())) {
                                reservationInfo.getReservationStatus();
                                Logger.log(new Object[0]);
                            } else {
                                LocalDateTime startDate = ResultUtil.parseDate(reservationInfo.getStartDatePlan());
                                if (startDate != null) {
                                    // Example: with a planned start of 10:00, a time before 09:45
                                    // only logs, and from 09:45 onward the business code is set on
                                    // errorState. If the start date cannot be parsed, nothing
                                    // happens.
                                    if (LocalDateTime.now().isBefore(startDate.minusMinutes(15L))) {
                                        Logger.log(new Object[0]);
                                    } else {
                                        firstUseBannerViewModel.errorState.setValue(businessCode);
                                    }
                                }
                            }
                        } else {
                            businessCode.getRawValue();
                            Logger.debug(new Object[0]);
                        }
                    } else {
                        // An unrecognised business name falls back to the default banner.
                        reservationInfo.getBusinessPersonName();
                        Logger.debug(new Object[0]);
                        firstUseBannerViewModel.loadFirstUseBanner();
                    }
                }
            }
        }
        IdmBannerState idmBannerState = (IdmBannerState) ((Lazy) this.homeFragment.bannerViewModel).getValue();
        idmBannerState.getClass();
        // This check runs on the IO dispatcher. The other two launches pass EmptyCoroutineContext,
        // so they keep the view model scope's own dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(idmBannerState), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new BannerCheckLoader(reservationInfo, idmBannerState).load((Continuation) continuation));
        ReservationViewModel topViewModel = this.homeFragment.getTopViewModel();
        topViewModel.getClass();
        // ReservationCheckCoroutine itself is the coroutine body here, and it is built with null
        // as its first argument.
        BuildersKt.launch(ViewModelKt.getViewModelScope(topViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReservationCheckCoroutine(null, topViewModel, reservationInfo));
        QuanoRexViewModel stationListViewModel = this.homeFragment.getStationListViewModel();
        stationListViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(stationListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new StationReservationCoroutine(stationListViewModel, reservationInfo).run((Continuation) continuation));
        return Unit.INSTANCE;
    }
}

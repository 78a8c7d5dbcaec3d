/*
 * Drives a reservation screen. It turns the current car info in carInfo into URLs published
 * through navigationUrl, keeps a per-operator enabled flag keyed by raw business code, and
 * schedules a single delayed task on a Timer. refreshConfig launches RegisterSessionCoroutine on
 * viewModelScope, so that work is cancelled along with the view model. Every URL builder reads
 * carInfo and does nothing while it is null. startPolling cancels the held task first, so
 * pollingTask references at most one task.
 */
package app.quanorex.viewmodel;

import app.core.Logger;

import app.quanorex.AuthorizedRequester;
import app.quanorex.CarDetailFetcher;
import app.quanorex.ReservationFetcher;
import app.skb.DelayedActionTask;
import app.skb.RemoteConfigLookup;
import app.skb.ServiceUrls;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import android.net.Uri;

import com.ixvano.android.dcarshare.api.response.ReservationDetailResponse;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.model.data.AppConfig;
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Timer;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import timber.log.Timber;

public final class ReservationViewModel extends ViewModel implements KoinComponent {

    public final CarDetailFetcher reservationRepository;
    public final ReservationFetcher quanoRexRepository;
    public final AuthorizedRequester remoteRepository;
    public final RemoteConfigLookup appStateHolder;
    public final AppConfig appConfig;
    public final ServiceUrls urlProvider;

    public final MutableLiveData isLoading;
    public final MutableLiveData carInfo;
    public final MutableLiveData reservationState;
    public final MutableLiveData unlockState;
    public final MutableLiveData navigationUrl;
    public final MutableLiveData lockState;
    public final MutableLiveData lastError;

    public ReservationDetailResponse reservation;

    public DelayedActionTask pollingTask;

    /**
     * Keys are raw business code strings, and the LinkedHashMap keeps the Orix, Careco, Cariteco
     * order for iteration.
     */
    public final LinkedHashMap businessCodeEnabled;

    public ReservationViewModel(
            CarDetailFetcher reservationRepository,
            ReservationFetcher quanoRexRepository,
            AuthorizedRequester remoteRepository,
            RemoteConfigLookup appStateHolder,
            AppConfig appConfig,
            ServiceUrls urlProvider) {
        this.reservationRepository = reservationRepository;
        this.quanoRexRepository = quanoRexRepository;
        this.remoteRepository = remoteRepository;
        this.appStateHolder = appStateHolder;
        this.appConfig = appConfig;
        this.urlProvider = urlProvider;

        this.isLoading = new MutableLiveData(null);
        this.carInfo = new MutableLiveData(null);
        this.reservationState = new MutableLiveData(null);
        this.unlockState = new MutableLiveData(null);
        this.navigationUrl = new MutableLiveData(null);
        this.lockState = new MutableLiveData(null);
        this.lastError = new MutableLiveData(null);

        // Every known quanorex operator starts out enabled.
        Pair[] pairs = new Pair[3];
        String orixKey = BusinessCode.Orix.INSTANCE.getRawValue();
        Boolean e = Boolean.TRUE;
        pairs[0] = new Pair(orixKey, e);
        pairs[1] = new Pair(BusinessCode.Careco.INSTANCE.getRawValue(), e);
        pairs[2] = new Pair(BusinessCode.Cariteco.INSTANCE.getRawValue(), e);

        // mapCapacity(3) sizes the table so that three entries fit without a resize.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
        MapsKt.putAll(map, pairs);
        this.businessCodeEnabled = map;
    }

    public final boolean isEnabled(BusinessCode businessCode) {
        Intrinsics.checkNotNullParameter(businessCode, "businessCode");
        // A code absent from the map counts as enabled because of the default true.
        Boolean val = (Boolean) this.businessCodeEnabled.getOrDefault(businessCode.getRawValue(), true);
        return val;
    }

    @Override
    public final Koin getKoin() {
        // Returns the global container, so KoinComponent lookups made here use the app-wide one.
        return GlobalContext.INSTANCE.get();
    }

    public final void refreshConfig() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new RegisterSessionCoroutine(this).run((Continuation) continuation));
    }

    public final void buildMapsUrl() {
        QuanorexCarInfo v = (QuanorexCarInfo) this.carInfo.getValue();
        // Both coordinates must be non-null; a missing latitude or longitude leaves navigationUrl
        // unchanged.
        if (v == null || v.getLatitude() == null || v.getLongitude() == null) {
            return;
        }
        double lat = v.getLatitude();
        double lng = v.getLongitude();
        this.urlProvider.getClass();
        String str = "https://maps.google.com/maps?q=" + lat + "," + lng;
        this.navigationUrl.setValue(str);
    }

    public final void buildDetailUrl() {
        QuanorexCarInfo cid = (QuanorexCarInfo) this.carInfo.getValue();
        if (cid == null) {
            return;
        }
        String bizCode = cid.getBusinessCode().getRawValue();
        String resId = cid.getReservationId();
        // ServiceUrls decides the shape of the detail and station URLs; only carInfo's code and
        // identifier are supplied from here.
        this.navigationUrl.setValue(this.urlProvider.getReservationUrl(bizCode, resId));
    }

    public final void buildStationUrl() {
        QuanorexCarInfo v = (QuanorexCarInfo) this.carInfo.getValue();
        if (v == null) {
            return;
        }
        String bizCode = v.getBusinessCode().getRawValue();
        String stationId = v.getStationNumber();
        this.navigationUrl.setValue(this.urlProvider.getStationMapUrl(bizCode, stationId));
    }

    public final void buildLockUrl() {
        QuanorexCarInfo v = (QuanorexCarInfo) this.carInfo.getValue();
        if (v == null) {
            return;
        }
        String text = v.getReservationId();
        String code = v.getBusinessCode().getRawValue();

        ServiceUrls p = this.urlProvider;
        p.getClass();
        Intrinsics.checkNotNullParameter(text, "reservationId");
        Intrinsics.checkNotNullParameter(code, "businessCode");

        // Example: code "A" and id "9" give "/reservation/quanorex/A/9?disableBrowserBack" before
        // encoding.
        String step1 = StringsKt.replace("/reservation/quanorex/[businessCode]/[reservationId]?disableBrowserBack", "[businessCode]", code, false);
        String step2 = StringsKt.replace(step1, "[reservationId]", text, false);
        // Uri.encode escapes "/" and "?" in the path so that it travels as one redirectPath value,
        // while reservationId and the code are appended unescaped.
        String step3 = Uri.encode(step2);
        String params = "?reservationId=" + text + "&redirectPath=" + step3 + "&errorSessionName=dr0068_ErrorInfo" + "&b2cQuanoRexBusinessPersonCode=" + code;

        // p.baseUrl is joined directly to "b2c/...", so it must end with "/" for the path to be
        // separated.
        this.navigationUrl.setValue(p.baseUrl + "b2c/reservation/lock" + params);
    }

    public final void buildUnlockUrl() {
        QuanorexCarInfo v = (QuanorexCarInfo) this.carInfo.getValue();
        if (v == null) {
            return;
        }
        String text = v.getReservationId();
        String code = v.getBusinessCode().getRawValue();

        ServiceUrls p = this.urlProvider;
        p.getClass();
        Intrinsics.checkNotNullParameter(text, "reservationId");
        Intrinsics.checkNotNullParameter(code, "businessCode");

        String step1 = StringsKt.replace("/reservation/quanorex/[businessCode]/[reservationId]?disableBrowserBack", "[businessCode]", code, false);
        String step2 = StringsKt.replace(step1, "[reservationId]", text, false);
        String step3 = Uri.encode(step2);
        String params = "?reservationId=" + text + "&redirectPath=" + step3 + "&errorSessionName=dr0068_ErrorInfo" + "&b2cQuanoRexBusinessPersonCode=" + code;

        // This builds the same query as the lock URL and differs only in the
        // "b2c/reservation/unlock" path, so a change to the redirect or parameters must be made in
        // both builders.
        this.navigationUrl.setValue(p.baseUrl + "b2c/reservation/unlock" + params);
    }

    public final void cancelPolling() {
        DelayedActionTask t = this.pollingTask;
        // Does nothing when no task is scheduled; after cancel the field is cleared, so a repeated
        // call is also a no-op.
        if (t != null) {
            Logger.logDebug(new Object[0]);
            t.cancel();
            this.pollingTask = null;
        }
    }

    public final void toggleBusinessCode(BusinessCode businessCode) {
        String key = businessCode.getRawValue();
        // Example: an unknown code reads as true, so toggling it adds the key with false, and
        // toggling again sets it to true.
        boolean current = this.isEnabled(businessCode);
        this.businessCodeEnabled.put(key, !current);
    }

    public static final void resetAllBusinessCodes(ReservationViewModel v) {
        Timber.d("", new Object[0]);
        Set k = v.businessCodeEnabled.keySet();
        Iterator i = k.iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            // Replacing the value of an existing key is not a structural change, so the keySet
            // iterator does not throw; keys added by toggleBusinessCode are reset too.
            v.businessCodeEnabled.put(key, Boolean.TRUE);
        }
    }

    public static final void startPolling(ReservationViewModel v, long delay) {
        Timber.d("", new Object[0]);
        v.cancelPolling();
        // Each call creates a new Timer, and the task runs once after delay milliseconds; a
        // negative delay makes schedule throw IllegalArgumentException.
        Timer t = new Timer();
        DelayedActionTask r = new DelayedActionTask(2, v);
        t.schedule(r, delay);
        // The task is stored only after scheduling succeeds, so a failed schedule leaves
        // pollingTask null from the cancel above.
        v.pollingTask = r;
    }
}

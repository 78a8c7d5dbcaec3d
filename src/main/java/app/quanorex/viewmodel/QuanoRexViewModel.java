/*
 * Holds the home screen's car share state as LiveData (car info, plan, share state, errors,
 * reservation and use conditions), while the share details themselves are kept in AppPreferences.
 * The static access$ helpers clear the stored share, rebuild the car info from the stored fields,
 * and schedule a delayed task. refreshUseState launches ReservationDetailLoader in the view model
 * scope. At most one delayed task is pending at a time, because startTimer cancels the previous
 * one through cancelTimer before scheduling.
 */
package app.quanorex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.quanorex.CarDetailFetcher;
import app.quanorex.ReservationFetcher;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.common.ToyotaShareState;
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo;
import com.ixvano.android.dcarshare.model.data.SkbUseCondition;
import com.ixvano.android.dcarshare.model.data.ToyotaShareCarInfo;
import app.skb.AppPreferences;
import app.skb.DelayedActionTask;
import app.skb.RemoteConfigLookup;
import app.skb.ServiceUrls;
import app.skb.SkbKeySessionManager;

import java.util.Timer;
import java.util.TimerTask;

import dateutil.DateTimeExtensionsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.reflect.KProperty;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public final class QuanoRexViewModel extends ViewModel implements KoinComponent {
    /**
     * Reserve code that resolveBusinessUrl uses when no reserve id is stored; it may be null.
     */
    public String fallbackCode;
    public String pendingCode;
    /**
     * The single pending DelayedActionTask, or null; startTimer replaces it and cancelTimer clears
     * it.
     */
    public DelayedActionTask inputValue;
    public final SkbKeySessionManager uiState;
    public final ReservationFetcher settingsRepository;
    public final CarDetailFetcher repository;
    public final RemoteConfigLookup carInfoRepository;
    public final AppPreferences quanoRexStore;
    public final ServiceUrls businessCodeResolver;
    /**
     * A lazy Koin injection of the Android Context, resolved the first time updateUseCondition
     * reads it.
     */
    public final Object contextHolder;
    public final MutableLiveData carInfoState;
    public final MutableLiveData planState;
    public final MutableLiveData shareState;
    public final MutableLiveData errorState;
    public final MutableLiveData reservationState;
    public final MutableLiveData useConditionState;
    public final MutableLiveData skbUseCondition;
    public boolean initialized;
    /** Turned off while the home screen holds a share state back behind the first-use message. */
    public boolean toyotaShareActive;
    /** Set by the home screen once a key session shows its lock operations. */
    public boolean operating;
    /** The station of the car share reservation, as its detail gave it. */
    public String stationNumber;

    public QuanoRexViewModel(SkbKeySessionManager skbKeySessionManager, ReservationFetcher reservationFetcher, CarDetailFetcher carDetailFetcher, RemoteConfigLookup remoteConfigLookup, AppPreferences appPreferences, ServiceUrls serviceUrls) {
        this.uiState = skbKeySessionManager;
        this.settingsRepository = reservationFetcher;
        this.repository = carDetailFetcher;
        this.carInfoRepository = remoteConfigLookup;
        this.quanoRexStore = appPreferences;
        this.businessCodeResolver = serviceUrls;
        this.contextHolder = KoinJavaComponent.inject(Context.class, null, null);
        this.carInfoState = new MutableLiveData(null);
        this.planState = new MutableLiveData(null);
        // Created with no value, unlike the others, so observers see nothing until resetShareState
        // or another setter posts a pair.
        this.shareState = new MutableLiveData();
        this.errorState = new MutableLiveData(null);
        this.reservationState = new MutableLiveData(null);
        this.useConditionState = new MutableLiveData(null);
        this.skbUseCondition = new MutableLiveData(null);
        this.initialized = true;
    }

    /**
     * Clears every stored share field to an empty string and the in-use flag to false, then resets
     * the share state. The preferences are cleared first, so anything reacting to the new share
     * state already reads them empty.
     */
    public static final void access$reset(QuanoRexViewModel quanoRexViewModel) {
        Timber.d("", new Object[0]);
        quanoRexViewModel.initialized = true;
        AppPreferences appPreferences = quanoRexViewModel.quanoRexStore;
        appPreferences.setToyotaShareInUse(false);
        appPreferences.setToyotaShareToken("");
        appPreferences.setToyotaShareReserveId("");
        appPreferences.setToyotaShareUseStart("");
        appPreferences.setToyotaShareUseEnd("");
        appPreferences.setToyotaShareExtendable("");
        appPreferences.setToyotaShareCarName("");
        appPreferences.setToyotaShareCarInfo("");
        appPreferences.setToyotaShareCarImage("");
        appPreferences.setToyotaShareLogoImage("");
        quanoRexViewModel.resetShareState();
    }

    /**
     * Builds the car info shown for the stored share: the logo, car image and car name as stored,
     * a plan string from the stored use start and end, the extendable time formatted for display,
     * and the stored car info.
     */
    public static final ToyotaShareCarInfo access$buildCarInfo(QuanoRexViewModel quanoRexViewModel) {
        AppPreferences appPreferences = quanoRexViewModel.quanoRexStore;
        String str = appPreferences.getToyotaShareLogoImage();
        String str2 = appPreferences.getToyotaShareCarImage();
        String str3 = appPreferences.getToyotaShareCarName();
        QuanorexCarInfo.Companion companion = QuanorexCarInfo.Companion;
        KProperty[] kPropertyArr = AppPreferences.propertyDelegates;
        String planString = companion.getPlanString(appPreferences.getToyotaShareUseStart(), appPreferences.getToyotaShareUseEnd());
        String formatForDisplay = companion.formatForDisplay(DateTimeExtensionsKt.toLocalDateTime(appPreferences.getToyotaShareExtendable()));
        // A null display result becomes an empty string.
        if (formatForDisplay == null) {
            formatForDisplay = "";
        }
        return new ToyotaShareCarInfo(str, str2, str3, planString, formatForDisplay, appPreferences.getToyotaShareCarInfo());
    }

    public static final void access$startTimer(QuanoRexViewModel quanoRexViewModel, long j) {
        Timber.d("", new Object[0]);
        // Cancelling first keeps at most one delayed task pending; a second call made before the
        // first task fires drops the first task.
        quanoRexViewModel.cancelTimer();
        Timer timer = new Timer();
        DelayedActionTask delayedActionTask = new DelayedActionTask(3, quanoRexViewModel);
        // The task runs once, j milliseconds from now, on the timer's own background thread.
        timer.schedule(delayedActionTask, j);
        quanoRexViewModel.inputValue = delayedActionTask;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final void updateUseCondition() {
        // Must run on the main thread, as LiveData.setValue requires.
        this.skbUseCondition.setValue(SkbUseCondition.Companion.getStatus((Context) ((Lazy) this.contextHolder).getValue()));
    }

    /**
     * Loads the car share reservation's state (ReservationDetailLoader), with the progress shown
     * when z is set.
     * Launched in the view model scope, so the job is cancelled when the view model is cleared.
     */
    public final Job refreshUseState(boolean z) {
        // Returns the Job, so a caller can cancel the refresh or wait for it.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new ReservationDetailLoader(this, z).load((Continuation) continuation));
    }

    public final String resolveBusinessUrl() {
        String toyotaShareReserveId = this.quanoRexStore.getToyotaShareReserveId();
        // Without a stored reserve id the fallback code is used instead.
        if (toyotaShareReserveId.length() == 0) {
            String str = this.fallbackCode;
            if (str == null) {
                // With neither a stored reserve id nor a fallback code, the result is an empty
                // string rather than a URL.
                return "";
            }
            toyotaShareReserveId = str;
        }
        // Example: an empty stored reserve id with fallbackCode R1 gives the reservation URL for
        // the share business code and R1; a stored id R2 is used over R1.
        return this.businessCodeResolver.getReservationUrl(BusinessCode.ToyotaShare.INSTANCE.getRawValue(), toyotaShareReserveId);
    }

    public final void resetShareState() {
        this.uiState.statusFlag.setValue(Boolean.FALSE);
        // The share state is a pair of a state and a detail value; None is paired with null.
        this.shareState.setValue(new Pair(ToyotaShareState.None.INSTANCE, null));
    }

    public final void setOperating(boolean operating) {
        this.operating = operating;
    }

    public final void cancelTimer() {
        // Read into a local so the check and the cancel act on one reference; with nothing
        // pending, the call does nothing.
        TimerTask timerTask = this.inputValue;
        if (timerTask != null) {
            Timber.d("", new Object[0]);
            // TimerTask.cancel keeps a task that has not yet run from running; a task that is
            // already running is not stopped.
            timerTask.cancel();
            this.inputValue = null;
        }
    }
}

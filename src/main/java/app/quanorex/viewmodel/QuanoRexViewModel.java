package app.quanorex.viewmodel;

import android.content.Context;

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

/**
 * Holds the share state of one car share session; stored values live in the preferences, the live
 * data fields carry what the screens observe.
 */
public final class QuanoRexViewModel extends androidx.lifecycle.X_2 implements V9.a_2 {
    public String fallbackCode;
    public String pendingCode;
    public DelayedActionTask inputValue;
    public final SkbKeySessionManager uiState;
    public final ReservationFetcher settingsRepository;
    public final CarDetailFetcher repository;
    public final RemoteConfigLookup carInfoRepository;
    public final AppPreferences quanoRexStore;
    public final ServiceUrls businessCodeResolver;
    public final Object contextHolder;
    public final androidx.lifecycle.E_2 carInfoState;
    public final androidx.lifecycle.E_2 planState;
    public final androidx.lifecycle.E_2 shareState;
    public final androidx.lifecycle.E_2 errorState;
    public final androidx.lifecycle.E_2 reservationState;
    public final androidx.lifecycle.E_2 useConditionState;
    public final androidx.lifecycle.E_2 skbUseCondition;
    public boolean initialized;

    public QuanoRexViewModel(SkbKeySessionManager skbKeySessionManager, ReservationFetcher reservationFetcher, CarDetailFetcher carDetailFetcher, RemoteConfigLookup remoteConfigLookup, AppPreferences appPreferences, ServiceUrls serviceUrls) {
        this.uiState = skbKeySessionManager;
        this.settingsRepository = reservationFetcher;
        this.repository = carDetailFetcher;
        this.carInfoRepository = remoteConfigLookup;
        this.quanoRexStore = appPreferences;
        this.businessCodeResolver = serviceUrls;
        // The context is created lazily and synchronized, so the first read from any thread builds
        // it once.
        this.contextHolder = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new AuthBackCallback(this, 15));
        this.carInfoState = new androidx.lifecycle.E_2(null);
        this.planState = new androidx.lifecycle.E_2(null);
        this.shareState = new androidx.lifecycle.E_2();
        this.errorState = new androidx.lifecycle.E_2(null);
        this.reservationState = new androidx.lifecycle.E_2(null);
        this.useConditionState = new androidx.lifecycle.E_2(null);
        this.skbUseCondition = new androidx.lifecycle.E_2(null);
        // Starts as true; the reset path sets it back to true.
        this.initialized = true;
    }

    /**
     * Clears every stored share field to an empty string and marks share as not in use, then
     * resets the observed share state. Callers that read the reserve id afterwards see it as
     * empty.
     */
    public static final void access$reset(QuanoRexViewModel quanoRexViewModel) {
        X2.B_2.k(new Object[0]);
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
     * Builds the car info shown on screen from stored values only; no network call is made here.
     */
    public static final ToyotaShareCarInfo access$buildCarInfo(QuanoRexViewModel quanoRexViewModel) {
        AppPreferences appPreferences = quanoRexViewModel.quanoRexStore;
        String str = (String) appPreferences.toyotaShareCarId.r(appPreferences, AppPreferences.propertyDelegates[47]);
        String str2 = (String) appPreferences.toyotaShareCarImage.r(appPreferences, AppPreferences.propertyDelegates[46]);
        String str3 = (String) appPreferences.toyotaShareCarName.r(appPreferences, AppPreferences.propertyDelegates[43]);
        QuanorexCarInfo.Companion companion = QuanorexCarInfo.Companion;
        b8.v_2[] kPropertyArr = AppPreferences.propertyDelegates;
        String planString = companion.getPlanString((String) appPreferences.toyotaShareUseStart.r(appPreferences, kPropertyArr[40]), (String) appPreferences.toyotaShareUseEnd.r(appPreferences, kPropertyArr[41]));
        String formatForDisplay = companion.formatForDisplay(d1.s.a0((String) appPreferences.toyotaShareExtendable.r(appPreferences, kPropertyArr[42])));
        // A null display value becomes an empty string so the car info never holds null for this
        // field.
        if (formatForDisplay == null) {
            formatForDisplay = "";
        }
        return new ToyotaShareCarInfo(str, str2, str3, planString, formatForDisplay, (String) appPreferences.toyotaShareCarInfo.r(appPreferences, kPropertyArr[45]));
    }

    /**
     * Any running timer task is cancelled first, so at most one delayed action is pending. The
     * delay is in milliseconds, as java.util.Timer uses.
     */
    public static final void access$startTimer(QuanoRexViewModel quanoRexViewModel, long j) {
        X2.B_2.k(new Object[0]);
        quanoRexViewModel.cancelTimer();
        Timer timer = new Timer();
        DelayedActionTask delayedActionTask = new DelayedActionTask(3, quanoRexViewModel);
        timer.schedule(delayedActionTask, j);
        // Kept so cancelTimer can stop this task later.
        quanoRexViewModel.inputValue = delayedActionTask;
    }

    @Override
    public final U9.a_2 getKoin() {
        return j4.u0_2.s();
    }

    public final void updateUseCondition() {
        this.skbUseCondition.i(SkbUseCondition.Companion.getStatus((Context) ((I7.e_2) this.contextHolder).getValue()));
    }

    /**
     * Launched in the view model scope, so the job is cancelled when the view model is cleared.
     */
    public final m9.w0_2 launchUseCheck(boolean z) {
        return m9.D_2.s(androidx.lifecycle.S_2.i(this), null, new UseCheckJob(null, this, z), 3);
    }

    public final String resolveBusinessUrl() {
        String toyotaShareReserveId = this.quanoRexStore.getToyotaShareReserveId();
        // Without a stored reserve id the fallback code is used instead.
        if (toyotaShareReserveId.length() == 0) {
            String str = this.fallbackCode;
            // With neither a reserve id nor a fallback code, an empty string is returned and no
            // URL is built.
            if (str == null) {
                return "";
            }
            toyotaShareReserveId = str;
        }
        return this.businessCodeResolver.buildReservationUrl(BusinessCode.ToyotaShare.INSTANCE.getRawValue(), toyotaShareReserveId);
    }

    /**
     * Sets the status flag false and the share state to None with no extra value.
     */
    public final void resetShareState() {
        this.uiState.statusFlag.i(Boolean.FALSE);
        this.shareState.i(new I7.h_2(ToyotaShareState.None.INSTANCE, null));
    }

    public final void cancelTimer() {
        TimerTask timerTask = this.inputValue;
        // Does nothing when no task is pending; the field is cleared so a second call is a no-op.
        if (timerTask != null) {
            X2.B_2.k(new Object[0]);
            timerTask.cancel();
            this.inputValue = null;
        }
    }
}

/*
 * Publishes the banner through LiveData. showBanner builds an IdmBannerInfo from the operator in
 * the remote config, a per-operator closed flag in preferences and the checker's registration
 * record. hideBanner posts null and clears the banner's saved display state. Both use postValue,
 * so they may run on any thread. Several posts made before the main thread runs leave observers
 * only the last value.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.skb.AppPreferences;
import app.skb.RegistrationChecker;
import app.skb.RegistrationRecord;
import app.skb.RemoteConfigLookup;

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.model.data.IdmBannerInfo;

/**
 * The home screen's IDm registration banner: the banner to show (an IdmBannerInfo, or null) and
 * the event posted when the user closes it.
 */
public final class IdmBannerState extends ViewModel {

    public final RegistrationChecker checker;
    public final RemoteConfigLookup configHolder;
    public final AppPreferences preferences;

    public final MutableLiveData idmBanner;
    public final MutableLiveData dismissState;
    /** The registration the banner's tap asks for (an IdmRegistrationArgs). */
    public final MutableLiveData registrationRequest;

    public IdmBannerState(RegistrationChecker checker, RemoteConfigLookup configHolder, AppPreferences preferences) {
        this.checker = checker;
        this.configHolder = configHolder;
        this.preferences = preferences;

        // All three start as null, so an observer that attaches before any post receives null
        // first.
        this.idmBanner = new MutableLiveData(null);
        this.dismissState = new MutableLiveData(null);
        this.registrationRequest = new MutableLiveData(null);
    }

    /**
     * Shows no banner and forgets the one saved for display. Posted, as the check runs off the main
     * thread.
     */
    public static void hideBanner(IdmBannerState state) {
        state.idmBanner.postValue(null);
        AppPreferences p = state.preferences;
        p.setIdmBannerDisplay(false);
        p.idmBannerBusinessCode.setValue(p, AppPreferences.propertyDelegates[34], "");
    }

    /**
     * Shows the banner for the operator (its name from the remote config, empty when unknown); its
     * message shows until closed for that operator, and its attention when the check found a
     * registration to update.
     */
    public final void showBanner(BusinessCode bizCode) {
        RemoteAppConfig.BusinessOperator op = this.configHolder.findBusinessOperator(bizCode);
        String name = op != null ? op.getName() : "";
        // The key joins a fixed prefix with the operator's raw value; for example, raw value "10"
        // reads idmBannerMessageClosed10. An absent key reads false, so the message shows until
        // that flag is stored as true.
        boolean showMessage = !this.preferences.preferences.getBoolean("idmBannerMessageClosed" + bizCode.getRawValue(), false);
        RegistrationRecord record = this.checker.getRegistration();
        // The update flag is false both when there is no record and when the record is not an
        // update.
        this.idmBanner.postValue(new IdmBannerInfo(bizCode, name, showMessage, record != null && record.isUpdate));
    }
}

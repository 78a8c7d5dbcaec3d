package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.skb.AppPreferences;
import app.skb.RegistrationChecker;
import app.skb.RemoteConfigLookup;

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

    public IdmBannerState(RegistrationChecker checker, RemoteConfigLookup configHolder, AppPreferences preferences) {
        this.checker = checker;
        this.configHolder = configHolder;
        this.preferences = preferences;

        this.idmBanner = new MutableLiveData(null);
        this.dismissState = new MutableLiveData(null);
    }
}

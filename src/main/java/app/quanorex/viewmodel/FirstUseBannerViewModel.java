/*
 * Decides whether a first-use banner is shown for a business operator and publishes the outcome
 * through firstUseBanner. loadFirstUseBanner reads the display flag and the stored business code
 * from AppPreferences. publishBanner combines the operator name from the remote config with a
 * per-operator closed flag into a FirstUseBannerInfo.
 */
package app.quanorex.viewmodel;

import app.quanorex.ReservationFetcher;
import app.skb.AppPreferences;
import app.skb.RemoteConfigLookup;
import app.skb.ServiceUrls;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;
import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.model.data.FirstUseBannerInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FirstUseBannerViewModel extends ViewModel {

    public final ReservationFetcher quanoRexRepository;
    public final RemoteConfigLookup configHolder;
    public final ServiceUrls urlProvider;
    public final AppPreferences preferences;

    public final MutableLiveData firstUseBanner;
    public final MutableLiveData dismissState;
    public final MutableLiveData loadingState;
    public final MutableLiveData errorState;
    public final MutableLiveData closeEvent;

    public FirstUseBannerViewModel(
            ReservationFetcher quanoRexRepository,
            RemoteConfigLookup configHolder,
            ServiceUrls urlProvider,
            AppPreferences preferences) {
        this.quanoRexRepository = quanoRexRepository;
        this.configHolder = configHolder;
        this.urlProvider = urlProvider;
        this.preferences = preferences;

        this.firstUseBanner = new MutableLiveData(null);
        this.dismissState = new MutableLiveData(null);
        this.loadingState = new MutableLiveData(null);
        this.errorState = new MutableLiveData(null);
        this.closeEvent = new MutableLiveData(null);
    }

    public final void loadFirstUseBanner() {
        AppPreferences p = this.preferences;
        Object v = p.firstUseBannerDisplay.getValue(p, AppPreferences.propertyDelegates[31]);
        // When display is off, the banner is cleared to null. When it is on but the stored code
        // converts to BusinessCode.Other, nothing is set and firstUseBanner keeps its previous
        // value.
        if (((Boolean) v).booleanValue()) {
            BusinessCode.Companion comp = BusinessCode.Companion;
            KProperty prop = AppPreferences.propertyDelegates[32];
            Object raw = p.firstUseBannerBusinessCode.getValue(p, prop);

            BusinessCode bizCode = comp.convert((String) raw);

            if (!(bizCode instanceof BusinessCode.Other)) {
                this.publishBanner(bizCode);
            }
        } else {
            this.firstUseBanner.setValue(null);
        }
    }

    /**
     * Can be called directly for any code; unlike loadFirstUseBanner, it neither checks the
     * display flag nor skips BusinessCode.Other.
     */
    public final void publishBanner(BusinessCode bizCode) {
        RemoteConfigLookup cs = this.configHolder;
        RemoteAppConfig.BusinessOperator op = cs.findBusinessOperator(bizCode);

        // An operator missing from the remote config, or one without a name, gets an empty name
        // rather than null.
        String name = "";
        if (op != null) {
            String n = op.getName();
            if (n != null) {
                name = n;
            }
        }

        String raw = bizCode.getRawValue();
        AppPreferences p = this.preferences;
        p.getClass();
        Intrinsics.checkNotNullParameter(raw, "businessId");

        // The banner is shown until the user has closed it for this operator.
        String key = "firstUseBannerMessageClosed" + raw;
        // Example: raw value "X" checks the key "firstUseBannerMessageClosedX". An absent key
        // reads as false, so the flag passed to FirstUseBannerInfo is true.
        boolean res = !p.preferences.getBoolean(key, false);

        FirstUseBannerInfo i = new FirstUseBannerInfo(bizCode, name, res);

        this.firstUseBanner.setValue(i);
    }
}

/*
 * Handles the two actions of the Idm banner as a no-argument Kotlin function chosen by index.
 * Index 0 logs the click and posts a registration request to the view model for an observer to act
 * on. Any other index logs a close, clears the banner LiveData and resets the stored display flag
 * and business code. It then records in SharedPreferences that the banner was closed for that
 * business.
 */
package app.banner;

import app.skb.AnalyticsLogger;
import app.skb.AppPreferences;
import app.quanorex.viewmodel.IdmBannerState;

import app.core.Logger;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.ixvano.android.dcarshare.common.IdmRegistrationType;
import com.ixvano.android.dcarshare.common.ScreenId;
import com.ixvano.android.dcarshare.model.data.IdmBannerInfo;
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class IdmBannerAction extends Lambda implements Function0 {

    public IdmBannerAction(AnalyticsLogger navigator, IdmBannerState viewModel, int index) {

        super(0);
        this.index = index;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        IdmBannerState viewModel = this.viewModel;
        AnalyticsLogger navigator = this.navigator;
        switch (this.index) {
            case 0: {
                AnalyticsLogger.logClickOther(navigator, "鍵登録バナー");
                ScreenId source = ScreenId.Home.INSTANCE;
                // The request names the home screen as its source, with the default type and URL.
                viewModel.registrationRequest.setValue(new IdmRegistrationArgs(
                        IdmRegistrationType.Default.INSTANCE,
                        "",
                        source.getRawValue()
                ));
                return unit;
            }
            default: {
                AnalyticsLogger.logClickOther(navigator, "閉じる-鍵登録バナー");
                Logger.log(new Object[0]);
                MutableLiveData idmBanner = viewModel.idmBanner;
                // Captured before setValue(null) so the business code is still available for the
                // closed flag.
                IdmBannerInfo banner = (IdmBannerInfo) idmBanner.getValue();
                idmBanner.setValue(null);
                AppPreferences preferences = viewModel.preferences;

                KProperty[] delegates = AppPreferences.propertyDelegates;
                KProperty displayProperty = delegates[33];
                Boolean display = Boolean.FALSE;
                // The display flag goes through its setter, while the business code is written
                // through its delegate with the property taken from the array.
                preferences.setIdmBannerDisplay(display);
                KProperty businessCodeProperty = delegates[34];
                String businessCode = "";
                preferences.idmBannerBusinessCode.setValue(preferences, businessCodeProperty, businessCode);
                if (banner != null) {
                    String businessId = banner.getBusinessCode().getRawValue();

                    Intrinsics.checkNotNullParameter(businessId, "businessId");

                    SharedPreferences sharedPreferences = preferences.preferences;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // A raw business code "A1" yields the key "idmBannerClosedA1". It is separate
                    // from the "idmBannerMessageClosed" key the touch listener writes, so each
                    // close path sets only its own flag.
                    String key = "idmBannerClosed".concat(businessId);
                    editor.putBoolean(key, true).apply();
                }
                return unit;
            }
        }
    }

    /**
     * 0 sends the registration request; any other value closes the banner.
     */
    public final int index;
    public final AnalyticsLogger navigator;
    public final IdmBannerState viewModel;

}

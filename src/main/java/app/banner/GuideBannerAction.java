/*
 * Handles the two actions of the first-use guide banner as a no-argument Kotlin function chosen by
 * index. Index 0 logs a link click and asks the view model to load the beginners' guide page. Any
 * other index logs a close, clears the banner LiveData and resets the stored display flag and
 * business code. It then marks the banner closed for that business in SharedPreferences.
 */
package app.banner;

import app.skb.AnalyticsLogger;
import app.skb.AppPreferences;
import app.quanorex.viewmodel.FirstUseBannerViewModel;

import app.core.Logger;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.ixvano.android.dcarshare.model.data.FirstUseBannerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class GuideBannerAction extends Lambda implements Function0 {

    public GuideBannerAction(AnalyticsLogger navigator, FirstUseBannerViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FirstUseBannerViewModel viewModel = this.viewModel;
        AnalyticsLogger navigator = this.navigator;
        switch (this.index) {
            case 0: {
                AnalyticsLogger.logClickLink(navigator, "ご利用ガイドバナー");
                // The path is appended straight to baseUrl with no separator, so baseUrl needs a
                // trailing slash for the joined URL to be well formed.
                String join = viewModel.urlProvider.baseUrl + "carsharing/beginners-guide-index.html";
                viewModel.loadingState.setValue(join);
                return unit;
            }
            default: {
                AnalyticsLogger.logClickOther(
                        navigator,
                        "閉じる-ご利用ガイドバナー"
                );
                Logger.log(new Object[0]);
                MutableLiveData firstUseBanner = viewModel.firstUseBanner;
                // The banner is read before the LiveData is cleared; reading it afterwards would
                // give null and skip the per-business flag below.
                FirstUseBannerInfo banner = (FirstUseBannerInfo) firstUseBanner.getValue();
                firstUseBanner.setValue(null);
                AppPreferences preferences = viewModel.preferences;

                KProperty[] delegates = AppPreferences.propertyDelegates;
                // The delegate property objects are taken from fixed slots of the shared array and
                // passed to setValue as the property being written.
                KProperty displayProperty = delegates[31];
                Boolean display = Boolean.FALSE;
                preferences.firstUseBannerDisplay.setValue(preferences, displayProperty, display);
                KProperty businessCodeProperty = delegates[32];
                String businessCode = "";
                preferences.firstUseBannerBusinessCode.setValue(preferences, businessCodeProperty, businessCode);
                if (banner != null) {
                    String businessId = banner.getBusinessCode().getRawValue();

                    Intrinsics.checkNotNullParameter(businessId, "businessId");

                    SharedPreferences sharedPreferences = preferences.preferences;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The key is "firstUseBannerClosed" plus the raw business code. It is a
                    // different flag from the "firstUseBannerMessageClosed" one written by the
                    // touch listener.
                    String key = "firstUseBannerClosed".concat(businessId);
                    editor.putBoolean(key, true).apply();
                }
                return unit;
            }
        }
    }

    /**
     * 0 opens the guide page; any other value closes the banner.
     */
    public final int index;
    public final AnalyticsLogger navigator;
    public final FirstUseBannerViewModel viewModel;

}

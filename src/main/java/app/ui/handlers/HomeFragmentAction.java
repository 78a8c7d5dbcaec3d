/*
 * Home-screen actions in one lambda class, where caseIndex picks what runs against the held
 * HomeFragment. Most click cases first record an analytics event with a fixed label, then open a
 * URL, launch login, navigate, or push picker arguments into the view model's LiveData. Cases 9
 * through 17 return the host activity, and the default resolves ServiceUrls from the fragment's
 * Koin scope, so those cases act as providers rather than click actions. Cases 0 to 8 return Unit.
 */
package app.ui.handlers;

import app.quanorex.viewmodel.LoginLauncher;
import app.quanorex.viewmodel.StationViewModel;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import app.navigation.FragmentNavigator;
import com.ixvano.android.dcarshare.api.response.CampaignHomeBannerInfo;
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.threeten.bp.LocalDateTime;

public final class HomeFragmentAction extends Lambda implements Function0 {
    /**
     * Set once by the creator. Values outside 0 to 17 fall to the default branch.
     */
    public final int caseIndex;
    public final HomeFragment fragment;

    public HomeFragmentAction(HomeFragment homeFragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LocalDateTime localDateTime;
        LocalDateTime localDateTime2;
        String bannerUrl;
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                AnalyticsLogger.logClickLink(homeFragment.getAnalytics(), "\u4f1a\u54e1\u767b\u9332");
                // serviceUrlsLazy is read as a Kotlin Lazy, so its ServiceUrls value is computed
                // on first access and reused on later clicks.
                String memberRegistrationUrl = ((ServiceUrls) ((Lazy) homeFragment.serviceUrlsLazy).getValue()).userRegistrationUrl;
                // The registration URL is opened through the parent activity, not through this
                // fragment.
                homeFragment.getParentActivity().navigateToUrl(memberRegistrationUrl);
                return unit;
            case 1:
                AnalyticsLogger.logClickLink(homeFragment.getAnalytics(), "\u30ed\u30b0\u30a4\u30f3-\u30db\u30fc\u30e0");
                MainActivity activity = homeFragment.getParentActivity();
                // The trailing 24 is passed through to launch unchanged; the three false
                // flags come before it in the call.
                LoginLauncher.launch(activity.getMainViewModel(), activity, activity.activityLauncher, false, false, false, 24);
                return unit;
            case 2:
                AnalyticsLogger.logClickSearch(homeFragment.getAnalytics(), "\u5834\u6240\u691c\u7d22");
                FragmentNavigator.navigate(homeFragment, 2131230818);
                return unit;
            case 3:
                AnalyticsLogger.logClickSearch(homeFragment.getAnalytics(), "\u691c\u7d22\u65e5\u6642_\u958b\u59cb");
                StationViewModel homeViewModel = homeFragment.getHomeViewModel();
                // searchPeriod holds the start and end of the search window as a Pair of
                // LocalDateTime. When it is null, the click only logs analytics and no picker
                // arguments are sent.
                Pair dateTimeRange = homeViewModel.getRouteState().searchPeriod;
                if (dateTimeRange != null) {
                    localDateTime = (LocalDateTime) dateTimeRange.getFirst();
                    localDateTime2 = (LocalDateTime) dateTimeRange.getSecond();
                    // The trailing true builds start-side picker arguments. Case 4 builds them
                    // from the same pair with false.
                    DateTimePickerWithSwitchArgs startPickerArgs = DateTimePickerWithSwitchArgs.Companion.create(localDateTime, localDateTime2, true);
                    // LiveData.setValue must run on the main thread. Active observers of
                    // getCameraLiveData then receive these arguments.
                    homeViewModel.getCameraLiveData().setValue(startPickerArgs);
                }
                return unit;
            case 4:
                AnalyticsLogger.logClickSearch(homeFragment.getAnalytics(), "\u691c\u7d22\u65e5\u6642_\u7d42\u4e86");
                StationViewModel homeViewModel2 = homeFragment.getHomeViewModel();
                Pair dateTimeRange2 = homeViewModel2.getRouteState().searchPeriod;
                if (dateTimeRange2 != null) {
                    localDateTime = (LocalDateTime) dateTimeRange2.getFirst();
                    localDateTime2 = (LocalDateTime) dateTimeRange2.getSecond();
                    // Same pair as case 3, but false asks for the end-side picker.
                    DateTimePickerWithSwitchArgs endPickerArgs = DateTimePickerWithSwitchArgs.Companion.create(localDateTime, localDateTime2, false);
                    homeViewModel2.getCameraLiveData().setValue(endPickerArgs);
                }
                return unit;
            case 5:
                AnalyticsLogger.logClickSearch(homeFragment.getAnalytics(), "\u8a73\u7d30\u691c\u7d22");
                FragmentNavigator.navigate(homeFragment, 2131230812);
                return unit;
            case 6:
                // Cases 6 and 7 both call searchNearby and log no analytics label here.
                homeFragment.searchNearby();
                return unit;
            case 7:
                homeFragment.searchNearby();
                return unit;
            case 8:
                AnalyticsLogger.logClickLink(homeFragment.getAnalytics(), "\u30ad\u30e3\u30f3\u30da\u30fc\u30f3\u30d0\u30ca\u30fc");
                CampaignHomeBannerInfo campaignHomeBannerInfo = homeFragment.getHomeViewModel().getStationSearchState().bannerInfo;
                // Falls back to an empty string when there is no banner info or it has no url, so
                // navigateToUrl is never passed null.
                if (campaignHomeBannerInfo == null || (bannerUrl = campaignHomeBannerInfo.getUrl()) == null) {
                    bannerUrl = "";
                }
                homeFragment.getParentActivity().navigateToUrl(bannerUrl);
                return unit;
            case 9: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so these provider cases must only run while it is.
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 10: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 11: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 12: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 13: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 14: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 15: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 16: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            case 17: {
                FragmentActivity requireActivity = homeFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            }
            default:
                // Resolves ServiceUrls by its Kotlin class from the fragment's Koin scope, with no
                // qualifier and no parameters. Koin throws if no definition exists.
                return AndroidKoinScopeExtKt.getKoinScope(homeFragment).get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
        }
    }
}

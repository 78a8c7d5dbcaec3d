/*
 * Runs one drawer menu entry, or one of two navigation-host lookups, chosen by the menuId fixed at
 * construction. Most entries log a link click and send the activity to one URL property of the
 * home view model, using StringResources.getServiceUrls for both steps. A few entries build a URL
 * from baseUrl, start the login flow, or navigate within the navigation graph. Cases 0 and 1
 * return the NavController and the host fragment, and every other case returns Unit.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.quanorex.viewmodel.LoginLauncher;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;
import app.skb.ExaminationDefaults;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawerMenuAction extends Lambda implements Function0 {
    /**
     * Selects the case in invoke. Ids 0 to 28 have their own cases, and any other value takes the
     * default branch.
     */
    public final int menuId;
    public final MainActivity activity;

    public DrawerMenuAction(MainActivity activity, int menuId) {
        // Arity 0 matches the argument-less invoke.
        super(0);
        this.menuId = menuId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.menuId) {
            case 0: // NavControllerの取得
                Intrinsics.checkNotNullParameter(activity, "<this>");
                // Navigation.findNavController throws IllegalStateException if the
                // nav_host_fragment view has no NavController attached.
                return Navigation.findNavController(activity, R.id.nav_host_fragment);
            case 1: // ナビゲーションホストのフラグメント
                // Returns null when no fragment with the nav_host_fragment id is attached to the
                // support fragment manager.
                return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            case 2: // ご利用ガイド-トヨタシェア
                AnalyticsLogger.logClickLink(activity.getMapController(), "ご利用ガイド-トヨタシェア");
                // The relative path is appended directly to baseUrl, so baseUrl must end with "/"
                // to form a valid path.
                String toyotaShareGuideUrl = activity.getHomeViewModel().baseUrl + "carsharing/beginners-guide-toyotashare.html";
                activity.navigateToUrl(toyotaShareGuideUrl);
                return unit;
            case 3: // ご利用ガイド-その他
                // The click is logged inside getServiceUrls before the URL field is read and
                // navigation starts.
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "ご利用ガイド-その他").beginnersGuideWillsmartUrl);
                return unit;
            case 4: // 料金表-オリックス
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "料金表-オリックス").paymentOrixUrl);
                return unit;
            case 5: // 料金表-カレコ
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "料金表-カレコ").paymentCarecoUrl);
                return unit;
            case 6: // 料金表-カリテコ
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "料金表-カリテコ").paymentCaritecoUrl);
                return unit;
            case 7: // 料金表-トヨタシェア
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "料金表-トヨタシェア").paymentToyotashareUrl);
                return unit;
            case 8: // 料金表-その他
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "料金表-その他").paymentWillsmartUrl);
                return unit;
            case 9: // 保険・補償-オリックス
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "保険・補償-オリックス").insuranceOrixUrl);
                return unit;
            case 10: // ドロワーを閉じる
                activity.closeDrawer(true);
                return unit;
            case 11: // 保険・補償-カレコ
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "保険・補償-カレコ").insuranceCarecoUrl);
                return unit;
            case 12: // 保険・補償-カリテコ
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "保険・補償-カリテコ").insuranceCaritecoUrl);
                return unit;
            case 13: // 保険・補償-トヨタシェア
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "保険・補償-トヨタシェア").insuranceToyotashareUrl);
                return unit;
            case 14: // 保険・補償-その他
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "保険・補償-その他").insuranceWillsmartUrl);
                return unit;
            case 15: // 給油ガイド-オリックス
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "給油ガイド-オリックス").refuelingGuideOrixUrl);
                return unit;
            case 16: // 給油ガイド-カレコ
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "給油ガイド-カレコ").refuelingGuideMitsuiUrl);
                return unit;
            case 17: // 給油ガイド-カリテコ
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "給油ガイド-カリテコ").refuelingGuideCaritecoUrl);
                return unit;
            case 18: // 給油ガイド-トヨタシェア
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "給油ガイド-トヨタシェア").refuelingGuideToyotashareUrl);
                return unit;
            case 19: // 給油ガイド-その他
                activity.navigateToUrl(StringResources.getServiceUrls(activity, "給油ガイド-その他").refuelingGuideWillsmartUrl);
                return unit;
            case 20: // ログイン/発行する
                // getValue on the Lazy creates the ExaminationDefaults on first access. The pair
                // is then read from its LiveData's current value, without observing it.
                Pair loginPair = (Pair) ((ExaminationDefaults) ((Lazy) activity.getMainViewModel().examinationDefaults).getValue()).pairLiveData.getValue();
                // Nothing happens, not even logging, while the pair is absent or its second value
                // is true. Only a pair whose second value is false proceeds to login.
                if (loginPair == null || (Boolean) loginPair.getSecond()) {
                    return unit;
                }
                AnalyticsLogger.logClickLink(activity.getMapController(), "ログイン/発行する");
                // Differs from case 23 only in the first flag, which is false here and true there.
                LoginLauncher.launch(activity.getMainViewModel(), activity, activity.activityLauncher, false, false, false, 24);
                return unit;
            case 21: // よくあるご質問・お問い合わせ
                String faqUrl = StringResources.getServiceUrls(activity, "よくあるご質問・お問い合わせ").faqUrl;
                activity.navigateToUrl(faqUrl);
                return unit;
            case 22: // アプリについて
                AnalyticsLogger.logClickOther(activity.getMapController(), "アプリについて");
                // The drawer is closed before navigating to the info destination.
                activity.closeDrawer(false);
                NavController navController = activity.getNavController();
                Bundle bundle = new Bundle();
                // The destination receives an empty backUrl and fromDrawer set to true.
                bundle.putString("backUrl", "");
                bundle.putBoolean("fromDrawer", true);
                navController.navigate(R.id.portalInfoFragment, bundle);
                return unit;
            case 23: // 別のdアカウントでログイン
                AnalyticsLogger.logClickLink(activity.getMapController(), "別のdアカウントでログイン");
                // Login is started first and the drawer is closed afterwards.
                LoginLauncher.launch(activity.getMainViewModel(), activity, activity.activityLauncher, true, false, false, 24);
                activity.closeDrawer(false);
                return unit;
            case 24: // ゲスト予約の確認
                String guestAuthUrl = StringResources.getServiceUrls(activity, "ゲスト予約の確認").guestAuthUrl;
                activity.navigateToUrl(guestAuthUrl);
                return unit;
            case 25: // レンタカーゲスト予約
                AnalyticsLogger.logClickOther(activity.getMapController(), "レンタカーゲスト予約");
                Bundle bundle2 = new Bundle();
                NavController navController2 = activity.getNavController();
                // Navigates with an empty bundle and leaves the drawer as it is.
                navController2.navigate(R.id.actionToExtraFragment, bundle2);
                return unit;
            case 26: // マイページ
                String mypageUrl = StringResources.getServiceUrls(activity, "マイページ").myPageUrl;
                activity.navigateToUrl(mypageUrl);
                return unit;
            case 27: // アプリの使い方
                String portalAppUrl = StringResources.getServiceUrls(activity, "アプリの使い方").portalAppUrl;
                activity.navigateToUrl(portalAppUrl);
                return unit;
            case 28: // ご利用ガイド-オリックス
                AnalyticsLogger.logClickLink(activity.getMapController(), "ご利用ガイド-オリックス");
                // Unlike cases 2 and 29, this URL comes from a home view model method called with
                // an empty string rather than from concatenation onto baseUrl.
                String orixGuideUrl = activity.getHomeViewModel().beginnersGuideOrixUrl("");
                activity.navigateToUrl(orixGuideUrl);
                return unit;
            // Covers id 29 and any other id not listed above.
            default: // ご利用ガイド-カレコ
                AnalyticsLogger.logClickLink(activity.getMapController(), "ご利用ガイド-カレコ");
                String carecoGuideUrl = activity.getHomeViewModel().baseUrl + "carsharing/beginners-guide-careco.html";
                activity.navigateToUrl(carecoGuideUrl);
                return unit;
        }
    }

    /**
     * The menu's URL lookup.
     */
    static final class StringResources {
        /**
         * The private constructor keeps this holder of static helpers from being instantiated.
         */
        private StringResources() {
        }

        /**
         * Logs the menu entry as a link click and returns the URLs, of which the caller uses one.
         */
        static ServiceUrls getServiceUrls(MainActivity activity, String menuName) {
            AnalyticsLogger.logClickLink(activity.getMapController(), menuName);
            // The home view model itself is the ServiceUrls object, so every URL the menu reads
            // comes from it.
            return activity.getHomeViewModel();
        }
    }
}

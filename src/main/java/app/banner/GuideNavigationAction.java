/*
 * A no-argument link handler whose kind selects one of fifteen link targets across three
 * businesses: kinds 0–4 for the first, 5–8 for the second, and 9 and up for the third. Every
 * branch logs a link-click event with its own label. It then either asks the view model to build a
 * URL or writes a ready URL into navigationUrl, and it always returns Unit.
 */
package app.banner;

import app.quanorex.viewmodel.ReservationViewModel;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuideNavigationAction extends Lambda implements Function0 {

    /**
     * Values above 13 or below 0 fall into the default branch.
     */
    public final int kind;

    public final AnalyticsLogger host;

    public final ReservationViewModel viewModel;

    /**
     * The logger and view model are captured once and reused by every invocation, so repeated taps
     * log repeatedly.
     */
    public GuideNavigationAction(AnalyticsLogger analyticsLogger, ReservationViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.host = analyticsLogger;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        String eventName;
        // Every branch assigns Unit.INSTANCE, so the shared return always yields Unit.
        Unit returnValue;
        ReservationViewModel viewModel;
        // The station, change-or-cancel and extension links call the same builders
        // (buildStationUrl, buildDetailUrl and refreshConfig) for all three businesses; only the
        // logged label differs.
        switch (this.kind) {
            case 0:
                AnalyticsLogger host = this.host;
                eventName = "ステーション-カレコ";
                AnalyticsLogger.logClickLink(host, eventName);
                // URL construction is delegated to the view model, and nothing it produces is
                // returned here.
                this.viewModel.buildStationUrl();
                returnValue = Unit.INSTANCE;
                break;
            case 1:
                AnalyticsLogger host1 = this.host;
                eventName = "変更・キャンセル-カレコ";
                AnalyticsLogger.logClickLink(host1, eventName);
                this.viewModel.buildDetailUrl();
                returnValue = Unit.INSTANCE;
                break;
            case 2:
                AnalyticsLogger host2 = this.host;
                eventName = "延長-カレコ";
                AnalyticsLogger.logClickLink(host2, eventName);
                // The extension link refreshes configuration instead of building a URL here.
                this.viewModel.refreshConfig();
                returnValue = Unit.INSTANCE;
                break;
            case 3:
                AnalyticsLogger host3 = this.host;
                eventName = "鍵の場所・給油・返却方法について-カレコ";

                AnalyticsLogger.logClickLink(host3, eventName);
                viewModel = this.viewModel;
                ServiceUrls urls = viewModel.urlProvider;
                // getClass() throws NullPointerException when urlProvider is null, before baseUrl
                // is read.
                urls.getClass();
                // No separator is inserted, so baseUrl itself supplies any trailing slash before
                // the appended path and fragment.
                String url = urls.baseUrl + "carsharing/beginners-guide-careco.html#step3";
                viewModel.navigationUrl.setValue(url);
                returnValue = Unit.INSTANCE;
                break;
            case 4:
                AnalyticsLogger host4 = this.host;
                eventName = "交通事故やクルマにキズをつけた場合-カレコ";
                AnalyticsLogger.logClickLink(host4, eventName);
                // A fixed absolute address is posted directly, without going through urlProvider.
                this.viewModel.navigationUrl.setValue("https://faq.service.example/faq/show/285?site_domain=default");
                returnValue = Unit.INSTANCE;
                break;
            case 5:
                AnalyticsLogger host5 = this.host;
                eventName = "ステーション-カリテコ";
                AnalyticsLogger.logClickLink(host5, eventName);
                this.viewModel.buildStationUrl();
                returnValue = Unit.INSTANCE;
                break;
            case 6:
                AnalyticsLogger host6 = this.host;
                eventName = "変更・キャンセル-カリテコ";
                AnalyticsLogger.logClickLink(host6, eventName);
                this.viewModel.buildDetailUrl();
                returnValue = Unit.INSTANCE;
                break;
            case 7:
                AnalyticsLogger host7 = this.host;
                eventName = "延長-カリテコ";
                AnalyticsLogger.logClickLink(host7, eventName);
                this.viewModel.refreshConfig();
                returnValue = Unit.INSTANCE;
                break;
            case 8:
                AnalyticsLogger host8 = this.host;
                eventName = "鍵の場所・給油について-カリテコ";
                AnalyticsLogger.logClickLink(host8, eventName);
                viewModel = this.viewModel;
                // The fragment is handed to the provider, which forms the final URL.
                String caritecoUrl = viewModel.urlProvider.getBeginnersGuideCaritecoUrl("#step4");
                viewModel.navigationUrl.setValue(caritecoUrl);
                returnValue = Unit.INSTANCE;
                break;
            case 9:
                AnalyticsLogger host9 = this.host;
                eventName = "ステーション-オリックス";
                AnalyticsLogger.logClickLink(host9, eventName);
                this.viewModel.buildStationUrl();
                returnValue = Unit.INSTANCE;
                break;
            case 10:
                AnalyticsLogger host10 = this.host;
                eventName = "変更・キャンセル-オリックス";
                AnalyticsLogger.logClickLink(host10, eventName);
                this.viewModel.buildDetailUrl();
                returnValue = Unit.INSTANCE;
                break;
            case 11:
                AnalyticsLogger host11 = this.host;
                eventName = "延長-オリックス";
                AnalyticsLogger.logClickLink(host11, eventName);
                this.viewModel.refreshConfig();
                returnValue = Unit.INSTANCE;
                break;
            case 12:
                AnalyticsLogger host12 = this.host;
                eventName = "電子鍵登録の方法-オリックス";
                AnalyticsLogger.logClickLink(host12, eventName);
                viewModel = this.viewModel;
                // Cases 12 and 13 differ only in the suffix passed: a query marker versus a step
                // fragment.
                String url1 = viewModel.urlProvider.beginnersGuideOrixUrl("?unlock");
                viewModel.navigationUrl.setValue(url1);
                returnValue = Unit.INSTANCE;
                break;
            case 13:
                AnalyticsLogger host13 = this.host;
                eventName = "鍵の場所・給油・返却方法について-オリックス";

                AnalyticsLogger.logClickLink(host13, eventName);
                viewModel = this.viewModel;
                String url2 = viewModel.urlProvider.beginnersGuideOrixUrl("#step4");
                viewModel.navigationUrl.setValue(url2);
                returnValue = Unit.INSTANCE;
                break;
            default:
                AnalyticsLogger host14 = this.host;
                eventName = "交通事故やクルマにキズをつけた場合-オリックス";
                AnalyticsLogger.logClickLink(host14, eventName);
                // The default branch follows the same pattern as case 4, but with a different
                // fixed address.
                this.viewModel.navigationUrl.setValue("https://faq.service.example/faq/show/284?site_domain=default");
                returnValue = Unit.INSTANCE;
                break;
        }
        return returnValue;
    }
}

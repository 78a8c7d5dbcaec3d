/*
 * Builds the app's web URLs from the base URL in AppConfig. The constructor derives each fixed
 * page URL once by plain string concatenation. The methods build car detail, station map,
 * reservation and guide URLs by filling bracketed placeholders in path templates, and a shorter
 * template is chosen for one business code. Results are the base URL plus a relative path, except
 * the help-site, store and point URLs, which do not depend on the base.
 */
package app.skb;

import com.ixvano.android.dcarshare.common.BusinessCode;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServiceUrls {

    /**
     * Prefix for every relative path here; nothing inserts a '/', so it must end with one. For
     * example, a base ending in "/" gives base + "mypage" for myPageUrl.
     */
    public final String baseUrl;

    public final String beginnersGuideWillsmartUrl;

    public final String paymentOrixUrl;

    public final String paymentCarecoUrl;

    public final String paymentCaritecoUrl;

    public final String paymentToyotashareUrl;

    public final String paymentWillsmartUrl;

    public final String insuranceOrixUrl;

    public final String insuranceCarecoUrl;

    public final String insuranceCaritecoUrl;

    public final String insuranceToyotashareUrl;

    public final String insuranceWillsmartUrl;

    public final String refuelingGuideOrixUrl;

    public final String refuelingGuideMitsuiUrl;

    public final String refuelingGuideCaritecoUrl;

    public final String refuelingGuideToyotashareUrl;

    public final String refuelingGuideWillsmartUrl;

    public final String topUrl;

    public final String myPageUrl;

    public final String personalInfoEditUrl;

    public final String faqDetailUrl;

    public final String newsListUrl;

    public final String newsUrl;

    public final String myGarageRentalUrl;

    public final String informationUrl;

    public final String informationPageUrl;

    public final String campaignUrl;

    public final String aboutUrl;

    public final String portalAppUrl;

    public final String appStaticPageUrl;

    public final String loginUrl;

    public final String loginAnotherUrl;

    public final String guestAuthUrl;

    public final String userRegistrationUrl;

    public final String sorryUrl;

    public final String faqUrl;

    public final String dMarketPointUrl;

    public final String playStoreUrl;

    public ServiceUrls(AppConfig appConfig) {
        this.baseUrl = appConfig.getBaseUrl();
        // The per-business guide, payment, insurance and refuelling pages all sit under
        // carsharing/ and are computed once here from the base read at construction.
        this.beginnersGuideWillsmartUrl = this.baseUrl + "carsharing/beginners-guide-willsmart.html";
        this.paymentOrixUrl = this.baseUrl + "carsharing/payment-orix.html";
        this.paymentCarecoUrl = this.baseUrl + "carsharing/payment-careco.html";
        this.paymentCaritecoUrl = this.baseUrl + "carsharing/payment-cariteco.html";
        this.paymentToyotashareUrl = this.baseUrl + "carsharing/payment-toyotashare.html";
        this.paymentWillsmartUrl = this.baseUrl + "carsharing/payment-willsmart.html";
        this.insuranceOrixUrl = this.baseUrl + "carsharing/insurance-orix.html";
        this.insuranceCarecoUrl = this.baseUrl + "carsharing/insurance-careco.html";
        this.insuranceCaritecoUrl = this.baseUrl + "carsharing/insurance-cariteco.html";
        this.insuranceToyotashareUrl = this.baseUrl + "carsharing/insurance-toyotashare.html";
        this.insuranceWillsmartUrl = this.baseUrl + "carsharing/insurance-willsmart.html";
        this.refuelingGuideOrixUrl = this.baseUrl + "carsharing/refueling-guide-orix.html";
        this.refuelingGuideMitsuiUrl = this.baseUrl + "carsharing/refueling-guide-mitsui.html";
        this.refuelingGuideCaritecoUrl = this.baseUrl + "carsharing/refueling-guide-cariteco.html";
        this.refuelingGuideToyotashareUrl = this.baseUrl + "carsharing/refueling-guide-toyotashare.html";
        this.refuelingGuideWillsmartUrl = this.baseUrl + "carsharing/refueling-guide-willsmart.html";
        // topUrl is the same string as baseUrl; the account, message, information, login and
        // registration pages below are built from it.
        this.topUrl = this.baseUrl;
        this.myPageUrl = this.topUrl + "mypage";
        this.personalInfoEditUrl = this.topUrl + "mypage/personal/information/edit";
        // The two help-site URLs are absolute literals and ignore the configured base.
        this.faqDetailUrl = "https://help.example/faq/show/15?site_domain=default";
        // newsListUrl and myGarageRentalUrl keep a "#!/..." fragment after the path, so the part
        // after '#' is not part of the request path.
        this.newsListUrl = this.topUrl + "message/list#!/news";
        this.newsUrl = this.topUrl + "message/news";
        this.myGarageRentalUrl = this.topUrl + "mygarage#!/rental";
        this.informationUrl = this.topUrl + "information/";
        this.informationPageUrl = this.topUrl + "information/page/";
        this.campaignUrl = this.topUrl + "campaign";
        this.aboutUrl = this.topUrl + "about/";
        this.portalAppUrl = this.topUrl + "portal/app.html";
        this.appStaticPageUrl = this.topUrl + "app/static_html/3510/index.html";
        this.loginUrl = this.topUrl + "login";
        this.loginAnotherUrl = this.topUrl + "login/another";
        this.guestAuthUrl = this.topUrl + "guest/rentalcar/guest_auth";
        this.userRegistrationUrl = this.topUrl + "user/regist/top";
        this.sorryUrl = this.topUrl + "static/app/sorry/index.html";
        this.faqUrl = "https://help.example/?site_domain=default";
        // Taken from the point entry of the DMarketUrl section of AppConfig rather than built from
        // the base URL.
        this.dMarketPointUrl = appConfig.getDMarketUrl().getPoint();
        // The store link keeps the literal "&amp;" HTML entity in place of a plain '&' separator.
        this.playStoreUrl = "https://play.google.com/store/apps/details?id=com.ixvano.android.dcarshare&amp;hl=ja";
    }

    /**
     * Business code "B01" gets the short path without a business segment; any other code, with
     * null taken as "", gets the longer one. The query string is appended as is, so it must bring
     * its own leading '?'. Example: "B02","S1","C9","?a=1" gives base +
     * "quanorex/detail/B02/S1/C9?a=1".
     */
    public final String buildCarDetailUrl(String businessCode, String stationCode, String carCode, String queryString) {
        String path;
        Intrinsics.checkNotNullParameter(stationCode, "stationCode");
        Intrinsics.checkNotNullParameter(carCode, "carCode");
        Intrinsics.checkNotNullParameter(queryString, "queryString");
        if (Intrinsics.areEqual(businessCode, "B01")) {
            path = StringsKt.replace(StringsKt.replace("quanorex/detail/[stationCode]/[carCode]", "[stationCode]", stationCode, false), "[carCode]", carCode, false);
        } else {
            if (businessCode == null) {
                businessCode = "";
            }
            // Placeholders are filled in this order, case-sensitively, and each replace call
            // rewrites every occurrence, so text inserted by an earlier step is still seen by the
            // later steps.
            path = StringsKt.replace(StringsKt.replace(StringsKt.replace("quanorex/detail/[businessCode]/[stationCode]/[carCode]", "[businessCode]", businessCode, false), "[stationCode]", stationCode, false), "[carCode]", carCode, false);
        }
        // No separator is added between the path and queryString; an empty queryString gives the
        // bare detail path.
        return this.baseUrl + path + queryString;
    }

    /**
     * A businessCode equal, case-sensitively, to the BusinessCode.Orix raw value uses
     * quanorex/map/[stationCode]; any other code gets its own path segment. For example, "X2" and
     * "S5" give base + "quanorex/map/X2/S5". Both arguments must be non-null or
     * checkNotNullParameter throws.
     */
    public final String getStationMapUrl(String businessCode, String stationCode) {
        String path;
        Intrinsics.checkNotNullParameter(businessCode, "businessCode");
        Intrinsics.checkNotNullParameter(stationCode, "stationCode");
        String orixCode = BusinessCode.Orix.INSTANCE.getRawValue();
        if (businessCode.equals(orixCode)) {
            path = StringsKt.replace("quanorex/map/[stationCode]", "[stationCode]", stationCode, false);
        } else {
            path = StringsKt.replace(StringsKt.replace("quanorex/map/[businessCode]/[stationCode]", "[businessCode]", businessCode, false), "[stationCode]", stationCode, false);
        }
        return this.baseUrl + path;
    }

    /**
     * fragmentString is appended right after .html, so it must supply its own '#'. For example,
     * "#step2" gives ...beginners-guide-cariteco.html#step2, and "" gives the plain page.
     */
    public final String getBeginnersGuideCaritecoUrl(String fragmentString) {
        Intrinsics.checkNotNullParameter(fragmentString, "fragmentString");
        return this.baseUrl + "carsharing/beginners-guide-cariteco.html" + fragmentString;
    }

    /**
     * Built the same way as the cariteco guide but for the orix guide page; the fragment is
     * likewise appended verbatim.
     */
    public final String beginnersGuideOrixUrl(String fragmentString) {
        Intrinsics.checkNotNullParameter(fragmentString, "fragmentString");
        return this.baseUrl + "carsharing/beginners-guide-orix.html" + fragmentString;
    }

    public final String getReservationUrl(String businessCode, String reservationId) {
        Intrinsics.checkNotNullParameter(businessCode, "businessCode");
        Intrinsics.checkNotNullParameter(reservationId, "reservationId");
        String orixCode = BusinessCode.Orix.INSTANCE.getRawValue();
        // Chooses the template the same way as getStationMapUrl, so a non-matching code "X2" with
        // id "R7" gives reservation/quanorex/X2/R7.
        String path = businessCode.equals(orixCode) ? StringsKt.replace("reservation/quanorex/[reservationId]", "[reservationId]", reservationId, false) : StringsKt.replace(StringsKt.replace("reservation/quanorex/[businessCode]/[reservationId]", "[businessCode]", businessCode, false), "[reservationId]", reservationId, false);
        // Every reservation URL ends with the fixed query ?forceBrowserBackFlag=true after the id.
        return this.baseUrl + path + "?forceBrowserBackFlag=true";
    }
}

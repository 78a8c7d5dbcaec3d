package app.skb;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.J1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Holds every stored setting of the app, each one read and written through a delegate object that
 * is given its own storage key.
 */
public final class AppPreferences {
    // Property references, indexed by the accessors below
    public static final KProperty[] propertyDelegates;
    public final SharedPreferences preferences;
    public final l1.e_2 launchFlg;
    public final J1_2 acceptanceVersion;
    public final J1_2 clearImageCache;
    public final l1.l authCookie;
    public final J1_2 encryptionKey;
    public final J1_2 registrationId;
    public final J1_2 registrationVersion;
    public final J1_2 whiteList;
    public final J1_2 placeInfo;
    public final J1_2 detailSearchLayout;
    public final J1_2 chokunoriLongPlanTips;
    public final l1.r_2 defaultIntervalMinutes;
    public final J1_2 nearbySearchRange;
    public final l1.r_2 nearbySearchCircleRadius;
    public final l1.r_2 nearbySearchCount;
    public final l1.e_2 nearbyDefaultAvailable;
    public final J1_2 businessPersonSupportCenter;
    public final l1.r_2 reservationCount;
    public final l1.r_2 eraLength;
    public final l1.e_2 locationDialogLaunch;
    public final l1.e_2 notificationDialogLaunch;
    public final l1.e_2 examinationReviewLaunch;
    public final l1.e_2 examinationOkLaunch;
    public final J1_2 closedNotice;
    public final l1.e_2 tutorialLaunch;
    public final l1.l terminalIdentificationNo;
    public final J1_2 applicationPrivacyPolicyVersion;
    public final l1.e_2 firstUseBannerDisplay;
    public final J1_2 firstUseBannerBusinessCode;
    public final l1.e_2 idmBannerDisplay;
    public final J1_2 idmBannerBusinessCode;
    public final J1_2 howToApplyRefuelingReservationId;
    public final l1.e_2 howToApplyRefuelingClosed;
    public final l1.e_2 toyotaShareInUse;
    public final J1_2 toyotaShareToken;
    public final J1_2 toyotaShareReserveId;
    public final J1_2 toyotaShareUseStart;
    public final J1_2 toyotaShareUseEnd;
    public final J1_2 toyotaShareExtendable;
    public final J1_2 toyotaShareCarName;
    public final J1_2 toyotaShareCarInfo;
    public final J1_2 toyotaShareCarImage;
    public final J1_2 toyotaShareLogoImage;
    public final l1.e_2 skbLogOutputFlag;
    public final J1_2 skbLogReserveId;

    static {
        W7.m_2 launchFlgReference = new W7.m_2("launchFlg", "getLaunchFlg()Z");
        W7.w_2 factory = W7.v_2.a;
        // The order here sets the indices used by the accessors and by other classes, such as
        // DetailSearchViewModel reading 10 and 12. It has to stay aligned with them.
        propertyDelegates = new KProperty[]{factory.d(launchFlgReference),
            E0.a_2.e("acceptanceVersion", "getAcceptanceVersion()Ljava/lang/String;", factory),
            E0.a_2.e("clearImageCache", "getClearImageCache()Ljava/lang/String;", factory),
            E0.a_2.e("authCookie", "getAuthCookie()Ljava/lang/String;", factory),
            E0.a_2.e("encryptionKey", "getEncryptionKey()Ljava/lang/String;", factory),
            E0.a_2.e("userPushSettingFlg", "getUserPushSettingFlg()Z", factory),
            E0.a_2.e("registrationId", "getRegistrationId()Ljava/lang/String;", factory),
            E0.a_2.e("registrationVersion", "getRegistrationVersion()Ljava/lang/String;", factory),
            E0.a_2.e("whitelist", "getWhitelist()Ljava/lang/String;", factory),
            E0.a_2.e("placeInfo", "getPlaceInfo()Ljava/lang/String;", factory),
            E0.a_2.e("detailSearchLayout", "getDetailSearchLayout()Ljava/lang/String;", factory),
            E0.a_2.e("chokunoriLongPlanTips", "getChokunoriLongPlanTips()Ljava/lang/String;", factory),
            E0.a_2.e("defaultIntervalMinutes", "getDefaultIntervalMinutes()I", factory),
            E0.a_2.e("nearbySearchRange", "getNearbySearchRange()Ljava/lang/String;", factory),
            E0.a_2.e("nearbySearchCircleRadius", "getNearbySearchCircleRadius()I", factory),
            E0.a_2.e("nearbySearchCount", "getNearbySearchCount()I", factory),
            E0.a_2.e("nearbyDefaultAvailable", "getNearbyDefaultAvailable()Z", factory),
            E0.a_2.e("businessPersonSupportCenter", "getBusinessPersonSupportCenter()Ljava/lang/String;", factory),
            E0.a_2.e("reservationCount", "getReservationCount()I", factory),
            E0.a_2.e("deleteHistoryAndCookieFlg", "getDeleteHistoryAndCookieFlg()Z", factory),
            E0.a_2.e("supportEasyLoginFlg", "getSupportEasyLoginFlg()Z", factory),
            E0.a_2.e("eraLength", "getEraLength()I", factory),
            E0.a_2.e("locationDialogLaunchFlg", "getLocationDialogLaunchFlg()Z", factory),
            E0.a_2.e("bluetoothDialogLaunchFlg", "getBluetoothDialogLaunchFlg()Z", factory),
            E0.a_2.e("notificationDialogLaunchFlg", "getNotificationDialogLaunchFlg()Z", factory),
            E0.a_2.e("examinationReviewFlg", "getExaminationReviewFlg()Z", factory),
            E0.a_2.e("examinationOkLaunchFlg", "getExaminationOkLaunchFlg()Z", factory),
            E0.a_2.e("closedNotice", "getClosedNotice()Ljava/lang/String;", factory),
            E0.a_2.e("tutorialLaunchFlg", "getTutorialLaunchFlg()Z", factory),
            E0.a_2.e("dummyImei", "getDummyImei()Ljava/lang/String;", factory),
            E0.a_2.e("applicationPrivacyPolicyVersion", "getApplicationPrivacyPolicyVersion()Ljava/lang/String;", factory),
            E0.a_2.e("firstUseBannerDisplay", "getFirstUseBannerDisplay()Z", factory),
            E0.a_2.e("firstUseBannerBusinessCode", "getFirstUseBannerBusinessCode()Ljava/lang/String;", factory),
            E0.a_2.e("idmBannerDisplay", "getIdmBannerDisplay()Z", factory),
            E0.a_2.e("idmBannerBusinessCode", "getIdmBannerBusinessCode()Ljava/lang/String;", factory),
            E0.a_2.e("howToApplyRefuelingReservationId", "getHowToApplyRefuelingReservationId()Ljava/lang/String;", factory),
            E0.a_2.e("howToApplyRefuelingClosed", "getHowToApplyRefuelingClosed()Z", factory),
            E0.a_2.e("toyotaShareInUseFlg", "getToyotaShareInUseFlg()Z", factory),
            E0.a_2.e("toyotaShareToken", "getToyotaShareToken()Ljava/lang/String;", factory),
            E0.a_2.e("toyotaShareReserveId", "getToyotaShareReserveId()Ljava/lang/String;", factory),
            factory.d(new W7.m_2("toyotaShareUseStart", "getToyotaShareUseStart()Ljava/lang/String;")),
            E0.a_2.e("toyotaShareUseEnd", "getToyotaShareUseEnd()Ljava/lang/String;", factory),
            E0.a_2.e("toyotaShareExtendable", "getToyotaShareExtendable()Ljava/lang/String;", factory),
            E0.a_2.e("toyotaShareCarName", "getToyotaShareCarName()Ljava/lang/String;", factory),
            E0.a_2.e("toyotaShareCarModel", "getToyotaShareCarModel()Ljava/lang/String;", factory),
            E0.a_2.e("toyotaShareCarInfo", "getToyotaShareCarInfo()Ljava/lang/String;", factory),
            E0.a_2.e("toyotaShareCarImage", "getToyotaShareCarImage()Ljava/lang/String;", factory),
            E0.a_2.e("toyotaShareLogoImage", "getToyotaShareLogoImage()Ljava/lang/String;", factory),
            E0.a_2.e("skbLogOutPutFlg", "getSkbLogOutPutFlg()Z", factory),
            E0.a_2.e("skbLogReserveId", "getSkbLogReserveId()Ljava/lang/String;", factory)
        };
    }

    public AppPreferences(Context context) {
        // The file is named after the package with "_preferences" appended, and mode 0 is
        // MODE_PRIVATE. Changing the name would start from an empty file and lose all stored
        // values.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        this.launchFlg = new l1.e_2(this, 9, "launchFlg");
        this.acceptanceVersion = new J1_2(this, 12, "acceptanceVersion");
        this.clearImageCache = new J1_2(this, 12, "clearImageCache");
        this.authCookie = new l1.l(this, 11, "authCookie");
        this.encryptionKey = new J1_2(this, 12, "encryptionKey");
        this.registrationId = new J1_2(this, 12, "registrationId");
        this.registrationVersion = new J1_2(this, 12, "registrationVersion");
        this.whiteList = new J1_2(this, 12, "whiteList");
        this.placeInfo = new J1_2(this, 12, "placeInfo");
        this.detailSearchLayout = new J1_2(this, 12, "detailSearchLayout");
        this.chokunoriLongPlanTips = new J1_2(this, 12, "chokunoriLongPlanTips");
        this.defaultIntervalMinutes = new l1.r_2(this, "defaultIntervalMinutes", 11, false);
        this.nearbySearchRange = new J1_2(this, 12, "nearbySearchRange");
        this.nearbySearchCircleRadius = new l1.r_2(this, "nearbySearchCircleRadius", 11, false);
        this.nearbySearchCount = new l1.r_2(this, "nearbySearchCount", 11, false);
        this.nearbyDefaultAvailable = new l1.e_2(this, 9, "nearbyDefaultAvailable");
        this.businessPersonSupportCenter = new J1_2(this, 12, "businessPersonSupportCenter");
        this.reservationCount = new l1.r_2(this, "reservationCount", 11, false);
        this.eraLength = new l1.r_2(this, "eraLength", 11, false);
        this.locationDialogLaunch = new l1.e_2(this, 9, "locationDialogLaunch");
        this.notificationDialogLaunch = new l1.e_2(this, 9, "notificationDialogLaunch");
        this.examinationReviewLaunch = new l1.e_2(this, 9, "examinationReviewLaunch");
        this.examinationOkLaunch = new l1.e_2(this, 9, "examinationOkLaunch");
        this.closedNotice = new J1_2(this, 12, "closedNotice");
        this.tutorialLaunch = new l1.e_2(this, 9, "tutorialLaunch");
        // The stored key differs from the field name. Existing installs hold their value under
        // this exact spelling, so renaming the key drops the saved value.
        this.terminalIdentificationNo = new l1.l(this, 11, "trmnlIdntfctnNo");
        this.applicationPrivacyPolicyVersion = new J1_2(this, 12, "applicationPrivacyPolicyVersion");
        this.firstUseBannerDisplay = new l1.e_2(this, 9, "firstUseBannerDisplay");
        this.firstUseBannerBusinessCode = new J1_2(this, 12, "firstUseBannerBusinessCode");
        this.idmBannerDisplay = new l1.e_2(this, 9, "idmBannerDisplay");
        this.idmBannerBusinessCode = new J1_2(this, 12, "idmBannerBusinessCode");
        this.howToApplyRefuelingReservationId = new J1_2(this, 12, "howToApplyRefuelingReservationId");
        this.howToApplyRefuelingClosed = new l1.e_2(this, 9, "howToApplyRefuelingClosed");
        // The keys for these fields are spelled differently from both the field and the property
        // names. Values already on disk are found only under these exact strings.
        this.toyotaShareInUse = new l1.e_2(this, 9, "TOYOTAShareInUse");
        this.toyotaShareToken = new J1_2(this, 12, "TOYOTAShareToken");
        this.toyotaShareReserveId = new J1_2(this, 12, "TOYOTAShareReserveId");
        this.toyotaShareUseStart = new J1_2(this, 12, "TOYOTAShareUseStart");
        // The key carries a "String" suffix that the property name does not. Keep it as written so
        // saved values are still read.
        this.toyotaShareUseEnd = new J1_2(this, 12, "TOYOTAShareUseEndString");
        this.toyotaShareExtendable = new J1_2(this, 12, "TOYOTAShareExtendableDate");
        this.toyotaShareCarName = new J1_2(this, 12, "TOYOTAShareCarName");
        this.toyotaShareCarInfo = new J1_2(this, 12, "TOYOTAShareCarInfoString");
        this.toyotaShareCarImage = new J1_2(this, 12, "TOYOTAShareCarImageUrl");
        this.toyotaShareLogoImage = new J1_2(this, 12, "TOYOTAShareLogoImageUrl");
        // Stored under its own key, which is spelled differently from the property name at index
        // 48.
        this.skbLogOutputFlag = new l1.e_2(this, 9, "SKBLogOutputFlagBool");
        // The key is used exactly as written. Correcting its spelling would orphan previously
        // saved reserve ids.
        this.skbLogReserveId = new J1_2(this, 12, "SKBLogRserveId");
    }

    public final String getApplicationPrivacyPolicyVersion() {
        // Index 30 is applicationPrivacyPolicyVersion in the table above.
        KProperty property = propertyDelegates[30];
        return (String) this.applicationPrivacyPolicyVersion.r(this, property);
    }

    public final String getAuthCookie() {
        KProperty property = propertyDelegates[3];
        return (String) this.authCookie.x(this, property);
    }

    public final boolean getLaunchFlg() {
        KProperty property = propertyDelegates[0];
        return ((Boolean) this.launchFlg.p(this, property)).booleanValue();
    }

    public final String getNearbySearchRange() {
        KProperty property = propertyDelegates[13];
        return (String) this.nearbySearchRange.r(this, property);
    }

    public final boolean getSkbLogOutPutFlg() {
        // Index 48 is the skbLogOutPutFlg entry, which is backed by the SKBLogOutputFlagBool key.
        KProperty property = propertyDelegates[48];
        return ((Boolean) this.skbLogOutputFlag.p(this, property)).booleanValue();
    }

    public final boolean getToyotaShareInUseFlg() {
        // Index 37 is shared by the getter and setToyotaShareInUseFlg, so both go through the same
        // delegate and key.
        KProperty property = propertyDelegates[37];
        return ((Boolean) this.toyotaShareInUse.p(this, property)).booleanValue();
    }

    public final String getToyotaShareReserveId() {
        KProperty property = propertyDelegates[39];
        return (String) this.toyotaShareReserveId.r(this, property);
    }

    public final void setSkbLogReserveId(String value) {
        // A null value is rejected here, before anything is written.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        // Index 49 is the last entry of the table.
        KProperty property = propertyDelegates[49];
        this.skbLogReserveId.z(this, property, value);
    }

    public final void setToyotaShareCarImage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[46];
        this.toyotaShareCarImage.z(this, property, value);
    }

    public final void setToyotaShareCarInfo(String value) {
        KProperty property = propertyDelegates[45];
        this.toyotaShareCarInfo.z(this, property, value);
    }

    public final void setToyotaShareCarName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[43];
        this.toyotaShareCarName.z(this, property, value);
    }

    public final void setToyotaShareExtendable(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[42];
        this.toyotaShareExtendable.z(this, property, value);
    }

    public final void setToyotaShareInUseFlg(boolean value) {
        KProperty property = propertyDelegates[37];
        // The flag is boxed because the delegate stores it as an object.
        Boolean boxed = value;
        this.toyotaShareInUse.v(this, property, boxed);
    }

    public final void setToyotaShareLogoImage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[47];
        this.toyotaShareLogoImage.z(this, property, value);
    }

    public final void setToyotaShareReserveId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[39];
        this.toyotaShareReserveId.z(this, property, value);
    }

    public final void setToyotaShareToken(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[38];
        this.toyotaShareToken.z(this, property, value);
    }

    public final void setToyotaShareUseEnd(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[41];
        this.toyotaShareUseEnd.z(this, property, value);
    }

    public final void setToyotaShareUseStart(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[40];
        this.toyotaShareUseStart.z(this, property, value);
    }
}

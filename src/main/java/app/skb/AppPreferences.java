/*
 * Keeps the app's persistent settings in one private SharedPreferences file named after the
 * package with a "_preferences" suffix. Each setting is a typed delegate (BooleanPreference,
 * StringPreference or IntPreference) built in the constructor from this object, a key string and a
 * default. Each getter or setter passes that delegate the KProperty stored at a fixed position of
 * propertyDelegates. The era list works outside the delegates: setEras writes indexed name and
 * year keys straight into the preferences and records their count through eraLength, which then
 * bounds reads through getEraName and getEraYear.
 */
package app.skb;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

import com.ixvano.android.dcarshare.api.response.JapaneseEraName;

/**
 * Every delegate field is final and assigned in the constructor, so any accessor can be called as
 * soon as construction returns. Public delegate fields with no accessor method here are used by
 * callers directly, with the matching propertyDelegates entry.
 */
public final class AppPreferences {
    // Property references, indexed by the accessors below
    public static final KProperty[] propertyDelegates;
    /**
     * The delegates receive this object rather than the preferences, while setEras, getEraName and
     * getEraYear read and write their keys on this instance directly.
     */
    public final SharedPreferences preferences;
    /**
     * Read through getLaunchFlg with reference 0; there is no setter here, so writes go through
     * this delegate with propertyDelegates[0].
     */
    public final BooleanPreference launchFlg;
    public final StringPreference acceptanceVersion;
    public final StringPreference clearImageCache;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference authCookie;
    /**
     * Its reference sits at index 4; there is no accessor method here, so callers use the delegate
     * directly.
     */
    public final StringPreference encryptionKey;
    /**
     * Its reference is at index 6, not 5, because index 5 belongs to userPushSettingFlg, which no
     * field here matches; array positions do not follow field order, so look them up rather than
     * counting fields.
     */
    public final StringPreference registrationId;
    public final StringPreference registrationVersion;
    /**
     * Stored under the key "whiteList", while its reference at index 8 carries the lower-case name
     * "whitelist".
     */
    public final StringPreference whiteList;
    public final StringPreference placeInfo;
    /**
     * The detail search view model reads this directly with propertyDelegates[10]; the default
     * empty string makes that view model parse its bundled raw layout instead.
     */
    public final StringPreference detailSearchLayout;
    public final StringPreference chokunoriLongPlanTips;
    // Private so that Kotlin callers reading the property defaultIntervalMinutes get the getter; a
    // visible field of the same name would be taken instead.
    private final IntPreference defaultIntervalMinutes;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference nearbySearchRange;
    // Private for the same reason as defaultIntervalMinutes.
    private final IntPreference nearbySearchCircleRadius;
    // Private for the same reason as defaultIntervalMinutes.
    private final IntPreference nearbySearchCount;
    // Private for the same reason as defaultIntervalMinutes.
    private final BooleanPreference nearbyDefaultAvailable;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference businessPersonSupportCenter;
    // Private for the same reason as defaultIntervalMinutes.
    private final IntPreference reservationCount;
    // Private for the same reason as defaultIntervalMinutes.
    private final IntPreference eraLength;
    /**
     * Its reference is index 22, named locationDialogLaunchFlg; index 23 is the
     * bluetoothDialogLaunchFlg entry, which has no field here.
     */
    public final BooleanPreference locationDialogLaunch;
    /**
     * Reference index 24, named notificationDialogLaunchFlg.
     */
    public final BooleanPreference notificationDialogLaunch;
    /**
     * Reference index 25, named examinationReviewFlg, while the key given in the constructor is
     * "examinationReviewLaunch".
     */
    public final BooleanPreference examinationReviewLaunch;
    public final BooleanPreference examinationOkLaunch;
    /**
     * Reference index 27; there is no accessor method, so callers use this delegate with that
     * entry.
     */
    public final StringPreference closedNotice;
    /**
     * Reference index 28, named tutorialLaunchFlg.
     */
    public final BooleanPreference tutorialLaunch;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference terminalIdentificationNo;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference applicationPrivacyPolicyVersion;
    /**
     * Reference index 31; together with firstUseBannerBusinessCode at index 32 it has no accessor
     * method here.
     */
    public final BooleanPreference firstUseBannerDisplay;
    public final StringPreference firstUseBannerBusinessCode;
    // Private for the same reason as defaultIntervalMinutes.
    private final BooleanPreference idmBannerDisplay;
    /**
     * Reference index 34; its display flag, idmBannerDisplay, is private and reached through
     * getIdmBannerDisplay and setIdmBannerDisplay.
     */
    public final StringPreference idmBannerBusinessCode;
    /**
     * Reference index 35; howToApplyRefuelingClosed on the next line uses index 36.
     */
    public final StringPreference howToApplyRefuelingReservationId;
    public final BooleanPreference howToApplyRefuelingClosed;
    // Private for the same reason as defaultIntervalMinutes.
    private final BooleanPreference toyotaShareInUse;
    /**
     * Written through setToyotaShareToken with reference 38; there is no getter, so reads go
     * through this public delegate.
     */
    public final StringPreference toyotaShareToken;
    /**
     * Reference index 39, used by getToyotaShareReserveId and setToyotaShareReserveId.
     */
    public final StringPreference toyotaShareReserveId;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference toyotaShareUseStart;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference toyotaShareUseEnd;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference toyotaShareExtendable;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference toyotaShareCarName;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference toyotaShareCarInfo;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference toyotaShareCarImage;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference toyotaShareLogoImage;
    // Private for the same reason as defaultIntervalMinutes.
    private final BooleanPreference skbLogOutputFlag;
    // Private for the same reason as defaultIntervalMinutes.
    private final StringPreference skbLogReserveId;

    static {
        // Positions in this array are fixed: every accessor below hard-codes an index, and so does
        // the detail search view model for index 10. Inserting or removing an entry shifts every
        // later index and pairs accessors with the wrong reference.
        MutablePropertyReference1Impl launchFlgReference = new MutablePropertyReference1Impl(AppPreferences.class, "launchFlg", "getLaunchFlg()Z", 0);
        // The array holds 50 references, indexes 0 to 49. Some of them have no matching field here
        // (userPushSettingFlg, deleteHistoryAndCookieFlg, supportEasyLoginFlg,
        // bluetoothDialogLaunchFlg, toyotaShareCarModel) but must stay, because they hold the
        // positions of those that follow.
        propertyDelegates = new KProperty[]{Reflection.mutableProperty1(launchFlgReference),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "acceptanceVersion", "getAcceptanceVersion()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "clearImageCache", "getClearImageCache()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "authCookie", "getAuthCookie()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "encryptionKey", "getEncryptionKey()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userPushSettingFlg", "getUserPushSettingFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "registrationId", "getRegistrationId()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "registrationVersion", "getRegistrationVersion()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "whitelist", "getWhitelist()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "placeInfo", "getPlaceInfo()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "detailSearchLayout", "getDetailSearchLayout()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "chokunoriLongPlanTips", "getChokunoriLongPlanTips()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "defaultIntervalMinutes", "getDefaultIntervalMinutes()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "nearbySearchRange", "getNearbySearchRange()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "nearbySearchCircleRadius", "getNearbySearchCircleRadius()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "nearbySearchCount", "getNearbySearchCount()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "nearbyDefaultAvailable", "getNearbyDefaultAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "businessPersonSupportCenter", "getBusinessPersonSupportCenter()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "reservationCount", "getReservationCount()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "deleteHistoryAndCookieFlg", "getDeleteHistoryAndCookieFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "supportEasyLoginFlg", "getSupportEasyLoginFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "eraLength", "getEraLength()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "locationDialogLaunchFlg", "getLocationDialogLaunchFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "bluetoothDialogLaunchFlg", "getBluetoothDialogLaunchFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "notificationDialogLaunchFlg", "getNotificationDialogLaunchFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "examinationReviewFlg", "getExaminationReviewFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "examinationOkLaunchFlg", "getExaminationOkLaunchFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "closedNotice", "getClosedNotice()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "tutorialLaunchFlg", "getTutorialLaunchFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "dummyImei", "getDummyImei()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "applicationPrivacyPolicyVersion", "getApplicationPrivacyPolicyVersion()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "firstUseBannerDisplay", "getFirstUseBannerDisplay()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "firstUseBannerBusinessCode", "getFirstUseBannerBusinessCode()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "idmBannerDisplay", "getIdmBannerDisplay()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "idmBannerBusinessCode", "getIdmBannerBusinessCode()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "howToApplyRefuelingReservationId", "getHowToApplyRefuelingReservationId()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "howToApplyRefuelingClosed", "getHowToApplyRefuelingClosed()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareInUseFlg", "getToyotaShareInUseFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareToken", "getToyotaShareToken()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareReserveId", "getToyotaShareReserveId()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareUseStart", "getToyotaShareUseStart()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareUseEnd", "getToyotaShareUseEnd()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareExtendable", "getToyotaShareExtendable()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareCarName", "getToyotaShareCarName()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareCarModel", "getToyotaShareCarModel()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareCarInfo", "getToyotaShareCarInfo()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareCarImage", "getToyotaShareCarImage()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "toyotaShareLogoImage", "getToyotaShareLogoImage()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "skbLogOutPutFlg", "getSkbLogOutPutFlg()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "skbLogReserveId", "getSkbLogReserveId()Ljava/lang/String;", 0))
        };
    }

    /**
     * Each delegate is handed this object, a key string and a default. Several keys differ from
     * the field names (trmnlIdntfctnNo, the TOYOTA-prefixed keys, SKBLogOutputFlagBool,
     * SKBLogRserveId), so match stored data by the strings written here, not by the field name.
     */
    public AppPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The file name is the package name plus "_preferences",
        // so the package app.skb would give "app.skb_preferences".
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        // Defaults follow one pattern throughout: false for booleans, "" for strings and -1 for
        // ints.
        this.launchFlg = new BooleanPreference(this, "launchFlg", false);
        this.acceptanceVersion = new StringPreference(this, "acceptanceVersion", "");
        this.clearImageCache = new StringPreference(this, "clearImageCache", "");
        this.authCookie = new StringPreference(this, "authCookie", "");
        this.encryptionKey = new StringPreference(this, "encryptionKey", "");
        this.registrationId = new StringPreference(this, "registrationId", "");
        this.registrationVersion = new StringPreference(this, "registrationVersion", "");
        this.whiteList = new StringPreference(this, "whiteList", "");
        this.placeInfo = new StringPreference(this, "placeInfo", "");
        this.detailSearchLayout = new StringPreference(this, "detailSearchLayout", "");
        this.chokunoriLongPlanTips = new StringPreference(this, "chokunoriLongPlanTips", "");
        // Every IntPreference here defaults to -1, so a read of -1 cannot tell "never stored"
        // apart from a stored -1.
        this.defaultIntervalMinutes = new IntPreference(this, "defaultIntervalMinutes", -1);
        this.nearbySearchRange = new StringPreference(this, "nearbySearchRange", "");
        this.nearbySearchCircleRadius = new IntPreference(this, "nearbySearchCircleRadius", -1);
        this.nearbySearchCount = new IntPreference(this, "nearbySearchCount", -1);
        this.nearbyDefaultAvailable = new BooleanPreference(this, "nearbyDefaultAvailable", false);
        this.businessPersonSupportCenter = new StringPreference(this, "businessPersonSupportCenter", "");
        this.reservationCount = new IntPreference(this, "reservationCount", -1);
        this.eraLength = new IntPreference(this, "eraLength", -1);
        this.locationDialogLaunch = new BooleanPreference(this, "locationDialogLaunch", false);
        this.notificationDialogLaunch = new BooleanPreference(this, "notificationDialogLaunch", false);
        this.examinationReviewLaunch = new BooleanPreference(this, "examinationReviewLaunch", false);
        this.examinationOkLaunch = new BooleanPreference(this, "examinationOkLaunch", false);
        this.closedNotice = new StringPreference(this, "closedNotice", "");
        this.tutorialLaunch = new BooleanPreference(this, "tutorialLaunch", false);
        // The abbreviated key trmnlIdntfctnNo is what this delegate is given, not the field name.
        this.terminalIdentificationNo = new StringPreference(this, "trmnlIdntfctnNo", "");
        this.applicationPrivacyPolicyVersion = new StringPreference(this, "applicationPrivacyPolicyVersion", "");
        this.firstUseBannerDisplay = new BooleanPreference(this, "firstUseBannerDisplay", false);
        this.firstUseBannerBusinessCode = new StringPreference(this, "firstUseBannerBusinessCode", "");
        this.idmBannerDisplay = new BooleanPreference(this, "idmBannerDisplay", false);
        this.idmBannerBusinessCode = new StringPreference(this, "idmBannerBusinessCode", "");
        this.howToApplyRefuelingReservationId = new StringPreference(this, "howToApplyRefuelingReservationId", "");
        this.howToApplyRefuelingClosed = new BooleanPreference(this, "howToApplyRefuelingClosed", false);
        // The TOYOTA-prefixed keys start in upper case, and several add a suffix that the field
        // names leave out: UseEndString, ExtendableDate, CarInfoString, CarImageUrl and
        // LogoImageUrl.
        this.toyotaShareInUse = new BooleanPreference(this, "TOYOTAShareInUse", false);
        this.toyotaShareToken = new StringPreference(this, "TOYOTAShareToken", "");
        this.toyotaShareReserveId = new StringPreference(this, "TOYOTAShareReserveId", "");
        this.toyotaShareUseStart = new StringPreference(this, "TOYOTAShareUseStart", "");
        this.toyotaShareUseEnd = new StringPreference(this, "TOYOTAShareUseEndString", "");
        this.toyotaShareExtendable = new StringPreference(this, "TOYOTAShareExtendableDate", "");
        this.toyotaShareCarName = new StringPreference(this, "TOYOTAShareCarName", "");
        this.toyotaShareCarInfo = new StringPreference(this, "TOYOTAShareCarInfoString", "");
        this.toyotaShareCarImage = new StringPreference(this, "TOYOTAShareCarImageUrl", "");
        this.toyotaShareLogoImage = new StringPreference(this, "TOYOTAShareLogoImageUrl", "");
        // Key strings here are SKBLogOutputFlagBool and, on the next line, SKBLogRserveId, exactly
        // as spelled.
        this.skbLogOutputFlag = new BooleanPreference(this, "SKBLogOutputFlagBool", false);
        this.skbLogReserveId = new StringPreference(this, "SKBLogRserveId", "");
    }

    /**
     * Fetches through the delegate with reference 30 and casts the delegate's untyped result to
     * String; the default is "".
     */
    public final String getApplicationPrivacyPolicyVersion() {
        KProperty property = propertyDelegates[30];
        return (String) this.applicationPrivacyPolicyVersion.getValue(this, property);
    }

    /**
     * The field is private, so this getter and setAuthCookie are the only way in from outside;
     * reference 3.
     */
    public final String getAuthCookie() {
        KProperty property = propertyDelegates[3];
        return (String) this.authCookie.getValue(this, property);
    }

    /**
     * Reference 17; the result is the stored string, or "" if nothing is stored.
     */
    public final String getBusinessPersonSupportCenter() {
        KProperty property = propertyDelegates[17];
        return (String) this.businessPersonSupportCenter.getValue(this, property);
    }

    /**
     * Unboxes the delegate's Integer, and -1 comes back when nothing is stored. setDefaultPeriod
     * in the detail search view model adds this many minutes to the start of the period, so 60
     * turns a start of 10:45 into an end of 11:45.
     */
    public final int getDefaultIntervalMinutes() {
        KProperty property = propertyDelegates[12];
        return ((Integer) this.defaultIntervalMinutes.getValue(this, property)).intValue();
    }

    /**
     * The name of the era at the given index, stored under "eraName" followed by the index; null
     * when none is stored.
     */
    public final String getEraName(int index) {
        // Valid indexes run from 0 to getEraLength() - 1 after setEras. Because eraLength defaults
        // to -1, a loop bounded by it reads nothing until eras have been stored.
        return this.preferences.getString("eraName" + index, null);
    }

    /**
     * Returns the count written by setEras, e.g. 5 after five eras are stored; the delegate's
     * default is -1.
     */
    public final int getEraLength() {
        KProperty property = propertyDelegates[21];
        return ((Integer) this.eraLength.getValue(this, property)).intValue();
    }

    /** The first (Western) year of the era at the given index, stored under "eraYear" and the index. */
    public final String getEraYear(int index) {
        // Follows the same index rule as getEraName and returns null for an index that was never
        // written.
        return this.preferences.getString("eraYear" + index, null);
    }

    /** Keeps the eras the server gives (the era loader's load), which the date picker reads back. */
    public final void setEras(List<JapaneseEraName.EraItem> eras) {
        // A single editor batches all the era name and year keys, so they land together on apply.
        SharedPreferences.Editor editor = this.preferences.edit();
        // Entry i writes eraName{i} and eraYear{i}, so three eras give eraName0 to eraName2 and
        // eraYear0 to eraYear2. Keys left from an earlier, longer list above the new count are not
        // removed; the count is what limits reads.
        for (int i = 0; i < eras.size(); i++) {
            editor.putString("eraName" + i, eras.get(i).getName());
            editor.putString("eraYear" + i, eras.get(i).getStartYear());
        }
        // apply() updates the in-memory copy at once, writes to disk in the background and reports
        // no failure.
        editor.apply();
        // The count is written after the names through its own delegate write with reference 21.
        // An empty list writes no era keys and sets the count to 0.
        this.eraLength.setValue(this, propertyDelegates[21], eras.size());
    }

    /**
     * Reference 33; the delegate's Boolean is unboxed, and false is the default.
     */
    public final boolean getIdmBannerDisplay() {
        KProperty property = propertyDelegates[33];
        return ((Boolean) this.idmBannerDisplay.getValue(this, property)).booleanValue();
    }

    /**
     * Reference 0; false until something stores true through the launchFlg delegate.
     */
    public final boolean getLaunchFlg() {
        KProperty property = propertyDelegates[0];
        return ((Boolean) this.launchFlg.getValue(this, property)).booleanValue();
    }

    /**
     * Reference 16; unboxed Boolean, with false as the default.
     */
    public final boolean getNearbyDefaultAvailable() {
        KProperty property = propertyDelegates[16];
        return ((Boolean) this.nearbyDefaultAvailable.getValue(this, property)).booleanValue();
    }

    /**
     * Reference 14; -1 when nothing is stored.
     */
    public final int getNearbySearchCircleRadius() {
        KProperty property = propertyDelegates[14];
        return ((Integer) this.nearbySearchCircleRadius.getValue(this, property)).intValue();
    }

    /**
     * Reference 15; -1 when nothing is stored.
     */
    public final int getNearbySearchCount() {
        KProperty property = propertyDelegates[15];
        return ((Integer) this.nearbySearchCount.getValue(this, property)).intValue();
    }

    /**
     * Reference 13; the value is stored as a string, not as a number.
     */
    public final String getNearbySearchRange() {
        KProperty property = propertyDelegates[13];
        return (String) this.nearbySearchRange.getValue(this, property);
    }

    /**
     * Reference 18; -1 when nothing is stored.
     */
    public final int getReservationCount() {
        KProperty property = propertyDelegates[18];
        return ((Integer) this.reservationCount.getValue(this, property)).intValue();
    }

    /**
     * Reference 48, whose name is skbLogOutPutFlg; the key is SKBLogOutputFlagBool.
     */
    public final boolean getSkbLogOutputFlag() {
        KProperty property = propertyDelegates[48];
        return ((Boolean) this.skbLogOutputFlag.getValue(this, property)).booleanValue();
    }

    /**
     * Reference 49; the key is SKBLogRserveId.
     */
    public final String getSkbLogReserveId() {
        KProperty property = propertyDelegates[49];
        return (String) this.skbLogReserveId.getValue(this, property);
    }

    /**
     * The field is private, so this getter and setTerminalIdentificationNo are its only accessors.
     */
    public final String getTerminalIdentificationNo() {
        // Index 29 is the dummyImei entry, which is backed by the trmnlIdntfctnNo key.
        KProperty property = propertyDelegates[29];
        return (String) this.terminalIdentificationNo.getValue(this, property);
    }

    /**
     * Reference 46; the key is TOYOTAShareCarImageUrl.
     */
    public final String getToyotaShareCarImage() {
        KProperty property = propertyDelegates[46];
        return (String) this.toyotaShareCarImage.getValue(this, property);
    }

    /**
     * Reference 45; the key is TOYOTAShareCarInfoString.
     */
    public final String getToyotaShareCarInfo() {
        KProperty property = propertyDelegates[45];
        return (String) this.toyotaShareCarInfo.getValue(this, property);
    }

    /**
     * Reference 43, not 44, because index 44 is toyotaShareCarModel, which has no field here.
     */
    public final String getToyotaShareCarName() {
        KProperty property = propertyDelegates[43];
        return (String) this.toyotaShareCarName.getValue(this, property);
    }

    /**
     * Reference 42; the key is TOYOTAShareExtendableDate, and the value comes back as the stored
     * string without any parsing.
     */
    public final String getToyotaShareExtendable() {
        KProperty property = propertyDelegates[42];
        return (String) this.toyotaShareExtendable.getValue(this, property);
    }

    /**
     * Reference 37, named toyotaShareInUseFlg; false by default.
     */
    public final boolean getToyotaShareInUse() {
        KProperty property = propertyDelegates[37];
        return ((Boolean) this.toyotaShareInUse.getValue(this, property)).booleanValue();
    }

    /**
     * Reference 47; the key is TOYOTAShareLogoImageUrl.
     */
    public final String getToyotaShareLogoImage() {
        KProperty property = propertyDelegates[47];
        return (String) this.toyotaShareLogoImage.getValue(this, property);
    }

    /**
     * Reference 39; "" when nothing is stored.
     */
    public final String getToyotaShareReserveId() {
        KProperty property = propertyDelegates[39];
        return (String) this.toyotaShareReserveId.getValue(this, property);
    }

    /**
     * Reference 41; the key is TOYOTAShareUseEndString, and the value is returned unparsed.
     */
    public final String getToyotaShareUseEnd() {
        KProperty property = propertyDelegates[41];
        return (String) this.toyotaShareUseEnd.getValue(this, property);
    }

    /**
     * Reference 40; the value is returned as stored, without parsing.
     */
    public final String getToyotaShareUseStart() {
        KProperty property = propertyDelegates[40];
        return (String) this.toyotaShareUseStart.getValue(this, property);
    }

    public final void setApplicationPrivacyPolicyVersion(String value) {
        // checkNotNullParameter throws a NullPointerException on a null value before the delegate
        // is reached; the other String setters here do the same unless stated otherwise.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[30];
        this.applicationPrivacyPolicyVersion.setValue(this, property, value);
    }

    /**
     * Reference 3; writes the private authCookie delegate.
     */
    public final void setAuthCookie(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[3];
        this.authCookie.setValue(this, property, value);
    }

    /**
     * Reference 17.
     */
    public final void setBusinessPersonSupportCenter(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[17];
        this.businessPersonSupportCenter.setValue(this, property, value);
    }

    public final void setDefaultIntervalMinutes(int value) {
        KProperty property = propertyDelegates[12];
        // Boxes the int into an Integer because the delegate's setValue takes an object.
        Integer boxed = value;
        this.defaultIntervalMinutes.setValue(this, property, boxed);
    }

    /**
     * Reference 33; the boolean is boxed before being passed to the delegate.
     */
    public final void setIdmBannerDisplay(boolean value) {
        KProperty property = propertyDelegates[33];
        Boolean boxed = value;
        this.idmBannerDisplay.setValue(this, property, boxed);
    }

    /**
     * Reference 16.
     */
    public final void setNearbyDefaultAvailable(boolean value) {
        KProperty property = propertyDelegates[16];
        Boolean boxed = value;
        this.nearbyDefaultAvailable.setValue(this, property, boxed);
    }

    /**
     * Reference 14; any int, including -1, is passed through unchanged.
     */
    public final void setNearbySearchCircleRadius(int value) {
        KProperty property = propertyDelegates[14];
        Integer boxed = value;
        this.nearbySearchCircleRadius.setValue(this, property, boxed);
    }

    /**
     * Reference 15.
     */
    public final void setNearbySearchCount(int value) {
        KProperty property = propertyDelegates[15];
        Integer boxed = value;
        this.nearbySearchCount.setValue(this, property, boxed);
    }

    /**
     * Reference 13.
     */
    public final void setNearbySearchRange(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[13];
        this.nearbySearchRange.setValue(this, property, value);
    }

    /**
     * Reference 18.
     */
    public final void setReservationCount(int value) {
        KProperty property = propertyDelegates[18];
        Integer boxed = value;
        this.reservationCount.setValue(this, property, boxed);
    }

    /**
     * Reference 48.
     */
    public final void setSkbLogOutputFlag(boolean value) {
        KProperty property = propertyDelegates[48];
        Boolean boxed = value;
        this.skbLogOutputFlag.setValue(this, property, boxed);
    }

    /**
     * Reference 49.
     */
    public final void setSkbLogReserveId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[49];
        this.skbLogReserveId.setValue(this, property, value);
    }

    /**
     * Writes through the delegate keyed trmnlIdntfctnNo, using reference 29, the same entry as the
     * getter.
     */
    public final void setTerminalIdentificationNo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[29];
        this.terminalIdentificationNo.setValue(this, property, value);
    }

    /**
     * Reference 46.
     */
    public final void setToyotaShareCarImage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[46];
        this.toyotaShareCarImage.setValue(this, property, value);
    }

    /**
     * This setter has no null check and passes the value to the delegate as it is; reference 45.
     */
    public final void setToyotaShareCarInfo(String value) {
        KProperty property = propertyDelegates[45];
        this.toyotaShareCarInfo.setValue(this, property, value);
    }

    /**
     * Reference 43.
     */
    public final void setToyotaShareCarName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[43];
        this.toyotaShareCarName.setValue(this, property, value);
    }

    /**
     * Reference 42; the string is stored as given.
     */
    public final void setToyotaShareExtendable(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[42];
        this.toyotaShareExtendable.setValue(this, property, value);
    }

    /**
     * Reference 37.
     */
    public final void setToyotaShareInUse(boolean value) {
        KProperty property = propertyDelegates[37];
        Boolean boxed = value;
        this.toyotaShareInUse.setValue(this, property, boxed);
    }

    /**
     * Reference 47.
     */
    public final void setToyotaShareLogoImage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[47];
        this.toyotaShareLogoImage.setValue(this, property, value);
    }

    /**
     * Reference 39.
     */
    public final void setToyotaShareReserveId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[39];
        this.toyotaShareReserveId.setValue(this, property, value);
    }

    /**
     * The only accessor method for the token; reference 38.
     */
    public final void setToyotaShareToken(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[38];
        this.toyotaShareToken.setValue(this, property, value);
    }

    /**
     * Reference 41.
     */
    public final void setToyotaShareUseEnd(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[41];
        this.toyotaShareUseEnd.setValue(this, property, value);
    }

    /**
     * Reference 40.
     */
    public final void setToyotaShareUseStart(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty property = propertyDelegates[40];
        this.toyotaShareUseStart.setValue(this, property, value);
    }
}

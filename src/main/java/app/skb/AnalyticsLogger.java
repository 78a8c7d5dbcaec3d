/*
 * Sends analytics events to Firebase Analytics as an event name plus a Bundle of string
 * parameters, mostly through logEvent. The static click helpers and clickSearchBusinessOperator
 * wrap a single label into a bundle with labelBundle, while screen views and push opens build
 * their own bundles. The Firebase user id is taken from the stored auth cookie at construction and
 * is pushed to Firebase again only when it changes.
 */
package app.skb;

import app.core.Logger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvano.android.dcarshare.common.PushKeyType;

import app.util.WebViewHelper;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;


public final class AnalyticsLogger {

    public final FirebaseAnalytics firebaseAnalytics;

    public String userId;

    public boolean enabled;

    /**
     * Gets the shared Firebase instance before calling setUserId, since setUserId forwards to that
     * instance; the id is the text WebViewHelper extracts from the saved auth cookie.
     */
    public AnalyticsLogger(AppPreferences settings, Context context) {
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(...)");
        this.firebaseAnalytics = firebaseAnalyticsInstance;
        this.enabled = true;
        setUserId(WebViewHelper.extractDcsText(settings.getAuthCookie()));
    }

    /**
     * Puts the label under the key "label" into the given bundle and returns that same bundle, or
     * a new bundle when null is passed; every caller here passes null.
     */
    public static Bundle labelBundle(Bundle bundle, String label) {
        if (bundle != null) {
            bundle.putString("label", label);
            return bundle;
        }
        Bundle newBundle = new Bundle();
        newBundle.putString("label", label);
        return newBundle;
    }

    /**
     * Logs a "link_click" event whose bundle holds only the label; the three helpers below differ
     * only in the event name.
     */
    public static void logClickLink(AnalyticsLogger analyticsLogger, String label) {
        analyticsLogger.getClass();
        "clickLink:".concat(label);
        Logger.log(new Object[0]);
        analyticsLogger.logEvent(labelBundle(null, label), "link_click");
    }

    public static void logClickOther(AnalyticsLogger analyticsLogger, String label) {
        analyticsLogger.getClass();
        "clickOther:".concat(label);
        Logger.log(new Object[0]);
        analyticsLogger.logEvent(labelBundle(null, label), "other_click");
    }

    public static void logClickSearch(AnalyticsLogger analyticsLogger, String label) {
        analyticsLogger.getClass();
        "clickSearch:".concat(label);
        Logger.log(new Object[0]);
        analyticsLogger.logEvent(labelBundle(null, label), "search_click");
    }

    public static void logClickUseCar(AnalyticsLogger analyticsLogger, String label) {
        analyticsLogger.getClass();
        "clickUseCar:".concat(label);
        Logger.log(new Object[0]);
        analyticsLogger.logEvent(labelBundle(null, label), "use_car_click");
    }

    public final void clickSearchBusinessOperator(String label, boolean operatorOn) {
        Intrinsics.checkNotNullParameter(label, "label");
        // The flag picks the event name, so true gives search_click_business_operator_on; the
        // label travels in the bundle as it does for the click helpers.
        String name = operatorOn ? "search_click_business_operator_on" : "search_click_business_operator_off";
        logEvent(labelBundle(null, label), name);
    }

    public final void logEvent(Bundle bundle, String name) {
        "logEvent:".concat(name);
        Logger.log(new Object[0]);
        this.firebaseAnalytics.logEvent(name, bundle);
    }

    public final void logScreenView(String screenName, String screenClass) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Logger.log(new Object[0]);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        this.firebaseAnalytics.logEvent("screen_view", bundle);
    }

    /**
     * Title and message come from the intent extras stored under the push key raw values and are
     * null when absent; open_time is the current zoned time cut to whole seconds in ISO offset
     * form, shaped like yyyy-MM-ddTHH:mm:ss+hh:mm.
     */
    public final void logPushOpen(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Logger.log(new Object[0]);
        String openTime = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        Bundle bundle = new Bundle();
        bundle.putString("title", intent.getStringExtra(PushKeyType.Title.INSTANCE.getRawValue()));
        bundle.putString("message", intent.getStringExtra(PushKeyType.Body.INSTANCE.getRawValue()));
        bundle.putString("open_time", openTime);
        logEvent(bundle, "push_open");
    }

    public final void setUserId(String userId) {
        // Intrinsics.areEqual treats two nulls as equal, so Firebase is called only on a real
        // change, including a change to or from null.
        if (!Intrinsics.areEqual(this.userId, userId)) {
            this.userId = userId;
            Logger.log(new Object[0]);
            this.firebaseAnalytics.setUserId(userId);
            return;
        }
        Logger.log(new Object[0]);
    }
}

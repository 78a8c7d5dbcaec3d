/*
 * Reacts to values delivered to the main activity, choosing its behaviour by the eventId fixed at
 * construction. The cases cover errors, A/B-test settings, toasts, navigation, loading state,
 * authentication notices, login, text sharing, and scheduling or cancelling local notifications.
 * invoke takes one argument whose expected type depends on eventId, casts it, acts on the activity
 * and returns Unit. Scheduling and cancelling meet through the unique work name
 * "localNotification-" plus the notification id: a later registration for the same id replaces the
 * earlier one, and a cancel with that id removes it.
 */
package app.navigation;

import com.ixvano.android.dcarshare.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.quanorex.viewmodel.LoginLauncher;
import app.quanorex.viewmodel.ToastErrorViewModel;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.skb.AnalyticsLogger;
import app.databinding.CardTextBinding;
import app.databinding.DrawerBinding;
import app.task.AuthRunnable;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.LocalNotification;
import com.ixvano.android.dcarshare.common.ToastType;
import com.ixvano.android.dcarshare.common.WebViewIF;
import com.ixvano.android.dcarshare.service.LocalNotificationWorker;
import com.ixvano.android.dcarshare.ui.MainActivity;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.ChronoLocalDateTime;

import app.core.Logger;

public final class ActivityEventHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 11 have their own cases, and any other value falls
     * to the default branch, which cancels a local notification.
     */
    public final int eventId;
    public final MainActivity activity;

    public ActivityEventHandler(MainActivity activity, int eventId) {
        // Arity 1 matches the single argument that invoke receives.
        super(1);
        this.eventId = eventId;
        this.activity = activity;
    }

    /**
     * The argument's runtime type must match eventId, or the cast throws ClassCastException. Cases
     * 0, 2, 4, 5, 7 and 8 reject null through checkNotNull, while cases 9, 10, 11 and the default
     * branch silently ignore null.
     */
    @Override
    public final Object invoke(Object o) {
        MainActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;

        switch (this.eventId) {
            case 0: // エラー通知
                ErrorType errorType = (ErrorType) o;
                Objects.toString(errorType);
                Logger.logDebug(new Object[0]);
                // postValue hands FALSE to the LiveData for delivery on the main thread, so
                // observers see it after this call returns rather than immediately.
                activity.getUpdateScheduler().hasScrollableContent.postValue(Boolean.FALSE);
                ToastErrorViewModel toastErrorViewModel = activity.getErrorHandler();
                // A null error throws NullPointerException here, before anything is posted to the
                // error view model.
                Intrinsics.checkNotNull(errorType);
                toastErrorViewModel.postError(errorType);
                return unit;
            case 1: // A/Bテスト設定
                Map abConfig = (Map) o;
                Intrinsics.checkNotNullParameter(abConfig, "abTestingConfig");
                String baseUrl = activity.getHomeViewModel().baseUrl;
                // The host is computed once and reused as the cookie domain for every entry in the
                // map.
                String urlHost = Uri.parse(baseUrl).getHost();
                Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) abConfig).entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry<String, String> next = entries.next();
                    String key = next.getKey();
                    String value = next.getValue();
                    // Entries with an empty value are skipped entirely: they are neither sent as
                    // an analytics user property nor written as a cookie.
                    boolean isEmpty = value.length() == 0;
                    if (!isEmpty) {
                        AnalyticsLogger analyticsLogger = activity.getMapController();
                        analyticsLogger.firebaseAnalytics.setUserProperty(key, value);
                        StringBuilder builder = new StringBuilder();
                        builder.append(key);
                        builder.append("=");
                        builder.append(value);
                        builder.append("; domain=");
                        builder.append(urlHost);
                        // A max-age of 7776000 seconds is 90 days (7776000 / 86400 = 90).
                        builder.append("; max-age=7776000; path=/");
                        // For key "k" and value "v" this yields "k=v; domain=<host>;
                        // max-age=7776000; path=/".
                        String cookie = builder.toString();
                        CookieManager instance = CookieManager.getInstance();
                        // The cookie is stored against the full base URL, while its domain
                        // attribute carries only the host parsed above.
                        String url = activity.getHomeViewModel().baseUrl;
                        instance.setCookie(url, cookie);
                    }
                }

                return unit;
            case 2: // エラー処理（ログ付き）
                ErrorType failedType = (ErrorType) o;
                Objects.toString(failedType);
                // Behaves like case 0 but logs at warning level and shows a dialog on the activity
                // instead of posting to the error view model.
                Logger.logWarning(new Object[0]);
                Intrinsics.checkNotNull(failedType);
                activity.showErrorDialog(failedType);
                return unit;
            case 3: // トースト表示
                ToastType toastType = (ToastType) o;
                Objects.toString(toastType);
                Logger.logDebug(new Object[0]);
                String message = toastType.getMessage(activity);
                DrawerBinding binding = activity.binding;
                if (binding == null) {
                    // A binding that is still null throws UninitializedPropertyAccessException;
                    // the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardTextBinding cardText = binding.attentionView;
                View cardView = cardText.cardView;
                // 0 is View.VISIBLE. The card is made visible before the fade-in starts so that
                // the animation can be seen.
                cardView.setVisibility(0);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.custom_fade_in);
                cardView.startAnimation(animation);
                cardText.textView.setText(message);
                long toastTime = toastType.getToastTime();

                Handler handler = new Handler(Looper.getMainLooper());
                AuthRunnable authRunnable = new AuthRunnable(11, activity);
                // postDelayed takes milliseconds, so toastTime is the delay in ms before
                // AuthRunnable with code 11 runs on the main looper.
                handler.postDelayed(authRunnable, toastTime);

                return unit;
            case 4: // ナビゲート
                String url = (String) o;
                Intrinsics.checkNotNull(url);
                activity.navigateToUrl(url);
                return unit;
            case 5: // エラー処理
                ErrorType handledType = (ErrorType) o;
                Intrinsics.checkNotNull(handledType);
                activity.showErrorDialog(handledType);
                return unit;
            case 6:
                // The argument is ignored; only the activity method is called.
                activity.showErrorIfNotOutOfService();
                return unit;
            case 7: // ローディング
                Boolean loading = (Boolean) o;
                Intrinsics.checkNotNull(loading);
                if (loading.booleanValue()) {
                    activity.showProgress();
                } else {
                    activity.hideProgress();
                }
                return unit;
            case 8: // 認証要求の通知
                Boolean authRequested = (Boolean) o;
                UrlRouterViewModel urlRouterViewModel = activity.getRemoteConfig();
                Intrinsics.checkNotNull(authRequested);
                // The boolean is turned into a notification string, which is then pushed to the
                // modal event holder.
                String notificationJs = WebViewIF.RequestAuthentication.INSTANCE.notification(authRequested.booleanValue());
                urlRouterViewModel.getModalEvent().setValue(notificationJs);
                return unit;
            case 9: // ログイン
                Boolean otherAccount = (Boolean) o;
                if (otherAccount != null) {
                    // A null flag skips login. Otherwise the flag is passed as the fourth
                    // argument, followed by true, false and the constant 16.
                    LoginLauncher.launch(activity.getMainViewModel(), activity, activity.activityLauncher, otherAccount.booleanValue(), true, false, 16);
                }
                return unit;
            case 10: // テキストの共有
                Pair sharePair = (Pair) o;
                if (sharePair != null) {
                    String first = (String) sharePair.getFirst();
                    String second = (String) sharePair.getSecond();
                    String shareText;
                    // With first "Title" and second "Body" the shared text is "Title\nBody". A
                    // null or empty first gives just "Body".
                    boolean noFirst = first == null || first.length() == 0;
                    if (noFirst) {
                        shareText = second;
                    } else {
                        shareText = first + "\n" + second;
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.putExtra("android.intent.extra.TEXT", shareText);
                    sendIntent.setType("text/plain");
                    // The chooser gets a null title and is started from the activity.
                    Intent chooser = Intent.createChooser(sendIntent, null);
                    activity.startActivity(chooser);
                }
                return unit;
            case 11: // ローカル通知の登録
                LocalNotification notification = (LocalNotification) o;
                if (notification != null) {
                    Context baseContext = activity.getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");

                    ChronoLocalDateTime date = notification.getDate();
                    ZoneOffset offset = ZoneOffset.UTC;
                    // Both times are converted with the UTC offset, so the difference equals the
                    // local wall-clock gap. For example, a date of 10:00 with now at 09:58 gives
                    // 120 seconds.
                    long delaySeconds = date.toEpochSecond(offset) - LocalDateTime.now().toEpochSecond(offset);
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LocalNotificationWorker.class);

                    // A delay of zero or less sets no initial delay, so the worker becomes
                    // eligible to run at once.
                    if (delaySeconds > 0L) {
                        // Throws IllegalArgumentException when the delay would overflow.
                        builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
                    }

                    Pair[] pairs = new Pair[3];
                    String title = notification.getTitle();
                    pairs[0] = new Pair("title", title);
                    String notificationMessage = notification.getMessage();
                    pairs[1] = new Pair("message", notificationMessage);
                    String redirectUrl = notification.getUrl();
                    pairs[2] = new Pair("url", redirectUrl);

                    Data.Builder inputValues = new Data.Builder();

                    for (Pair pair : pairs) {
                        inputValues.put((String) pair.getFirst(), pair.getSecond());
                    }
                    // The worker reads its title, message and URL under the keys "title",
                    // "message" and "url".
                    Data inputData = inputValues.build();
                    builder.setInputData(inputData);
                    OneTimeWorkRequest workRequest = builder.build();

                    WorkManager workManager = WorkManager.getInstance(baseContext);

                    String workName = "localNotification-" + notification.getId();
                    // REPLACE cancels any pending or running work with the same name before
                    // enqueuing this request.
                    workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, workRequest);
                }

                return unit;
            default: // ローカル通知取消
                // Reached for every eventId outside 0 to 11. The argument must be a String
                // notification id, and null is ignored.
                String notificationId = (String) o;
                if (notificationId != null) {
                    Context context = activity.getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");

                    WorkManager cancelManager = WorkManager.getInstance(context);
                    // Uses the same prefix as case 11, so this cancels exactly the work that case
                    // 11 enqueued for that id.
                    String cancelName = "localNotification-".concat(notificationId);
                    cancelManager.cancelUniqueWork(cancelName);
                }

                return unit;
        }
    }
}

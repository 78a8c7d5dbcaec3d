/*
 * Drives sign-in from the main screen. When the auth configuration is valid, launch starts the
 * cookie authentication activity, records forceLogin and silentMode, and raises loadingLive.
 * Otherwise it falls back to retryLive or posts a login URL to screenStateLive. reload replaces
 * any earlier reload job with a VersionCheckTask running on the main dispatcher. parseIntent
 * classifies an incoming intent into a type and URL pair. Dependencies resolve lazily from the
 * global Koin context.
 */
package app.quanorex.viewmodel;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AuthHelper;
import app.callback.AppContextHolder;
import app.callback.LocaleInfo;
import app.core.Logger;
import app.skb.ExaminationDefaults;
import app.skb.KoinFactory;
import app.skb.RpCookieManager;
import app.skb.ServiceUrls;
import com.ixvano.android.dcarshare.common.IntentParameter;
import com.ixvano.android.dcarshare.common.IntentType;
import com.ixvano.android.dcarshare.common.NetworkConstant;
import com.ixvano.android.dcarshare.common.SchemeType;
import com.ixvano.android.dcarshare.common.SchemeTypeKt;
import com.ixvano.android.dcarshare.model.data.AppConfig;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;
import org.koin.core.context.GlobalContext;

public final class LoginLauncher extends ViewModel implements KoinComponent {

    /**
     * Set to true just before the authentication activity is launched.
     */
    public boolean authInProgress;

    /**
     * Like silentMode, this is copied from launch's arguments only on the path that starts the
     * authentication activity.
     */
    public boolean forceLogin;

    public Job reloadJob;

    public boolean silentMode;

    /**
     * SYNCHRONIZED mode makes each lookup run once even when first read from several threads.
     * authManagerLazy is used as the RpCookieManager, and stateLazy as the ServiceUrls returned by
     * getStateHolder.
     */
    public final Object repositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 24));

    public final Object configLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 25));

    public final Object authManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 26));

    public final Object tokenLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 27));

    public final Object stateLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 28));

    /**
     * The login state pair (second value: signed in) that MainActivity's drawer reads; resolved
     * lazily from Koin like the fields above.
     */
    public final Object examinationDefaults = KoinJavaComponent.inject(ExaminationDefaults.class, null, null);

    public final MutableLiveData pendingIntentLive = new MutableLiveData(null);

    public final MutableLiveData screenStateLive = new MutableLiveData(null);

    public final MutableLiveData errorLive = new MutableLiveData(null);

    public final MutableLiveData loadingLive = new MutableLiveData(null);

    public final MutableLiveData retryLive = new MutableLiveData(null);

    public boolean initialized = true;

    /**
     * Read by MainActivity.onResume, which skips its refresh while it is set. No joined code sets
     * it: the external launch (FragmentActionHandler kind 6) only logs.
     */
    public boolean isLaunchingExternalApp;

    public final ServiceUrls getStateHolder() {
        // The first call performs the lookup, and later calls return the same ServiceUrls
        // instance.
        return (ServiceUrls) ((Lazy) this.stateLazy).getValue();
    }

    public static void launch(LoginLauncher loginLauncher, AppCompatActivity activity, ActivityResultLauncher launcher, boolean isLoginAnotherUrl, boolean forceLogin, boolean silentMode, int defaultsMask) {
        // Bits 8 and 16 mark omitted forceLogin and silentMode arguments.
        if ((defaultsMask & 8) != 0) {
            forceLogin = false;
        }
        if ((defaultsMask & 16) != 0) {
            silentMode = false;
        }
        // A valid config takes the external login path and returns; only an invalid config reaches
        // the fallbacks at the end.
        if (((RpCookieManager) ((Lazy) loginLauncher.authManagerLazy).getValue()).isConfigValid()) {
            loginLauncher.authInProgress = true;
            loginLauncher.forceLogin = forceLogin;
            loginLauncher.silentMode = silentMode;
            loginLauncher.loadingLive.setValue(Boolean.TRUE);
            RpCookieManager rpCookieManager = (RpCookieManager) ((Lazy) loginLauncher.authManagerLazy).getValue();
            Logger.logDebug(new Object[0]);
            AppConfig.DAccountAuth dAccountAuth = rpCookieManager.authConfig;
            String redirectUri = dAccountAuth.getRedirectUri();
            String authLevelUri = dAccountAuth.getAuthLevelUri();
            // Asking for another login adds the "login" prompt; otherwise the prompt stays null.
            String prompt = isLoginAnotherUrl ? "login" : null;
            String authenticationUri = dAccountAuth.getAuthenticationUri();
            Logger.logDebug(new Object[0]);
            Logger.logDebug(new Object[0]);
            Logger.logDebug(new Object[0]);
            Logger.logDebug(new Object[0]);
            Logger.logDebug(new Object[0]);
            Logger.logDebug(new Object[0]);
            Logger.logDebug(new Object[0]);
            Logger.logDebug(new Object[0]);
            rpCookieManager.appContextHolder();
            // Auth helper state for the app context is cleared before a new session id is taken.
            AuthHelper.clear(AppContextHolder.appContext);
            // This is computed before both ids are reassigned, so it compares the old values.
            boolean sessionChanged = AuthHelper.currentSessionId != AuthHelper.sessionId;
            // Example: an id of 5 becomes 6 in both fields.
            int currentSessionId = AuthHelper.currentSessionId;
            // Start a new session id, wrapping to 1 after Integer.MAX_VALUE.
            AuthHelper.sessionId = AuthHelper.currentSessionId = (currentSessionId != Integer.MAX_VALUE ? currentSessionId : 0) + 1;
            // Both ids are equal after the assignment, so a second launch in a row skips
            // clearSession.
            if (sessionChanged) {
                AuthHelper.clearSession();
            }
            LocaleInfo request = new LocaleInfo(redirectUri, authLevelUri, prompt, authenticationUri);
            AuthHelper.pendingType = 2;
            Intent intent = new Intent(activity, (Class<?>) RpCookieAuthenticationActivity.class);
            intent.putExtra("request", request);
            // The built request travels as the "request" extra, and isNoIdApp is always true on
            // this path.
            intent.putExtra("isNoIdApp", true);
            launcher.launch(intent);
            return;
        }
        // forceLogin takes priority and signals retryLive. Otherwise isLoginAnotherUrl picks the
        // alternate URL, and the normal login URL is the last choice.
        if (forceLogin) {
            loginLauncher.retryLive.setValue(Boolean.TRUE);
        } else if (isLoginAnotherUrl) {
            loginLauncher.screenStateLive.setValue(loginLauncher.getStateHolder().loginAnotherUrl);
        } else {
            loginLauncher.screenStateLive.setValue(loginLauncher.getStateHolder().loginUrl);
        }
    }

    public final void reload(boolean forceLogin) {
        Logger.logDebug(new Object[0]);
        // Cancellation of the previous reload is requested before the reference is replaced, so
        // only the newest job is tracked.
        Job job = this.reloadJob;
        if (job != null) {
            job.cancel(null);
        }
        VersionCheckTask versionCheckTask = new VersionCheckTask(forceLogin, this);
        // Because the job runs in viewModelScope on the main dispatcher, it is cancelled when the
        // view model is cleared.
        this.reloadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> versionCheckTask.invoke((Continuation) continuation));
    }


    public static Pair parseIntent(Intent intent) {
        // Only VIEW intents are checked for a URL. http and https data become HTTPS, and the
        // launch scheme becomes APP_LAUNCH only if the whole string also starts with the launch
        // prefix.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                if (Intrinsics.areEqual(scheme, NetworkConstant.UrlSchemeHttps.INSTANCE.getRawValue()) ? true : Intrinsics.areEqual(scheme, NetworkConstant.UrlSchemeHttp.INSTANCE.getRawValue())) {
                    return new Pair(IntentType.HTTPS, data.toString());
                }
                if (Intrinsics.areEqual(scheme, SchemeTypeKt.getScheme(SchemeType.Launch.INSTANCE))) {
                    String string = data.toString();
                    if (StringsKt.startsWith(string, SchemeType.Launch.INSTANCE.getRawValue(), false)) {
                        return new Pair(IntentType.APP_LAUNCH, data.toString());
                    }
                }
            }
        }
        // A push is recognised only when the URL, message id and received-time extras are all
        // present; the pair carries the URL even if that extra is null.
        if (intent.hasExtra(IntentParameter.PushUrl.INSTANCE.getRawValue()) && intent.hasExtra(IntentParameter.PushMessageId.INSTANCE.getRawValue()) && intent.hasExtra(IntentParameter.PushReceivedTime.INSTANCE.getRawValue())) {
            return new Pair(IntentType.PUSH, intent.getStringExtra(IntentParameter.PushUrl.INSTANCE.getRawValue()));
        }
        if (intent.hasExtra(IntentParameter.LocalNotificationUrl.INSTANCE.getRawValue())) {
            String stringExtra = intent.getStringExtra(IntentParameter.LocalNotificationUrl.INSTANCE.getRawValue());
            boolean hasUrl = false;
            // A null or empty local notification URL falls through to the empty result.
            if (stringExtra != null && stringExtra.length() > 0) {
                hasUrl = true;
            }
            if (hasUrl) {
                return new Pair(IntentType.LOCAL_NOTIFICATION, stringExtra);
            }
        }
        // A null type here means none of the recognised sources matched.
        return new Pair(null, null);
    }

    @Override
    public final Koin getKoin() {
        // Returns the process-wide Koin instance, which throws if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }
}

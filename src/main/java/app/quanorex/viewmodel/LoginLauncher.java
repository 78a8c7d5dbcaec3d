package app.quanorex.viewmodel;

import android.content.Intent;
import android.net.Uri;

import app.analytics.AuthHelper;
import app.callback.AppContextHolder;
import app.callback.LocaleInfo;
import app.core.Logger;
import app.skb.KoinFactory;
import app.skb.RpCookieManager;
import app.skb.ServiceUrls;
import app.ui.PanelAnimationUtil;
import com.ixvano.android.dcarshare.common.IntentParameter;
import com.ixvano.android.dcarshare.common.IntentType;
import com.ixvano.android.dcarshare.common.NetworkConstant;
import com.ixvano.android.dcarshare.common.SchemeType;
import com.ixvano.android.dcarshare.common.SchemeTypeKt;
import com.ixvano.android.dcarshare.model.data.AppConfig;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

/**
 * Starts sign-in through RpCookieAuthenticationActivity when the auth config is valid. Otherwise
 * it routes to a retry or to a fallback URL. It also classifies incoming intents.
 */
public final class LoginLauncher extends androidx.lifecycle.X_2 implements V9.a_2 {

    public boolean authInProgress;

    public boolean forceLogin;

    public m9.w0_2 reloadJob;

    public boolean silentMode;

    public final Object repositoryLazy = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new KoinFactory(this, 24));

    public final Object configLazy = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new KoinFactory(this, 25));

    public final Object authManagerLazy = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new KoinFactory(this, 26));

    public final Object tokenLazy = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new KoinFactory(this, 27));

    public final Object stateLazy = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new KoinFactory(this, 28));

    public final androidx.lifecycle.E_2 pendingIntentLive = new androidx.lifecycle.E_2(null);

    public final androidx.lifecycle.E_2 screenStateLive = new androidx.lifecycle.E_2(null);

    public final androidx.lifecycle.E_2 errorLive = new androidx.lifecycle.E_2(null);

    public final androidx.lifecycle.E_2 loadingLive = new androidx.lifecycle.E_2(null);

    public final androidx.lifecycle.E_2 retryLive = new androidx.lifecycle.E_2(null);

    public boolean initialized = true;

    public final ServiceUrls getStateHolder() {
        return (ServiceUrls) ((I7.e_2) this.stateLazy).getValue();
    }

    /**
     * If the config is invalid, no activity starts and authInProgress, forceLogin and silentMode
     * keep their old values.
     */
    public static void launchAuthentication(LoginLauncher loginLauncher, e.l activity, g.e_2 launcher, boolean isLoginAnotherUrl, boolean forceLogin, boolean silentMode, int defaultsMask) {
        // Bits 8 and 16 mark omitted forceLogin and silentMode arguments.
        if ((defaultsMask & 8) != 0) {
            forceLogin = false;
        }
        if ((defaultsMask & 16) != 0) {
            silentMode = false;
        }
        if (((RpCookieManager) ((I7.e_2) loginLauncher.authManagerLazy).getValue()).isConfigValid()) {
            // These flags are set before the activity launches, so result handling sees the
            // requested mode.
            loginLauncher.authInProgress = true;
            loginLauncher.forceLogin = forceLogin;
            loginLauncher.silentMode = silentMode;
            loginLauncher.loadingLive.i(Boolean.TRUE);
            RpCookieManager rpCookieManager = (RpCookieManager) ((I7.e_2) loginLauncher.authManagerLazy).getValue();
            Logger.logDebug(new Object[0]);
            AppConfig.DAccountAuth dAccountAuth = rpCookieManager.authConfig;
            String redirectUri = dAccountAuth.getRedirectUri();
            String authLevelUri = dAccountAuth.getAuthLevelUri();
            // The prompt is "login" only for the another-URL flow. In every other case null is
            // passed.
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
            rpCookieManager.initializeSdk();
            AuthHelper.initialize(AppContextHolder.settings);
            // Computed before the ids are overwritten, because after the assignment below the two
            // fields are always equal.
            boolean sessionChanged = AuthHelper.currentSessionId != AuthHelper.sessionId;
            int currentSessionId = AuthHelper.currentSessionId;
            // Start a new session id, wrapping to 1 after Integer.MAX_VALUE.
            AuthHelper.sessionId = AuthHelper.currentSessionId = (currentSessionId != Integer.MAX_VALUE ? currentSessionId : 0) + 1;
            // Old session data is cleared only when the two ids differed on entry to this call.
            if (sessionChanged) {
                AuthHelper.clearSession();
            }
            LocaleInfo request = new LocaleInfo(redirectUri, authLevelUri, prompt, authenticationUri);
            AuthHelper.authMode = 2;
            Intent intent = new Intent(activity, (Class<?>) RpCookieAuthenticationActivity.class);
            intent.putExtra("request", request);
            intent.putExtra("isNoIdApp", true);
            launcher.a(intent);
            return;
        }
        // Fallback order: forceLogin wins over isLoginAnotherUrl, which wins over the plain login
        // URL.
        if (forceLogin) {
            loginLauncher.retryLive.i(Boolean.TRUE);
        } else if (isLoginAnotherUrl) {
            loginLauncher.screenStateLive.i(loginLauncher.getStateHolder().loginAnotherUrl);
        } else {
            loginLauncher.screenStateLive.i(loginLauncher.getStateHolder().loginUrl);
        }
    }

    /**
     * Any earlier reload job gets e(null) before reloadJob is replaced, so the field only ever
     * holds the newest job.
     */
    public final void reload(boolean forceLogin) {
        Logger.logDebug(new Object[0]);
        m9.p0_2 job = this.reloadJob;
        if (job != null) {
            job.e(null);
        }
        this.reloadJob = m9.D_2.s(androidx.lifecycle.S_2.i(this), m9.L_2.b, new GenericCoroutine(forceLogin, this, null), 2);
    }


    /**
     * Checks run in a fixed order: VIEW intents with web or launch-scheme data, then push extras,
     * then a local notification URL. The first match wins.
     */
    public static I7.h_2 parseIntent(Intent intent) {
        if (W7.j_2.a(intent.getAction(), "android.intent.action.VIEW")) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                // Both http and https map to IntentType.HTTPS, carrying the full URI string.
                if (W7.j_2.a(scheme, NetworkConstant.UrlSchemeHttps.INSTANCE.getRawValue()) ? true : W7.j_2.a(scheme, NetworkConstant.UrlSchemeHttp.INSTANCE.getRawValue())) {
                    return new I7.h_2(IntentType.HTTPS, data.toString());
                }
                if (W7.j_2.a(scheme, SchemeTypeKt.getScheme(SchemeType.Launch.INSTANCE))) {
                    String string = data.toString();
                    if (k9.m_2.b0(string, SchemeType.Launch.INSTANCE.getRawValue(), false)) {
                        return new I7.h_2(IntentType.APP_LAUNCH, data.toString());
                    }
                }
            }
        }
        // All three push extras must be present, but only the URL is returned. getStringExtra can
        // still give null if that extra is not a String.
        if (intent.hasExtra(IntentParameter.PushUrl.INSTANCE.getRawValue()) && intent.hasExtra(IntentParameter.PushMessageId.INSTANCE.getRawValue()) && intent.hasExtra(IntentParameter.PushReceivedTime.INSTANCE.getRawValue())) {
            return new I7.h_2(IntentType.PUSH, intent.getStringExtra(IntentParameter.PushUrl.INSTANCE.getRawValue()));
        }
        if (intent.hasExtra(IntentParameter.LocalNotificationUrl.INSTANCE.getRawValue())) {
            String stringExtra = intent.getStringExtra(IntentParameter.LocalNotificationUrl.INSTANCE.getRawValue());
            boolean hasUrl = false;
            // An empty URL counts as missing, so the intent falls through to the no-match result.
            if (stringExtra != null && stringExtra.length() > 0) {
                hasUrl = true;
            }
            if (hasUrl) {
                return new I7.h_2(IntentType.LOCAL_NOTIFICATION, stringExtra);
            }
        }
        // With no match, the result is a pair of two nulls, not null itself.
        return new I7.h_2(null, null);
    }

    @Override
    public final U9.a_2 getKoin() {
        return PanelAnimationUtil.getKoinContext();
    }
}

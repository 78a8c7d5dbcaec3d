/*
 * Drives an OpenID Connect authorization-code request from an activity that shows no UI of its
 * own. onCreate validates the intent extras (required values, https endpoints, start-option bits),
 * saves a ServiceConfiguration through RpCookieStore and builds an AuthorizationRequest, or
 * restores that request from saved JSON. The first onResume sets authStarted and starts an
 * ActivityRequest for the request URI; onConsentResult opens the request in Custom Tabs or a
 * WebView. A later onResume passes AuthHelper.pendingUri to handleAuthResponse, which validates
 * the response and delivers it through AuthHelper. Each outcome ends in finishWithResult as an int
 * "result" extra.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityCallback;
import app.analytics.ActivityRequest;
import app.analytics.ActivityUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AuthConstants;
import app.analytics.AuthHelper;
import app.analytics.AuthError;
import app.analytics.AuthErrors;
import app.analytics.AuthResponse;
import app.analytics.AuthResponseParser;
import app.analytics.AuthSession;
import app.analytics.AuthorizationRequest;
import app.analytics.AuthorizationRequestBuilder;
import app.analytics.RpCookieStore;
import app.analytics.ServiceConfiguration;

import app.core.Logger;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationActivity extends Activity {
    /**
     * Built in onCreate or restored from its JSON form; onSaveInstanceState serializes it with
     * toJson.
     */
    public AuthorizationRequest authRequest;
    /**
     * Separates the first onResume, which starts the request, from the resume after the browser
     * returns, which reads the result; it is saved so that recreation keeps to the return path.
     */
    public boolean authStarted = false;
    /**
     * Set when start-option bit 1 or bit 4 is present; the two bits are rejected together.
     */
    public boolean isWebView = false;
    /**
     * Set by start-option bit 2.
     */
    public boolean hideWebViewActionBar = false;
    public AnalyticsEvent logger = null;

    /**
     * Returns 0 on success or a negative or error code; every path reports its outcome to
     * AuthHelper.deliver before returning.
     */
    public final int handleAuthResponse(Uri uri) {
        // No pending redirect means the user came back without a response: NO_RESPONSE is
        // delivered and -1011 returned.
        if (uri == null) {
            AuthError noResponse = AuthErrors.NO_RESPONSE;
            AuthHelper.clear(this);
            AuthHelper.deliver(null, noResponse);
            return -1011;
        }
        // Logs the response query parameters that appear in AuthConstants.REQUEST_PARAMS before
        // any check runs.
        if (this.logger != null) {
            AnalyticsEvent analyticsEventForAuthStart = AnalyticsEvent.forAuthStart(4);
            analyticsEventForAuthStart.putQueryParams(uri, AuthConstants.REQUEST_PARAMS);
            analyticsEventForAuthStart.send(this);
        }
        // The mere presence of an error parameter, even an empty one, takes this path; the code
        // returned is the one AuthError.fromUri reads from the URI.
        if (uri.getQueryParameterNames().contains("error")) {
            AuthError authErrorFromUri = AuthError.fromUri(uri);
            AuthHelper.clear(this);
            AuthHelper.deliver(null, authErrorFromUri);
            return authErrorFromUri.code;
        }
        AuthResponse authResponse;
        try {
            // The parser is bound to the original request, and any RuntimeException during parsing
            // is reported as INVALID_RESPONSE, with -919 recorded and -999 returned.
            AuthResponseParser authResponseParser = new AuthResponseParser(this.authRequest);
            authResponseParser.parse(uri);
            authResponse = authResponseParser.build();
        } catch (RuntimeException e) {
            Logger.warn();
            AuthError invalidResponse = AuthErrors.INVALID_RESPONSE;
            AuthHelper.clear(this);
            AuthHelper.deliver(null, invalidResponse);
            AuthHelper.clear(this);
            if (this.logger != null) {
                this.logger.setException(e);
                this.logger.setMethodName("extractResponseData");
                this.logger.setHttpStatusCode(-919);
            }
            return -999;
        }
        String str = this.authRequest.state;
        String str2 = authResponse.state;
        // A null request state accepts only a null response state; otherwise the two must be
        // equal, so request "abc" with response "abd" gives STATE_MISMATCH.
        if ((str == null && str2 != null) || (str != null && !str.equals(str2))) {
            AuthError stateMismatch = AuthErrors.STATE_MISMATCH;
            AuthHelper.clear(this);
            AuthHelper.deliver(null, stateMismatch);
            return stateMismatch.code;
        }
        // Only a response that passed every check is delivered, with a null error, and 0 is
        // returned.
        AuthHelper.clear(this);
        AuthHelper.deliver(authResponse, null);
        return 0;
    }

    /**
     * The outcome is sent to the logger and pendingType is reset to -1; the activity result is
     * always RESULT_OK (-1), so callers read the "result" extra (0 for success, for example -1014
     * for a non-https endpoint) to tell outcomes apart.
     */
    public final void finishWithResult(int i) {
        if (this.logger != null) {
            this.logger.putParam("result", String.valueOf(i));
            this.logger.send(this);
        }
        AuthHelper.pendingType = -1;
        Logger.debug();
        Intent intent = new Intent();
        intent.putExtra("result", i);
        setResult(-1, intent);
        finish();
    }

    /**
     * An empty body ignores back presses; in this class, finish is called only from
     * finishWithResult.
     */
    @Override // android.app.Activity
    public final void onBackPressed() {
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.registerActivity(this);
        if (bundle == null) {
            this.logger = AnalyticsEvent.forAuthStart(2);
            AnalyticsEvent analyticsEventForAuthStart = AnalyticsEvent.forAuthStart(1);
            analyticsEventForAuthStart.readIntentExtras(2, getIntent());
            analyticsEventForAuthStart.send(this);
            // Missing permission ends with -17000, and a blocked state ends with -17001, before
            // any extra is read.
            if (!ActivityUtils.hasRequiredPermission(this)) {
                finishWithResult(-17000);
                return;
            }
            if (ActivityUtils.isBlocked(this)) {
                finishWithResult(-17001);
                return;
            }
            Intent intent = getIntent();
            String stringExtra = intent.getStringExtra("issuer");
            String stringExtra2 = intent.getStringExtra("clientId");
            String stringExtra3 = intent.getStringExtra("redirectUri");
            String stringExtra4 = intent.getStringExtra("scope");
            String stringExtra5 = intent.getStringExtra("authorizationEndpointUri");
            String stringExtra6 = intent.getStringExtra("tokenEndpointUri");
            String stringExtra7 = intent.getStringExtra("userInfoEndpointUri");
            String stringExtra8 = intent.getStringExtra("prompt");
            String stringExtra9 = intent.getStringExtra("authif");
            String stringExtra10 = intent.getStringExtra("idauth");
            String stringExtra11 = intent.getStringExtra("authsp");
            String stringExtra12 = intent.getStringExtra("authiden");
            String stringExtra13 = intent.getStringExtra("uiLocales");
            String stringExtra14 = intent.getStringExtra("authOtp");
            int intExtra = intent.getIntExtra("startOptions", 0);
            // Seven extras are required; prompt, authif, idauth, authsp, authiden, uiLocales and
            // authOtp are optional.
            if (TextUtils.isEmpty(stringExtra) || TextUtils.isEmpty(stringExtra2) || TextUtils.isEmpty(stringExtra3) || TextUtils.isEmpty(stringExtra4) || TextUtils.isEmpty(stringExtra5) || TextUtils.isEmpty(stringExtra6) || TextUtils.isEmpty(stringExtra7)) {
                finishWithResult(-1);
                return;
            }
            // The issuer and the three endpoint URIs must begin with "https"; the redirect URI is
            // exempt.
            if (!stringExtra.startsWith("https") || !stringExtra5.startsWith("https") || !stringExtra6.startsWith("https") || !stringExtra7.startsWith("https")) {
                finishWithResult(-1014);
                return;
            }
            // Start options are bit flags: 1 and 4 both select WebView mode and cannot be
            // combined, and 2 hides the WebView action bar. For example, 5 ends with -1, while 3
            // gives WebView mode with a hidden action bar.
            boolean z = (intExtra & 4) != 0;
            boolean z2 = (intExtra & 1) != 0;
            if (z2 && z) {
                finishWithResult(-1);
                return;
            }
            try {
                ServiceConfiguration serviceConfiguration = new ServiceConfiguration(Uri.parse(stringExtra5), Uri.parse(stringExtra6), null, Uri.parse(stringExtra7), stringExtra, "", 2, null);
                // Earlier AuthHelper state is cleared before a new session holding only the
                // configuration is saved.
                AuthHelper.clear(this);
                RpCookieStore authStateStore = RpCookieStore.getInstance(AuthHelper.context);
                AuthSession authSession = new AuthSession();
                authSession.configuration = serviceConfiguration;
                authStateStore.saveInfo(authSession);
                AuthorizationRequestBuilder authorizationRequestBuilder = new AuthorizationRequestBuilder(serviceConfiguration, stringExtra2, "code", Uri.parse(stringExtra3));
                authorizationRequestBuilder.setScope(stringExtra4);
                if (!TextUtils.isEmpty(stringExtra8)) {
                    ActivityUtils.checkNotBlank(stringExtra8, "prompt must be null or non-empty");
                    authorizationRequestBuilder.prompt = stringExtra8;
                }
                // Optional parameters are added only when non-empty; uiLocales is sent as
                // ui_locales, and authOtp is URL-decoded into AuthOtp.
                HashMap map = new HashMap();
                if (!TextUtils.isEmpty(stringExtra9)) {
                    map.put("authif", stringExtra9);
                }
                if (!TextUtils.isEmpty(stringExtra10)) {
                    map.put("idauth", stringExtra10);
                }
                if (!TextUtils.isEmpty(stringExtra11)) {
                    map.put("authsp", stringExtra11);
                }
                if (!TextUtils.isEmpty(stringExtra12)) {
                    map.put("authiden", stringExtra12);
                }
                if (!TextUtils.isEmpty(stringExtra13)) {
                    map.put("ui_locales", stringExtra13);
                }
                if (!TextUtils.isEmpty(stringExtra14)) {
                    map.put("AuthOtp", URLDecoder.decode(stringExtra14, "UTF-8"));
                }
                if (map.size() > 0) {
                    authorizationRequestBuilder.additionalParameters = ActivityUtils.filterAdditionalParams(map, AuthorizationRequest.BUILT_IN_PARAMS);
                }
                this.authRequest = authorizationRequestBuilder.build();
            } catch (NullPointerException | IllegalArgumentException | UnsupportedEncodingException e) {
                Logger.warn();
                if (this.logger != null) {
                    this.logger.setException(e);
                    this.logger.setMethodName("onCreate");
                }
                finishWithResult(-1);
                return;
            }
            // The WebView flags are set only after the request was built, so a failed build leaves
            // them false.
            if (z2) {
                this.isWebView = true;
            }
            if ((intExtra & 2) != 0) {
                this.hideWebViewActionBar = true;
            }
            if (z) {
                this.isWebView = true;
            }
            return;
        }
        // Restore path: a missing or unreadable authRequest JSON records -908 and ends with -999.
        this.logger = AnalyticsEvent.fromBundle(bundle);
        this.authStarted = bundle.getBoolean("authStarted", false);
        String string = bundle.getString("authRequest", null);
        try {
            Set builtInParams = AuthorizationRequest.BUILT_IN_PARAMS;
            ActivityUtils.checkNotNull(string, "json string cannot be null");
            this.authRequest = AuthorizationRequest.fromJson(new JSONObject(string));
        } catch (JSONException | NullPointerException e2) {
            Logger.warn();
            AuthHelper.clear(this);
            if (this.logger != null) {
                this.logger.setException(e2);
                this.logger.setMethodName("onCreate");
                this.logger.setHttpStatusCode(-908);
            }
            finishWithResult(-999);
            return;
        }
        this.isWebView = bundle.getBoolean("isWebView", false);
        this.hideWebViewActionBar = bundle.getBoolean("hideWebViewActionBar", false);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // Undoes ActivityUtils.registerActivity from onCreate.
        ActivityUtils.unregisterBackCallback(this);
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override // android.app.Activity
    public final void onResume() {
        int iHandleAuthResponse;
        super.onResume();
        // The second resume finishes the activity whatever handleAuthResponse returns; a null
        // pendingUri yields -1011.
        if (this.authStarted) {
            Uri uri = AuthHelper.pendingUri;
            if (uri != null) {
                iHandleAuthResponse = handleAuthResponse(uri);
            } else {
                iHandleAuthResponse = handleAuthResponse(null);
            }
            finishWithResult(iHandleAuthResponse);
            return;
        }
        // Set before the request starts so that the next resume, after the browser, takes the
        // result path.
        this.authStarted = true;
        if (this.logger != null) {
            AnalyticsEvent analyticsEventForAuthStart = AnalyticsEvent.forAuthStart(3);
            this.authRequest.logTo(analyticsEventForAuthStart, null);
            analyticsEventForAuthStart.send(this);
        }
        if (ActivityUtils.isAvailable(this)) {
            new ActivityRequest(this, this.authRequest.buildUri().toString(), new ActivityCallback(5, this));
            return;
        }
        // -2 means no network is available.
        finishWithResult(-2);
    }

    /**
     * The answer of the certificate revocation check that onResume starts (ActivityCallback kind
     * 5): a revoked certificate ends with -1006, otherwise the request opens in a Custom Tab or,
     * in WebView mode or without Chrome, in AuthWebViewActivity. No file holds this step (the
     * minifier had inlined it into the callback); it follows
     * RpCookieAuthenticationActivity.onConsentResult, with this activity's WebView flags.
     */
    public void onConsentResult(boolean consented) {
        if (!consented) {
            finishWithResult(-1006);
            return;
        }
        try {
            Uri requestUri = this.authRequest.buildUri();
            Uri redirectUri = this.authRequest.redirectUri;
            // Passes the WebView and hide-action-bar flags from the start options; true means a
            // browser or WebView took the request and the activity waits for the next resume.
            if (ActivityUtils.startInAppBrowser(this, requestUri, redirectUri, this.isWebView, this.hideWebViewActionBar, false)) {
                return;
            }
        } catch (Exception e) {
            // Failures from building the URI or opening the browser are logged under
            // startInAppBrowser and then lead to -1013.
            if (this.logger != null) {
                this.logger.setException(e);
                this.logger.setMethodName("startInAppBrowser");
            }
        }
        // Neither Custom Tabs nor a WebView could open the request.
        finishWithResult(-1013);
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("authStarted", this.authStarted);
        // Uses the same keys that onCreate reads back on recreation.
        bundle.putString("authRequest", this.authRequest.toJson().toString());
        bundle.putBoolean("isWebView", this.isWebView);
        bundle.putBoolean("hideWebViewActionBar", this.hideWebViewActionBar);
        if (this.logger != null) {
            this.logger.toBundle(bundle);
        }
    }
}

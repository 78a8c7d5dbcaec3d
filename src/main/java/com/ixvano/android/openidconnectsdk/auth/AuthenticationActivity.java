/*
 * Runs one sign-in round and returns its outcome to the caller as an int in the "result" extra.
 * onCreate takes the request type from AuthHelper.pendingType and either builds a request from the
 * launching intent or restores it from the saved bundle. onResume then chooses a route: a status
 * check and background tasks on the single-thread executor, the external ID app through
 * startIdApp, or an in-app browser through startAuthenticationInAppBrowser and onConsentResult.
 * Replies come back as an activity result or as AuthHelper.pendingUri, and extractResponseData
 * turns them into a code for finishWithResult. The service methods bind, call a remote interface
 * and block their caller on CountDownLatch fields until they are released.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.callback.IntTriple;
import app.callback.LocaleInfo;
import app.callback.ResultHelper;

import app.analytics.AnalyticsEvent;
import app.analytics.AuthConstants;
import app.analytics.AuthError;
import app.analytics.AuthErrors;
import app.analytics.AuthHelper;
import app.analytics.AuthResponse;
import app.analytics.AuthResponseParser;
import app.analytics.ActivityCallback;
import app.analytics.ActivityRequest;
import app.analytics.AuthResultCallback;
import app.analytics.AuthServiceConnection2;
import app.analytics.AuthenticationConnectionTask;
import app.analytics.AuthorizationRequest;
import app.analytics.ActivityUtils;
import app.analytics.AppCallbackStub;
import app.analytics.IdSettingDialogTask;
import app.analytics.KeyAliasStore;
import app.analytics.RpCookieStorage;
import app.analytics.StringPair;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.browser.customtabs.CustomTabsIntent;

import shape.OidcRequest;

import idapp.IdAppCustomService;
import idapp.IdAppOidcService;
import idapp.IdAppService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.Key;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state is public and mutable, and the connection, stub and callback objects below are
 * built with this activity, so they and other helpers can read and set these fields directly;
 * check every user before renaming or narrowing one.
 */
public class AuthenticationActivity extends Activity {
    public static final int DEFAULT_CODE = 0;

    /**
     * The three connections differ only by the int passed with the activity. bindIdAppService
     * binds oidcConnection, bindAppServiceApp binds idAppConnection and bindCustomService binds
     * customConnection, and each unbind method must pass back the same object that was bound.
     */
    public final AuthServiceConnection2 oidcConnection = new AuthServiceConnection2(this, 0);
    public final AuthServiceConnection2 customConnection = new AuthServiceConnection2(this, 1);
    /**
     * serviceCallback is handed to the remote checkService and registerService calls, and
     * tokenCallback to getOneTimeToken.
     */
    public final AppCallbackStub serviceCallback = new AppCallbackStub(this, 0);
    public final AuthServiceConnection2 idAppConnection = new AuthServiceConnection2(this, 2);
    public final AuthResultCallback tokenCallback = new AuthResultCallback(this, 0);

    /**
     * Each unbind method tests its service field before unbinding and then resets it to null, so a
     * null field makes that unbind a no-op and a second call harmless.
     */
    public IdAppService oidcService;
    public IdAppCustomService customService;
    public IdAppOidcService idAppService;
    /**
     * Both latches are created anew before each bind and each remote call, and every await on them
     * has no timeout, so the waiting thread resumes only when the instance current at that moment
     * is counted down.
     */
    public CountDownLatch bindLatch;
    public CountDownLatch resultLatch;
    /**
     * Shared result of checkService and registerService; both reset it to -1 before binding, so a
     * failure before any reply returns -1.
     */
    public int resultCode;
    /**
     * Passed as the key argument to every remote service call. A fresh type 2 request leaves it
     * null, which keeps onResume off the service-check branch.
     */
    public String serviceKey;
    /**
     * A new random UUID is stored here just before an AuthenticationConnectionTask is queued, and
     * getTokenFromIdApp sends it with the token request.
     */
    public String sessionParam;
    /**
     * Holds the free key alias found in multi mode and stays empty otherwise; it is saved as
     * "ALIAS" and passed to AuthHelper.handleRequest.
     */
    public String alias = "";
    /**
     * Set by AuthHelper.handleRequest in multi mode; finishWithResult adds it to the result intent
     * only when isMulti is true.
     */
    public String requestCode = null;
    public boolean isMulti = false;
    /**
     * True once the browser or the ID app has been launched. On the next onResume it makes the
     * activity read the reply instead of starting another attempt.
     */
    public boolean authStarted = false;
    /**
     * Set by onActivityResult when the ID app answers with an AuthOtp (code 1), so that the next
     * onResume reopens the browser with the OTP now in the request.
     */
    public boolean requireAuthentication = false;
    public boolean isWebView = false;
    public boolean isSetUserAgent = false;
    public boolean hideWebViewActionBar = false;
    /**
     * While this dialog is showing, onResume returns at once and takes no step.
     */
    public AlertDialog errorDialog;
    /**
     * Status triple from AuthHelper.getCachedStatus. The type 2 single branch of onCreate stores
     * it while choosing rtdc, and onResume fetches it only when it is still null.
     */
    public IntTriple authCheckResult;
    public AnalyticsEvent logger = null;

    /**
     * Copied from AuthHelper.pendingType in onCreate and never saved in the bundle. Type 1 works
     * on authRequest, type 2 on oidcRequest, and any other value ends with -999 wherever it is
     * checked.
     */
    public int authType;
    public AuthorizationRequest authRequest;
    public OidcRequest oidcRequest;

    /**
     * A single thread, so the AuthenticationConnectionTask instances queued by onResume and
     * startAuthentication run one after another and off the main thread.
     */
    public ExecutorService executor;

    /**
     * The three flags are cleared for each new type 2 request and carried across recreation under
     * the keys that begin with IS_.
     */
    public boolean checkedDoNotAskAgain;
    public boolean isSettingsId;
    public boolean displayingIdInduction;

    /**
     * Every path here either leaves a request in authRequest or oidcRequest or calls
     * finishWithResult. onResume depends on that, because it reads the request for the current
     * type without a null check.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.registerActivity(this);
        executor = Executors.newSingleThreadExecutor();
        Intent intent = getIntent();
        // A launch intent that already carries errorCode is only relayed: the code becomes the
        // result (0 if the extra is not an int) and nothing else is set up.
        if (intent.hasExtra("errorCode")) {
            finishWithResult(intent.getIntExtra("errorCode", 0));
            return;
        }
        // The logger is restored before the type check, so a recreated activity keeps logging into
        // the event it used before.
        if (savedInstanceState != null) {
            logger = AnalyticsEvent.fromBundle(savedInstanceState);
        }
        authType = AuthHelper.pendingType;
        if (authType == 1) {
            // On a fresh launch this branch never goes on to a request: a ResultHelper extra
            // throws ClassCastException, a failed permission check ends with -17000, isBlocked
            // ends with -17001, and every other case logs -902 and ends with -999.
            if (savedInstanceState == null) {
                logger = new AnalyticsEvent("dac_getAuthCode", 2);
            }
            if (savedInstanceState == null) {
                // requests of this type are not accepted by this activity
                if (ActivityUtils.getRequestExtra(intent, ResultHelper.class) != null) {
                    throw new ClassCastException();
                }
                if (logger != null) {
                    new AnalyticsEvent(logger, 1).send(this);
                }
                AuthHelper.pendingUri = null;
                if (!ActivityUtils.hasRequiredPermission(this)) {
                    finishWithResult(-17000);
                    return;
                }
                if (ActivityUtils.isBlocked(this)) {
                    finishWithResult(-17001);
                    return;
                }
                AuthHelper.clear(this);
                if (logger != null) {
                    logger.setErrorMessage("Request is null.");
                    logger.setMethodName("onCreateByGetAuthCode");
                    logger.setHttpStatusCode(-902);
                }
                finishWithResult(-999);
            } else {
                // Restoring reads the keys written by onSaveInstanceState. This branch does not
                // read "ALIAS", so alias keeps its empty default.
                authStarted = savedInstanceState.getBoolean("authStarted", false);

                serviceKey = savedInstanceState.getString("SERVICE_KEY", null);
                sessionParam = savedInstanceState.getString("sessionParam", null);

                requireAuthentication = savedInstanceState
                        .getBoolean("requireAuthentication", false);
                
                checkedDoNotAskAgain = savedInstanceState.getBoolean("IS_CHECKED_DONOTASKAGAIN", false);
                isSettingsId = savedInstanceState.getBoolean("IS_SETTINGS_ID", false);
                displayingIdInduction = savedInstanceState.getBoolean("IS_DISPLAYING_ID_INDUCTION", false);
                isWebView = savedInstanceState.getBoolean("IS_WEB_VIEW", false);
                isSetUserAgent = savedInstanceState.getBoolean("IS_SET_USER_AGENT", false);
                hideWebViewActionBar = savedInstanceState.getBoolean("HIDE_WEB_VIEW_ACTION_BAR", false);
                // The request comes back as JSON under "authRequest"; a missing or malformed
                // string clears AuthHelper, logs -908 and ends with -999.
                String json = savedInstanceState.getString("authRequest", null);
                try {
                    ActivityUtils.checkNotNull(json, "json string cannot be null");
                    authRequest = AuthorizationRequest.fromJson(new JSONObject(json));
                } catch (JSONException | NullPointerException e) {
                    AuthHelper.clear(this);
                    if (logger != null) {
                        logger.setException(e);
                        logger.setMethodName("onCreateByGetAuthCode");
                        logger.setHttpStatusCode(-908);
                    }
                    finishWithResult(-999);
                }
            }
        } else if (authType == 2) {
            // Type 2 splits on the isMulti extra. Both branches build the same kind of request and
            // differ in the log event name, isMulti and requestCode, and the alias source and
            // rtdc, which both follow that same extra.
            if (!intent.getBooleanExtra("isMulti", false)) {
                isMulti = false;
                if (savedInstanceState == null) {
                    // The event name depends only on the isNoIdApp extra; the multi branch has a
                    // name of its own.
                    if (intent.getBooleanExtra("isNoIdApp", false)) {
                        logger = new AnalyticsEvent("rpc_getRPCookieOTPNoIdApp", 2);
                    } else {
                        logger = new AnalyticsEvent("rpc_getRPCookieOTP", 2);
                    }
                }
                if (savedInstanceState == null) {
                    // The LocaleInfo fields carry the request parameters, as the notes on the
                    // lines below show. The start event logs them before any check, so input that
                    // is later rejected is still recorded.
                    LocaleInfo localeInfo = (LocaleInfo) ActivityUtils.getRequestExtra(intent, LocaleInfo.class);
                    if (logger != null) {
                        AnalyticsEvent event = new AnalyticsEvent(logger, 1);
                        if (localeInfo != null) {
                            event.putRedirectUri(localeInfo.region);
                            event.putParam("authLevelUri", localeInfo.script);
                            event.putParam("serviceKey", (String) null);
                            String variantSt = localeInfo.variant;
                            event.putParam("prompt", variantSt);
                            event.putParam("uiLocales", localeInfo.language);
                            String authenticationEndpointUri = localeInfo.extra;
                            event.putParam("authenticationEndpointUri", authenticationEndpointUri);
                            event.putParam("tag", null);
                            event.putParam("startOptions", String.valueOf(0));
                            event.putParam("authtpl", null);
                            logger.putParam("promptApiStart", variantSt);
                            logger.putParam("authtplApiStart", null);
                        }
                        event.send(this);
                    }
                    // Cleared before any check, so onResume cannot take a reply left over from an
                    // earlier round as the answer to this one.
                    AuthHelper.pendingUri = null;
                    if (!ActivityUtils.hasRequiredPermission(this)) {
                        finishWithResult(-17000);
                        return;
                    }
                    if (ActivityUtils.isBlocked(this)) {
                        finishWithResult(-17001);
                        return;
                    }
                    // No request object logs -903 and ends with -999, after the permission and
                    // isBlocked checks have already had their turn.
                    if (localeInfo == null) {
                        AuthHelper.clear(this);
                        if (logger != null) {
                            logger.setErrorMessage("Request is null.");
                            logger.setMethodName("onCreateByGetRpCookieOtp");
                            logger.setHttpStatusCode(-903);
                        }
                        finishWithResult(-999);
                        return;
                    } else {
                        String language = localeInfo.language; /// < ui_locale
                        String printStringToLog = localeInfo.variant; /// < prompt
                        String authenticationEndpointUri = localeInfo.extra; /// < authentication_endpoint_uri
                        // An absent or empty endpoint falls back to the built-in default, which
                        // passes the https check below.
                        if (authenticationEndpointUri == null || authenticationEndpointUri.isEmpty()) {
                            authenticationEndpointUri = "https://rp-auth.example/auth/cgi/rpauthentication";
                        }
                        // Both operands are null, so tag is always the empty string. The pattern
                        // allows 0 to 8 letters or digits, so the empty tag passes and only the
                        // two URI strings decide isArgValid.
                        String tag = null != null
                                && !TextUtils.isEmpty((CharSequence) null) ? null : "";
                        String serviceKey = localeInfo.region; /// < redirectUri
                        String authLevelUri = localeInfo.script; /// < authlevel_uri
                        boolean isArgValid = !TextUtils.isEmpty(serviceKey)
                                && !TextUtils.isEmpty(authLevelUri);

                        isArgValid = isArgValid && tag.matches("[0-9a-zA-Z]{0,8}");

                        // For example, an empty region (the redirect URI) or an empty script (the
                        // auth-level URI) ends with -1 before any key work.
                        if (!isArgValid) {
                            finishWithResult(-1);
                            return;
                        }
                        if (!authenticationEndpointUri.startsWith("https")) {
                            finishWithResult(-1014);
                            return;
                        }

                        String authTemplate = "SP";

                        // "SP".equals(null) is false, so the condition holds and authTemplate is
                        // always "IP" when the request is built.
                        if ("SP" == null || !"SP".equals(null)) {
                            authTemplate = "IP";
                        }

                        try {
                            String alias;
                            // In multi mode an unused key alias is searched for. The alias is
                            // kept in the field so extractResponseData can pass the same one to
                            // AuthHelper.handleRequest, and it survives recreation through
                            // "ALIAS".
                            if (intent.getBooleanExtra("isMulti", false)) {
                                AuthHelper.clear(this);
                                alias = RpCookieStorage.getInstance(getApplicationContext())
                                                       .findFreeKeyAlias(AuthHelper.pendingKey);
                                this.alias = alias;
                            } else {
                                alias = KeyAliasStore.getInstance(getApplicationContext()).getKeystoreAlias();
                            }

                            // A null key, or one with no encoded form, clears AuthHelper, logs
                            // -904 and ends with -999.
                            Key publicKey = ActivityUtils.decodePublicKey(alias);
                            if (publicKey == null || publicKey.getEncoded() == null) {
                                AuthHelper.clear(this);
                                if (logger != null) {
                                    logger.setErrorMessage("PublicKey invalid.");
                                    logger.setMethodName("onCreateByGetRpCookieOtp");
                                    logger.setHttpStatusCode(-904);
                                }
                                finishWithResult(-999);
                                return;
                            }

                            // NO_WRAP keeps the encoded key on one line with no line breaks.
                            String encodedPublicKey = Base64.encodeToString(publicKey.getEncoded(),
                                    Base64.NO_WRAP);

                            // For example: isNoIdApp gives "0"; otherwise a cached first of -11003
                            // or -4001 gives "3", first 0 with second 0 gives "1", first 0 with
                            // second 5 gives "2", and any other first gives "0". The triple stored
                            // here is reused by onResume.
                            String rtdc = "0";
                            if (intent.getBooleanExtra("isNoIdApp", false)) {
                                rtdc = "0";
                            } else {
                                if (intent.getBooleanExtra("isMulti", false)) {
                                    rtdc = "0";
                                } else {
                                        AuthHelper.clear(this);
                                        authCheckResult = AuthHelper.getCachedStatus();
                                        if (authCheckResult.first == -11003 ||
                                            authCheckResult.first == -4001) {
                                            rtdc = "3";
                                        } else if (authCheckResult.first == 0) {
                                            if (authCheckResult.second == 0) {
                                                rtdc = "1";
                                            } else {
                                                rtdc = "2";
                                            }
                                        } else {
                                            rtdc = "0";
                                        }
                                }
                            }

                            // Uri.parse does not check the text; it throws only on null input, and
                            // both URI strings were already required to be non-empty.
                            Uri authEndpointUri = Uri.parse(authenticationEndpointUri);
                            Uri redirectUri = Uri.parse(serviceKey);
                            Uri authLevelUri0 = Uri.parse(authLevelUri);

                            ActivityUtils.checkNotNull(authEndpointUri,
                                    "serviceKey must be null or non-empty");
                            ActivityUtils.checkNotNull(redirectUri,
                                    "redirect URI cannot be null or empty");
                            ActivityUtils.checkNotNull(authLevelUri0,
                                    "authLevel URI cannot be null or empty");
                            ActivityUtils.checkNotNull(encodedPublicKey,
                                    "publicKey cannot be null or empty");
                            // A fresh random state for each request: 16 bytes encode to 22
                            // URL-safe characters without padding or line breaks.
                            SecureRandom random = new SecureRandom();
                            byte[] randomBytes = new byte[16];
                            random.nextBytes(randomBytes);
                            String state = Base64.encodeToString(randomBytes,
                                    Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                            if (state != null) {
                                ActivityUtils.requireNullOrNonEmpty(state,
                                        "state cannot be empty if defined");
                            }
                            
                            // gap becomes a JSON string such as
                            // {"package":"com.example.app","Tag":""}, holding this app's package
                            // name and the empty tag.
                            JSONObject gapJson = new JSONObject();
                            gapJson.put("package", getApplicationContext().getPackageName());
                            gapJson.put("Tag", tag);
                            String gap = gapJson.toString();
                            if (gap != null) {
                                ActivityUtils.requireNullOrNonEmpty(gap, "gap cannot be empty if defined");
                            }
                            final String rtdcString = rtdc;
                            ActivityUtils.requireNullOrNonEmpty(rtdcString, "app cannot be empty if defined");
                            // useUiLocales takes the prompt value (variant), not the language. The
                            // language is passed as a separate constructor argument below.
                            String useUiLocales = null;
                            if (!TextUtils.isEmpty(printStringToLog)) {
                                if (printStringToLog != null) {
                                    ActivityUtils.requireNullOrNonEmpty(printStringToLog, "prompt must be null or non-empty");
                                }
                                useUiLocales = printStringToLog;
                            }

                            // serviceKey is reset to null here, so the constructor gets null for
                            // that argument and the field is null too. The first onResume
                            // therefore skips the service-check branch and, with authStarted
                            // false, opens the browser directly.
                            serviceKey = null;
                            String authOtp = null;
                            // TextUtils.isEmpty(null) is true, so authOtp stays null on a fresh
                            // request; an OTP is added later only by setAuthOtpParameter.
                            if (!TextUtils.isEmpty((String) null)) {
                                authOtp = URLDecoder.decode((String) null, "UTF-8");
                                if (authOtp != null) {
                                    ActivityUtils.requireNullOrNonEmpty(authOtp, "authOtp cannot be empty if defined");
                                }
                            }
                            // Decoding "IP" yields "IP" unchanged, so the check that follows
                            // always passes.
                            String authtpl0 = URLDecoder.decode(authTemplate, "UTF-8");
                            if (authtpl0 != null) {
                                ActivityUtils.requireNullOrNonEmpty(authtpl0, "authtpl cannot be empty if defined");
                            }

                            this.serviceKey = serviceKey;

                            // The two constructor calls differ only in passing the language or
                            // null when the language is empty.
                            if (language != null && !language.isEmpty()) {
                                ActivityUtils.requireNullOrNonEmpty(language, "uiLocales cannot be empty if defined");
                                oidcRequest = new OidcRequest(authEndpointUri, redirectUri, useUiLocales, state, serviceKey,
                                    authOtp, authLevelUri0, encodedPublicKey, language,
                                    gap, rtdcString, authtpl0);
                            } else {
                                oidcRequest = new OidcRequest(authEndpointUri, redirectUri, useUiLocales, state, serviceKey,
                                    authOtp, authLevelUri0, encodedPublicKey, null,
                                    gap, rtdcString, authtpl0);
                            }

                            // The return keeps control out of the restore code below, which must
                            // run only when a saved bundle exists.
                            checkedDoNotAskAgain = false;
                            isSettingsId = false;
                            displayingIdInduction = false;
                            return;
                        } catch (NullPointerException | IllegalArgumentException | UnsupportedEncodingException |
                                JSONException e) {
                            // Any failure while building the request ends with -1 rather than
                            // -999, and no HTTP status code is logged for it.
                            if (logger != null) {
                                logger.setException(e);
                                logger.setMethodName("onCreateByGetRpCookieOtp");
                            }
                            finishWithResult(-1);
                            return;
                        }
                    }
                }
                // Recreation reads the same keys as type 1 plus "ALIAS", but not
                // IS_SET_USER_AGENT, so isSetUserAgent stays false here.
                authStarted = savedInstanceState.getBoolean("authStarted", false);
                sessionParam = savedInstanceState.getString("sessionParam", null);
                serviceKey = savedInstanceState.getString("SERVICE_KEY", null);
                requireAuthentication = savedInstanceState
                        .getBoolean("requireAuthentication", false);
                checkedDoNotAskAgain = savedInstanceState.getBoolean("IS_CHECKED_DONOTASKAGAIN", false);
                isSettingsId = savedInstanceState.getBoolean("IS_SETTINGS_ID", false);
                displayingIdInduction = savedInstanceState.getBoolean("IS_DISPLAYING_ID_INDUCTION", false);
                alias = savedInstanceState.getString("ALIAS", "");
                isWebView = savedInstanceState.getBoolean("IS_WEB_VIEW", false);
                hideWebViewActionBar = savedInstanceState.getBoolean("HIDE_WEB_VIEW_ACTION_BAR", false);
                String json = savedInstanceState.getString("authRequest", null);
                try {
                    ActivityUtils.checkNotNull(json, "json string cannot be null");
                    oidcRequest = OidcRequest.fromJson(new JSONObject(json));
                } catch (JSONException | NullPointerException e) {
                    AuthHelper.clear(this);
                    if (logger != null) {
                        logger.setException(e);
                        logger.setMethodName("onCreateByGetRpCookieOtp");
                        logger.setHttpStatusCode(-908);
                    }
                    finishWithResult(-999);
                }
            } else {
                // requestCode is cleared so that a result finished early in multi mode carries
                // null.
                isMulti = true;
                requestCode = null;
                if (savedInstanceState == null) {
                    logger = new AnalyticsEvent("rpc_getRPCookieOTPMulti", 2);
                }
                if (savedInstanceState == null) {
                    LocaleInfo localeInfo = (LocaleInfo) ActivityUtils.getRequestExtra(intent, LocaleInfo.class);
                    if (logger != null) {
                        AnalyticsEvent event = new AnalyticsEvent(logger, 1);
                        if (localeInfo != null) {
                            event.putRedirectUri(localeInfo.region);
                            event.putParam("authLevelUri", localeInfo.script);
                            event.putParam("serviceKey", (String) null);
                            String variantSt = localeInfo.variant;
                            event.putParam("prompt", variantSt);
                            event.putParam("uiLocales", localeInfo.language);
                            String authenticationEndpointUri = localeInfo.extra;
                            event.putParam("authenticationEndpointUri", authenticationEndpointUri);
                            event.putParam("tag", null);
                            event.putParam("startOptions", String.valueOf(0));
                            event.putParam("authtpl", null);
                            logger.putParam("promptApiStart", variantSt);
                            logger.putParam("authtplApiStart", null);
                        }
                        event.send(this);
                    }
                    AuthHelper.pendingUri = null;
                    if (!ActivityUtils.hasRequiredPermission(this)) {
                        finishWithResult(-17000);
                        return;
                    }
                    if (ActivityUtils.isBlocked(this)) {
                        finishWithResult(-17001);
                        return;
                    }
                    if (localeInfo == null) {
                        AuthHelper.clear(this);
                        if (logger != null) {
                            logger.setErrorMessage("Request is null.");
                            logger.setMethodName("onCreateByGetRpCookieOtp");
                            logger.setHttpStatusCode(-903);
                        }
                        finishWithResult(-999);
                        return;
                    } else {
                        String language = localeInfo.language; /// < ui_locale
                        String printStringToLog = localeInfo.variant; /// < prompt
                        String authenticationEndpointUri = localeInfo.extra; /// < authentication_endpoint_uri
                        if (authenticationEndpointUri == null || authenticationEndpointUri.isEmpty()) {
                            authenticationEndpointUri = "https://rp-auth.example/auth/cgi/rpauthentication";
                        }
                        String tag = null != null
                                && !TextUtils.isEmpty((CharSequence) null) ? null : "";
                        String serviceKey = localeInfo.region; /// < redirectUri
                        String authLevelUri = localeInfo.script; /// < authlevel_uri
                        boolean isArgValid = !TextUtils.isEmpty(serviceKey)
                                && !TextUtils.isEmpty(authLevelUri);

                        isArgValid = isArgValid && tag.matches("[0-9a-zA-Z]{0,8}");

                        if (!isArgValid) {
                            finishWithResult(-1);
                            return;
                        }
                        if (!authenticationEndpointUri.startsWith("https")) {
                            finishWithResult(-1014);
                            return;
                        }

                        String authTemplate = "SP";

                        if ("SP" == null || !"SP".equals(null)) {
                            authTemplate = "IP";
                        }

                        try {
                            String alias;
                            // The isMulti extra is always true in this branch, so the alias always
                            // comes from RpCookieStorage, and rtdc below always ends as "0".
                            if (intent.getBooleanExtra("isMulti", false)) {
                                AuthHelper.clear(this);
                                // The free alias depends on AuthHelper.pendingKey; it is kept in
                                // the field so the reply can be passed on with the same alias.
                                alias = RpCookieStorage.getInstance(getApplicationContext())
                                                       .findFreeKeyAlias(AuthHelper.pendingKey);
                                this.alias = alias;
                            } else {
                                alias = KeyAliasStore.getInstance(getApplicationContext()).getKeystoreAlias();
                            }

                            Key publicKey = ActivityUtils.decodePublicKey(alias);
                            if (publicKey == null || publicKey.getEncoded() == null) {
                                AuthHelper.clear(this);
                                if (logger != null) {
                                    logger.setErrorMessage("PublicKey invalid.");
                                    logger.setMethodName("onCreateByGetRpCookieOtp");
                                    logger.setHttpStatusCode(-904);
                                }
                                finishWithResult(-999);
                                return;
                            }

                            String encodedPublicKey = Base64.encodeToString(publicKey.getEncoded(),
                                    Base64.NO_WRAP);

                            String rtdc = "0";
                            if (intent.getBooleanExtra("isNoIdApp", false)) {
                                rtdc = "0";
                            } else {
                                if (intent.getBooleanExtra("isMulti", false)) {
                                    rtdc = "0";
                                } else {
                                        AuthHelper.clear(this);
                                        authCheckResult = AuthHelper.getCachedStatus();
                                        if (authCheckResult.first == -11003 ||
                                            authCheckResult.first == -4001) {
                                            rtdc = "3";
                                        } else if (authCheckResult.first == 0) {
                                            if (authCheckResult.second == 0) {
                                                rtdc = "1";
                                            } else {
                                                rtdc = "2";
                                            }
                                        } else {
                                            rtdc = "0";
                                        }
                                }
                            }

                            Uri authEndpointUri = Uri.parse(authenticationEndpointUri);
                            Uri redirectUri = Uri.parse(serviceKey);
                            Uri authLevelUri0 = Uri.parse(authLevelUri);

                            ActivityUtils.checkNotNull(authEndpointUri,
                                    "serviceKey must be null or non-empty");
                            ActivityUtils.checkNotNull(redirectUri,
                                    "redirect URI cannot be null or empty");
                            ActivityUtils.checkNotNull(authLevelUri0,
                                    "authLevel URI cannot be null or empty");
                            ActivityUtils.checkNotNull(encodedPublicKey,
                                    "publicKey cannot be null or empty");
                            SecureRandom random = new SecureRandom();
                            byte[] randomBytes = new byte[16];
                            random.nextBytes(randomBytes);
                            String state = Base64.encodeToString(randomBytes,
                                    Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                            if (state != null) {
                                ActivityUtils.requireNullOrNonEmpty(state,
                                        "state cannot be empty if defined");
                            }
                            
                            JSONObject gapJson = new JSONObject();
                            gapJson.put("package", getApplicationContext().getPackageName());
                            gapJson.put("Tag", tag);
                            String gap = gapJson.toString();
                            if (gap != null) {
                                ActivityUtils.requireNullOrNonEmpty(gap, "gap cannot be empty if defined");
                            }
                            final String rtdcString = rtdc;
                            ActivityUtils.requireNullOrNonEmpty(rtdcString, "app cannot be empty if defined");
                            String useUiLocales = null;
                            if (!TextUtils.isEmpty(printStringToLog)) {
                                if (printStringToLog != null) {
                                    ActivityUtils.requireNullOrNonEmpty(printStringToLog, "prompt must be null or non-empty");
                                }
                                useUiLocales = printStringToLog;
                            }

                            serviceKey = null;
                            String authOtp = null;
                            if (!TextUtils.isEmpty((String) null)) {
                                authOtp = URLDecoder.decode((String) null, "UTF-8");
                                if (authOtp != null) {
                                    ActivityUtils.requireNullOrNonEmpty(authOtp, "authOtp cannot be empty if defined");
                                }
                            }
                            String authtpl0 = URLDecoder.decode(authTemplate, "UTF-8");
                            if (authtpl0 != null) {
                                ActivityUtils.requireNullOrNonEmpty(authtpl0, "authtpl cannot be empty if defined");
                            }

                            this.serviceKey = serviceKey;

                            if (language != null && !language.isEmpty()) {
                                ActivityUtils.requireNullOrNonEmpty(language, "uiLocales cannot be empty if defined");
                                // null is passed directly for the service key argument; the effect
                                // matches the single branch, where serviceKey was just set to
                                // null.
                                oidcRequest = new OidcRequest(authEndpointUri, redirectUri, useUiLocales, state,
                                    (String) null, authOtp, authLevelUri0, encodedPublicKey,
                                    language, gap, rtdcString, authtpl0);
                            } else {
                                oidcRequest = new OidcRequest(authEndpointUri, redirectUri, useUiLocales, state, (String) null,
                                    authOtp, authLevelUri0, encodedPublicKey, (String) null,
                                    gap, rtdcString, authtpl0);
                            }

                            checkedDoNotAskAgain = false;
                            isSettingsId = false;
                            displayingIdInduction = false;
                            return;
                        } catch (NullPointerException | IllegalArgumentException | UnsupportedEncodingException |
                                JSONException e) {
                            if (logger != null) {
                                logger.setException(e);
                                logger.setMethodName("onCreateByGetRpCookieOtp");
                            }
                            finishWithResult(-1);
                            return;
                        }
                    }
                }
                // Restores the same keys as the single branch, "ALIAS" included, so handleRequest
                // can still receive the alias after recreation.
                authStarted = savedInstanceState.getBoolean("authStarted", false);
                sessionParam = savedInstanceState.getString("sessionParam", null);
                serviceKey = savedInstanceState.getString("SERVICE_KEY", null);
                requireAuthentication = savedInstanceState
                        .getBoolean("requireAuthentication", false);
                checkedDoNotAskAgain = savedInstanceState.getBoolean("IS_CHECKED_DONOTASKAGAIN", false);
                isSettingsId = savedInstanceState.getBoolean("IS_SETTINGS_ID", false);
                displayingIdInduction = savedInstanceState.getBoolean("IS_DISPLAYING_ID_INDUCTION", false);
                alias = savedInstanceState.getString("ALIAS", "");
                isWebView = savedInstanceState.getBoolean("IS_WEB_VIEW", false);
                hideWebViewActionBar = savedInstanceState.getBoolean("HIDE_WEB_VIEW_ACTION_BAR", false);
                String json = savedInstanceState.getString("authRequest", null);
                try {
                    ActivityUtils.checkNotNull(json, "json string cannot be null");
                    oidcRequest = OidcRequest.fromJson(new JSONObject(json));
                } catch (JSONException | NullPointerException e) {
                    AuthHelper.clear(this);
                    if (logger != null) {
                        logger.setException(e);
                        logger.setMethodName("onCreateByGetRpCookieOtp");
                        logger.setHttpStatusCode(-908);
                    }
                    finishWithResult(-999);
                }
            }
        } else {
            // An unknown request type finishes with -999 and no log status.
            AuthHelper.clear(this);
            finishWithResult(-999);
        }
    }

    /**
     * Rebuilds the current request with an "authotp" value by going through JSON: the request is
     * serialised, the value added and a new object made with fromJson. The argument arrives
     * URL-encoded from extractResponseData and is decoded here, so "a+b%2Bc" is stored as "a b+c".
     * An unknown authType returns false.
     */
    public final boolean setAuthOtpParameter(String authOtp) {
        boolean result = true;
        try {
            if (authType == 1) {
                // Type 1 puts the OTP inside additionalParameters, where onResume later looks for
                // it; getJSONObject throws JSONException if that object is absent.
                JSONObject jsonRequest = authRequest.toJson();
                JSONObject additionalParameters = jsonRequest.getJSONObject("additionalParameters");
                
                additionalParameters.put("authotp", URLDecoder.decode(authOtp, "UTF-8"));
                jsonRequest.put("additionalParameters", additionalParameters);
                
                authRequest = AuthorizationRequest.fromJson(jsonRequest);
                result = true;
            } else if (authType == 2) {
                // Type 2 adds "authotp" as a top-level key of the request JSON before it is parsed
                // back.
                OidcRequest oidcRequest2 = OidcRequest.fromJson(oidcRequest.toJson().put("authotp", URLDecoder.decode(authOtp, "UTF-8")));
                oidcRequest = oidcRequest2;
                result = true;
            } else {
                result = false;
                if (logger != null) {
                    logger.setErrorMessage("Illegal case.");
                    logger.setMethodName("setAuthOtpParameter");
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("setAuthOtpParameter");
            }
        }
        return result;
    }

    /**
     * Posts an IdSettingDialogTask to the main looper, so a dialog can be requested from the
     * executor thread; the flag is passed on to the task unchanged.
     */
    public final void runOnMainThread(boolean isDisplayingIdInduction) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable action = new IdSettingDialogTask(this, isDisplayingIdInduction, 0);
        handler.post(action);
    }

    /**
     * authStarted is set before anything else, so once this method has run, the next onResume
     * reads a reply instead of starting over.
     */
    public final void startAuthenticationInAppBrowser() {
        authStarted = true;
        AnalyticsEvent innerLogger = null;
        String url;
        if (logger != null) {
            innerLogger = new AnalyticsEvent(logger, 3);
        }
        if (authType == 1) {
            url = authRequest.buildUri().toString();
            if (innerLogger != null) {
                authRequest.logTo(innerLogger, logger);
                innerLogger.send(this);
            }
            
        } else if (authType == 2) {
            url = oidcRequest.toUri().toString();
            if (innerLogger != null) {
                oidcRequest.addParams(innerLogger, logger);
                innerLogger.send(this);
            }
        } else {
            AuthHelper.clear(this);
            if (logger != null) {
                logger.setErrorMessage("Illegal case.");
                logger.setMethodName("startAuthenticationInAppBrowser");
                logger.setHttpStatusCode(-901);
            }
            finishWithResult(-999);
            return;
        }
        // When ActivityUtils.isAvailable returns false, the round ends with -2 after the start
        // event has already been sent.
        if (!ActivityUtils.isAvailable(this)) {
            finishWithResult(-2);
            return;
        }
        // Constructing the ActivityRequest is the whole launch step; its answer comes back through
        // the ActivityCallback, so nothing follows here.
        new ActivityRequest(this, url, new ActivityCallback(3, this));
    }

    /**
     * The answer of the certificate revocation check that startAuthenticationInAppBrowser starts
     * (ActivityCallback kind 3): a revoked certificate ends with -1006, otherwise the request opens
     * in a Custom Tab or, in WebView mode or without Chrome, in AuthWebViewActivity. No file holds
     * this step (the minifier had inlined it into the callback); it follows
     * RpCookieAuthenticationActivity.onConsentResult, with this activity's WebView flags.
     */
    public void onConsentResult(boolean consented) {
        if (!consented) {
            finishWithResult(-1006);
            return;
        }
        try {
            Uri requestUri;
            Uri redirectUri;
            // Both types need the request URI and its redirect URI; type 2 reads the redirect from
            // oidcRequest.bottomRightCorner.
            if (authType == 1) {
                requestUri = authRequest.buildUri();
                redirectUri = authRequest.redirectUri;
            } else if (authType == 2) {
                requestUri = oidcRequest.toUri();
                redirectUri = (Uri) oidcRequest.bottomRightCorner;
            } else {
                AuthHelper.clear(this);
                if (logger != null) {
                    logger.setErrorMessage("Illegal case.");
                    logger.setMethodName("startInAppBrowser");
                    logger.setHttpStatusCode(-901);
                }
                finishWithResult(-999);
                return;
            }
            // A true return means a browser was opened and the activity waits for the reply; false
            // or an exception falls through.
            if (ActivityUtils.startInAppBrowser(this, requestUri, redirectUri, isWebView, hideWebViewActionBar, isSetUserAgent)) {
                return;
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("startInAppBrowser");
            }
        }
        // Neither Custom Tabs nor a WebView could open the request.
        finishWithResult(-1013);
    }

    /**
     * Routes a new attempt: when getAppCompatibility is not 1 the browser opens at once. With
     * support level 1 and no induction dialog pending, a new sessionParam is made and
     * AuthenticationConnectionTask kind 2 is queued. Every other case posts the ID-setting dialog
     * task.
     */
    public final void startAuthentication() {
        if (ActivityUtils.getAppCompatibility(getApplicationContext()) != 1) {
            startAuthenticationInAppBrowser();
        } else if (ActivityUtils.getSupportLevel(getApplicationContext()) == 1) {
            if (displayingIdInduction) {
                runOnMainThread(true);
            } else {
                // The UUID is stored before the task is queued, so any token request sent through
                // getTokenFromIdApp carries this attempt's value.
                sessionParam = UUID.randomUUID().toString();
                executor.execute(new AuthenticationConnectionTask(this, 2));
            }
        } else {
            runOnMainThread(false);
        }
    }

    /**
     * An intent carrying a "request" extra ends the current round with -999. Any other intent
     * replaces the one that getIntent returns.
     */
    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("request")) {
            AuthHelper.clear(this);
            finishWithResult(-999);
            return;
        }
        setIntent(intent);
    }

    /**
     * Opens the ID app's sign-in screen with an explicit component. Any exception during setup or
     * launch is logged and returns false, which leaves authStarted untouched.
     */
    public final boolean startIdApp() {
        boolean isSuccessful;
        try {
            Intent intent = new Intent();
            intent.setClassName("com.ixvano.android.idmanager",
                    "com.ixvano.android.idmanager.activity.OIDCAuthActivity");
            intent.setAction(Intent.ACTION_VIEW);
            // The ID app receives the request URI and service key as extras; type 2 always sends
            // AUTH_TYPE 3 and takes its key from topLeftCornerSize.
            if (authType == 1) {
                intent.putExtra("AUTH_TYPE", authRequest.configuration.authType);
                intent.putExtra("REQUEST_URI", authRequest.buildUri().toString());
                intent.putExtra("SERVICE_KEY", authRequest.configuration.serviceKey);
            } else if (authType == 2) {
                intent.putExtra("AUTH_TYPE", 3);
                intent.putExtra("REQUEST_URI", oidcRequest.toUri().toString());
                intent.putExtra("SERVICE_KEY", (String) oidcRequest.topLeftCornerSize);
            } else {
                AuthHelper.clear(this);
                if (logger != null) {
                    logger.setErrorMessage("Illegal case.");
                    logger.setMethodName("startIdApp");
                    logger.setHttpStatusCode(-901);
                }
                finishWithResult(-999);
                return false;
            }

            if (logger != null) {
                AnalyticsEvent idLogger = new AnalyticsEvent(logger, 7);
                idLogger.readServiceKeyExtras(intent);
                idLogger.send(this);
            }
            // Request code 1 is the only one onActivityResult accepts. authStarted is set only
            // after the launch call returns, so a failed launch leaves it false.
            startActivityForResult(intent, 1);
            authStarted = true;
            isSuccessful = true;
        } catch (Exception e) {
            isSuccessful = false;
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("startIdApp");
            }
        }
        return isSuccessful;
    }

    /**
     * Turns a reply URI into a result code, checking in a fixed order: no URI, then AuthOtp, then
     * error, then id_error, and finally a normal answer. It returns 1 when an OTP was stored and
     * the flow must go on, 0 on success, and an error code otherwise.
     */
    public final int extractResponseData(Uri uri, boolean isValidClaims) {
        int responseCode;
        // A missing reply returns -1011. Type 1 also delivers NO_RESPONSE through AuthHelper,
        // while type 2 only returns the code.
        if (uri == null) {
            AuthError error = AuthErrors.NO_RESPONSE;
            if (authType == 1) {
                AuthHelper.clear(this);
                AuthHelper.deliver(null, error);
            }
            return -1011;
        }

        // isValidClaims is true when the reply came from the ID app through onActivityResult and
        // false for a browser reply read in onResume; it only picks which log event is sent.
        if (isValidClaims) {
            if (null != logger) {
                AnalyticsEvent ev = new AnalyticsEvent(logger, 8);
                ev.putQueryParams(uri, AuthConstants.RESPONSE_PARAMS);
                ev.send(this);
            }
        } else {
            if (null != logger) {
                final int eventId = 4;
                AnalyticsEvent ev = new AnalyticsEvent(logger, eventId);
                if (authType == 1) {
                    ev.putQueryParams(uri, AuthConstants.REQUEST_PARAMS);
                }
                ev.send(this);
            }
        }

        // The AuthOtp value is URL-encoded here and decoded again in setAuthOtpParameter, so the
        // stored OTP equals the query value. Only onActivityResult keeps the activity open on 1;
        // from onResume, 1 becomes the final result.
        if (uri.getQueryParameterNames().contains("AuthOtp")
                && !TextUtils.isEmpty(uri.getQueryParameter("AuthOtp"))) {

            String authOtp = null;
            try {
                authOtp = URLEncoder.encode(uri.getQueryParameter("AuthOtp"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                if (logger != null) {
                    logger.setException(e);
                    logger.setMethodName("extractResponseData");
                }
                return 1;
            }

            if (!setAuthOtpParameter(authOtp)) {
                AuthHelper.clear(this);
                if (logger != null) {
                    logger.setHttpStatusCode(-910);
                }
                return -999;
            }

            return 1;

        }

        // An error parameter is checked before id_error and before any success parsing, and the
        // code that AuthError.fromUri builds is returned.
        if (uri.getQueryParameterNames().contains("error")) {
            AuthError error = AuthError.fromUri(uri);
            if (authType == 1) {
                AuthHelper.clear(this);
                AuthHelper.deliver(null, error);
            }
            return error.code;
        }

        // For type 1, ID_APP_ERROR is delivered before the value is parsed, whatever it holds.
        // "-4001" returns -4001, while "abc" logs -911 and returns -999.
        if (uri.getQueryParameterNames().contains("id_error")) {
            String iderrItem = uri.getQueryParameter("id_error");
            int iderr = -999;

            if (authType == 1) {
                final AuthError error = AuthErrors.ID_APP_ERROR;
                AuthHelper.clear(this);
                AuthHelper.deliver(null, error);
            }

            try {
                iderr = Integer.parseInt(iderrItem);
                responseCode = iderr;
            } catch (NumberFormatException e) {
                AuthHelper.clear(this);
                if (logger != null) {
                    logger.setException(e);
                    logger.setMethodName("extractResponseData");
                    logger.setHttpStatusCode(-911);
                }
                responseCode = -999;
            }

            return responseCode;
        }

        // rc starts at -999, so any path below that does not set it returns -999.
        int rc = -999;
        try {
            if (authType == 1) {
                AuthResponseParser parser = new AuthResponseParser(authRequest);
                parser.parse(uri);
                AuthResponse response = parser.build();
                // Type 1 succeeds only when the request has a non-null state equal to the parsed
                // one; otherwise STATE_MISMATCH is delivered and its code returned.
                if (null != authRequest && authRequest.state != null && authRequest.state.equals(response.state)) {
                    AuthHelper.clear(this);
                    AuthHelper.deliver(response, null);
                    rc = 0;
                } else {
                    AuthError error = AuthErrors.STATE_MISMATCH;
                    AuthHelper.clear(this);
                    AuthHelper.deliver(null, error);
                    rc = error.code;
                }
            } else if (authType == 2) {
                // Type 2 needs state, token and rpotp. A failing checkNotBlank, like any other
                // RuntimeException in this block, lands in the catch below, which logs -918 and
                // returns -999.
                String authCode = uri.getQueryParameter("state");
                ActivityUtils.checkNotBlank(authCode, "state must not be empty");
                String authCode2 = uri.getQueryParameter("token");
                ActivityUtils.checkNotBlank(authCode2, "token must not be empty");
                String authorizationCode = uri.getQueryParameter("rpotp");
                ActivityUtils.checkNotBlank(authorizationCode, "authorizationCode must not be empty");
                
                StringPair param = new StringPair(authCode, authCode2, authorizationCode);
                // The reply's state must equal oidcRequest.bottomLeftCorner; a mismatch returns
                // the STATE_MISMATCH code without delivering anything through AuthHelper.
                if (oidcRequest != null && ((String) oidcRequest.bottomLeftCorner).equals(authCode)) {
                    if (!TextUtils.isEmpty(authorizationCode) && !TextUtils.isEmpty(authCode2)) {
                        // Multi mode hands the three values to handleRequest with the alias found
                        // in onCreate and keeps the returned request code; single mode passes them
                        // to notifyResult.
                        if (isMulti) {
                            AuthHelper.clear(this);
                            requestCode = AuthHelper.handleRequest(param, alias);
                        } else {
                            AuthHelper.clear(this);
                            AuthHelper.notifyResult(param);
                        }
                        rc = 0;
                    } else {
                        AuthHelper.clear(this);
                        if (logger != null) {
                            logger.setErrorMessage("Illegal case.");
                            logger.setMethodName("extractResponseData");
                            logger.setHttpStatusCode(-912);
                        }
                        rc = -999;
                    }
                } else {
                    rc = AuthErrors.STATE_MISMATCH.code;
                }
            } else {
                AuthHelper.clear(this);
                if (logger != null) {
                    logger.setErrorMessage("Illegal case.");
                    logger.setMethodName("extractResponseData");
                    logger.setHttpStatusCode(-901);
                }
                rc = -999;
            }
        } catch (RuntimeException e) {
            AuthHelper.clear(this);
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("extractResponseData");
                logger.setHttpStatusCode(-918);
            }
            rc = -999;
        }
        return rc;
    }

    /**
     * Always sets RESULT_OK, so the caller must read the "result" extra for the real code.
     * pendingType is reset to -1, so a later onCreate without a newly set type lands in the
     * unknown-type branch.
     */
    public final void finishWithResult(int rc) {
        if (logger != null) {
            logger.putParam("result", String.valueOf(rc));
            logger.send(this);
        }
        AuthHelper.pendingType = -1;
        Intent data = new Intent();
        data.putExtra("result", rc);
        setResult(Activity.RESULT_OK, data);
        // requestCode is added only in multi mode, after the intent has already been passed to
        // setResult.
        if (isMulti) {
            data.putExtra("requestCode", requestCode);
        }
        finish();
    }

    @Override public final void onResume() {
        super.onResume();
        // The OTP check reads the request for the current type before any other test, so the
        // request must already exist, as onCreate ensures.
        boolean hasAuthOtp = authType == 1
                ? authRequest.additionalParameters.containsKey("authotp")
                : !TextUtils.isEmpty((String) oidcRequest.topRightCornerSize);
        if (errorDialog != null) {
            if (errorDialog.isShowing()) {
                return;
            }
        }
        // After onActivityResult stored an OTP and set requireAuthentication, the browser is
        // reopened once with the updated request.
        if (authStarted && requireAuthentication) {
            requireAuthentication = false;
            startAuthenticationInAppBrowser();
        } else if (!authStarted && !TextUtils.isEmpty(serviceKey) && !hasAuthOtp) {
            if (authCheckResult == null) {
                AuthHelper.clear(this);
                authCheckResult = AuthHelper.getCachedStatus();
            }
            // For example, (0,0,0) or any nonzero first opens the browser; (0,0,1) queues
            // AuthenticationConnectionTask kind 1 with a new sessionParam; (0,1,x) goes on to
            // startAuthentication.
            if (authCheckResult.first != 0 ||
                (authCheckResult.second == 0 && authCheckResult.third == 0)) {
                startAuthenticationInAppBrowser();
                return;
            }
            if (authCheckResult.second == 0) {
                sessionParam = UUID.randomUUID().toString();
                executor.execute(new AuthenticationConnectionTask(this, 1));
                return;
            }
            startAuthentication();
        } else if (authStarted) {
            int rc;
            if (AuthHelper.pendingUri != null) {
                rc = extractResponseData(AuthHelper.pendingUri, false);
            } else {
                rc = extractResponseData(null, false);
            }
            finishWithResult(rc);
        } else {
            startAuthenticationInAppBrowser();
        }
    }

    /**
     * Only request code 1 from startIdApp is handled. Only a code of 1 keeps the activity open and
     * starts the browser on the next resume. A non-OK result is treated as a
     * cancellation.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int rc;
        if (requestCode != 1) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The reply URI is the data of the returned intent; a null URI yields -1011.
            rc = extractResponseData(data.getData(), true);
            if (rc == 1) {
                requireAuthentication = true;
                return;
            }
        } else {
            rc = extractResponseData(null, true);
        }
        finishWithResult(rc);
    }

    /**
     * Unbinds through the application context, the same context the bind methods use, since
     * unbindService must get the context and connection that were bound.
     */
    public final void unbindIdAppService() {
        if (idAppService != null) {
            getApplicationContext().unbindService(idAppConnection);
            idAppService = null;
        }
    }

    public final void unbindOidcService() {
        if (oidcService != null) {
            getApplicationContext().unbindService(oidcConnection);
            oidcService = null;
        }
    }

    public final void unbindCustomService() {
        if (customService != null) {
            getApplicationContext().unbindService(customConnection);
            customService = null;
        }
    }

    /**
     * Because super is not called, pressing back leaves the activity open; it ends only through
     * finishWithResult.
     */
    @Override public final void onBackPressed() {
        // バックキーを無効化する
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Undoes the registration that onCreate made through ActivityUtils.registerActivity.
        ActivityUtils.unregisterBackCallback(this);
    }

    /**
     * Writes the keys that onCreate reads back. authType is not saved, so the restored request is
     * read according to AuthHelper.pendingType at recreation time.
     */
    @Override public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("authStarted", authStarted);
        savedInstanceState.putBoolean("requireAuthentication", requireAuthentication);
        savedInstanceState.putString("sessionParam", sessionParam);
        savedInstanceState.putString("SERVICE_KEY", serviceKey);
        if (authType == 1) {
            // The same "authRequest" key holds either request type as JSON, so pendingType at
            // recreation must match the type saved here, or fromJson reads the wrong shape.
            savedInstanceState.putString("authRequest", authRequest.toJson().toString());
        } else if (authType == 2) {
            savedInstanceState.putString("authRequest", oidcRequest.toJson().toString());
        } else {
            AuthHelper.clear(this);
            if (logger != null) {
                logger.setErrorMessage("Illegal case.");
                logger.setMethodName("onSaveInstanceState");
                logger.setHttpStatusCode(-901);
            }
            // An unknown type ends the round even during a save, after logging -901.
            finishWithResult(-999);
        }
        
        savedInstanceState.putBoolean("IS_CHECKED_DONOTASKAGAIN", checkedDoNotAskAgain);
        savedInstanceState.putBoolean("IS_SETTINGS_ID", isSettingsId);
        savedInstanceState.putBoolean("IS_DISPLAYING_ID_INDUCTION", displayingIdInduction);
        savedInstanceState.putString("ALIAS", alias);
        savedInstanceState.putBoolean("IS_WEB_VIEW", isWebView);
        savedInstanceState.putBoolean("HIDE_WEB_VIEW_ACTION_BAR", hideWebViewActionBar);
        
        // Written last under the logger's own keys; AnalyticsEvent.fromBundle reads it back in
        // onCreate.
        if (logger != null) {
            logger.toBundle(savedInstanceState);
        }
    }

    /**
     * Binds with no action set and through oidcConnection, which checkService pairs with
     * unbindOidcService. Returns false when bindService returns false or throws SecurityException.
     */
    public final boolean bindIdAppService() {
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager",
                "com.ixvano.android.idmanager.DimServiceAppService");
        try {
            // A true return only means the binding was requested; the service arrives later on its
            // own, which is why callers then wait on bindLatch.
            if (getApplicationContext().bindService(intent, oidcConnection, Context.BIND_AUTO_CREATE)) {
                return true;
            }
        } catch (SecurityException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("bindIdAppService");
            }
        }
        return false;
    }

    /**
     * Reaches the same service class as bindIdAppService, told apart by the action, and binds
     * idAppConnection, which unbindIdAppService releases.
     */
    public final boolean bindAppServiceApp() {
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager",
                "com.ixvano.android.idmanager.DimServiceAppService");
        intent.setAction("DimServiceAppOIDCService");
        try {
            if (getApplicationContext().bindService(intent, idAppConnection, Context.BIND_AUTO_CREATE)) {
                return true;
            }
        } catch (SecurityException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("bindAppServiceApp");
            }
        }
        return false;
    }

    /**
     * Same service class with the custom action; the connection is released by
     * unbindCustomService.
     */
    public final boolean bindCustomService() {
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager",
                "com.ixvano.android.idmanager.DimServiceAppService");
        intent.setAction("DimServiceAppServiceCustom");
        try {
            if (getApplicationContext().bindService(intent, customConnection,
                    Context.BIND_AUTO_CREATE)) {
                return true;
            }
        } catch (SecurityException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("bindIdAppServiceCustom");
            }
        }
        return false;
    }

    /**
     * Binds, waits for the connection, calls the remote check and waits again for the reply.
     * synchronized keeps two exchanges on this instance from sharing the latches and resultCode,
     * and the finally block unbinds on every path.
     */
    public final synchronized int checkService() {
        resultCode = -1;
        try {
            bindLatch = new CountDownLatch(1);
            if (!bindIdAppService()) {
                return resultCode;
            }
            bindLatch.await();
            resultLatch = new CountDownLatch(1);
            // A nonzero return from the remote call returns -1 at once without waiting on
            // resultLatch; only 0 waits for the reply.
            if (((IdAppService) oidcService).checkService(serviceKey, serviceCallback) != 0) {
                return -1;
            }
            resultLatch.await();
            return resultCode;
        } catch (InterruptedException | RemoteException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("checkService");
            }
        } finally {
            unbindOidcService();
        }
        return resultCode;
    }

    /**
     * Uses a local resultCode and leaves the field alone: it returns 0 only when getTokenFromIdApp
     * returns 0, and -1 otherwise. Unlike the other two, it does not wait on resultLatch.
     */
    public final synchronized int getOneTimeTokenOidc() {
        int resultCode = -1;
        try {
            bindLatch = new CountDownLatch(1);
            if (!bindAppServiceApp()) {
                return resultCode;
            }
            bindLatch.await();

            if (getTokenFromIdApp() == 0) {
                resultCode = 0;
            }
        } catch (InterruptedException | RemoteException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("getOneTimeTokenOidc");
            }
        } finally {
            unbindIdAppService();
        }
        return resultCode;
    }

    /**
     * Same bind, call, wait and unbind sequence as checkService, run against the custom service.
     */
    public final synchronized int registerService() {
        resultCode = -1;
        try {
            bindLatch = new CountDownLatch(1);
            if (!bindCustomService()) {
                return resultCode;
            }
            bindLatch.await();
            resultLatch = new CountDownLatch(1);
            // The same class name is passed for all four string arguments of the remote
            // registration.
            final String register = DocomoIdEventReceiver.class.getName();
            if (((IdAppCustomService) customService).registerService(serviceKey, register, register, register, register,
                    serviceCallback) != 0) {
                return -1;
            }
            resultLatch.await();
            return resultCode;
        } catch (InterruptedException | RemoteException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("registerService");
            }
        } finally {
            unbindCustomService();
        }
        return resultCode;
    }

    /**
     * Works only while idAppService is bound, as it is inside getOneTimeTokenOidc. Java monitors
     * are reentrant, so calling it from that synchronized method does not block, and a
     * RemoteException reaches the caller.
     */
    public final synchronized int getTokenFromIdApp() throws RemoteException {
        return ((IdAppOidcService) idAppService).getOneTimeToken(serviceKey, sessionParam, tokenCallback);
    }
}

/*
 * Runs one request for a relying-party one-time value and returns its outcome as an int in the
 * "result" extra of the activity result. restoreOrStartRequest checks the launching intent, or
 * restores saved state, and createAuthRequest builds an OidcRequest from a key alias's public key
 * and a random state. The request is then sent to an installed ID app with startActivityForResult,
 * or opened in a custom tab or web view activity. The returned Uri goes through onActivityResult
 * to extractResponseData, which maps it to a code for finishWithResult. The synchronized helpers
 * checkService, getOneTimeToken and registerService block on CountDownLatch fields while binding a
 * service, so calling them on the main thread would block it.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.callback.LocaleInfo;
import app.callback.IntTriple;

import app.analytics.ActivityCallback;
import app.analytics.ActivityRequest;
import app.analytics.AuthHelper;
import app.analytics.AuthConstants;
import app.analytics.AnalyticsEvent;
import app.analytics.ActivityUtils;
import app.analytics.KeyAliasStore;
import app.analytics.RpCookieConnectionTask;
import app.analytics.RpCookieExecutionIdTask;
import app.analytics.AppCallbackStub;
import app.analytics.RpCookieServiceConnection;
import app.analytics.AuthResultCallback;
import app.analytics.StringPair;
import app.analytics.BackgroundTaskCallable;
import app.analytics.RpCookieStorage;
import app.analytics.AuthErrors;
import app.analytics.AuthError;
import app.analytics.IdSettingDialogTask;

import androidx.browser.customtabs.CustomTabsIntent;

import shape.OidcRequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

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
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost all state is public, so helper tasks and callbacks built with this activity as an
 * argument can read and write it; most of it is written to the instance-state Bundle so a
 * recreated activity can resume the flow.
 */
public class RpCookieAuthenticationActivity extends Activity {

    public static final int DEFAULT_RESULT;

    /**
     * Key alias chosen in createAuthRequest for multi requests; passed to AuthHelper.handleRequest
     * on success and saved under "ALIAS".
     */
    public String alias = "";
    /**
     * Filled only in multi mode from AuthHelper.handleRequest; finishWithResult adds it to the
     * result intent only when isMulti is true.
     */
    public String requestCode = null;

    /**
     * Set from the "isMulti" intent extra on each create; it selects the analytics event name, the
     * alias source and how a successful pair is handed off.
     */
    public boolean isMulti = false;

    /**
     * Forwarded as the "hideActionBar" extra when the web view activity is started.
     */
    public boolean hideActionBar = false;
    public boolean checkedDoNotAskAgain;
    public boolean settingsIdRequested;
    /**
     * While true, startAuthentication shows the ID induction dialog again instead of starting a
     * new session.
     */
    public boolean displayingIdInduction;

    /**
     * Becomes true once a web or ID-app request has been launched; kept across recreation.
     */
    public boolean authStarted = false;
    /**
     * Set by onActivityResult when the response carried an AuthOtp, which keeps the activity open
     * for the next step.
     */
    public boolean requireAuthentication = false;
    /**
     * When true, onConsentResult skips the custom tab and goes straight to the web view check.
     */
    public boolean webViewMode = false;

    /**
     * Random UUID sent with getOneTimeToken; a new one is made by startAuthentication and
     * resetSessionParam before each connection task.
     */
    public String sessionParam;
    /**
     * Passed to all three service calls; createAuthRequest sets it back to null when it builds a
     * request.
     */
    public String serviceKey;
    /**
     * Each blocking service method resets this to -1 first, so an interrupted wait or a
     * RemoteException returns -1.
     */
    public int resultCode; // Results of service connection and callback
    /**
     * Built by createAuthRequest, replaced by setAuthOtpParameter, and saved as JSON so it
     * survives recreation.
     */
    public OidcRequest authRequest;
    /**
     * Cached ID-app status; its first and second values decide the appStatus string sent in the
     * request.
     */
    public IntTriple idAppStatus;

    /**
     * Counted down once a service connection is ready; the bind methods await it before using the
     * service field.
     */
    public CountDownLatch bindLatch;
    /**
     * Awaited after a service call until the result callback has delivered resultCode.
     */
    public CountDownLatch resultLatch;

    public AlertDialog alertDialog;

    public IdAppOidcService appService;
    public IdAppService dimService;
    public IdAppCustomService customService;

    /**
     * May be null for the whole lifetime, so every use below checks it first.
     */
    public AnalyticsEvent logger = null;

    /**
     * Future of the latest BackgroundTaskCallable; postResultAndCancel cancels it, and
     * createAuthRequest stops early once it is cancelled.
     */
    public Future authFuture;
    /**
     * Replaced in onCreate and again on every resume; startAuthentication and resetSessionParam
     * run their connection tasks on it.
     */
    public ExecutorService workerExecutor;
    /**
     * Single thread, so the tasks submitted on each resume run one at a time in submission order.
     */
    public final ExecutorService backgroundExecutor; {
        backgroundExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Bound to the main looper, so result and connection tasks posted here run on the UI thread.
     */
    public final Handler mainHandler; {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Copied from AuthHelper.pendingType at create; most paths treat only 2 as valid, and 1 makes
     * error paths also call AuthHelper.deliver.
     */
    public int requestType;
    /**
     * 0 means no request built yet, 1 building, 2 done; a restored Bundle without the key gives 1.
     */
    public int createRequestState = 0;

    static {
        DEFAULT_RESULT = 0;
    }

    public RpCookieAuthenticationActivity() {
    }

    // SERVICE CONNECTIONS
    public final RpCookieServiceConnection idServiceConnection = new RpCookieServiceConnection(this, 0);
    /**
     * Each service gets its own connection object so it can be unbound on its own without
     * affecting the others.
     */
    public final RpCookieServiceConnection customServiceConnection = new RpCookieServiceConnection(this, 1);
    /**
     * Passed to checkService and registerService; those methods wait on resultLatch for its
     * outcome.
     */
    public final AppCallbackStub resultCallback = new AppCallbackStub(this, 5);
    public final RpCookieServiceConnection appServiceConnection = new RpCookieServiceConnection(this, 2);
    /**
     * Passed to getOneTimeToken as the callback of the OIDC service.
     */
    public final AuthResultCallback tokenCallback = new AuthResultCallback(this, 6);



    /**
     * Binds the OIDC interface by explicit component plus action; flag 1 is
     * Context.BIND_AUTO_CREATE. Returns false when bindService refuses or throws
     * SecurityException, and the exception is only logged.
     */
    public final boolean bindAppService() {
        Intent serviceIntent = new Intent();
        serviceIntent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        serviceIntent.setAction("DimServiceAppOIDCService");
        try {
            // Binding goes through the application context, and unbindAppService unbinds through
            // the same context, which unbindService requires.
            if (this.getApplicationContext().bindService(serviceIntent, this.appServiceConnection, 1)) {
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
     * Same component as the other bind methods but with no action set, which is what separates
     * this binding from the OIDC and custom ones.
     */
    public final boolean bindIdService() {
        Intent serviceIntent = new Intent();
        serviceIntent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        try {
            if (this.getApplicationContext().bindService(serviceIntent, this.idServiceConnection, 1)) {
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
     * Binds the custom interface with its own action; failure handling matches bindAppService.
     */
    public final boolean bindCustomService() {
        Intent serviceIntent = new Intent();
        serviceIntent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        serviceIntent.setAction("DimServiceAppServiceCustom");

        try {
            if (this.getApplicationContext().bindService(serviceIntent, this.customServiceConnection, 1)) {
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
     * Binds the ID app service, sends the check request and waits for the callback.
     * @return the code delivered to the callback, or -1 if the service could not be used
     **/
    public final synchronized int checkService() {
        // reset resultCode
        this.resultCode = -1;

        try {
            // The latch is created before bindService so a connection that completes at once still
            // finds the latch it must count down.
            this.bindLatch = new CountDownLatch(1);
            if (!this.bindIdService()) {
                return -1;
            }

            // Waits with no timeout; only an interrupt ends the wait early, and that returns -1
            // through the catch.
            this.bindLatch.await();

            this.resultLatch = new CountDownLatch(1);
            // A non-zero return from the call itself aborts without waiting for the callback; the
            // finally block still unbinds.
            if (((IdAppService) this.dimService).checkService(this.serviceKey, this.resultCallback) != 0) {
                return -1;
            }
            this.resultLatch.await();

        } catch (InterruptedException | RemoteException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("checkService");
            }
        } finally {
            // Runs on every exit, including both early returns, so the binding never outlives the
            // call.
            this.unbindIdService();
        }
        return this.resultCode;
    }

    /**
     * Cancels the background future with interrupt first, so createAuthRequest sees it as
     * cancelled, then posts the result task with the given code to the main thread.
     */
    public final void postResultAndCancel(final int extractResponseData) {

        if (this.authFuture != null) {
            this.authFuture.cancel(true);
        }
        mainHandler.post(new RpCookieExecutionIdTask(this, extractResponseData, 0));
    }

    /**
     * Same bind-and-wait pattern as checkService, but it returns the service call's own code and
     * never waits on resultLatch; the binding is released as soon as the call returns.
     */
    public final synchronized int getOneTimeToken() {
        try {
            this.bindLatch = new CountDownLatch(1);
            if (!this.bindAppService()) {
                return -1;
            }

            this.bindLatch.await();
            int errorCode;
            // Any non-zero code becomes -1, so a return of 5 from the service gives -1 and only 0
            // passes through.
            if ((errorCode = this.requestOneTimeToken()) != 0) {
                return -1;
            }
            return errorCode;

        } catch (InterruptedException | RemoteException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("getOneTimeTokenOidc");
            }
        } finally {
            this.unbindAppService();
        }

        return -1;
    }

    /**
     * Requires appService to be bound and non-null, which getOneTimeToken ensures by awaiting
     * bindLatch first.
     */
    public synchronized int requestOneTimeToken() throws RemoteException {
        return ((IdAppOidcService) this.appService).getOneTimeToken(this.serviceKey, this.sessionParam, this.tokenCallback);
    }

    /**
     * Chooses the path: without app compatibility 1 it goes to the web flow; with compatibility
     * but support level other than 1 it shows the ID induction dialog; with both it either shows
     * the dialog again, if it was displayed, or starts a new session on the worker executor.
     */
    public final void startAuthentication() {
        boolean isFirstRequest = true;
        if (ActivityUtils.getAppCompatibility(getApplicationContext()) == 1) {
            if (ActivityUtils.getSupportLevel(getApplicationContext()) == 1) {
                if (this.displayingIdInduction) {
                    this.startIdInduction(isFirstRequest);
                } else {
                    // A fresh session value is made before the connection task reads it, so each
                    // attempt uses a different sessionParam.
                    this.sessionParam = UUID.randomUUID().toString();
                    this.workerExecutor.execute(new RpCookieConnectionTask(this, 3));
                }
            } else {
                this.startIdInduction(false);
            }
        } else {
            this.startWebAuthentication();
        }
    }

    /**
     * Posts the dialog task to the main looper, so this may be called from the worker or
     * background thread.
     */
    public final void startIdInduction(final boolean isFirstRequest) {
        (new Handler(Looper.getMainLooper())).post(new IdSettingDialogTask(this, isFirstRequest, 1));
    }

    public final void startWebAuthentication() {
        // Set before any check, so a later failure here still leaves authStarted true in saved
        // state.
        this.authStarted = true;
        AnalyticsEvent logEvent = null;
        if (logger != null) {
            logEvent = new AnalyticsEvent(logger, 3);
        }
        final String authReqAsUri;
        // Only requestType 2 has a web request; any other type is cleared and ends with -999.
        if(requestType == 2) {
            authReqAsUri = this.authRequest.toUri().toString();
            if (logEvent != null) {
                this.authRequest.addParams(logEvent, logger);
                logEvent.send(this);
            }
            // With availability confirmed the request URI goes to ActivityRequest with callback 7;
            // otherwise the flow ends with -2.
            if (ActivityUtils.isAvailable(this)) {
                new ActivityRequest(this, authReqAsUri, new ActivityCallback(7, this));
            } else {
                // -2 reports that no network is available.
                finishWithResult(-2);
            }

        } else {
            AuthHelper.clear(this);
            if (this.logger != null) {
                logger.setErrorMessage("Illegal case.");
                logger.setMethodName("startAuthenticationInAppBrowser");
                logger.setHttpStatusCode(-901);
            }
            finishWithResult(-999);
        }
    }


    /**
     * Starts the ID app's auth activity with request code 1, which onActivityResult matches.
     * Returns true only when the launch call completed; any exception is logged and gives false
     * without finishing, while a non-2 request type finishes with -999 and gives false.
     */
    public final boolean launchIdApp() {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.activity.OIDCAuthActivity");
            intent.setAction("android.intent.action.VIEW");
            if (this.requestType == 2) {
                intent.putExtra("AUTH_TYPE", 3);
                intent.putExtra("REQUEST_URI", this.authRequest.toUri().toString());
                // The service key sent to the ID app is read from the request's topLeftCornerSize
                // field.
                intent.putExtra("SERVICE_KEY", (String) this.authRequest.topLeftCornerSize);
                if (this.logger != null) {
                    AnalyticsEvent launchEvent = new AnalyticsEvent(this.logger, 7);
                    launchEvent.readServiceKeyExtras(intent);
                    launchEvent.send(this);
                }

                this.startActivityForResult(intent, 1);
                // Set only after startActivityForResult returned without throwing.
                this.authStarted = true;
                return true;
            } else {
                AuthHelper.clear(this);
                if (this.logger != null) {
                    this.logger.setErrorMessage("Illegal case.");
                    this.logger.setMethodName("startIdApp");
                    this.logger.setHttpStatusCode(-901);
                }

                this.finishWithResult(-999);
                return false;
            }
        } catch (Exception e) {
            if (this.logger != null) {
                this.logger.setException(e);
                this.logger.setMethodName("startIdApp");
            }

            return false;
        }
    }

    /**
     * The activity result is always RESULT_OK (-1); the real outcome is the int "result" extra,
     * for example -1011 when no response URI came back.
     */
    public final void finishWithResult(int result) {
        if (this.logger != null) {
            this.logger.putParam("result", String.valueOf(result));
            this.logger.send(this);
        }

        // Resetting pendingType means a later create with no new pendingType ends in the -999
        // branch of restoreOrStartRequest.
        AuthHelper.pendingType = -1;
        Intent intent = new Intent();
        intent.putExtra("result", result);
        this.setResult(-1, intent);
        if (this.isMulti) {
            intent.putExtra("requestCode", this.requestCode);
        }

        this.finish();
    }

    /**
     * The worker executor is created before restoreOrStartRequest so any path that starts work can
     * use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.registerActivity(this);
        this.workerExecutor = Executors.newSingleThreadExecutor();
        this.restoreOrStartRequest(savedInstanceState);
    }

    /**
     * Decides on create whether to finish at once, start a fresh request or restore a saved one;
     * an "errorCode" extra overrides everything and is returned as the result.
     */
    public void restoreOrStartRequest(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        if (intent.hasExtra("errorCode")) {
            this.finishWithResult(intent.getIntExtra("errorCode", 0));
        } else {
            if (savedInstanceState != null) {
                // Analytics state is restored before the branch below, which creates a new event
                // only when there is no saved state.
                this.logger = AnalyticsEvent.fromBundle(savedInstanceState);
            }

            this.requestType = AuthHelper.pendingType;
            if (this.requestType == 2) {
                // The multi and no-ID-app extras only change the analytics event name here; they
                // are read again when the request is built.
                if (intent.getBooleanExtra("isMulti", false)) {
                    this.isMulti = true;
                    this.requestCode = null;
                    if (savedInstanceState == null) {
                        this.logger = new AnalyticsEvent("rpc_getRPCookieOTPMulti", 2);
                    }
                } else {
                    this.isMulti = false;
                    if (savedInstanceState == null) {
                        if (intent.getBooleanExtra("isNoIdApp", false)) {
                            this.logger = new AnalyticsEvent("rpc_getRPCookieOTPNoIdApp", 2);
                        } else {
                            this.logger = new AnalyticsEvent("rpc_getRPCookieOTP", 2);
                        }
                    }
                }

                // Fresh start: the request extra is logged, then checked in a fixed order where
                // the first failure wins.
                if (savedInstanceState == null) {
                    LocaleInfo request = (LocaleInfo)ActivityUtils.getRequestExtra(intent, LocaleInfo.class);
                    if (this.logger != null) {
                        AnalyticsEvent startEvent = new AnalyticsEvent(this.logger, 1);
                        if (request != null) {
                            startEvent.putRedirectUri(request.region);
                            startEvent.putParam("authLevelUri", request.script);
                            startEvent.putParam("serviceKey", null);
                            String prompt = request.variant;
                            startEvent.putParam("prompt", prompt);
                            startEvent.putParam("uiLocales", request.language);
                            startEvent.putParam("authenticationEndpointUri", request.extra);
                            startEvent.putParam("tag", null);
                            startEvent.putParam("startOptions", String.valueOf(0));
                            startEvent.putParam("authtpl", null);
                            this.logger.putParam("promptApiStart", prompt);
                            this.logger.putParam("authtplApiStart", null);
                        }

                        startEvent.send(this);
                    }

                    AuthHelper.pendingUri = null;
                    // Order of checks: missing permission gives -17000, blocked gives -17001, a
                    // null request -999, and an empty redirect (region) or auth level (script) -1.
                    if (!ActivityUtils.hasRequiredPermission(this)) {
                        this.finishWithResult(-17000);
                    } else if (ActivityUtils.isBlocked(this)) {
                        this.finishWithResult(-17001);
                    } else if (request == null) {
                        AuthHelper.clear(this);
                        if (this.logger != null) {
                            this.logger.setErrorMessage("Request is null.");
                            this.logger.setMethodName("onCreateByGetRpCookieOtp");
                            this.logger.setHttpStatusCode(-903);
                        }

                        this.finishWithResult(-999);
                    } else if (!TextUtils.isEmpty(request.region) && !TextUtils.isEmpty(request.script)) {
                        String requestServiceKey = null;
                        if (!TextUtils.isEmpty(requestServiceKey)) {
                            this.serviceKey = requestServiceKey;
                        }

                        String endpointUri = request.extra;
                        if (!TextUtils.isEmpty(endpointUri) && !endpointUri.startsWith("https")) {
                            this.finishWithResult(-1014);
                        }
                    } else {
                        this.finishWithResult(-1);
                    }
                } else {
                    // Restore path: each key read here matches one written by onSaveInstanceState.
                    this.authStarted = savedInstanceState.getBoolean("authStarted", false);
                    this.sessionParam = savedInstanceState.getString("sessionParam", null);
                    this.serviceKey = savedInstanceState.getString("SERVICE_KEY", null);
                    this.requireAuthentication = savedInstanceState.getBoolean("requireAuthentication", false);
                    String authRequestJson = savedInstanceState.getString("authRequest", null);
                    if (authRequestJson != null) {
                        try {
                            // A saved request that cannot be parsed from JSON ends the flow with
                            // -999 and status -908.
                            this.authRequest = OidcRequest.fromJson(new JSONObject(authRequestJson));
                        } catch (JSONException | NullPointerException e) {
                            AuthHelper.clear(this);
                            if (this.logger != null) {
                                this.logger.setException(e);
                                this.logger.setMethodName("onCreateByGetRpCookieOtp");
                                this.logger.setHttpStatusCode(-908);
                            }

                            this.finishWithResult(-999);
                        }
                    }

                    this.checkedDoNotAskAgain = savedInstanceState.getBoolean("IS_CHECKED_DONOTASKAGAIN", false);
                    this.settingsIdRequested = savedInstanceState.getBoolean("IS_SETTINGS_ID", false);
                    this.displayingIdInduction = savedInstanceState.getBoolean("IS_DISPLAYING_ID_INDUCTION", false);
                    this.alias = savedInstanceState.getString("ALIAS", "");
                    this.webViewMode = savedInstanceState.getBoolean("IS_WEB_VIEW", false);
                    this.hideActionBar = savedInstanceState.getBoolean("HIDE_WEB_VIEW_ACTION_BAR", false);
                    // Defaults to 1 rather than 0, so a missing key never builds a new request and
                    // createAuthRequest reports no response.
                    this.createRequestState = savedInstanceState.getInt("CREATE_REQUEST_STATE", 1);
                }
            } else {
                // Any request type other than 2 is not handled and ends with -999.
                AuthHelper.clear(this);
                this.finishWithResult(-999);
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.startTokenPolling();
    }

    /**
     * Each resume creates a new worker executor and submits another BackgroundTaskCallable;
     * authFuture then refers only to the latest one.
     */
    public void startTokenPolling() {
        this.workerExecutor = Executors.newSingleThreadExecutor();
        BackgroundTaskCallable authTask = new BackgroundTaskCallable(1, this);
        this.authFuture = this.backgroundExecutor.submit(authTask);
    }

    /**
     * A new intent with a "request" extra ends the current flow with -999; any other intent
     * replaces getIntent, so later reads of the intent see the new one.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("request")) {
            AuthHelper.clear(this);
            this.finishWithResult(-999);
        } else {
            this.setIntent(intent);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the ID-app launch from launchIdApp, is handled; other codes are
        // ignored.
        if (requestCode == 1) {
            int result;
            // Only 1, returned when an AuthOtp was stored, leaves the activity open with
            // requireAuthentication set, so the flow can continue.
            if (resultCode == Activity.RESULT_OK) {
                if ((result = this.extractResponseData(data.getData(), true)) == 1) {
                    requireAuthentication = true;
                    return;
                }
            } else {
                // Any non-OK result is treated as a missing response, which maps to -1011.
                result = this.extractResponseData(null, true);
            }

            this.finishWithResult(result);
        }

    }

    /**
     * Writes every field that restoreOrStartRequest reads back; the request is stored as JSON only
     * when it exists and the type is 2.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("authStarted", this.authStarted);
        outState.putBoolean("requireAuthentication", this.requireAuthentication);
        outState.putString("sessionParam", this.sessionParam);
        outState.putString("SERVICE_KEY", this.serviceKey);
        // A non-2 type finishes with -999 here, yet the remaining flags are still written below.
        if (this.requestType == 2) {
            if (this.authRequest != null) {
                outState.putString("authRequest", this.authRequest.toJson().toString());
            }
        } else {
            AuthHelper.clear(this);
            if (this.logger != null) {
                this.logger.setErrorMessage("Illegal case.");
                this.logger.setMethodName("onSaveInstanceState");
                this.logger.setHttpStatusCode(-901);
            }

            this.finishWithResult(-999);
        }

        outState.putBoolean("IS_CHECKED_DONOTASKAGAIN", this.checkedDoNotAskAgain);
        outState.putBoolean("IS_SETTINGS_ID", this.settingsIdRequested);
        outState.putBoolean("IS_DISPLAYING_ID_INDUCTION", this.displayingIdInduction);
        outState.putString("ALIAS", this.alias);
        outState.putBoolean("IS_WEB_VIEW", this.webViewMode);
        outState.putBoolean("HIDE_WEB_VIEW_ACTION_BAR", this.hideActionBar);
        outState.putInt("CREATE_REQUEST_STATE", this.createRequestState);
        if (this.logger != null) {
            this.logger.toBundle(outState);
        }

    }

    /**
     * Maps a response URI to a result code, checked in this order: null gives -1011; a non-empty
     * AuthOtp is stored and gives 1; an "error" parameter gives its AuthError code; "id_error"
     * gives its integer value or -999; otherwise a type-2 response needs state, token and rpotp,
     * and gives 0 when the state matches. For example, "?state=abc&token=t&rpotp=c" with a stored
     * state "abc" gives 0, while "state=xyz" gives the STATE_MISMATCH code.
     */
    public final int extractResponseData(Uri responseData, boolean isFromOidcActivity) {
        // With requestType 1 the error is also delivered through AuthHelper; in all cases -1011 is
        // returned.
        if (responseData == null) {
            AuthError noResponse = AuthErrors.NO_RESPONSE;
            if (this.requestType == 1) {
                AuthHelper.clear(this);
                AuthHelper.deliver(null, noResponse);
            }
            return -1011;
        } else {
            // The flag only chooses which analytics event is sent: event 8 with the response
            // parameters, or event 4.
            if (isFromOidcActivity) {
                if (this.logger != null) {
                    AnalyticsEvent responseEvent = new AnalyticsEvent(this.logger, 8);
                    responseEvent.putQueryParams(responseData, AuthConstants.RESPONSE_PARAMS);
                    responseEvent.send(this);
                }
            } else if (this.logger != null) {
                new AnalyticsEvent(this.logger, 4).send(this);
            }

            String queryValue;
            if (responseData.getQueryParameterNames().contains("AuthOtp") && !TextUtils.isEmpty(responseData.getQueryParameter("AuthOtp"))) {
                try {
                    // The value is URL-encoded here and decoded again in setAuthOtpParameter, so
                    // the stored AuthOtp equals the original; "a b" becomes "a+b" and then "a b"
                    // again.
                    queryValue = URLEncoder.encode(responseData.getQueryParameter("AuthOtp"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    if (this.logger != null) {
                        this.logger.setException(e);
                        this.logger.setMethodName("extractResponseData");
                    }

                    return 1;
                }

                // A false return, which happens when the request type is not 2, gives -999 with
                // status -910.
                if (!this.setAuthOtpParameter(queryValue)) {
                    AuthHelper.clear(this);
                    if (this.logger != null) {
                        this.logger.setHttpStatusCode(-910);
                    }
                    return -999;
                }
                return 1;
            } else if (responseData.getQueryParameterNames().contains("error")) {
                AuthError error = AuthError.fromUri(responseData);
                if (this.requestType == 1) {
                    AuthHelper.clear(this);
                    AuthHelper.deliver(null, error);
                }

                return error.code;
            } else if (responseData.getQueryParameterNames().contains("id_error")) {
                if (this.requestType == 1) {
                    AuthError error = AuthErrors.ID_APP_ERROR;
                    AuthHelper.clear(this);
                    AuthHelper.deliver(null, error);
                }

                queryValue = responseData.getQueryParameter("id_error");

                int idError;
                try {
                    idError = Integer.parseInt(queryValue);
                } catch (NumberFormatException e) {
                    AuthHelper.clear(this);
                    if (this.logger != null) {
                        this.logger.setException(e);
                        this.logger.setMethodName("extractResponseData");
                        this.logger.setHttpStatusCode(-911);
                    }

                    idError = -999;
                }

                return idError;
            } else {
                // Any RuntimeException in this branch is caught below and mapped to -999 with
                // status -918.
                try {
                    if (this.requestType == 2) {
                        String state = responseData.getQueryParameter("state");
                        ActivityUtils.checkNotBlank(state, "state must not be empty");
                        String token = responseData.getQueryParameter("token");
                        ActivityUtils.checkNotBlank(token, "token must not be empty");
                        String authorizationCode = responseData.getQueryParameter("rpotp");
                        ActivityUtils.checkNotBlank(authorizationCode, "authorizationCode must not be empty");
                        final StringPair pair = new StringPair(state, token, authorizationCode);
                        // The returned state must equal the one stored in
                        // authRequest.bottomLeftCorner; a missing request counts as a mismatch.
                        if (this.authRequest != null && ((String) this.authRequest.bottomLeftCorner).equals(state)) {
                            if (!TextUtils.isEmpty(authorizationCode) && !TextUtils.isEmpty(token)) {
                                if (this.isMulti) {
                                    AuthHelper.clear(this);
                                    // Multi mode hands the pair over with the alias chosen at
                                    // build time and keeps the returned request code for the
                                    // result intent.
                                    this.requestCode = AuthHelper.handleRequest(pair, this.alias);
                                } else {
                                    AuthHelper.clear(this);
                                    AuthHelper.notifyResult(pair);
                                }

                                return 0;
                            } else {
                                AuthHelper.clear(this);
                                if (this.logger != null) {
                                    this.logger.setErrorMessage("Illegal case.");
                                    this.logger.setMethodName("extractResponseData");
                                    this.logger.setHttpStatusCode(-912);
                                }

                                return -999;
                            }
                        } else {
                            return AuthErrors.STATE_MISMATCH.code;
                        }
                    } else {
                        AuthHelper.clear(this);
                        if (this.logger != null) {
                            this.logger.setErrorMessage("Illegal case.");
                            this.logger.setMethodName("extractResponseData");
                            this.logger.setHttpStatusCode(-901);
                        }

                        return -999;
                    }
                } catch (RuntimeException e) {
                    AuthHelper.clear(this);
                    if (this.logger != null) {
                        this.logger.setException(e);
                        this.logger.setMethodName("extractResponseData");
                        this.logger.setHttpStatusCode(-918);
                    }

                    return -999;
                }
            }
        }
    }

    /**
     * Builds the OidcRequest at most once: state 0 moves to 1 and then 2, even when building
     * fails. It then posts the connection task when building finished and authFuture is still
     * live, or reports no response when the state was not 0 or 2 on entry. Requires authFuture to
     * be set, which startTokenPolling does on resume.
     */
    public void createAuthRequest() {
        if (this.createRequestState == 0) {
            this.createRequestState = 1;
            Intent intent = this.getIntent();
            LocaleInfo request = (LocaleInfo)ActivityUtils.getRequestExtra(intent, LocaleInfo.class);
            // The request extra is read again from the current intent; a null request throws
            // NullPointerException, which the catch below maps to -1.
            String authenticationEndpointUri = request.extra;
            String locales = request.language;
            String prompt = request.variant;
            // An empty endpoint falls back to the built-in default endpoint.
            if (TextUtils.isEmpty(authenticationEndpointUri)) {
                authenticationEndpointUri = "https://cfg.auth-provider.example/auth/cgi/rpauthentication";
            }
            String tag = TextUtils.isEmpty(null) ? "" : null;
            String authtpl = "SP";
            boolean sp = "SP".equals(null);
            if (!sp) {
                authtpl = "IP";
            }
            try {
                String alias = "";

                // Multi requests take a free alias from RpCookieStorage for AuthHelper.pendingKey
                // and remember it; single requests use the KeyAliasStore alias.
                if (intent.getBooleanExtra("isMulti", false)) {
                    final RpCookieStorage instance = RpCookieStorage.getInstance(this.getApplicationContext());
                    AuthHelper.clear(this);
                    final String freeKeyAlias = instance.findFreeKeyAlias(AuthHelper.pendingKey);
                    alias = freeKeyAlias;
                    this.alias = alias;
                } else {
                    alias = KeyAliasStore.getInstance(this.getApplicationContext()).getKeystoreAlias();
                }
                final Key key = ActivityUtils.decodePublicKey(alias);
                String appStatus = null;
                // Without a key or its encoded form the flow ends with -999 and status -904.
                if (key == null || key.getEncoded() == null) {
                    AuthHelper.clear(this);
                    if (this.logger != null) {
                        this.logger.setErrorMessage("PublicKey invalid.");
                        this.logger.setMethodName("createGetRpCookieOtpRequest");
                        this.logger.setHttpStatusCode(-904);
                    }
                    this.postResultAndCancel(-999);
                } else {
                    // Flag 2 is Base64.NO_WRAP, giving the encoded key on one line.
                    final String publicKey = Base64.encodeToString(key.getEncoded(), 2);
                    final boolean noIdApp = intent.getBooleanExtra("isNoIdApp", false);
                    // appStatus is "0" for no-ID-app or multi requests; otherwise the cached
                    // status gives "3" when first is -11003 or -4001, "0" for any other non-zero
                    // first, and "1" or "2" for first 0 with second 0 or not. For example, first 0
                    // and second 5 gives "2".
                    if (noIdApp || intent.getBooleanExtra("isMulti", false)) {
                        appStatus = "0";
                    } else {
                        AuthHelper.clear(this);
                        this.idAppStatus = AuthHelper.getCachedStatus();
                        final int statusCode = this.idAppStatus.first;
                        if (statusCode != -11003 && statusCode != -4001) {
                            if (statusCode != 0) {
                                appStatus = "0";
                            } else {
                                if (this.idAppStatus.second == 0) {
                                    appStatus = "1";
                                } else {
                                    appStatus = "2";
                                }
                            }
                        } else {
                            appStatus = "3";
                        }
                    }
                    final Uri endpointUri = Uri.parse(authenticationEndpointUri);
                    final Uri redirectUri = Uri.parse(request.region);
                    final Uri authLevelUri = Uri.parse(request.script);
                    ActivityUtils.checkNotNull(endpointUri, "serviceKey must be null or non-empty");
                    ActivityUtils.checkNotNull(redirectUri, "redirect URI cannot be null or empty");
                    ActivityUtils.checkNotNull(authLevelUri, "authLevel URI cannot be null or empty");
                    ActivityUtils.checkNotNull(publicKey, "publicKey cannot be null or empty");
                    // 16 random bytes encoded with flag 11, which is URL_SAFE, NO_WRAP and
                    // NO_PADDING together, give a 22-character state that extractResponseData
                    // later compares.
                    final SecureRandom secureRandom = new SecureRandom();
                    final byte[] stateBytes = new byte[16];
                    secureRandom.nextBytes(stateBytes);
                    final String state = Base64.encodeToString(stateBytes, 11);
                    if (state != null) {
                        ActivityUtils.checkNotBlank(state, "state cannot be empty if defined");
                    }
                    // The gap value is a JSON object holding this app's package name and the tag.
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("package", getApplicationContext().getPackageName());
                    jsonObject.put("Tag", tag);
                    final String gap = jsonObject.toString();
                    if (gap != null) {
                        ActivityUtils.checkNotBlank(gap, "gap cannot be empty if defined");
                    }
                    ActivityUtils.checkNotBlank(appStatus, "app cannot be empty if defined");
                    String promptValue;
                    if (!TextUtils.isEmpty(prompt)) {
                        promptValue = prompt;
                        if (prompt != null) {
                            ActivityUtils.checkNotBlank(prompt, "prompt must be null or non-empty");
                            promptValue = prompt;
                        }
                    } else {
                        promptValue = null;
                    }
                    TextUtils.isEmpty(null);
                    String uiLocales;
                    if (!TextUtils.isEmpty(locales)) {
                        if (locales != null) {
                            ActivityUtils.checkNotBlank(locales, "uiLocales cannot be empty if defined");
                        }
                        uiLocales = locales;
                    } else {
                        uiLocales = null;
                    }
                    final String rawAuthOtp = null;
                    final String authOtp;
                    if (TextUtils.isEmpty(rawAuthOtp)) {
                        authOtp = null;
                    } else {
                        final String decodedAuthOtp = URLDecoder.decode(rawAuthOtp, "UTF-8");
                        if (decodedAuthOtp != null) {
                            ActivityUtils.checkNotBlank(decodedAuthOtp, "authOtp cannot be empty if defined");
                        }
                        authOtp = decodedAuthOtp;
                    }
                    final String authTemplate = URLDecoder.decode(authtpl, "UTF-8");
                    if (authTemplate != null) {
                        ActivityUtils.checkNotBlank(authTemplate, "authtpl cannot be empty if defined");
                    }
                    // The service key is cleared whenever a new request is built.
                    this.serviceKey = null;
                    final OidcRequest oidcRequest = new OidcRequest(endpointUri, redirectUri, promptValue, state, null, authOtp, authLevelUri, publicKey, uiLocales, gap, appStatus, authTemplate);
                    this.authRequest = oidcRequest;
                    // A newly built request starts with the dialog flags cleared.
                    this.checkedDoNotAskAgain = false;
                    this.settingsIdRequested = false;
                    this.displayingIdInduction = false;
                }
            } catch (IllegalArgumentException | NullPointerException | JSONException | UnsupportedEncodingException ex) {
                if (this.logger != null) {
                    this.logger.setException(ex);
                    this.logger.setMethodName("createGetRpCookieOtpRequest");
                }
                this.postResultAndCancel(-1);
            }
            // Set even after a failure, so a repeated call does not try to build again.
            this.createRequestState = 2;
        }

        // Failure paths above have already called postResultAndCancel, so when that cancel took
        // effect nothing more is posted here.
        if (!this.authFuture.isCancelled()) {
            if (this.createRequestState == 2) {
                Runnable runnable = new RpCookieConnectionTask(this, 0);
                this.mainHandler.post(runnable);
            } else {
                // Reached when the state was neither 0 nor 2 on entry, for example 1 from a
                // restored Bundle; it reports -1011 through the no-response path.
                postResultAndCancel(extractResponseData(null, false));
            }

        }
    }

    /**
     * A new session value for a retry, followed by connection task 1 on the worker executor.
     */
    public void resetSessionParam() {
        this.sessionParam = UUID.randomUUID().toString();
        this.workerExecutor.execute(new RpCookieConnectionTask(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils.unregisterBackCallback(this);
    }

    /**
     * Same bind, call and wait pattern as checkService, on the custom service; the receiver class
     * name is passed in all four name slots.
     */
    public final synchronized int registerService() {
        this.resultCode = -1;

        try {
            this.bindLatch = new CountDownLatch(1);
            if (!this.bindCustomService()) {
                return -1;
            }

            this.bindLatch.await();
            this.resultLatch = new CountDownLatch(1);
            String className = DocomoIdEventReceiver.class.getName();
            if (((IdAppCustomService) this.customService).registerService(this.serviceKey, className, className, className, className, this.resultCallback) != 0) {
                return -1;
            }

            this.resultLatch.await();
        } catch (InterruptedException | RemoteException e) {
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("registerService");
            }
        } finally {
            this.unbindCustomService();
        }
        return this.resultCode;
    }

    /**
     * The null check makes repeated calls harmless: the field is cleared after the first unbind,
     * and nothing is unbound when no service was set.
     */
    public final void unbindAppService() {
        if (this.appService != null) {
            this.getApplicationContext().unbindService(this.appServiceConnection);
            this.appService = null;
        }
    }

    public final void unbindIdService() {
        if (this.dimService != null) {
            this.getApplicationContext().unbindService(this.idServiceConnection);
            this.dimService = null;
        }
    }

    public final void unbindCustomService() {
        if (this.customService != null) {
            this.getApplicationContext().unbindService(this.customServiceConnection);
            this.customService = null;
        }
    }

    /**
     * Rebuilds authRequest from its JSON with an added "authotp" entry holding the decoded value;
     * returns false when requestType is not 2.
     */
    public boolean setAuthOtpParameter(String authOtp) {
        boolean succeeded = true;
        try {
            if (this.requestType == 2) {
                this.authRequest = OidcRequest.fromJson(this.authRequest.toJson().put("authotp", URLDecoder.decode(authOtp, "UTF-8")));
            } else {
                succeeded = false;
                if (this.logger != null) {
                    this.logger.setErrorMessage("Illegal case.");
                    this.logger.setMethodName("setAuthOtpParameter");
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            if (this.logger != null) {
                this.logger.setException(e);
                this.logger.setMethodName("setAuthOtpParameter");
            }
        }

        return succeeded;
    }

    /**
     * A refusal ends with -1006; otherwise the request opens in a custom tab or in the web view
     * activity and the activity stays open for the response. When neither can be used, or
     * launching throws, the flow ends with -1013.
     */
    public void onConsentResult(boolean consented) {
        if (!consented) {
            this.finishWithResult(-1006);
            return;
        }
        try {
            if (this.requestType == 2) {
                Uri requestUri = this.authRequest.toUri();
                Uri redirectUri = (Uri) this.authRequest.bottomRightCorner;
                // The custom tab is used only outside web view mode and when isChromeCompatible is
                // true; otherwise the web view activity is tried.
                if (!this.webViewMode && ActivityUtils.isChromeCompatible(this)) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(true);
                    CustomTabsIntent launchIntent = builder.build();
                    Intent tabIntent = (Intent) launchIntent.intent;
                    // setPackage limits the tab intent to that one browser package, so no chooser
                    // is shown.
                    tabIntent.setPackage("com.android.chrome");
                    tabIntent.setData(requestUri);
                    // The builder's start animation bundle is passed as the activity options.
                    this.startActivity(tabIntent, (Bundle) launchIntent.startAnimationBundle);
                    return;
                } else if (ActivityUtils.isWebViewAvailable(this)) {
                    Intent webViewIntent = new Intent(this, AuthWebViewActivity.class);
                    webViewIntent.putExtra("requestUri", requestUri.toString());
                    webViewIntent.putExtra("redirectUri", redirectUri.toString());
                    webViewIntent.putExtra("hideActionBar", this.hideActionBar);
                    webViewIntent.putExtra("isSetUserAgent", false);
                    this.startActivity(webViewIntent);
                    return;
                }
            } else {
                AuthHelper.clear(this);
                if (this.logger != null) {
                    this.logger.setErrorMessage("Illegal case.");
                    this.logger.setMethodName("startInAppBrowser");
                    this.logger.setHttpStatusCode(-901);
                }

                this.finishWithResult(-999);
            }
        } catch (Exception e) {
            if (this.logger != null) {
                this.logger.setException(e);
                this.logger.setMethodName("startInAppBrowser");
            }
        }

        this.finishWithResult(-1013);
    }

    /**
     * Empty and without super, so the back key never closes this activity; it ends only through a
     * result.
     */
    @Override
    public final void onBackPressed() {
    }
}

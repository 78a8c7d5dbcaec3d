/*
 * Runs an OpenID Connect authorization through a separate ID manager app and returns a numeric
 * result to the caller. On a fresh start, onCreate validates the intent extras and requires https
 * endpoints. It then saves a ServiceConfiguration to the RpCookieStore and builds an
 * AuthorizationRequest. On recreation it restores that request from saved JSON instead. onResume
 * starts the flow once: it rejects status 3 and ID manager versions that are too old, then hands
 * the work to AuthRunnable on a single background thread. The ID manager's answer comes back
 * through onActivityResult, and handleAuthResponse turns it into an AuthResponse or an AuthError
 * delivered through AuthHelper. finishWithResult then reports the code.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AppCallbackStub;
import app.analytics.AuthConstants;
import app.analytics.AuthHelper;
import app.analytics.AuthError;
import app.analytics.AuthErrors;
import app.analytics.AuthResponse;
import app.analytics.AuthResponseParser;
import app.analytics.AuthServiceConnection;
import app.analytics.AuthSession;
import app.analytics.AuthorizationRequest;
import app.analytics.AuthorizationRequestBuilder;
import app.analytics.RpCookieStore;
import app.analytics.ServiceConfiguration;
import app.core.Logger;
import app.task.AuthRunnable;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import idapp.IdAppCustomService;
import idapp.IdAppService;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every outcome ends in finishWithResult with RESULT_OK, so callers read the outcome only from the
 * "result" extra. In that extra, 0 is the success code from handleAuthResponse.
 */
public class IdAppAuthorizationActivity extends Activity {

    /**
     * startIdApp launches with DEFAULT_REQUEST_CODE + 1, and onActivityResult acts only on that
     * same value, so results for any other request code are ignored.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Built in onCreate or restored from the saved JSON. onSaveInstanceState serializes it, and
     * handleAuthResponse uses it both to parse the response and as the expected state.
     */
    public AuthorizationRequest authRequest;

    /**
     * Saved and restored, so a resume after recreation does not launch a second authorization; the
     * pending answer still arrives through onActivityResult.
     */
    public boolean authStarted = false;
    public int resultCode;
    /**
     * Non-null only while the connection is set; unbindIdAppService treats it as the bound flag
     * and clears it after unbinding.
     */
    public IdAppService idAppService;
    /**
     * Plays the same bound-flag role for the custom connection in unbindIdAppServiceCustom.
     */
    public IdAppCustomService customService;
    public ExecutorService executor;
    /**
     * Every use below is guarded by a null check, including the final send in finishWithResult.
     */
    public AnalyticsEvent authTracker = null;

    /**
     * ID client service listener.
     */
    public final AppCallbackStub serviceListener = new AppCallbackStub(this, 2);

    public CountDownLatch idAppBindLatch;
    public CountDownLatch customBindLatch;

    /**
     * ID client service connection.
     */
    public final AuthServiceConnection idAppServiceConnection = new
            AuthServiceConnection(this, 0);

    /**
     * Custom ID client service connection.
     */
    public final AuthServiceConnection customServiceConnection = new
            AuthServiceConnection(this, 1);

    /**
     * The executor is created before any early return, so onDestroy can shut it down even when
     * validation finishes the activity at once.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.registerActivity(this);
        executor = Executors.newSingleThreadExecutor();

        if (savedInstanceState == null) {
            // This event, created with 2, is kept to collect exceptions and is sent with the
            // result in finishWithResult. The separate event created with 1 is sent immediately
            // with the intent extras.
            authTracker = AnalyticsEvent.forAuthStart(2);

            Intent intent = getIntent();

            // The default of -1 makes a missing authType fail the check below, which accepts only
            // 0 or 1.
            int authType = intent.getIntExtra(
                    "authType",
                    -1);

            AnalyticsEvent authTracker1 = AnalyticsEvent.forAuthStart(1);
            authTracker1.readIntentExtras(authType, getIntent());
            authTracker1.send(this);

            String issuer = intent.getStringExtra("issuer");
            String clientId = intent.getStringExtra("clientId");
            String redirectUri = intent.getStringExtra("redirectUri");
            String scope = intent.getStringExtra("scope");
            String authUri = intent.getStringExtra(
                    "authorizationEndpointUri");
            String tokenUri = intent.getStringExtra(
                    "tokenEndpointUri");
            String userinfoUri = intent.getStringExtra(
                    "userInfoEndpointUri");
            String serviceKey = intent.getStringExtra("serviceKey");
            String prompt = intent.getStringExtra("prompt");
            String authIf = intent.getStringExtra("authif");
            String idAuth = intent.getStringExtra("idauth");
            String authSp = intent.getStringExtra("authsp");
            String authIden = intent.getStringExtra("authiden");
            String locales = intent.getStringExtra("uiLocales");

            // Check parameters
            if (!((authType == 0
                    || authType == 1)
                    && !TextUtils.isEmpty(issuer)
                    && !TextUtils.isEmpty(clientId)
                    && !TextUtils.isEmpty(redirectUri)
                    && !TextUtils.isEmpty(scope)
                    && !TextUtils.isEmpty(authUri)
                    && !TextUtils.isEmpty(tokenUri)
                    && !TextUtils.isEmpty(userinfoUri)
                    && !TextUtils.isEmpty(serviceKey))) {
                // Missing input parameters
                finishWithResult(-1);
                // finish() does not stop this method, so the return keeps the request from being
                // built out of missing values.
                return;
            } else if (!((issuer.startsWith("https")) && (authUri.startsWith("https")) && (tokenUri
                    .startsWith("https")) && (userinfoUri.startsWith("https")))) {
                // Reached only when every required value is present. Any of issuer, authorization,
                // token or userinfo URI whose text does not start with "https" gives -1014.
                finishWithResult(-1014);
                return;
            }

            try {
                // The third URI argument is null and the fifth string is empty. authType and
                // serviceKey are stored in the configuration so startIdApp can later read them
                // back through authRequest.configuration.
                ServiceConfiguration authConfig =
                        new ServiceConfiguration(Uri.parse(authUri),
                                Uri.parse(tokenUri), null, Uri.parse(userinfoUri),
                                issuer, "", authType, serviceKey);
                // The SDK's shared state must exist before the new configuration is saved to the
                // cookie store.
                AuthHelper.clear(this);

                RpCookieStore cookieStore = RpCookieStore.getInstance(AuthHelper.context);

                AuthSession cookieData = new AuthSession();
                cookieData.configuration = authConfig;

                cookieStore.saveInfo(cookieData);
                // Asks for the "code" response type, using the client id and the parsed redirect
                // URI.
                AuthorizationRequestBuilder requestBuilder = new AuthorizationRequestBuilder(
                        authConfig,
                        clientId,
                        "code",
                        Uri.parse(redirectUri));

                requestBuilder.setScope(scope);
                if (!TextUtils.isEmpty(prompt)) {
                    if (prompt != null) {
                        ActivityUtils.checkNotBlank(prompt, "prompt must be null or non-empty");
                    }
                    requestBuilder.prompt = prompt;
                }

                // Only non-empty optional values are added. The map is then checked against
                // BUILT_IN_PARAMS: a key the request sets itself throws IllegalArgumentException.
                HashMap<String,String> extra = new HashMap<>();
                if (!TextUtils.isEmpty(authIf)) {
                    extra.put("authif", authIf);
                }
                if (!TextUtils.isEmpty(idAuth)) {
                    extra.put("idauth", idAuth);
                }
                if (!TextUtils.isEmpty(authSp)) {
                    extra.put("authsp", authSp);
                }
                if (!TextUtils.isEmpty(authIden)) {
                    extra.put("authiden", authIden);
                }
                if (!TextUtils.isEmpty(locales)) {
                    // The intent extra "uiLocales" is sent under the parameter name ui_locales.
                    extra.put("ui_locales", locales);
                }
                // With no optional values, the filter is not run and additionalParameters is left
                // untouched.
                if (extra.size() > 0) {
                    requestBuilder.additionalParameters = ActivityUtils
                            .filterAdditionalParams(extra, AuthorizationRequest.BUILT_IN_PARAMS);
                }

                authRequest = requestBuilder.build();
            } catch (NullPointerException | IllegalArgumentException e) {
                // A NullPointerException or IllegalArgumentException from the configuration, the
                // prompt check, the parameter filter or build ends with -1. This is the same code
                // as a missing input.
                Logger.error();
                if (authTracker != null) {
                    authTracker.setException(e);
                    authTracker.setMethodName("onCreate");
                }
                finishWithResult(-1);
                return;
            }


        } else {
            // On recreation the intent is not read again: the request comes only from the saved
            // JSON, and authStarted keeps its saved value.
            authTracker = AnalyticsEvent.fromBundle(savedInstanceState);

            authStarted = savedInstanceState.getBoolean("authStarted", false);

            // Restore the authorization request
            String jsonString = savedInstanceState.getString("authRequest", null);
            try {
                // A missing "authRequest" key becomes a NullPointerException here. It therefore
                // takes the same -999 path as malformed JSON, with tracker status -908.
                ActivityUtils.checkNotNull(jsonString, "json string cannot be null");
                authRequest = AuthorizationRequest
                        .fromJson(new JSONObject(jsonString));
            } catch (JSONException | NullPointerException e) {
                Logger.error();
                AuthHelper.clear(this);
                if (authTracker != null) {
                    authTracker.setException(e);
                    authTracker.setMethodName("onCreate");
                    authTracker.setHttpStatusCode(-908);
                }
                finishWithResult(-999);
                return;
            }
        }
    }


    /**
     * authStarted is set before any check, so a rejected flow is not retried on a later resume
     * either.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (!authStarted) {
            authStarted = true;

            int status = ActivityUtils.getDocomoIdVariant(this);

            if (status == 3) {
                // Status 3 ends the flow with -4000 before any version check.
                finishWithResult(-4000);
                return;
            }

            long timeout = ActivityUtils.getIdManagerVersionCode(this);
            // Status 1 needs a version code of 49000 or more, and status 2 needs 1055000 or more;
            // any other status skips this check. For example, status 2 with 1054999 finishes with
            // -4001, while status 0 goes on with any version.
            if (status == 1 ? timeout < 49000L : status == 2 && timeout < 1055000L) {
                finishWithResult(-4001);
                return;
            }

            // The single-thread executor keeps this work off the main thread and runs submitted
            // tasks one at a time.
            executor.execute(new AuthRunnable(2, this));

        }
    }

    /**
     * Pairs with the restore branch of onCreate under the same keys; the tracker writes its own
     * state into the same bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("authStarted", authStarted);
        outState.putString("authRequest", authRequest.toJson().toString());

        if (authTracker != null) {
            authTracker.toBundle(outState);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running worker. After recreation, the flow continues through
        // the saved authStarted flag and onActivityResult rather than through that worker.
        executor.shutdownNow();
        ActivityUtils.unregisterBackCallback(this);
    }

    /**
     * Back presses are ignored. A cancel can reach handleAuthResponse only as a non-OK result from
     * the ID manager.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A RESULT_OK answer passes its data URI. Any other result code counts as a cancel, which
        // handleAuthResponse maps to -1011 before the activity finishes.
        if (requestCode == DEFAULT_REQUEST_CODE + 1) {
            int errorCode;

            if (resultCode == RESULT_OK) {
                Uri returnedUri = intent.getData();
                errorCode = handleAuthResponse(returnedUri);
            } else {
                // User cancelled the authorization action
                errorCode = handleAuthResponse(null);
            }
            finishWithResult(errorCode);
        }
    }


    /**
     * Launches the ID manager's auth activity with the auth type, the full request URI and the
     * service key, after sending the event created with 7. Any exception during the launch, such
     * as no matching activity, is recorded and returns false. true only means the launch was
     * requested.
     */
    public final boolean startIdApp() {
        // Use the ID manager app to log the user in.
        boolean res = true;
        try {
            // Launch the ID manager's auth activity with the request parameters
            Intent intent = new Intent();
            intent.setClassName("com.ixvano.android.idmanager",
                    "com.ixvano.android.idmanager.activity.OIDCAuthActivity");
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("AUTH_TYPE",
                    authRequest.configuration.authType);
            intent.putExtra("REQUEST_URI",
                    authRequest.buildUri().toString());
            intent.putExtra("SERVICE_KEY",
                    authRequest.configuration.serviceKey);

            AnalyticsEvent authTracker1 = AnalyticsEvent.forAuthStart(7);
            authTracker1.readServiceKeyExtras(intent);
            authTracker1.send(this);

            this.startActivityForResult(intent, DEFAULT_REQUEST_CODE + 1);
        } catch (Exception e) {
            Logger.error();
            if (authTracker != null) {
                authTracker.setException(e);
                authTracker.setMethodName("startIdApp");
            }
            res = false;
        }
        return res;
    }

    /**
     * Returns bindService's answer at once, without waiting for the connection callback. false
     * covers both a refused bind and a SecurityException, and only the exception is recorded on
     * authTracker.
     */
    public final boolean bindIdAppService() {
        Logger.debug();
        Intent bindIntent = new Intent();
        bindIntent.setClassName("com.ixvano.android.idmanager",
                "com.ixvano.android.idmanager.DimServiceAppService");
        try {
            boolean res =
                    getApplicationContext()
                            .bindService(bindIntent, idAppServiceConnection,
                                    BIND_AUTO_CREATE);
            if (!res) {
                Logger.debug();
            } else {
                return true;
            }
        } catch (SecurityException e) {
            Logger.error();
            if (authTracker != null) {
                authTracker.setException(e);
                authTracker.setMethodName("bindIdAppService");
            }
        }
        return false;
    }

    /**
     * Binds the same service class as bindIdAppService, but with the action
     * "DimServiceAppServiceCustom", and the callbacks go to customServiceConnection.
     */
    public final boolean bindIdAppServiceCustom() {
        Logger.debug();
        Intent bindIntent = new Intent();
        bindIntent.setClassName("com.ixvano.android.idmanager",
                "com.ixvano.android.idmanager.DimServiceAppService");
        bindIntent.setAction("DimServiceAppServiceCustom");
        try {
            boolean res = getApplicationContext().bindService(bindIntent,
                    customServiceConnection, BIND_AUTO_CREATE);
            if (!res) {
                Logger.debug();
            } else {
                return true;
            }
        } catch (SecurityException e) {
            Logger.error();
            if (authTracker != null) {
                authTracker.setException(e);
                authTracker.setMethodName("bindIdAppServiceCustom");
            }
        }
        return false;
    }


    /**
     * Unbinds only when idAppService is set, so a second call does nothing.
     */
    public final void unbindIdAppService() {
        Logger.debug();
        if (idAppService != null) {
            getApplicationContext().unbindService(idAppServiceConnection);
            idAppService = null;
        }
    }

    /**
     * Unbinds only when customService is set, so a second call does nothing.
     */
    public final void unbindIdAppServiceCustom() {
        Logger.debug();
        if (customService != null) {
            getApplicationContext().unbindService(customServiceConnection);
            customService = null;
        }
    }


    /**
     * Result codes: -1011 for a cancel (null uri), the error's own code for an "error" parameter,
     * the parsed number for "id_error", -999 for a parse failure, the state-mismatch code, or 0 on
     * success. Each path hands either the response or the error to AuthHelper.deliver.
     */
    public final int handleAuthResponse(Uri responseUri) {
        // -999 remains the result only when id_error is not a number; every other path assigns or
        // returns its own code.
        int errorCode = -999;

        if (responseUri == null) {
            // User cancellation
            AuthError error = AuthErrors.NO_RESPONSE;
            // Each branch clears AuthHelper before delivering its outcome.
            AuthHelper.clear(this);
            AuthHelper.deliver((AuthResponse) null, error);
            return -1011;
        }

        // We have parameters to check.
        AnalyticsEvent authTracker1 = AnalyticsEvent.forAuthStart(8);
        // The query parameters named in AuthConstants.REQUEST_PARAMS are recorded before any
        // check.
        authTracker1.putQueryParams(
                responseUri,
                AuthConstants.REQUEST_PARAMS);
        authTracker1.send(this);


        // Check the OIDC/OAuth status
        Set<String> queryParams = responseUri.getQueryParameterNames();
        // A standard "error" parameter is checked first, so a URI carrying both "error" and
        // "id_error" returns the AuthError's code.
        if (queryParams.contains("error")) {
            // Store the error
            AuthError unavailablePartError = AuthError.fromUri(responseUri);
            AuthHelper.clear(this);
            AuthHelper.deliver((AuthResponse) null, unavailablePartError);
            errorCode = unavailablePartError.code;

        } else {
            if (queryParams.contains("id_error")) {
                // Store the error
                AuthError IdStatusError = AuthErrors.INVALID_RESPONSE;
                AuthHelper.clear(this);
                AuthHelper.deliver((AuthResponse) null, IdStatusError);
                // The delivered error is always INVALID_RESPONSE; only the returned code comes
                // from id_error. For example, "id_error=1234" returns 1234, while "id_error=abc"
                // keeps -999 and records -911.
                String idErrorStr = responseUri.getQueryParameter("id_error");
                try {
                    errorCode = Integer.parseInt(idErrorStr);
                } catch (NumberFormatException e) {
                    AuthHelper.clear(this);
                    if (authTracker != null) {
                        authTracker.setException(e);
                        authTracker.setMethodName("extractResponseData");
                        authTracker.setHttpStatusCode(-911);
                    }
                }

            } else {
                AuthResponse infoData = null;
                AuthResponseParser parser = null;
                try {
                    // Any RuntimeException from parsing or building delivers INVALID_RESPONSE and
                    // returns -999 with tracker status -919.
                    parser = new AuthResponseParser(authRequest);
                    parser.parse(responseUri);
                    infoData = parser.build();
                } catch (RuntimeException e) {
                    Logger.error();

                    AuthError IdStatusError = AuthErrors.INVALID_RESPONSE;
                    AuthHelper.clear(this);
                    AuthHelper.deliver((AuthResponse) null, IdStatusError);

                    AuthHelper.clear(this);
                    if (authTracker != null) {
                        authTracker.setException(e);
                        authTracker.setMethodName("extractResponseData");
                        authTracker.setHttpStatusCode(-919);
                    }
                    return -999;
                }

                // A null expected state accepts only a null returned state, and a non-null one
                // must match exactly. For example, an expected "abc" with a returned "abd" or null
                // delivers STATE_MISMATCH and returns its code.
                String expectedState = authRequest.state;
                String actualState = infoData.state;
                if ((expectedState == null && actualState != null)
                        || (expectedState != null && !expectedState.equals(actualState))) {
                    AuthError error = AuthErrors.STATE_MISMATCH;
                    AuthHelper.clear(this);
                    AuthHelper.deliver((AuthResponse) null, error);
                    return error.code;
                }
                AuthHelper.clear(this);
                // Only this path delivers a response with a null error and returns 0.
                AuthHelper.deliver(infoData, (AuthError) null);
                errorCode = 0;
            }
        }
        return errorCode;
    }

    /**
     * Puts the code in "result" and sends the tracker with that code as a string.
     * AuthHelper.resultCode is set to RESULT_OK before finishing.
     */
    public final void finishWithResult(int result) {
        Logger.debug();
        Intent intent = new Intent();
        intent.putExtra("result", result);
        this.setResult(RESULT_OK, intent);
        if (authTracker != null) {
            authTracker.putParam("result", String.valueOf(result));
            authTracker.send(this);
        }
        AuthHelper.resultCode = RESULT_OK;
        this.finish();
    }
}

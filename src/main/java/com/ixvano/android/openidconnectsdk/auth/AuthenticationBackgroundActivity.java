/*
 * Runs a one-time-token authorization step in the background by overriding the hooks of
 * RpCookieAuthenticationActivity. restoreOrStartRequest builds or restores a JSON body
 * (authlevel_uri, a random state and optionally authotp) together with authUri, serviceKey and
 * sessionParam, and createAuthRequest adds the Base64 public key from the keystore alias before
 * posting an AuthenticationRunnable to the main handler. requestOneTimeToken asks the bound
 * IdAppOidcService for a token with activityCallback as the receiver, and onConsentResult either
 * ends with -19006 or sends the body to authUri through TokenRequestTask. onSaveInstanceState
 * stores these values and createRequestState under fixed keys that the restore branch reads back.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AuthResultCallback;
import app.analytics.AuthenticationCallbacks;
import app.analytics.AuthenticationRunnable;
import app.analytics.AuthHelper;
import app.analytics.BackgroundTaskCallable;
import app.analytics.KeyAliasStore;
import app.analytics.TokenRequestTask;

import app.callback.LocaleInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import idapp.IdAppOidcService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationBackgroundActivity extends RpCookieAuthenticationActivity {
    /**
     * The RESULT_ lists hold exactly the same codes as retryErrorCodes, SESSION_ERROR_CODES and
     * CONSENT_ERROR_CODES, in that order.
     */
    public static final List retryErrorCodes = Arrays.asList(new String[]{"00016", "00019", "01006"});
    public static final List SESSION_ERROR_CODES = Arrays.asList(new String[]{"01002", "01003", "01004", "01007"});
    public static final List CONSENT_ERROR_CODES = Arrays.asList(new String[]{"00011", "01008", "01009"});
    public static final List RESULT_OTP_ERROR_CODES = Arrays.asList(new String[]{"00016", "00019", "01006"});
    public static final List RESULT_SESSION_ERROR_CODES = Arrays.asList(new String[]{"01002", "01003", "01004", "01007"});
    public static final List RESULT_CONSENT_ERROR_CODES = Arrays.asList(new String[]{"00011", "01008", "01009"});
    /**
     * Static reference that stays null until onConsentResult sets it, just before the token
     * request is sent.
     */
    public static AuthenticationBackgroundActivity currentInstance = null;
    public String authUri = null;
    public JSONObject requestJson = null;
    /**
     * Callback object handed to the service in requestOneTimeToken.
     */
    public final AuthResultCallback activityCallback = new AuthResultCallback(this, 1);

    static {
        // Runs once when the class loads; the constructed instance is not kept anywhere.
        new AuthenticationCallbacks();
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final void onConsentResult(boolean z) {
        // A negative check records the reason on the logger and ends with -19006 without sending
        // any request.
        if (!z) {
            if (this.logger != null) {
                this.logger.setErrorMessage("SSL revoked.");
                this.logger.setMethodName("onCompleteCheckRevokedSsl");
            }
            finishWithResult(-19006);
            return;
        }
        currentInstance = this;
        // The body built in restoreOrStartRequest and createAuthRequest goes to authUri; this
        // needs both to be set first.
        new TokenRequestTask(this.authUri, this.requestJson, this).execute(new Void[0]);
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final void restoreOrStartRequest(Bundle bundle) {
        Intent intent = getIntent();
        // A null bundle means a first launch; otherwise every value comes back from the keys
        // written in onSaveInstanceState.
        if (bundle == null) {
            this.logger = new AnalyticsEvent("rpc_getRPCookieOTPInBackground", 2);
            // The request extra is read as a LocaleInfo whose script field supplies the authlevel
            // URI and whose extra field supplies the endpoint.
            LocaleInfo localeInfo = (LocaleInfo) ActivityUtils.getRequestExtra(intent, LocaleInfo.class);
            AnalyticsEvent analyticsEvent = this.logger;
            if (analyticsEvent != null) {
                // A copy of the logger is sent at once as the start event, so the original can
                // still collect errors and results later.
                AnalyticsEvent analyticsEventCopy = new AnalyticsEvent(analyticsEvent, 1);
                if (localeInfo != null) {
                    analyticsEventCopy.putParam("authLevelUri", localeInfo.script);
                    analyticsEventCopy.putParam("serviceKey", null);
                    analyticsEventCopy.putParam("authenticationEndpointUri", localeInfo.extra);
                }
                analyticsEventCopy.send(this);
            }
            // With no request extra, AuthHelper state is cleared, -903 is recorded as the status,
            // and the activity ends with -999.
            if (localeInfo == null) {
                AuthHelper.clear(this);
                if (this.logger != null) {
                    this.logger.setErrorMessage("Request is null.");
                    this.logger.setMethodName("onCreateByGetRPCookieOTPInBackground");
                    this.logger.setHttpStatusCode(-903);
                }
                finishWithResult(-999);
                return;
            }
            String str2 = localeInfo.extra;
            // An empty endpoint falls back to a fixed https return endpoint.
            if (TextUtils.isEmpty(str2)) {
                str2 = "https://config.example/aif/pub/rule/v1.0/rpcookie-otp-return";
            }
            String str3 = localeInfo.script;
            String serviceKey = null;
            if (TextUtils.isEmpty(str3) || TextUtils.isEmpty(serviceKey)) {
                finishWithResult(-1);
                return;
            }
            // Only a prefix check: an endpoint that does not begin with "https" ends the flow with
            // -1014.
            if (!str2.startsWith("https")) {
                finishWithResult(-1014);
                return;
            }
            try {
                this.requestJson = new JSONObject();
                this.requestJson.put("authlevel_uri", str3);
                JSONObject jSONObject = this.requestJson;
                // The state is 16 random bytes encoded with flags 11 (URL_SAFE 8, NO_WRAP 2,
                // NO_PADDING 1), giving a single-line string of 22 URL-safe characters.
                SecureRandom secureRandom = new SecureRandom();
                byte[] bArr = new byte[16];
                secureRandom.nextBytes(bArr);
                jSONObject.put("state", Base64.encodeToString(bArr, 11));
                if (!TextUtils.isEmpty(serviceKey)) {
                    // authotp is stored URL-decoded, so "%2B" becomes "+" and a literal "+"
                    // becomes a space.
                    this.requestJson.put("authotp", URLDecoder.decode(serviceKey, "UTF-8"));
                }
                this.serviceKey = serviceKey;
                this.authUri = str2;
            } catch (Exception e) {
                if (this.logger != null) {
                    this.logger.setException(e);
                    this.logger.setMethodName("onCreateByGetRPCookieOTPInBackground");
                }
                finishWithResult(-1);
            }
        } else {
            this.logger = AnalyticsEvent.fromBundle(bundle);
            this.sessionParam = bundle.getString("sessionParam", null);
            this.serviceKey = bundle.getString("SERVICE_KEY", null);
            try {
                // A missing body key ends up in the NullPointerException branch; the key is only
                // written when requestJson was non-null.
                this.requestJson = new JSONObject(bundle.getString("body", null));
            } catch (JSONException | NullPointerException e3) {
                AuthHelper.clear(this);
                if (this.logger != null) {
                    this.logger.setException(e3);
                    this.logger.setMethodName("onCreateByGetRPCookieOTPInBackground");
                    this.logger.setHttpStatusCode(-908);
                }
                finishWithResult(-999);
            }
            this.authUri = bundle.getString("uri", null);
            // An absent key restores state 1, which neither adds the key nor posts the request in
            // createAuthRequest.
            this.createRequestState = bundle.getInt("CREATE_REQUEST_STATE", 1);
        }
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final void startTokenPolling() {
        // workerExecutor must exist before resetSessionParam runs, because that method hands its
        // work to it; the polling task itself goes to backgroundExecutor and its future is kept in
        // authFuture.
        this.workerExecutor = Executors.newSingleThreadExecutor();
        this.authFuture = this.backgroundExecutor.submit(new BackgroundTaskCallable(0, this));
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final void resetSessionParam() {
        // Each reset draws a new random UUID as the session parameter before the worker runs, so
        // later token requests use the new value.
        this.sessionParam = UUID.randomUUID().toString();
        this.workerExecutor.execute(new AuthenticationRunnable(this, 1));
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final void createAuthRequest() {
        // State 0 adds the public key once; the state moves to 1 while the key is read and to 2
        // afterwards.
        if (this.createRequestState == 0) {
            this.createRequestState = 1;
            LocaleInfo localeInfo = (LocaleInfo) ActivityUtils.getRequestExtra(getIntent(), LocaleInfo.class);
            try {
                // The public key is looked up through the alias from KeyAliasStore and sent Base64
                // with NO_WRAP (flag 2), so the value holds no line breaks.
                Key key = ActivityUtils.decodePublicKey(KeyAliasStore.getInstance(getApplicationContext()).getKeystoreAlias());
                // A null key or one without an encoded form records -904 and posts -999 through
                // postResultAndCancel.
                if (key == null || key.getEncoded() == null) {
                    AuthHelper.clear(this);
                    if (this.logger != null) {
                        this.logger.setErrorMessage("PublicKey invalid.");
                        this.logger.setMethodName("onCreateByGetRPCookieOTPInBackground");
                        this.logger.setHttpStatusCode(-904);
                    }
                    postResultAndCancel(-999);
                } else {
                    String strEncodeToString = Base64.encodeToString(key.getEncoded(), 2);
                    this.requestJson.put("publickey", strEncodeToString);
                }
            } catch (Exception e) {
                if (this.logger != null) {
                    this.logger.setException(e);
                    this.logger.setMethodName("onCreateByGetRPCookieOTPInBackground");
                }
                postResultAndCancel(-1);
            }
            this.createRequestState = 2;
        }
        // State 2 posts the next step to the main thread; a restore that saved state 2 reaches
        // this branch directly.
        if (this.createRequestState == 2) {
            this.mainHandler.post(new AuthenticationRunnable(this, 0));
        }
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putString("sessionParam", this.sessionParam);
        bundle.putString("SERVICE_KEY", this.serviceKey);
        bundle.putString("uri", this.authUri);
        bundle.putInt("CREATE_REQUEST_STATE", this.createRequestState);
        // The body is saved only when it exists; the restore branch treats a missing body as a
        // failure that ends with -999.
        if (this.requestJson != null) {
            bundle.putString("body", this.requestJson.toString());
        }
        if (this.logger != null) {
            // The logger is written into the same bundle so AnalyticsEvent.fromBundle can rebuild
            // it on recreation.
            this.logger.toBundle(bundle);
        }
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final boolean setAuthOtpParameter(String str) {
        try {
            // The OTP is URL-decoded before it is stored, replacing any earlier authotp; a failure
            // is logged and reported as false instead of thrown.
            this.requestJson.put("authotp", URLDecoder.decode(str, "UTF-8"));
            return true;
        } catch (JSONException | UnsupportedEncodingException e) {
            if (this.logger != null) {
                this.logger.setException(e);
                this.logger.setMethodName("setAuthOtpParameter");
            }
            return false;
        }
    }

    @Override // com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
    public final synchronized int requestOneTimeToken() throws RemoteException {
        return ((IdAppOidcService) this.appService).getOneTimeToken(this.serviceKey, this.sessionParam, this.activityCallback);
    }
}

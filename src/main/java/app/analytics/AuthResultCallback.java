/*
 * Receives OIDC results from the ID service and passes each one to the screen that mode selects,
 * after comparing the activity's sessionParam with the state or id echoed back in the callback. A
 * mismatch replaces the outcome with a fixed error code and blanks any token, so a token from a
 * mismatched request is not passed on. Query screens get the outcome in a RESULT_OK intent and are
 * finished. The authentication screens instead move to their next step: a background task, a web
 * or in-app browser login, or finishing with an error code. Each callback ignores the modes it has
 * no screen for.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.core.Logger;

import idapp.IdAppOidcCallbacks;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;
import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCCheckDAccountIDActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCCheckOpenIDActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetAuthTokenActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetOneTimeTokenActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import java.util.List;

/**
 * IDサービスからの認証結果コールバックを受け取り、modeに応じた画面へ渡す
 */
public final class AuthResultCallback extends IdAppOidcCallbacks {

    /**
     * Screen that receives the result. Its runtime class must match the class the current callback
     * casts it to for this mode.
     */
    public final Activity activity;

    /**
     * Shared numbering: 0 AuthenticationActivity, 1 AuthenticationBackgroundActivity, 2
     * OIDCCheckDAccountIDActivity, 3 OIDCCheckOpenIDActivity, 4 OIDCGetAuthTokenActivity, 5
     * OIDCGetOneTimeTokenActivity. onOneTimeTokenResult, onAccountCheck and onAuthCheckResult
     * treat any other value as RpCookieAuthenticationActivity.
     */
    public final int mode;

    public AuthResultCallback(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAuthTokenResult(String token, int errorCode, String state) {
        String authToken = token;
        int errorResult = errorCode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3: {
                break;
            }
            case 4: {
                OIDCGetAuthTokenActivity authActivity = (OIDCGetAuthTokenActivity) activity;
                String sessionState = authActivity.sessionParam;
                // sessionParam is dereferenced, so it must be set before the service calls back; a
                // null state just compares unequal. Example: sessionParam s1 and state s2 give
                // errorCode -8003 and an empty token.
                if(!(sessionState.equals(state))) {
                    Logger.error();
                    errorResult = -8003;
                    authToken = "";
                }
                int requestCode = OIDCGetAuthTokenActivity.DEFAULT_REQUEST_CODE;
                Logger.entry();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("errorCode", errorResult);
                resultIntent.putExtra("auth_token_key", authToken);
                // The outcome travels only in the errorCode and auth_token_key extras. The result
                // code is RESULT_OK either way.
                authActivity.setResult(-1, resultIntent);
                authActivity.finish();
                break;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onOneTimeTokenResult(String oneTimeToken, int errorCode, String state) {
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                int oidResult = AuthenticationActivity.DEFAULT_CODE;
                AuthenticationActivity authActivity = (AuthenticationActivity) activity;
                String otpToken = oneTimeToken;
                int otpErrorCode = errorCode;
                if(!(authActivity.sessionParam.equals(state))) {
                    otpToken = "";
                    otpErrorCode = -8003;
                }
                // Code 0 with a nonempty token is checked by setAuthOtpParameter. On failure, -909
                // is recorded on the event if one exists and the flow ends with -999. On success it
                // falls through to startAuthenticationInAppBrowser(). Code -8008 goes to
                // startAuthentication() instead.
                if(otpErrorCode == 0 && !TextUtils.isEmpty(otpToken)) {
                    if(!authActivity.setAuthOtpParameter(otpToken)) {
                        AuthHelper.onOtpParameterError(authActivity.getApplicationContext());
                        AnalyticsEvent logEvent = authActivity.logger;
                        if(logEvent != null) {
                            logEvent.setHttpStatusCode(-909);
                        }
                        authActivity.finishWithResult(-999);
                        // This return is needed, or the failure would also fall through to
                        // startAuthenticationInAppBrowser.
                        return;
                    }
                } else if(otpErrorCode == -8008) {
                    authActivity.startAuthentication();
                    return;
                }
                // Reached after a successful setAuthOtpParameter and for every other outcome
                // except -8008, such as -8003 from a state mismatch or code 0 with an empty token.
                authActivity.startAuthenticationInAppBrowser();
                return;
            }
            case 1: {
                AuthenticationBackgroundActivity authBgActivity = (AuthenticationBackgroundActivity) activity;
                int sessionError;
                // Checks run in priority order, so a state mismatch yields -19004 even when the
                // service also sent -8009.
                if(!(authBgActivity.sessionParam.equals(state))) {
                    sessionError = -19004;
                } else if(errorCode == -8009) {
                    sessionError = -19003;
                } else if(errorCode != 0 || TextUtils.isEmpty(oneTimeToken) || !authBgActivity.setAuthOtpParameter(oneTimeToken)) {
                    sessionError = -19005;
                } else {
                    sessionError = 0;
                }
                // Any nonzero value finishes the screen with that code. 0 continues only when
                // ActivityUtils.isAvailable passes; otherwise the screen finishes with -19007.
                if(sessionError != 0) {
                    authBgActivity.finishWithResult(sessionError);
                } else {
                    List accessibleActivities = AuthenticationBackgroundActivity.retryErrorCodes;
                    if(!ActivityUtils.isAvailable(authBgActivity)) {
                        authBgActivity.finishWithResult(-19007);
                    } else {
                        // Builds a request for authUri whose callback is ActivityCallback variant
                        // 4 bound to this screen. The object is not stored here.
                        new ActivityRequest(authBgActivity, authBgActivity.authUri, new ActivityCallback(4, authBgActivity));
                    }
                }
                return;
            }
            case 2:
            case 3:
            case 4: {
                break;
            }
            case 5: {
                // Mirrors mode 4 of onAuthTokenResult: a mismatch gives -8003 with an empty token,
                // and the outcome is returned under errorCode and one_time_token_key in a
                // RESULT_OK intent.
                OIDCGetOneTimeTokenActivity otpActivity = (OIDCGetOneTimeTokenActivity) activity;
                String otpToken = oneTimeToken;
                int otpErrorCode = errorCode;
                if(!(otpActivity.sessionParam.equals(state))) {
                    Logger.error();
                    otpToken = "";
                    otpErrorCode = -8003;
                }
                int requestCode = OIDCGetOneTimeTokenActivity.DEFAULT_REQUEST_CODE;
                Logger.entry();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("errorCode", otpErrorCode);
                resultIntent.putExtra("one_time_token_key", otpToken);
                otpActivity.setResult(-1, resultIntent);
                otpActivity.finish();
                break;
            }
            default: {
                int rpResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                // Repeats mode 0's flow on RpCookieAuthenticationActivity, except that the final
                // fallback is startWebAuthentication.
                RpCookieAuthenticationActivity rpActivity = (RpCookieAuthenticationActivity) activity;
                String id2 = oneTimeToken;
                int errorCode2 = errorCode;
                if(!(rpActivity.sessionParam.equals(state))) {
                    id2 = "";
                    errorCode2 = -8003;
                }
                if(errorCode2 == 0 && !TextUtils.isEmpty(id2)) {
                    if(!rpActivity.setAuthOtpParameter(id2)) {
                        AuthHelper.onOtpParameterError(rpActivity.getApplicationContext());
                        AnalyticsEvent logEvent2 = rpActivity.logger;
                        if(logEvent2 != null) {
                            logEvent2.setHttpStatusCode(-909);
                        }
                        rpActivity.finishWithResult(-999);
                        // Without this return the failure would also fall through to
                        // startWebAuthentication.
                        return;
                    }
                } else if(errorCode2 == -8008) {
                    rpActivity.startAuthentication();
                    return;
                }
                // Reached after a successful setAuthOtpParameter and for any code other than 0 or
                // -8008, including -8003 from a state mismatch.
                rpActivity.startWebAuthentication();
                return;
            }
        }
    }

    @Override
    public final void onAccountCheck(String state, int errorCode) {
        Activity activity = this.activity;
        switch(mode) {
            case 0: {
                int authCode = AuthenticationActivity.DEFAULT_CODE;
                AuthenticationActivity authActivity = (AuthenticationActivity) activity;
                // The task starts only when the state matches, the code is 0 and isSettingsId is
                // set. Anything else goes to startAuthenticationInAppBrowser().
                if((authActivity.sessionParam.equals(state)) && (errorCode == 0) && authActivity.isSettingsId) {
                    authActivity.executor.execute(new AuthenticationConnectionTask(authActivity, 0));
                } else {
                    authActivity.startAuthenticationInAppBrowser();
                }
                return;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                break;
            }
            default: {
                int rpCode = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                RpCookieAuthenticationActivity rpActivity = (RpCookieAuthenticationActivity) activity;
                // Same three-part test as mode 0, but using settingsIdRequested. On success,
                // RpCookieConnectionTask variant 2 runs on workerExecutor; anything else starts
                // the web login.
                if((rpActivity.sessionParam.equals(state)) && (errorCode == 0) && rpActivity.settingsIdRequested) {
                    rpActivity.workerExecutor.execute(new RpCookieConnectionTask(rpActivity, 2));
                    break;
                }
                rpActivity.startWebAuthentication();
                break;
            }
        }
    }

    @Override
    public final void onOpenIdCheckResult(int errorCode, int result, String id) {
        int checkErrorCode = errorCode;
        int checkResult = result;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
            case 1:
            case 2: {
                break;
            }
            case 3: {
                OIDCCheckOpenIDActivity openIdActivity = (OIDCCheckOpenIDActivity) activity;
                String sessionId = openIdActivity.sessionParam;
                // A mismatch forces errorCode -9003 and result -1 whatever the service sent.
                // Example: the service sends 0 and 1 with a foreign id, and the screen receives
                // -9003 and -1.
                if(!(sessionId.equals(id))) {
                    Logger.error();
                    checkErrorCode = -9003;
                    checkResult = -1;
                }
                int requestCode = OIDCCheckOpenIDActivity.DEFAULT_REQUEST_CODE;
                Logger.entry();
                Intent responseIntent = new Intent();
                responseIntent.putExtra("errorCode", checkErrorCode);
                responseIntent.putExtra("open_id_check_result", checkResult);
                // The errorCode and open_id_check_result extras carry the outcome. The result code
                // is RESULT_OK either way.
                openIdActivity.setResult(-1, responseIntent);
                openIdActivity.finish();
                break;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onDAccountIdCheckResult(int errorCode, int result, String id) {
        int checkErrorCode = errorCode;
        int checkResult = result;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
            case 1: {
                break;
            }
            case 2: {
                OIDCCheckDAccountIDActivity idCheckActivity = (OIDCCheckDAccountIDActivity) activity;
                String sessionId = idCheckActivity.sessionParam;
                // Same mismatch rule as onOpenIdCheckResult: -9003 and -1.
                if(!(sessionId.equals(id))) {
                    Logger.error();
                    checkErrorCode = -9003;
                    checkResult = -1;
                }
                int requestCode = OIDCCheckDAccountIDActivity.DEFAULT_REQUEST_CODE;
                // Both values go to finishWithResult on the screen instead of into an intent built
                // here.
                idCheckActivity.finishWithResult(checkErrorCode, checkResult);
                break;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAuthCheckResult(int status, int result, String id) {
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                int authCode = AuthenticationActivity.DEFAULT_CODE;
                AuthenticationActivity authActivity = (AuthenticationActivity) activity;
                if(authActivity.sessionParam.equals(id) && status == 0 && result == 0) {
                    // Success passes true to runOnMainThread. Any failure, including a mismatched
                    // id or a nonzero status, falls back to the in-app browser login.
                    authActivity.runOnMainThread(true);
                } else {
                    authActivity.startAuthenticationInAppBrowser();
                }
                return;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                break;
            }
            default: {
                int rpCode = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                RpCookieAuthenticationActivity rpActivity = (RpCookieAuthenticationActivity) activity;
                if(rpActivity.sessionParam.equals(id) && status == 0 && result == 0) {
                    // The RpCookie variant passes true to startIdInduction on success and
                    // otherwise starts the web login.
                    rpActivity.startIdInduction(true);
                    break;
                }
                rpActivity.startWebAuthentication();
                break;
            }
        }
    }

}

/*
 * Keeps the sign-in SDK's state in static fields shared by its activities, tasks and the app.
 * clear stores the application context that notifyResult, handleRequest and getCachedStatus read,
 * so it must run before them. startRequest issues request tokens, deliver keeps an outcome and
 * resetState drops it, and the two result methods store the RP cookie OTP and the refresh tokens.
 * Only clear and startRequest are synchronized.
 */
package app.analytics;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import app.callback.IntTriple;

import java.util.UUID;

/**
 * The sign-in SDK's process-wide state: the application context, the request in progress (its
 * type, the redirect that answered it, the result callback and its token), the RP cookie OTP of
 * the last sign-in, and the hand-over of results to the app.
 */
public final class AuthHelper {
    private static AuthHelper instance;

    /** The application context, set by the first clear. */
    public static Context context;

    /** The kind of request the sign-in activities run: 1 an authorization code, 2 an RP cookie OTP; -1 none. */
    public static int pendingType = -1;

    /** The redirect that answered the request in progress; null until it arrives. */
    public static Uri pendingUri;

    /** The key of the account whose key alias a multi-account sign-in must not reuse. */
    public static String pendingKey;

    /** The RP cookie OTP of the last sign-in; the RP cookie values are fetched with it. */
    public static String rpOtp;

    /** Bumped by startRequest: results of a request that is no longer the current one are dropped. */
    public static int currentToken;

    /** The app's callback for the request in progress. */
    public static Object callback;

    /** The result code the sign-in activities finished with. */
    public static int resultCode;

    public static int sessionId;
    public static int currentSessionId;
    public static int nextMode;
    public static int lastMode;

    /** The last authorization result handed over by deliver. */
    public static AuthResponse lastResponse;
    public static AuthError lastError;

    private AuthHelper() {
    }

    /**
     * Returns the SDK's instance, keeping the application context of the first caller. (The first
     * lines call it clear; it clears nothing.)
     */
    public static synchronized AuthHelper clear(Context context) {
        // Only the first context is kept; later calls with another context leave it as it is, and
        // the application context is stored so no activity is held.
        if (AuthHelper.context == null) {
            AuthHelper.context = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new AuthHelper();
        }
        return instance;
    }

    /** Starts a request and returns its token. */
    public static synchronized int startRequest() {
        // At 41 the next token is 42; at Integer.MAX_VALUE it wraps to 1 instead of overflowing,
        // so tokens from here stay positive.
        currentToken = currentToken == Integer.MAX_VALUE ? 1 : currentToken + 1;
        return currentToken;
    }

    public static void setCallback(Object resultCallback) {
        callback = resultCallback;
    }

    /** Keeps the outcome of an authorization code request (a response, or an error) for the app. */
    public static void deliver(AuthResponse response, AuthError error) {
        // Both fields are replaced on each call, so a response with a null error clears the last
        // error, and the other way round.
        lastResponse = response;
        lastError = error;
    }

    /** Keeps the refresh token and the RP cookie OTP of a single-account sign-in. */
    public static void notifyResult(StringPair pair) {
        // Needs the context set by clear first; the pair's second value is the OTP.
        RpCookieStore.getInstance(AuthHelper.context).saveRefreshToken(pair);
        rpOtp = pair.second;
    }

    /**
     * Keeps the RP cookie OTP of a multi-account sign-in, with its refresh token under the given
     * key alias, and returns the request code the caller hands back to the app.
     */
    public static String handleRequest(StringPair pair, String alias) {
        rpOtp = pair.second;
        // A random UUID, so each multi-account sign-in gets its own request code.
        String requestCode = UUID.randomUUID().toString();
        RpCookieStorage storage = RpCookieStorage.getInstance(AuthHelper.context);
        // The lock keeps two callers from reading the same count and writing into the same index.
        storage.lock.lock();
        try {
            // The same entries RpCookieStorage reads back: id, one-time value, auth state, alias.
            int index = storage.prefs.getInt("rp_cookie_multi_number", 0);
            // With a count of 2 the entries go under suffix _2 and the count becomes 3; a missing
            // count starts at index 0. apply writes all five entries as one edit.
            storage.prefs.edit()
                    .putString("rp_cookie_multi_id_" + index, requestCode)
                    .putString("rp_cookie_multi_rp_otp_" + index, pair.second)
                    .putString("rp_cookie_multi_rp_auth_state_" + index, pair.first)
                    .putString("rp_cookie_multi_alias_" + index, alias)
                    .putInt("rp_cookie_multi_number", index + 1)
                    .apply();
        } finally {
            // Released in finally, so a failing write does not leave the storage locked.
            storage.lock.unlock();
        }
        return requestCode;
    }

    /**
     * The state of the ID app: first is 0 when it is installed and usable, -11000 when it is not
     * installed; second and third are 0.
     */
    public static IntTriple getCachedStatus() {
        IntTriple status = new IntTriple();
        // A negative version code means the ID app was not found.
        if (ActivityUtils.getIdManagerVersionCode(AuthHelper.context) < 0) {
            status.first = -11000;
        }
        return status;
    }

    /** A one-time token that fails its check leaves no RP cookie OTP behind. */
    public static void onOtpParameterError(Context context) {
        // clear runs first so the context is set for the calls that follow.
        clear(context);
        rpOtp = null;
    }

    /** Drops the stored sign-in of the previous session. */
    public static void clearSession() {
        rpOtp = null;
        pendingUri = null;
        lastResponse = null;
        lastError = null;
    }

    /** Removes the RP cookies from the WebView cookie jar. */
    public static void clearCookies(Context context) {
        clear(context);
        // Removes every cookie in the WebView jar, not only one site's; flush then writes the
        // removal to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** Forgets the request in progress. */
    public static void resetState() {
        pendingType = -1;
        pendingUri = null;
        callback = null;
        // clearSession also runs, so the OTP, response and error go too; currentToken is left as
        // it is, so tokens keep rising across requests.
        clearSession();
    }

    /**
     * The value of an RP cookie as the RP cookie value API returns it for one domain. No file holds
     * a decryption of these values, so they are set as they come.
     */
    public static String decryptValue(Context context, String value) {
        return value;
    }
}

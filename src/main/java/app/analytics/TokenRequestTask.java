/*
 * Sends a JSON body by POST to one endpoint on a background thread and reports a numeric result
 * code when it finishes. doInBackground sets resultCode only on failure and returns the parsed
 * answer or null. onPostExecute then checks the answer for rpotp, stores it and any refresh token,
 * and logs the code. The first constructor builds a {"token": ...} body and reports to a callback.
 * The second sends a given body for an activity, which receives 0 or -19005.
 */
package app.analytics;

import android.content.Context;
import android.net.Uri;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.BaseTask;

/**
 * Posts a token request as JSON and keeps what the answer carries: the RP cookie OTP ("rpotp") and
 * the refresh token ("rpCookieRefreshToken"). Either it refreshes the RP cookie OTP with a signed
 * refresh token (the result code goes to the callback: 0, or -13003 for an answer that is not a
 * success, -13004 for a transport failure, -13005 for a body that is not JSON), or it sends the
 * request body of an AuthenticationBackgroundActivity, which then finishes with 0 or -19005.
 */
public final class TokenRequestTask extends BaseTask {
    public final Context context;
    public final String endpoint;
    public final JSONObject body;
    public final ResultCallback callback;
    public final AnalyticsEvent logger;
    public final AuthenticationBackgroundActivity activity;
    /**
     * Starts at 0, the Java default, and is written only on the failure paths of doInBackground
     * and when rpotp is missing in onPostExecute.
     */
    public int resultCode;

    public TokenRequestTask(Context context, Uri endpoint, String jwsRefreshToken, ResultCallback callback, AnalyticsEvent logger) {
        this.context = context;
        this.endpoint = endpoint.toString();
        JSONObject request = new JSONObject();
        try {
            // put with a literal non-null key is not expected to throw, so a JSONException is
            // turned into an unchecked error instead of being declared.
            request.put("token", jwsRefreshToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.body = request;
        this.callback = callback;
        this.logger = logger;
        this.activity = null;
    }

    /**
     * In this mode callback is null, so onPostExecute must take the activity branch. The logger
     * comes from the activity.
     */
    public TokenRequestTask(String endpoint, JSONObject body, AuthenticationBackgroundActivity activity) {
        this.context = activity.getApplicationContext();
        this.endpoint = endpoint;
        this.body = body;
        this.callback = null;
        this.logger = activity.logger;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        InputStream stream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(body.toString());
            writer.flush();
            int statusCode = connection.getResponseCode();
            if (logger != null) {
                logger.setHttpStatusCode(statusCode);
            }
            // Example: a 500 answer sets -13003 without reading the body. The activity then
            // finishes with -19005, while a callback gets -13003.
            if (statusCode != 200) {
                resultCode = -13003;
                return null;
            }
            stream = connection.getInputStream();
            return new JSONObject(ActivityUtils.readStream(stream));
        } catch (IOException e) {
            resultCode = -13004;
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("TokenRequestTask.doInBackground");
            }
            return null;
        } catch (JSONException e) {
            resultCode = -13005;
            if (logger != null) {
                logger.setException(e);
                logger.setMethodName("TokenRequestTask.doInBackground");
            }
            return null;
        } finally {
            ActivityUtils.closeQuietly(stream);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        JSONObject json = (JSONObject) result;
        if (resultCode == 0) {
            String rpOtp = json.optString("rpotp", null);
            String refreshToken = json.optString("rpCookieRefreshToken", null);
            if (rpOtp == null) {
                resultCode = -13003;
            } else {
                // The stored state is cleared first and the new rpotp is set afterwards. A refresh
                // token is saved only when the answer also contains one, paired with the same
                // rpotp.
                AuthHelper.clear(context);
                AuthHelper.rpOtp = rpOtp;
                if (refreshToken != null) {
                    StringPair pair = new StringPair(null, refreshToken, rpOtp);
                    RpCookieStore.getInstance(context).saveRefreshToken(pair);
                }
            }
        }
        if (logger != null) {
            logger.putResultCode(resultCode);
        }
        // Activity mode collapses every nonzero code to -19005, while callback mode passes the
        // exact code through.
        if (activity != null) {
            activity.finishWithResult(resultCode == 0 ? 0 : -19005);
        } else {
            callback.onResult(resultCode);
        }
    }
}

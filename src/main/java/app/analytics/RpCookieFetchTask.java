/*
 * Fetches encoded per-domain cookie values from a remote endpoint and hands them, decoded, to a
 * CookieSetter. doInBackground checks the URL with ActivityUtils.initLibrary, POSTs the one-time
 * code and domain list, and returns the parsed JSON, recording failures in the resultCode field.
 * onPostExecute reads that field, validates the response and decrypts each value. It then calls
 * setCookies once with a code and a map.
 */
package app.analytics;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.BaseTask;

import timber.log.Timber;

public final class RpCookieFetchTask extends BaseTask {
    public final Uri uri1;
    public final List domains;
    public final CookieSetter cookieSetter;
    public final AnalyticsEvent logger;
    /**
     * 0 means success so far; doInBackground sets a negative code on failure, and onPostExecute
     * reads it before trusting the returned JSON.
     */
    public int resultCode;
    /**
     * Filled in onPostExecute with each domain and its decrypted value; a repeated domain keeps
     * its last value.
     */
    public final HashMap cookieValues;

    public RpCookieFetchTask(Uri uri1, List domains, CookieSetter cookieSetter, AnalyticsEvent errorreporter)
    {
        this.uri1 = uri1;
        this.domains = domains;
        this.cookieSetter = cookieSetter;
        logger = errorreporter;
        resultCode = 0;
        cookieValues = new HashMap();
    }

    @Override
    public final Object doInBackground(Object params[]) {
        List list = domains;
        Uri uri = uri1;
        AnalyticsEvent reporter = null;
        InputStream stream = null;
        JSONObject json;
        try {
            // A false result stops before any network traffic with -18003, and only the
            // constructor's logger, if there is one, notes the reason.
            if(!ActivityUtils.initLibrary(AuthHelper.context, uri.toString())) {
                resultCode = -18003;
                if(logger == null)
                    return null;

                logger.setErrorMessage("SSL revoked.");
                logger.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                return null;
            }
            // This first event, sent before the request, records the URI without its query and the
            // requested domains; the second event collects status and response and is sent on
            // every exit once it exists.
            AnalyticsEvent reporter1 = new AnalyticsEvent("rpc_getRPCookieValue", 3);
            reporter1.putUriWithoutQuery(uri);
            reporter1.putDomains(list);
            reporter1.send(AuthHelper.context);
            reporter = new AnalyticsEvent("rpc_getRPCookieValue", 4);

            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            JSONObject request = new JSONObject();
            String otp = AuthHelper.rpOtp;
            // put returns the same object, so the body is {"rpotp": ..., "domainList": [...]}.
            JSONObject rpotp = request.put("rpotp", otp);
            JSONArray domainList = new JSONArray(list);
            rpotp.put("domainList", domainList);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            String body = request.toString();
            writer.write(body);
            writer.flush();
            int statusCode = connection.getResponseCode();
            Timber.d("");
            reporter.httpStatusCode = String.valueOf(statusCode);
            Timber.d("");
            // The listed statuses end the task early with a code. Any other status, such as 404,
            // falls through to the error stream, which is parsed like a success body with
            // resultCode still 0, and onPostExecute judges it.
            switch(statusCode) {
                case 200: {
                    stream = connection.getInputStream();
                    break;
                }
                case 400: {
                    resultCode = -18006;
                    reporter.send(AuthHelper.context);
                    return null;
                }
                case 403: {
                    resultCode = -18001;
                    reporter.send(AuthHelper.context);
                    return null;
                }
                case 500:
                case 503: {
                    resultCode = -18003;
                    reporter.send(AuthHelper.context);
                    return null;
                }
                default: {
                    stream = connection.getErrorStream();
                    break;
                }
            }

            String response = ActivityUtils.readStream(stream);
            json = new JSONObject(response);
            reporter.setJsonResponse(json, ResponseLogType.RP_COOKIE_VALUE);
        } catch(IOException e) {
            resultCode = -18004;
            if(reporter != null) {
                reporter.setException(e);
                reporter.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
            }
            ActivityUtils.closeQuietly(stream);
            if(reporter != null)
                reporter.send(AuthHelper.context);
            return null;
        } catch(JSONException e) {
            resultCode = -18005;
            if(reporter != null) {
                reporter.setException(e);
                reporter.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
            }
            ActivityUtils.closeQuietly(stream);
            if(reporter != null)
                reporter.send(AuthHelper.context);
            return null;
        } catch(RuntimeException | Error e) {
            ActivityUtils.closeQuietly(stream);
            if(reporter != null)
                reporter.send(AuthHelper.context);
            throw e;
        }
        ActivityUtils.closeQuietly(stream);
        reporter.send(AuthHelper.context);
        return json;
    }

    @Override
    public final void onPostExecute(Object obj) {
        JSONObject  json = (JSONObject )obj;
        CookieSetter cookieSetter1 = cookieSetter;
        HashMap cookieMap1 = new HashMap();

        int resultCode1 = resultCode;

        if(resultCode1 != 0) {
            cookieSetter1.setCookies(resultCode1, cookieMap1);
            return;
        }
        AnalyticsEvent logger1 = logger;
        try {
            // A missing response while the code is still 0 is treated as a parse failure, -18005.
            if(json == null) {
                resultCode = -18005;
                if(logger1 != null) {
                    logger1.setErrorMessage("JSON is null.");
                    logger1.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                }
            } else {
                JSONObject json2 = json.getJSONObject("result");
                String code = json2.getString("code");
                String code4 = "1000";
                // Any result.code other than "1000", for example "2000", gives -18003 and an empty
                // map.
                if(!code.equals(code4)) {
                    resultCode = -18003;
                    if(logger1 != null) {
                        logger1.setErrorMessage("JSON format invalid.");
                        logger1.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                    }
                } else {
                    JSONArray jsonArray = json.getJSONArray("rpcookieValueList");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj1 = jsonArray.getJSONObject(i);
                        String domain = obj1.getString("domain");
                        String value = obj1.getString("value");
                        HashMap result = cookieValues;
                        // Each value is decrypted with the app context before storage; a
                        // JSONException partway through leaves cookieMap1 empty, so setCookies
                        // sees -18005 and no values.
                        String cookieValue = AuthHelper.decryptValue(AuthHelper.context, value);
                        result.put(domain, cookieValue);
                    }
                    cookieMap1 = cookieValues;
                }
            }
        } catch(JSONException e) {
            resultCode = -18005;
            if(logger1 != null) {
                logger1.setException(e);
                logger1.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
            }
        } catch(RuntimeException | Error e) {
            // setCookies still runs with the current code and map before the error propagates, so
            // the listener path still runs.
            cookieSetter1.setCookies(resultCode, cookieMap1);
            throw e;
        }
        cookieSetter1.setCookies(resultCode, cookieMap1);
    }
}

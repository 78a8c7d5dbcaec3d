/*
 * Collects one sign-in log event in an ordered string map and prints it through Timber. An event
 * starts with a name and a step, is filled by the put and set methods as a call goes on, and the
 * (base, type) constructor starts the next step from it. toBundle and fromBundle let an activity
 * keep the name and the parameters across recreation.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * One log event of the sign-in SDK: an API name and the step it records (1 the call, 2 its result,
 * 3 a request sent, 4 a response received, ...), with the parameters, the error and the HTTP status
 * collected on the way. No file holds the SDK's log upload, so send writes the event to the app's
 * log.
 */
public final class AnalyticsEvent {
    private static final String BUNDLE_NAME = "analyticsEventName";
    private static final String BUNDLE_PARAMS = "analyticsEventParams";

    public final String name;
    public final int type;
    /**
     * Insertion order is kept, so the log lists parameters in the order they were put; a repeated
     * key keeps its first place but takes the new value.
     */
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    public String httpStatusCode;
    public String errorMessage;
    public String methodName;
    public Throwable exception;

    public AnalyticsEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /** The next step of the same API call: the name and the parameters so far are carried over. */
    public AnalyticsEvent(AnalyticsEvent base, int type) {
        this(base.name, type);
        // Only the parameters are copied; the status, error message, method name and exception
        // start empty in the new step.
        params.putAll(base.params);
    }

    /** An authorization code request's event of the given step. */
    public static AnalyticsEvent forAuthStart(int type) {
        return new AnalyticsEvent("dac_getAuthCode", type);
    }

    /** The event an activity saved with toBundle, or null when it saved none. */
    public static AnalyticsEvent fromBundle(Bundle bundle) {
        String name = bundle.getString(BUNDLE_NAME);
        if (name == null) {
            return null;
        }
        // A restored event is always step 2, whatever step was saved, because no step is written
        // to the bundle.
        AnalyticsEvent event = new AnalyticsEvent(name, 2);
        Bundle saved = bundle.getBundle(BUNDLE_PARAMS);
        if (saved != null) {
            for (String key : saved.keySet()) {
                event.params.put(key, saved.getString(key));
            }
        }
        return event;
    }

    public void toBundle(Bundle bundle) {
        // Only the name and the parameters go in; httpStatusCode, errorMessage, methodName and
        // exception are lost on a restore.
        bundle.putString(BUNDLE_NAME, name);
        Bundle saved = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            saved.putString(entry.getKey(), entry.getValue());
        }
        bundle.putBundle(BUNDLE_PARAMS, saved);
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putDomainsArray(String[] domains) {
        // A null array is logged as an empty list, [], rather than as null.
        List<String> list = new ArrayList<>();
        if (domains != null) {
            for (String domain : domains) {
                list.add(domain);
            }
        }
        putDomains(list);
    }

    public void putDomains(List domains) {
        // String.valueOf gives the list's toString, such as [a, b]; a null list is logged as null.
        params.put("domainList", String.valueOf(domains));
    }

    public void putValidDomains(Collection validDomains) {
        params.put("validDomainList", String.valueOf(validDomains));
    }

    public void putResultCode(int resultCode) {
        params.put("result", String.valueOf(resultCode));
    }

    public void putRedirectUri(String redirectUri) {
        params.put("redirectUri", redirectUri);
    }

    /** The URI without its query, which may hold one-time values. */
    public void putUriWithoutQuery(Uri uri) {
        // A URI with a query such as ?code=x&state=y is logged with its scheme, host and path but
        // no query; a null URI puts a null value.
        params.put("uri", uri == null ? null : uri.buildUpon().clearQuery().build().toString());
    }

    /** The given query parameters of the URI, those it holds. */
    public void putQueryParams(Uri uri, String[] keys) {
        for (String key : keys) {
            // Keys the URI lacks are skipped, so no null entries are added; for a repeated key
            // only its first value is kept.
            String value = uri.getQueryParameter(key);
            if (value != null) {
                params.put(key, value);
            }
        }
    }

    /** The request's extras as the sign-in activity received them. */
    public void readIntentExtras(int authType, Intent intent) {
        params.put("authType", String.valueOf(authType));
        readServiceKeyExtras(intent);
    }

    /** The extras of an intent, such as the one that launches the ID app (its service key among them). */
    public void readServiceKeyExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Only String, Number and Boolean extras are logged; bundles, parcelables and
                // arrays are left out.
                if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    params.put(key, String.valueOf(value));
                }
            }
        }
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The HTTP status of the call, or the SDK's own negative code for a failure before it. */
    public void setHttpStatusCode(int statusCode) {
        // Kept as text, so 200 becomes "200" and a negative code keeps its sign.
        this.httpStatusCode = String.valueOf(statusCode);
    }

    /** The response body, as the log of that kind of response keeps it. */
    public void setJsonResponse(JSONObject json, ResponseLogType logType) {
        // A null body is stored as a null value under the log type's key rather than skipped.
        params.put(logType.key, json == null ? null : json.toString());
    }

    public void send(Context context) {
        // When an exception is set it is printed in place of errorMessage.
        Timber.d("%s(%d) %s status=%s error=%s method=%s", name, type, params, httpStatusCode,
                exception != null ? exception : errorMessage, methodName);
    }
}

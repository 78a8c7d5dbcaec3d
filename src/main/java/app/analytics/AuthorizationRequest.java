/*
 * Holds one authorization code request and turns it into the URI the browser opens, into log
 * parameters and into JSON. toJson and fromJson round-trip every field, so a saved request is
 * rebuilt with the same state. Requests come from AuthorizationRequestBuilder, whose constructor
 * checks the required fields that buildUri and toJson use without a null check.
 */
package app.analytics;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An OpenID Connect authorization code request: the service, the client, the redirect, the scope,
 * the state that the answer must carry back, the prompt and the further parameters.
 */
public final class AuthorizationRequest {
    /** The parameters the request sets itself; further parameters may not use them. */
    public static final Set<String> BUILT_IN_PARAMS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "client_id", "response_type", "redirect_uri", "scope", "state", "prompt")));

    public final ServiceConfiguration configuration;
    public final String clientId;
    public final String responseType;
    public final Uri redirectUri;
    public final String scope;
    public final String state;
    public final String prompt;
    public final Map<String, String> additionalParameters;

    public AuthorizationRequest(ServiceConfiguration configuration, String clientId, String responseType, Uri redirectUri,
                                String scope, String state, String prompt, Map<String, String> additionalParameters) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.state = state;
        this.prompt = prompt;
        this.additionalParameters = additionalParameters;
    }

    /** The authorization endpoint with the request's parameters, as the browser opens it. */
    public Uri buildUri() {
        // Parameters are appended in a fixed order: redirect_uri, client_id and response_type,
        // then state, scope and prompt when set, then the further parameters in map order;
        // Uri.Builder encodes each value.
        Uri.Builder builder = configuration.authorizationEndpoint.buildUpon()
                .appendQueryParameter("redirect_uri", redirectUri.toString())
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", responseType);
        if (state != null) {
            builder.appendQueryParameter("state", state);
        }
        if (scope != null) {
            builder.appendQueryParameter("scope", scope);
        }
        if (prompt != null) {
            builder.appendQueryParameter("prompt", prompt);
        }
        // With prompt login and the further parameter nonce=n, the query ends in
        // &prompt=login&nonce=n.
        for (Map.Entry<String, String> entry : additionalParameters.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /** Puts the request into the event; the call's start event (may be null) also gets the prompt. */
    public void logTo(AnalyticsEvent event, AnalyticsEvent apiStart) {
        // The endpoint and the redirect are turned into text with String.valueOf, so a null one is
        // logged as "null".
        event.putParam("uri", String.valueOf(configuration.authorizationEndpoint));
        event.putRedirectUri(String.valueOf(redirectUri));
        event.putParam("clientId", clientId);
        // Scope and prompt are put even when null, which leaves null entries in the event.
        event.putParam("scope", scope);
        event.putParam("prompt", prompt);
        for (Map.Entry<String, String> entry : additionalParameters.entrySet()) {
            event.putParam(entry.getKey(), entry.getValue());
        }
        // The prompt also goes to the start event, under its own key.
        if (apiStart != null) {
            apiStart.putParam("promptApiStart", prompt);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Required fields are written without a check; redirectUri.toString needs a non-null
        // redirect.
        ActivityUtils.putJsonObject(json, "configuration", configuration.toJson());
        ActivityUtils.putString(json, "clientId", clientId);
        ActivityUtils.putString(json, "responseType", responseType);
        ActivityUtils.putString(json, "redirectUri", redirectUri.toString());
        // scope, state and prompt may be absent, and fromJson reads them back with optString.
        ActivityUtils.putStringIfPresent(json, "scope", scope);
        ActivityUtils.putStringIfPresent(json, "state", state);
        ActivityUtils.putStringIfPresent(json, "prompt", prompt);
        // The further parameters are nested as a JSON object of their own.
        ActivityUtils.putJsonObject(json, "additionalParameters", ActivityUtils.mapToJson(additionalParameters));
        return json;
    }

    public static AuthorizationRequest fromJson(JSONObject json) throws JSONException {
        ActivityUtils.checkNotNull(json, "json cannot be null");
        // The required fields are read with getRequiredString and getRequiredUri; the map read
        // back is copied into a new LinkedHashMap, so the rebuilt request holds its own ordered
        // map.
        return new AuthorizationRequest(ServiceConfiguration.fromJson(json.getJSONObject("configuration")),
                ActivityUtils.getRequiredString(json, "clientId"), ActivityUtils.getRequiredString(json, "responseType"),
                ActivityUtils.getRequiredUri(json, "redirectUri"), ActivityUtils.optString(json, "scope"),
                ActivityUtils.optString(json, "state"), ActivityUtils.optString(json, "prompt"),
                new LinkedHashMap<String, String>(ActivityUtils.optStringMap(json, "additionalParameters")));
    }
}

/*
 * Holds the sign-in service's four endpoint URIs, the issuer, the client id, an integer auth type
 * and a service key as immutable fields. It converts to and from a JSONObject under matching keys,
 * so that toJson followed by fromJson rebuilds the same eight values.
 */
package app.analytics;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The endpoints of the sign-in service and the client's settings for it: the authorization, token,
 * registration and user-info endpoints, the issuer, the client id, the kind of sign-in (authType)
 * and the service key.
 */
public final class ServiceConfiguration {
    public final Uri authorizationEndpoint;
    public final Uri tokenEndpoint;
    public final Uri registrationEndpoint;
    public final Uri userinfoEndpoint;
    public final String issuer;
    public final String clientId;
    /**
     * fromJson gives -1 when the stored JSON has no authType key, so -1 marks an unknown value.
     */
    public final int authType;
    public final String serviceKey;

    public ServiceConfiguration(Uri authorizationEndpoint, Uri tokenEndpoint, Uri registrationEndpoint, Uri userinfoEndpoint,
                                String issuer, String clientId, int authType, String serviceKey) {
        this.authorizationEndpoint = authorizationEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.registrationEndpoint = registrationEndpoint;
        this.userinfoEndpoint = userinfoEndpoint;
        this.issuer = issuer;
        this.clientId = clientId;
        this.authType = authType;
        this.serviceKey = serviceKey;
    }

    /**
     * Each field is written under its own field name. The URIs go through putUri, the strings
     * through putStringIfPresent, and authType is always written through putInt.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        ActivityUtils.putUri(json, "authorizationEndpoint", authorizationEndpoint);
        ActivityUtils.putUri(json, "tokenEndpoint", tokenEndpoint);
        ActivityUtils.putUri(json, "registrationEndpoint", registrationEndpoint);
        ActivityUtils.putUri(json, "userinfoEndpoint", userinfoEndpoint);
        ActivityUtils.putStringIfPresent(json, "issuer", issuer);
        ActivityUtils.putStringIfPresent(json, "clientId", clientId);
        ActivityUtils.putInt(json, "authType", authType);
        ActivityUtils.putStringIfPresent(json, "serviceKey", serviceKey);
        return json;
    }

    /**
     * Reads back exactly the keys that toJson writes. optInt returns -1 for a missing or
     * non-numeric authType, and the other seven fields come from the opt helpers.
     */
    public static ServiceConfiguration fromJson(JSONObject json) throws JSONException {
        return new ServiceConfiguration(ActivityUtils.optUri(json, "authorizationEndpoint"), ActivityUtils.optUri(json, "tokenEndpoint"),
                ActivityUtils.optUri(json, "registrationEndpoint"), ActivityUtils.optUri(json, "userinfoEndpoint"),
                ActivityUtils.optString(json, "issuer"), ActivityUtils.optString(json, "clientId"),
                json.optInt("authType", -1), ActivityUtils.optString(json, "serviceKey"));
    }
}

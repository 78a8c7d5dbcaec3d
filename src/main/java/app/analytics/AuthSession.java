/*
 * Turns a signed-in session into a JSON string and back. Only the configuration and the refresh
 * token are written, so a session read by fromJson always has a null response.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the sign-in SDK keeps of a signed-in user (RpCookieStore): the service configuration and the
 * RP cookie refresh token, kept between runs, and the last authorization response of this run.
 */
public final class AuthSession {
    public ServiceConfiguration configuration;
    public AuthResponse response;
    public String refreshToken;

    public String toJson() {
        JSONObject json = new JSONObject();
        if (configuration != null) {
            ActivityUtils.putJsonObject(json, "configuration", configuration.toJson());
        }
        ActivityUtils.putStringIfPresent(json, "refreshToken", refreshToken);
        return json.toString();
    }

    public static AuthSession fromJson(JSONObject json) throws JSONException {
        AuthSession session = new AuthSession();
        // A missing configuration leaves the field null; one that is present but not a JSON object
        // throws JSONException.
        if (json.has("configuration")) {
            session.configuration = ServiceConfiguration.fromJson(json.getJSONObject("configuration"));
        }
        session.refreshToken = ActivityUtils.optString(json, "refreshToken");
        return session;
    }
}

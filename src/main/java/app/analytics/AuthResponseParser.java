/*
 * parse stores the redirect URI and build reads its query into an AuthResponse, so parse must run
 * before build; the same parser can be reused with another URI.
 */
package app.analytics;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads the AuthResponse of a request from the redirect that answered it.
 */
public final class AuthResponseParser {
    /**
     * expires_in is listed here but has no field in AuthResponse, so it ends up in neither place.
     */
    private static final Set<String> BUILT_IN_PARAMS = new HashSet<>(Arrays.asList(
            "state", "code", "access_token", "token_type", "id_token", "scope", "expires_in"));

    public final AuthorizationRequest request;
    private Uri uri;

    public AuthResponseParser(AuthorizationRequest request) {
        this.request = request;
    }

    public AuthResponseParser parse(Uri uri) {
        this.uri = uri;
        return this;
    }

    public AuthResponse build() {
        Map<String, String> additional = new LinkedHashMap<>();
        // Each name is listed once; for a repeated parameter only its first value is kept.
        for (String name : uri.getQueryParameterNames()) {
            if (!BUILT_IN_PARAMS.contains(name)) {
                additional.put(name, uri.getQueryParameter(name));
            }
        }
        return new AuthResponse(request, uri.getQueryParameter("state"), uri.getQueryParameter("code"),
                uri.getQueryParameter("access_token"), uri.getQueryParameter("token_type"),
                uri.getQueryParameter("id_token"), uri.getQueryParameter("scope"), additional);
    }
}

/*
 * Checks the required request fields once in its constructor, collects the optional scope, prompt
 * and further parameters in public fields, and makes an AuthorizationRequest on each build.
 */
package app.analytics;

import android.net.Uri;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an AuthorizationRequest with a fresh random state.
 */
public final class AuthorizationRequestBuilder {
    public final ServiceConfiguration configuration;
    public final String clientId;
    public final String responseType;
    public final Uri redirectUri;
    public String scope;
    public String prompt;
    /**
     * Empty by default, so buildUri adds no further parameters unless a map is set.
     */
    public Map<String, String> additionalParameters = Collections.emptyMap();

    public AuthorizationRequestBuilder(ServiceConfiguration configuration, String clientId, String responseType, Uri redirectUri) {
        ActivityUtils.checkNotNull(configuration, "configuration cannot be null");
        ActivityUtils.checkNotBlank(clientId, "client ID cannot be null or empty");
        ActivityUtils.checkNotBlank(responseType, "expected response type cannot be null or empty");
        ActivityUtils.checkNotNull(redirectUri, "redirect URI cannot be null or empty");
        this.configuration = configuration;
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
    }

    /** Space-separated scope values; null or empty leaves the request without a scope. */
    public void setScope(String scope) {
        // Both "" and null become null, so no scope parameter is sent; "openid profile" is kept as
        // it is.
        this.scope = scope == null || scope.isEmpty() ? null : scope;
    }

    public AuthorizationRequest build() {
        // 16 random bytes encode to a 22-character state, since 128 bits need 22 base64 characters
        // without padding.
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        // URL_SAFE | NO_PADDING | NO_WRAP
        String state = Base64.encodeToString(random, 11);
        // Each build draws a new state and copies the further parameters, so later changes to the
        // builder's map do not reach a request already built.
        return new AuthorizationRequest(configuration, clientId, responseType, redirectUri, scope, state, prompt,
                new LinkedHashMap<>(additionalParameters));
    }
}

/*
 * Holds the values one redirect answered with, each null when the redirect lacked it;
 * AuthResponseParser fills it and puts every query parameter outside its built-in set in
 * additionalParameters. It keeps the request it answers, so both states are at hand.
 */
package app.analytics;

import java.util.Map;

/**
 * The answer to an AuthorizationRequest: the state it carried back, the authorization code and the
 * tokens and further parameters the redirect held.
 */
public final class AuthResponse {
    public final AuthorizationRequest request;
    public final String state;
    public final String authorizationCode;
    public final String accessToken;
    public final String tokenType;
    public final String idToken;
    public final String scope;
    public final Map<String, String> additionalParameters;

    public AuthResponse(AuthorizationRequest request, String state, String authorizationCode, String accessToken,
                        String tokenType, String idToken, String scope, Map<String, String> additionalParameters) {
        this.request = request;
        this.state = state;
        this.authorizationCode = authorizationCode;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.idToken = idToken;
        this.scope = scope;
        this.additionalParameters = additionalParameters;
    }
}

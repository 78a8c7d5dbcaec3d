/*
 * Maps OAuth error strings to codes by their place in OAUTH_ERRORS, and holds the fixed errors the
 * SDK raises itself.
 */
package app.analytics;

/**
 * The sign-in's errors and their result codes: the OAuth authorization errors from -1000 to
 * -1008, then the SDK's own.
 */
public final class AuthErrors {
    public static final AuthError STATE_MISMATCH = new AuthError(-1009, "state_mismatch", "The response state does not match the request", null);
    public static final AuthError INVALID_RESPONSE = new AuthError(-1010, "invalid_response", "The response could not be parsed", null);
    public static final AuthError NO_RESPONSE = new AuthError(-1011, "user_canceled", "The sign-in was canceled", null);
    public static final AuthError ID_APP_ERROR = new AuthError(-1012, "id_app_error", "The ID app returned an error", null);

    /**
     * The order fixes the codes, so reordering or inserting entries changes the code of every
     * later one.
     */
    private static final String[] OAUTH_ERRORS = {
        "invalid_request", "unauthorized_client", "access_denied", "unsupported_response_type",
        "invalid_scope", "server_error", "temporarily_unavailable", "client_error"
    };

    private AuthErrors() {
    }

    /** The code of an OAuth "error" value; -1008 for any other. */
    public static int codeOf(String error) {
        for (int i = 0; i < OAUTH_ERRORS.length; i++) {
            if (OAUTH_ERRORS[i].equals(error)) {
                // The code falls by one per place: invalid_request is -1000, access_denied -1002,
                // client_error -1007; a null or unlisted error reaches -1008.
                return -1000 - i;
            }
        }
        return -1008;
    }
}

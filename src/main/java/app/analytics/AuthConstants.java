/*
 * Holds two fixed lists of redirect query names, in the shape AnalyticsEvent.putQueryParams takes.
 */
package app.analytics;

/**
 * The query parameters of the sign-in's redirects that the log events keep (none holding a token or
 * a one-time value): those of an authorization code redirect, and those of an ID app result.
 */
public final class AuthConstants {
    /**
     * The request list differs from the response list only by also keeping error_uri.
     */
    public static final String[] REQUEST_PARAMS = {"state", "error", "error_description", "error_uri", "id_error"};
    public static final String[] RESPONSE_PARAMS = {"state", "error", "error_description", "id_error"};

    private AuthConstants() {
    }
}

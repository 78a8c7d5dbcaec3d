/*
 * Holds one sign-in error as immutable fields; fromUri builds one from a redirect's query, taking
 * the code from AuthErrors.
 */
package app.analytics;

import android.net.Uri;

/**
 * An error of the sign-in: the SDK's result code, and the OAuth error, description and URI that
 * came with it.
 */
public final class AuthError {
    public final int code;
    public final String error;
    public final String errorDescription;
    public final Uri errorUri;

    public AuthError(int code, String error, String errorDescription, Uri errorUri) {
        this.code = code;
        this.error = error;
        this.errorDescription = errorDescription;
        this.errorUri = errorUri;
    }

    /** The error a redirect carries in its "error" parameters. */
    public static AuthError fromUri(Uri uri) {
        String error = uri.getQueryParameter("error");
        String description = uri.getQueryParameter("error_description");
        String errorUri = uri.getQueryParameter("error_uri");
        // A redirect without an error gets a null error and code -1008; error_uri becomes a Uri
        // only when it is present.
        return new AuthError(AuthErrors.codeOf(error), error, description, errorUri == null ? null : Uri.parse(errorUri));
    }
}

/*
 * Static holder that cannot be instantiated; expirationTime is shared process-wide and stays null
 * until a caller assigns it.
 */
package app.analytics;

/**
 * The expiration time of the last signed refresh token (JWT) sent to refresh the RP cookie OTP.
 */
public final class RefreshJwtHolder {
    public static String expirationTime;

    private RefreshJwtHolder() {
    }
}

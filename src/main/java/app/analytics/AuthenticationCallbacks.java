/*
 * Handles the ID-app OIDC results of the authentication flow by overriding each IdAppOidcCallbacks
 * method. The only override that acts is the one-time token result. It reads
 * AuthenticationBackgroundActivity's static retry list, which initializes that class if it has not
 * been already, and then throws.
 */
package app.analytics;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;

import java.util.List;

import idapp.IdAppOidcCallbacks;

public final class AuthenticationCallbacks extends IdAppOidcCallbacks {

    @Override
    public final void onAuthTokenResult(String str, int i, String str2) {
    }

    @Override
    public final void onOneTimeTokenResult(String str, int i, String str2) {
        List list = AuthenticationBackgroundActivity.retryErrorCodes;
        // A one-time token result reaching these callbacks throws a NullPointerException; every other
        // callback ignores its result.
        throw null;
    }

    @Override
    public final void onOpenIdCheckResult(int i, int i2, String str) {
    }

    @Override
    public final void onDAccountIdCheckResult(int i, int i2, String str) {
    }

    @Override
    public final void onAccountCheck(String str, int i) {
    }

    @Override
    public final void onAuthCheckResult(int i, int i2, String str) {
    }
}

package app.analytics;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;

import java.util.List;

import app.callback.AuthCallbacks;

public final class AuthenticationCallbacks extends AuthCallbacks {

    @Override
    public final void onAuthResult(String str, int i, String str2) {
    }

    @Override
    public final void onAuthFailure(String str, int i, String str2) {
        List list = AuthenticationBackgroundActivity.retryErrorCodes;
        // Any auth failure reaching these callbacks throws a NullPointerException; every other
        // callback ignores its result.
        throw null;
    }

    @Override
    public final void onServiceResult(int i, int i2, String str) {
    }

    @Override
    public final void onStatusResult(int i, int i2, String str) {
    }

    @Override
    public final void onIdResult(String str, int i) {
    }

    @Override
    public final void onTokenResult(int i, int i2, String str) {
    }
}

package app.analytics;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * RP Cookieのリフレッシュトークンを保持する
 */
public final class RefreshTokenRequest {

    public final String refreshToken;

    public RefreshTokenRequest(RefreshTokenResponse refreshTokenResponse) {
        // Both constructors log before doing anything else.
        Timber.d("");
        JSONObject jSONObject = new JSONObject();
        ActivityUtils.putString(jSONObject, "rpCookieRefreshToken", refreshTokenResponse.refreshToken);
        jSONObject.toString();
        // The refresh token value is not written to the log.
        Timber.d("rpCookieRefreshToken set");
        this.refreshToken = refreshTokenResponse.refreshToken;
    }

    public RefreshTokenRequest(String userId, String refreshToken) {
        Timber.d("");
        this.refreshToken = refreshToken;
    }

}

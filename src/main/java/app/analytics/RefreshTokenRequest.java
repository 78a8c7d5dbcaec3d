package app.analytics;

import org.json.JSONObject;

/**
 * RP Cookieのリフレッシュトークンを保持する
 */
public final class RefreshTokenRequest {

    public final String refreshToken;

    public RefreshTokenRequest(RefreshTokenResponse refreshTokenResponse) {
        // Both constructors call ActivityUtils.init before doing anything else.
        ActivityUtils.init();
        JSONObject jSONObject = new JSONObject();
        ActivityUtils.putString(jSONObject, "rpCookieRefreshToken", refreshTokenResponse.refreshToken);
        jSONObject.toString();
        JSONObject refreshTokenJson = new JSONObject();
        ActivityUtils.putString(refreshTokenJson, "rpCookieRefreshToken", refreshTokenResponse.refreshToken);
        String errorMessage = refreshTokenJson.toString();
        // The logged JSON contains the refresh token value.
        ActivityUtils.logString(errorMessage);
        String stringVar = null;
        this.refreshToken = stringVar;
    }

    public RefreshTokenRequest(String userId, String refreshToken) {
        ActivityUtils.init();
        String token = refreshToken;
        this.refreshToken = token;
    }

}

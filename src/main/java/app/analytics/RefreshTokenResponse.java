/*
 * Parses a JSON string into a holder whose only field is taken from the rpCookieRefreshToken key.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

// OpenID Connectの処理でリフレッシュトークンを取得する為のデータクラスです。
public final class RefreshTokenResponse {
    public String refreshToken;

    public static RefreshTokenResponse fromJson(final String jsonStr) throws JSONException {
        // Blank input is rejected before parsing. Malformed JSON makes the JSONObject constructor
        // throw JSONException.
        ActivityUtils.checkNotBlank(jsonStr, "jsonStr cannot be null or empty");
        final JSONObject jsonObject = new JSONObject(jsonStr);
        final RefreshTokenResponse refreshTokenResponse = new RefreshTokenResponse();
        refreshTokenResponse.refreshToken = ActivityUtils.optString(jsonObject, "rpCookieRefreshToken");
        return refreshTokenResponse;
    }
}

/*
 * Sends the SKB key operation, time sync and two log upload requests over SkbApi. All four methods
 * follow the same steps. Each extracts a session token from the stored auth cookie and throws
 * MissingTokenException if there is none. It then calls one SkbApi endpoint with the caller's
 * request and, on HttpException, returns what RequestEncoder.decodeError builds for that method's
 * response class. Only HttpException is caught, so other failures reach the caller, and no state
 * is kept between calls.
 */
package app.quanorex

import api.SkbApi
import app.skb.AppPreferences
import app.util.WebViewHelper
import util.RequestEncoder
import com.ixvano.android.dcarshare.api.request.SkbCommonRequest
import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest
import com.ixvano.android.dcarshare.api.response.SkbCommonResponse
import com.ixvano.android.dcarshare.api.response.SkbOperateKeyResponse
import com.ixvano.android.dcarshare.api.response.SkbSyncTimeResponse
import retrofit2.HttpException
import auth.MissingTokenException

/**
 * SKB関連のAPI呼び出しを行うサービスクラス。
 */
class SkbRequestService(
    private val skbApi: SkbApi,
    private val tokenProvider: AppPreferences
) {

    /**
     * 車両解錠・施錠リクエスト送信
     * @param request 車両解錠・施錠リクエスト
     * @return SkbOperateKeyResponse
     */
    suspend fun operateKey(request: SkbOperateKeyRequest): SkbOperateKeyResponse {
        // The token is read from the cookie again on every call, so a changed cookie takes effect
        // on the next request.
        val token = WebViewHelper.extractDcsText(tokenProvider.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            skbApi.operateSkbKey(session = token, params = request)
        } catch (e: HttpException) {
            // 既定値を生成するが戻り値には使わない
            SkbOperateKeyResponse()
            // decodeError is given the response class, so the error comes back as the same type
            // the method declares.
            RequestEncoder.decodeError(
                e,
                SkbOperateKeyResponse::class.java
            )
        }
    }

    /**
     * ●SKB現地時刻調整リクエスト
     * @param request 共通skbパラメータ
     * @return SkbSyncTimeResponse
     */
    suspend fun syncTime(request: SkbCommonRequest): SkbSyncTimeResponse {
        val token = WebViewHelper.extractDcsText(tokenProvider.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            skbApi.synchronizeSkbTime(session = token, params = request)
        } catch (e: HttpException) {
            // 既定値を生成するが戻り値には使わない
            SkbSyncTimeResponse()
            RequestEncoder.decodeError(
                e,
                SkbSyncTimeResponse::class.java
            )
        }
    }


    // ①SKBコマンドアップロード
    suspend fun sendSkbCommand(request: SkbCommonRequest): SkbCommonResponse {
        // Uploads through uploadSkbLog, while the method below uses uploadTemporarySkbLog. Both
        // return SkbCommonResponse for success and for decoded errors.
        val token = WebViewHelper.extractDcsText(tokenProvider.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            skbApi.uploadSkbLog(session = token, params = request)
        } catch (e: HttpException) {
            // 既定値を生成するが戻り値には使わない
            SkbCommonResponse()
            RequestEncoder.decodeError(
                e,
                SkbCommonResponse::class.java
            )
        }
    }

    // ②SKB一時利用ログアップロード
    suspend fun sendSkbRequest(request: SkbCommonRequest): SkbCommonResponse {
        val token = WebViewHelper.extractDcsText(tokenProvider.getAuthCookie())
            ?: throw MissingTokenException()
        return try {
            skbApi.uploadTemporarySkbLog(session = token, params = request)
        } catch (e: HttpException) {
            // 既定値を生成するが戻り値には使わない
            SkbCommonResponse()
            RequestEncoder.decodeError(
                e,
                SkbCommonResponse::class.java
            )
        }
    }
}

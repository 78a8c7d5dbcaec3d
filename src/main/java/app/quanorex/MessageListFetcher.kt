/*
 * Fetches the message list over MessageApi with a session token taken from the stored auth cookie,
 * passing any HttpException to RequestEncoder.decodeError so callers get a MessageListResponse in
 * its place.
 */
package app.quanorex

import api.MessageApi
import app.skb.AppPreferences
import app.util.WebViewHelper
import util.RequestEncoder
import com.ixvano.android.dcarshare.api.response.MessageListResponse
import retrofit2.HttpException
import auth.MissingTokenException

/**
 * お知らせ一覧取得 APIのHTTP通信責務のみを持つクラス。
 */
class MessageListFetcher(
    private val messageApi: MessageApi,
    private val tokenProvider: AppPreferences,
) {
    suspend fun fetchMessageList(): MessageListResponse {
        val token = WebViewHelper.extractDcsText(tokenProvider.getAuthCookie())
            ?: throw MissingTokenException()
        // Only HttpException is caught here; a missing token or any other failure reaches the
        // caller.
        return try {
            messageApi.getMessageList(token)
        } catch (e: HttpException) {
            // 既定値を生成するが戻り値には使わない
            MessageListResponse()
            RequestEncoder.decodeError(e, MessageListResponse::class.java)
        }
    }
}

package app.quanorex

import api.SessionApi
import auth.MissingTokenException
import retrofit2.HttpException
import app.skb.AppPreferences
import app.util.WebViewHelper
import util.RequestEncoder
import com.ixvano.android.dcarshare.api.request.RegisterSession
import com.ixvano.android.dcarshare.api.response.ApiResponse

class AuthorizedRequester(
    val api: SessionApi,
    val tokenStore: AppPreferences
) {

    /**
     * Without a stored, encodable cookie no request is sent and NotLoggedInException is thrown.
     */
    suspend fun fetchWithAuth(): ApiResponse<*> {
        val decoded = WebViewHelper.extractDcsText(tokenStore.getAuthCookie()) ?: throw MissingTokenException()
        return try {
            api.getLoginStatus(decoded)
        } catch (respError: HttpException) {
            ApiResponse<Any>()
            RequestEncoder.decodeError(respError, ApiResponse::class.java)
        }
    }

    /**
     * Written from its caller, RegisterSessionCoroutine: registers the session map with the same
     * session value as fetchWithAuth; a failed call is thrown to the caller.
     */
    suspend fun registerSession(params: RegisterSession): ApiResponse<*> {
        val decoded = WebViewHelper.extractDcsText(tokenStore.getAuthCookie()) ?: throw MissingTokenException()
        return api.registerSession(decoded, params)
    }
}

package app.quanorex

import api.SessionApi
import app.exception.NotLoggedInException
import app.network.ApiException
import app.skb.AppPreferences
import app.util.RequestEncoder
import com.ixvano.android.dcarshare.api.response.ApiResponse

class AuthorizedRequester(
    private val api: SessionApi,
    private val tokenStore: AppPreferences
) {

    /**
     * Without a stored, encodable cookie no request is sent and NotLoggedInException is thrown.
     */
    suspend fun fetchWithAuth(): ApiResponse<*> {
        val decoded = RequestEncoder.encode(tokenStore.authCookie2) ?: throw NotLoggedInException()
        return try {
            api.getLoginStatus(decoded)
        } catch (respError: ApiException) {
            ApiResponse<Any>()
            RequestEncoder.decodeError(respError, ApiResponse::class.java)
        }
    }
}

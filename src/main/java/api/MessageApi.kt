/*
 * Reads the message list for the session in X-User-Session and returns a plain MessageListResponse
 * without the ApiResponse wrapper.
 */
package api

import com.ixvano.android.dcarshare.api.response.MessageListResponse

import retrofit2.http.GET
import retrofit2.http.Header

interface MessageApi {

    @GET("api/app/message/list")
    suspend fun getMessageList(
        @Header("X-User-Session") session: String
    ): MessageListResponse
}

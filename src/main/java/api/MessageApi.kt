package api

import com.ixvano.android.dcarshare.api.response.MessageListResponse

import ka.f_2
import ka.i_2

/**
 * The result is MessageListResponse directly, not wrapped in ApiResponse.
 */
interface MessageApi {

    @f_2("api/app/message/list")
    suspend fun getMessageList(
        @i_2("X-User-Session") session: String
    ): MessageListResponse
}

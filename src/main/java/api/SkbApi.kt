package api

import com.ixvano.android.dcarshare.api.request.SkbCommonRequest
import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest
import com.ixvano.android.dcarshare.api.response.SkbCommonResponse
import com.ixvano.android.dcarshare.api.response.SkbOperateKeyResponse
import com.ixvano.android.dcarshare.api.response.SkbSyncTimeResponse

import ka.a_2
import ka.i_2
import ka.o_2

/**
 * All four calls take the session header and a body. Three of them share SkbCommonRequest, and the
 * responses are not wrapped in ApiResponse.
 */
interface SkbApi {

    @o_2("api/app/b2c/skb/log_upload")
    suspend fun uploadSkbLog(
        @i_2("X-User-Session") session: String,
        @a_2 params: SkbCommonRequest
    ): SkbCommonResponse

    /**
     * This is the same body and response as uploadSkbLog, differing only by the "temporary" path
     * segment.
     */
    @o_2("api/app/b2c/skb/temporary/log_upload")
    suspend fun uploadTemporarySkbLog(
        @i_2("X-User-Session") session: String,
        @a_2 params: SkbCommonRequest
    ): SkbCommonResponse

    @o_2("api/app/b2c/skb/operate_skb_key")
    suspend fun operateSkbKey(
        @i_2("X-User-Session") session: String,
        @a_2 params: SkbOperateKeyRequest
    ): SkbOperateKeyResponse

    @o_2("api/app/b2c/skb/time_synchronized")
    suspend fun synchronizeSkbTime(
        @i_2("X-User-Session") session: String,
        @a_2 params: SkbCommonRequest
    ): SkbSyncTimeResponse
}

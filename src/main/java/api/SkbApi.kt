/*
 * Posts SKB requests under one b2c skb path, each carrying the session header. Three calls share
 * SkbCommonRequest as the body: two log uploads that differ only in the "temporary" path segment,
 * and time synchronization, which returns SkbSyncTimeResponse. Key operation uses its own request
 * and response types.
 */
package api

import com.ixvano.android.dcarshare.api.request.SkbCommonRequest
import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest
import com.ixvano.android.dcarshare.api.response.SkbCommonResponse
import com.ixvano.android.dcarshare.api.response.SkbOperateKeyResponse
import com.ixvano.android.dcarshare.api.response.SkbSyncTimeResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SkbApi {

    @POST("api/app/b2c/skb/log_upload")
    suspend fun uploadSkbLog(
        @Header("X-User-Session") session: String,
        @Body params: SkbCommonRequest
    ): SkbCommonResponse

    /**
     * This has the same body and response type as uploadSkbLog, so the path segment is the only
     * thing that tells the two uploads apart.
     */
    @POST("api/app/b2c/skb/temporary/log_upload")
    suspend fun uploadTemporarySkbLog(
        @Header("X-User-Session") session: String,
        @Body params: SkbCommonRequest
    ): SkbCommonResponse

    @POST("api/app/b2c/skb/operate_skb_key")
    suspend fun operateSkbKey(
        @Header("X-User-Session") session: String,
        @Body params: SkbOperateKeyRequest
    ): SkbOperateKeyResponse

    @POST("api/app/b2c/skb/time_synchronized")
    suspend fun synchronizeSkbTime(
        @Header("X-User-Session") session: String,
        @Body params: SkbCommonRequest
    ): SkbSyncTimeResponse
}

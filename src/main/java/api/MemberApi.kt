/*
 * Member account calls, each authenticated by X-User-Session. Return shapes differ: updateMember
 * and registerMember yield only BaseResponse, and getDAccount and getPoint wrap their payload in
 * ApiResponse. registerTerminalId and getMemberDetail return their own response types unwrapped,
 * so result checks must follow each call's type.
 */
package api

import com.ixvano.android.dcarshare.api.request.DAccountRequest
import com.ixvano.android.dcarshare.api.request.RegisterMemberRequest
import com.ixvano.android.dcarshare.api.request.RegisterTerminalIdRequest
import com.ixvano.android.dcarshare.api.request.UpdateMemberRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.BaseResponse
import com.ixvano.android.dcarshare.api.response.DAccountResponse
import com.ixvano.android.dcarshare.api.response.MemberDetailResponse
import com.ixvano.android.dcarshare.api.response.PointResponse
import com.ixvano.android.dcarshare.api.response.RegisterTerminalIdResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MemberApi {

    @POST("api/app/users/member/update")
    suspend fun updateMember(
        @Header("X-User-Session") session: String,
        @Body params: UpdateMemberRequest
    ): BaseResponse

    @POST("api/app/user/daccount")
    suspend fun getDAccount(
        @Header("X-User-Session") session: String,
        @Body params: DAccountRequest
    ): ApiResponse<DAccountResponse>

    @POST("api/app/users/member/register")
    suspend fun registerMember(
        @Header("X-User-Session") session: String,
        @Body params: RegisterMemberRequest
    ): BaseResponse

    /**
     * This GET has no body or query, so its only input is the session header.
     */
    @GET("api/app/user/point")
    suspend fun getPoint(
        @Header("X-User-Session") session: String
    ): ApiResponse<PointResponse>

    @POST("api/app/users/member/terminalregistid")
    suspend fun registerTerminalId(
        @Header("X-User-Session") session: String,
        @Body params: RegisterTerminalIdRequest
    ): RegisterTerminalIdResponse

    @JvmSuppressWildcards
    @GET("api/app/users/member/detail")
    suspend fun getMemberDetail(
        @Header("X-User-Session") session: String,
        @QueryMap filter: Map<String, Any>
    ): MemberDetailResponse
}

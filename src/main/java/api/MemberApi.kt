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

import ka.a_2
import ka.f_2
import ka.i_2
import ka.o_2
import ka.u_2

/**
 * Return types are mixed in this interface: some calls return BaseResponse or bare types and
 * others return ApiResponse.
 */
interface MemberApi {

    @o_2("api/app/users/member/update")
    suspend fun updateMember(
        @i_2("X-User-Session") session: String,
        @a_2 params: UpdateMemberRequest
    ): BaseResponse

    /**
     * This path uses "user" in the singular, as getPoint does, while the member calls use "users".
     */
    @o_2("api/app/user/daccount")
    suspend fun getDAccount(
        @i_2("X-User-Session") session: String,
        @a_2 params: DAccountRequest
    ): ApiResponse<DAccountResponse>

    @o_2("api/app/users/member/register")
    suspend fun registerMember(
        @i_2("X-User-Session") session: String,
        @a_2 params: RegisterMemberRequest
    ): BaseResponse

    @f_2("api/app/user/point")
    suspend fun getPoint(
        @i_2("X-User-Session") session: String
    ): ApiResponse<PointResponse>

    @o_2("api/app/users/member/terminalregistid")
    suspend fun registerTerminalId(
        @i_2("X-User-Session") session: String,
        @a_2 params: RegisterTerminalIdRequest
    ): RegisterTerminalIdResponse

    @JvmSuppressWildcards
    @f_2("api/app/users/member/detail")
    suspend fun getMemberDetail(
        @i_2("X-User-Session") session: String,
        @u_2 filter: Map<String, Any>
    ): MemberDetailResponse
}

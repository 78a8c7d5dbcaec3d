package api

import com.ixvano.android.dcarshare.api.request.RegisterSession
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.LoginStatusResponse

import ka.a_2
import ka.b_2
import ka.f_2
import ka.i_2
import ka.o_2

/**
 * Each call here takes only the session header, plus a body for registration.
 */
interface SessionApi {

    /**
     * Both the clear and register results are typed ApiResponse<*>, so callers can read only the
     * wrapper and not a typed payload.
     */
    @b_2("api/app/session/clear")
    suspend fun clearSession(
        @i_2("X-User-Session") session: String
    ): ApiResponse<*>

    @o_2("api/app/session/registration")
    suspend fun registerSession(
        @i_2("X-User-Session") session: String,
        @a_2 params: RegisterSession
    ): ApiResponse<*>

    @f_2("api/app/login/status")
    suspend fun getLoginStatus(
        @i_2("X-User-Session") session: String
    ): ApiResponse<LoginStatusResponse>
}

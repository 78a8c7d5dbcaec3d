/*
 * Manages the server session named by X-User-Session: DELETE clears it, POST registers it with a
 * RegisterSession body, and GET reads the login status. The first two return ApiResponse<*>, so
 * callers can inspect the wrapper but get no typed payload.
 */
package api

import com.ixvano.android.dcarshare.api.request.RegisterSession
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.LoginStatusResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionApi {

    @DELETE("api/app/session/clear")
    suspend fun clearSession(
        @Header("X-User-Session") session: String
    ): ApiResponse<*>

    @POST("api/app/session/registration")
    suspend fun registerSession(
        @Header("X-User-Session") session: String,
        @Body params: RegisterSession
    ): ApiResponse<*>

    @GET("api/app/login/status")
    suspend fun getLoginStatus(
        @Header("X-User-Session") session: String
    ): ApiResponse<LoginStatusResponse>
}

/*
 * Posts the home-screen car request and returns ApiResponse<HomeInfoResponse>. A null session
 * omits the X-User-Session header, because Retrofit drops null header values.
 */
package api

import com.ixvano.android.dcarshare.api.request.HomeInfoRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.HomeInfoResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface HomeApi {

    @POST("api/app/home/cars")
    suspend fun getHomeInfo(
        @Header("X-User-Session") session: String?,
        @Body params: HomeInfoRequest
    ): ApiResponse<HomeInfoResponse>
}

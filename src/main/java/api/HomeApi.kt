package api

import com.ixvano.android.dcarshare.api.request.HomeInfoRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.HomeInfoResponse

import ka.a_2
import ka.i_2
import ka.o_2

/**
 * Home data is the one call in this interface and uses the same session header as the others.
 */
interface HomeApi {

    @o_2("api/app/home/cars")
    suspend fun getHomeInfo(
        @i_2("X-User-Session") session: String,
        @a_2 params: HomeInfoRequest
    ): ApiResponse<HomeInfoResponse>
}

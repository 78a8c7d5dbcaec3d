/*
 * Reads reservations with session-authenticated calls: one GET selected by query, two GETs keyed
 * by reservation ID in the path, and one POST for status. Only selectReservation returns its
 * response unwrapped; the others wrap the payload in ApiResponse.
 */
package api

import com.ixvano.android.dcarshare.api.request.ReservationStatusRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.ReservationDetailOrixResponse
import com.ixvano.android.dcarshare.api.response.ReservationDetailResponse
import com.ixvano.android.dcarshare.api.response.ReservationSelectResponse
import com.ixvano.android.dcarshare.api.response.ReservationStatusResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReservationApi {

    /**
     * Both values are non-null Strings sent as the query parameters rsrvId and usgTpCd, so both
     * names appear in every request URL.
     */
    @GET("api/app/reservation/select")
    suspend fun selectReservation(
        @Header("X-User-Session") session: String,
        @Query("rsrvId") reservationId: String,
        @Query("usgTpCd") typeCode: String
    ): ReservationSelectResponse

    /**
     * Retrofit ignores parameter order, so the path value may come before the header. The ID is
     * encoded into one segment, so a "/" in it becomes %2F.
     */
    @GET("api/app/b2c/reservation/{reservationId}")
    suspend fun getReservationDetail(
        @Path("reservationId") reservationId: String,
        @Header("X-User-Session") session: String
    ): ApiResponse<ReservationDetailResponse>

    /**
     * This uses the same reservationId placeholder as getReservationDetail but a "quanorex" path
     * and a different response type.
     */
    @GET("api/app/reservation/quanorex/{reservationId}")
    suspend fun getReservationQuanorexDetail(
        @Path("reservationId") reservationId: String,
        @Header("X-User-Session") session: String
    ): ApiResponse<ReservationDetailOrixResponse>

    /**
     * Status takes its input as a request object in the body instead of an ID in the path.
     */
    @POST("api/app/reservation/status")
    suspend fun getReservationStatus(
        @Header("X-User-Session") session: String,
        @Body params: ReservationStatusRequest
    ): ApiResponse<ReservationStatusResponse>
}

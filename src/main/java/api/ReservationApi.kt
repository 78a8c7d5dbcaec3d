package api

import com.ixvano.android.dcarshare.api.request.ReservationStatusRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.ReservationDetailOrixResponse
import com.ixvano.android.dcarshare.api.response.ReservationDetailResponse
import com.ixvano.android.dcarshare.api.response.ReservationSelectResponse
import com.ixvano.android.dcarshare.api.response.ReservationStatusResponse

import ka.a_2
import ka.f_2
import ka.i_2
import ka.o_2
import ka.s
import ka.t_2

interface ReservationApi {

    /**
     * The query names "rsrvId" and "usgTpCd" must be kept as written. The response is not wrapped
     * in ApiResponse.
     */
    @f_2("api/app/reservation/select")
    suspend fun selectReservation(
        @i_2("X-User-Session") session: String,
        @t_2("rsrvId") reservationId: String,
        @t_2("usgTpCd") typeCode: String
    ): ReservationSelectResponse

    /**
     * In these two detail calls the path parameter comes before the session header, unlike the
     * rest of the file. Callers passing arguments by position must follow this order.
     */
    @f_2("api/app/b2c/reservation/{reservationId}")
    suspend fun getReservationDetail(
        @s("reservationId") reservationId: String,
        @i_2("X-User-Session") session: String
    ): ApiResponse<ReservationDetailResponse>

    /**
     * This uses the same reservationId placeholder as getReservationDetail but a "quanorex" path
     * and a different response type.
     */
    @f_2("api/app/reservation/quanorex/{reservationId}")
    suspend fun getReservationQuanorexDetail(
        @s("reservationId") reservationId: String,
        @i_2("X-User-Session") session: String
    ): ApiResponse<ReservationDetailOrixResponse>

    @o_2("api/app/reservation/status")
    suspend fun getReservationStatus(
        @i_2("X-User-Session") session: String,
        @a_2 params: ReservationStatusRequest
    ): ApiResponse<ReservationStatusResponse>
}

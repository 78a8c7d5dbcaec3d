package api

import com.ixvano.android.dcarshare.api.request.CarListRequest
import com.ixvano.android.dcarshare.api.request.QuanoRexCalculationRequest
import com.ixvano.android.dcarshare.api.request.NearbyCarRequest
import com.ixvano.android.dcarshare.api.request.RentalCarCalculationRequest
import com.ixvano.android.dcarshare.api.request.RentalCarPlanListRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.CarDetailOrixResponse
import com.ixvano.android.dcarshare.api.response.CarDetailResponse
import com.ixvano.android.dcarshare.api.response.CarListResponse
import com.ixvano.android.dcarshare.api.response.QuanoRexCalculationResponse
import com.ixvano.android.dcarshare.api.response.NearbyCarResponse
import com.ixvano.android.dcarshare.api.response.RentalCarCalculationResponse
import com.ixvano.android.dcarshare.api.response.RentalCarDetailResponse
import com.ixvano.android.dcarshare.api.response.RentalCarPlanListResponse

import ka.a_2
import ka.f_2
import ka.i_2
import ka.o_2
import ka.s
import ka.t_2

/**
 * Every call except those in ConfigApi and MapSearchApi carries the caller's session string under
 * the header name "X-User-Session". Callers must pass the current session value, because no
 * default is supplied here.
 */
interface CarApi {

    /**
     * These two calculation calls differ only in path segment ("quanorex" or "rentalcar") and in
     * request and response types. Keep each request paired with its own response type.
     */
    @o_2("api/app/quanorex/reservation/calculation")
    suspend fun calculateQuanoRex(
        @i_2("X-User-Session") session: String,
        @a_2 param: QuanoRexCalculationRequest
    ): ApiResponse<QuanoRexCalculationResponse>

    @o_2("api/app/rentalcar/reservation/calculation")
    suspend fun calculateRentalCar(
        @i_2("X-User-Session") session: String,
        @a_2 param: RentalCarCalculationRequest
    ): ApiResponse<RentalCarCalculationResponse>

    @o_2("api/app/car")
    suspend fun getCarList(
        @i_2("X-User-Session") session: String,
        @a_2 params: CarListRequest
    ): ApiResponse<CarListResponse>

    @o_2("api/app/nearby/car")
    suspend fun getNearbyCars(
        @i_2("X-User-Session") session: String,
        @a_2 param: NearbyCarRequest
    ): ApiResponse<NearbyCarResponse>

    /**
     * The "{officeCode}" placeholder must match the name given to the officeCode parameter
     * exactly, or the path is left unfilled.
     */
    @o_2("api/app/rentalcar/car/list/{officeCode}")
    suspend fun getRentalCarPlanList(
        @i_2("X-User-Session") session: String,
        @s("officeCode") officeCode: String,
        @a_2 param: RentalCarPlanListRequest
    ): ApiResponse<RentalCarPlanListResponse>

    /**
     * Both placeholders are filled from separate parameters. The search window is sent as
     * "searchDateBegin" and "searchDateEnd", which are not the same names getB2cCarDetail uses.
     */
    @f_2("api/app/quanorex/car/{stationNumber}/{carNumber}")
    suspend fun getCarDetailOrix(
        @i_2("X-User-Session") session: String,
        @s("stationNumber") stationNumber: String,
        @s("carNumber") carNumber: String,
        @t_2("searchDateBegin") startDate: String,
        @t_2("searchDateEnd") endDate: String
    ): ApiResponse<CarDetailOrixResponse>

    /**
     * Every filter here is nullable, so a caller may leave out any of them. The date names are
     * "searchStartDate" and "searchEndDate", unlike getCarDetailOrix.
     */
    @f_2("api/app/b2c/car")
    suspend fun getB2cCarDetail(
        @i_2("X-User-Session") session: String,
        @t_2("b2cCarShareBusinessPersonCode") businessCode: String?,
        @t_2("stationNumber") stationNumber: String?,
        @t_2("carNumber") carNumber: String?,
        @t_2("searchStartDate") startDate: String?,
        @t_2("searchEndDate") endDate: String?
    ): ApiResponse<CarDetailResponse>

    /**
     * Unlike getRentalCarPlanList, this call takes no body. The plan code is the only input
     * besides the session.
     */
    @o_2("api/app/rentalcar/car/{planCode}")
    suspend fun getRentalCarDetail(
        @i_2("X-User-Session") session: String,
        @s("planCode") planCode: String
    ): ApiResponse<RentalCarDetailResponse>
}

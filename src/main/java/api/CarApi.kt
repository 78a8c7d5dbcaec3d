/*
 * Declares the Retrofit endpoints that price, list and show cars. Each suspend call sends one HTTP
 * request built from its annotations and returns the parsed body wrapped in ApiResponse. Paths
 * have no leading slash, so they resolve below the base URL's own path. Most calls require a
 * session string in X-User-Session. Detail lookups come in three forms: by station and car number
 * in the path, by query parameters only, or by plan code.
 */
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CarApi {

    /**
     * These two calculation calls differ only in path segment ("quanorex" or "rentalcar") and in
     * request and response types. Keep each request paired with its own response type.
     */
    @POST("api/app/quanorex/reservation/calculation")
    suspend fun calculateQuanoRex(
        @Header("X-User-Session") session: String,
        @Body param: QuanoRexCalculationRequest
    ): ApiResponse<QuanoRexCalculationResponse>

    @POST("api/app/rentalcar/reservation/calculation")
    suspend fun calculateRentalCar(
        @Header("X-User-Session") session: String,
        @Body param: RentalCarCalculationRequest
    ): ApiResponse<RentalCarCalculationResponse>

    /**
     * The session is nullable here. Retrofit leaves out a header whose value is null, so a caller
     * without a session sends no X-User-Session header at all.
     */
    @POST("api/app/car")
    suspend fun getCarList(
        @Header("X-User-Session") session: String?,
        @Body params: CarListRequest
    ): ApiResponse<CarListResponse>

    @POST("api/app/nearby/car")
    suspend fun getNearbyCars(
        @Header("X-User-Session") session: String,
        @Body param: NearbyCarRequest
    ): ApiResponse<NearbyCarResponse>

    /**
     * officeCode is URL-encoded into a single path segment, so a "/" inside it becomes %2F instead
     * of adding a segment.
     */
    @POST("api/app/rentalcar/car/list/{officeCode}")
    suspend fun getRentalCarPlanList(
        @Header("X-User-Session") session: String,
        @Path("officeCode") officeCode: String,
        @Body param: RentalCarPlanListRequest
    ): ApiResponse<RentalCarPlanListResponse>

    /**
     * The date query names here are searchDateBegin and searchDateEnd, unlike searchStartDate and
     * searchEndDate in getB2cCarDetail. Keep each name with its own call.
     */
    @GET("api/app/quanorex/car/{stationNumber}/{carNumber}")
    suspend fun getCarDetailOrix(
        @Header("X-User-Session") session: String,
        @Path("stationNumber") stationNumber: String,
        @Path("carNumber") carNumber: String,
        @Query("searchDateBegin") startDate: String,
        @Query("searchDateEnd") endDate: String
    ): ApiResponse<CarDetailOrixResponse>

    /**
     * Every query value is nullable, and Retrofit drops a null query parameter from the URL.
     * Passing only businessCode therefore yields a query string holding
     * b2cCarShareBusinessPersonCode alone.
     */
    @GET("api/app/b2c/car")
    suspend fun getB2cCarDetail(
        @Header("X-User-Session") session: String,
        @Query("b2cCarShareBusinessPersonCode") businessCode: String?,
        @Query("stationNumber") stationNumber: String?,
        @Query("carNumber") carNumber: String?,
        @Query("searchStartDate") startDate: String?,
        @Query("searchEndDate") endDate: String?
    ): ApiResponse<CarDetailResponse>

    @POST("api/app/rentalcar/car/{planCode}")
    suspend fun getRentalCarDetail(
        @Header("X-User-Session") session: String,
        @Path("planCode") planCode: String
    ): ApiResponse<RentalCarDetailResponse>
}

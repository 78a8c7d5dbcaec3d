/*
 * Fetches rental car plan details, plan fees and car details from CarApi, passing each call the
 * session text that WebViewHelper.extractDcsText takes from the stored auth cookie. fetchCarDetail
 * routes by business code: the Orix code goes to a separate endpoint whose response is rewrapped
 * as a CarDetailResponse, and every other code goes to the B2C endpoint. A missing start or end
 * date falls back to the current local date.
 */
package app.quanorex

import api.CarApi
import app.skb.AppPreferences
import app.util.WebViewHelper
import com.ixvano.android.dcarshare.api.request.RentalCarCalculationRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.RentalCarCalculationResponse
import com.ixvano.android.dcarshare.api.response.RentalCarDetailResponse
import com.ixvano.android.dcarshare.api.response.CarDetailOrixResponse
import com.ixvano.android.dcarshare.api.response.CarDetailResponse
import com.ixvano.android.dcarshare.api.response.convertToCarDetailResponse
import com.ixvano.android.dcarshare.common.BusinessCode
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class CarDetailFetcher(
    val apiService: CarApi,
    val sessionStore: AppPreferences,
) {
    /** A rental car plan's detail. */
    suspend fun fetchPlanDetail(planCode: String): ApiResponse<RentalCarDetailResponse> =
        apiService.getRentalCarDetail(WebViewHelper.extractDcsText(sessionStore.getAuthCookie()), planCode)

    /** The fee of a rental car plan for a period. */
    suspend fun calculateRental(request: RentalCarCalculationRequest): ApiResponse<RentalCarCalculationResponse> =
        apiService.calculateRentalCar(WebViewHelper.extractDcsText(sessionStore.getAuthCookie()), request)

    suspend fun fetchCarDetail(
        businessCode: String,
        carId: String,
        officeId: String,
        startDate: String?,
        endDate: String?,
    ): ApiResponse<CarDetailResponse> {
        val cookie = WebViewHelper.extractDcsText(sessionStore.getAuthCookie())
        // Computed on each call from the device clock. ISO_DATE renders a LocalDate as
        // year-month-day, and this value stands in for whichever of startDate or endDate is null,
        // so passing neither asks for a single-day range.
        val today = LocalDate.now().format(DateTimeFormatter.ISO_DATE)

        return if (businessCode == BusinessCode.Orix.rawValue) {
            val res = (apiService.getCarDetailOrix(
                session = cookie,
                carNumber = carId,
                stationNumber = officeId,
                startDate = startDate ?: today,
                endDate = endDate ?: today,
            ) as ApiResponse<CarDetailOrixResponse>)
            // Rebuilds the envelope from the Orix response's code, message and status, then
            // converts the payload. A null payload stays null instead of being converted.
            ApiResponse<CarDetailResponse>(res.code, res.message, res.status).apply {
                data = (res.data as CarDetailOrixResponse?)?.convertToCarDetailResponse()
            }
        } else {
            apiService.getB2cCarDetail(
                session = cookie,
                businessCode = businessCode,
                carNumber = carId,
                stationNumber = officeId,
                startDate = startDate ?: today,
                endDate = endDate ?: today,
            )
        }
    }
}

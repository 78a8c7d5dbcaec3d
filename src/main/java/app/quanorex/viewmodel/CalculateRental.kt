/*
 * Requests a fee calculation for one plan from the route repository, passing the formatted start
 * and return times and the station codes through unchanged. It reports the outcome as a pair:
 * (response, null) on success, or (null, exception) when anything in the block throws.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.request.RentalCarCalculationRequest
import com.ixvano.android.dcarshare.api.response.RentalCarPlanListResponse
import com.ixvano.android.dcarshare.model.data.RentalCarStationInfo

/**
 * 按套餐、租还时间及站点计算租车费用。
 *
 * @param viewModel 站点页面视图模型。
 * @param planInfo 当前计算的套餐信息。
 * @param formatStartDateTime 租车开始时间。
 * @param formatReturnDateTime 还车时间。
 * @param bookingInfo 租还车站点信息。
 * @return 计算结果以及可能发生的异常。
 */
suspend fun calculateRental(
    viewModel: StationViewModel,
    planInfo: RentalCarPlanListResponse.PlanInfo,
    formatStartDateTime: String,
    formatReturnDateTime: String,
    bookingInfo: RentalCarStationInfo,
): Pair<Any?, Exception?> {
    return try {
        val stationNumber = bookingInfo.stationNumber
        val returnStationNumber = bookingInfo.stationNumber
        val response =
            viewModel.routeRepository.calculateRental(
                RentalCarCalculationRequest(
                    planCode = planInfo.planCode,
                    startAtPlans = formatStartDateTime,
                    returnAtPlans = formatReturnDateTime,
                    departureOfficeCode = stationNumber,
                    returnOfficeCode = returnStationNumber,
                ),
            )
        // Callers must check the second element, because the first is null whenever an exception
        // was caught.
        Pair(response, null)
    } catch (error: Exception) {
        Pair(null, error)
    }
}

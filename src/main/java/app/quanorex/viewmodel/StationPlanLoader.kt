/*
 * Builds one list item for each plan of a station over the route's selected search period and
 * posts it to the view model's departureLiveData as an (index, item) pair. Plans are handled in
 * order. For each plan, the detail request and the fee calculation request run at the same time in
 * the given scope, and the loop waits for both before it moves on. A calculation error with the
 * listed pay code is checked first, then detail errors. Otherwise the item is built from the
 * detail and, if present, the fee, with status Possible, InPossible or Failed.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.RentalCarCalculationResponse
import com.ixvano.android.dcarshare.api.response.RentalCarDetailResponse
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.ReservationStatusCode
import com.ixvano.android.dcarshare.common.SmokingType
import com.ixvano.android.dcarshare.model.data.RentalCarStationInfo
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import app.core.Logger
import util.RequestEncoder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Loads the detail and the fee of every plan of a station and publishes one item per plan.
 */
class StationPlanLoader(
    private val viewModel: StationViewModel,
    private val stationInfo: RentalCarStationInfo,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // Without a search period nothing is requested or posted.
            val selectedPeriod = viewModel.routeState.searchPeriod as Pair<LocalDateTime, LocalDateTime>? ?: return
            val start = selectedPeriod.first
            val end = selectedPeriod.second
            // Both ends use this minute-precision pattern, so seconds are dropped: a time of
            // 09:30:45 formats as T09:30.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
            val pickupDatetime = start.format(formatter)
            val returnDatetime = end.format(formatter)
            // Holds the first pay or connection error code posted, so that later items with that
            // same code get a null message.
            var previousErrorMessage: String? = null
            // The index is the plan's position in planInfoList and is posted with its item, so
            // observers can place items by position even when some plans post nothing.
            stationInfo.planInfoList.forEachIndexed { index, plan ->
                val detailDeferred = coroutineScope.async { fetchPlanDetail(viewModel, plan) }
                val calcDeferred = coroutineScope.async {
                    calculateRental(viewModel, plan, pickupDatetime, returnDatetime, stationInfo)
                }
                // Waiting here keeps the plans sequential; only the two requests of one plan
                // overlap. The second value of each result pair is its error, or null on success.
                val results = listOf(detailDeferred, calcDeferred).awaitAll()
                val detailResult = results[0]
                val calcResult = results[1]
                // Once the scope is no longer active, the loop ends without posting this plan or
                // any later one.
                if (!coroutineScope.isActive) {
                    return
                }

                val calcError = calcResult.second
                if (calcError != null) {
                    // Only a code in this one-element set produces an InPossible item here; any
                    // other calculation error falls through to the detail handling below.
                    val errorCode = RequestEncoder.errorCodeOf(calcError)
                    val isErrorCode = if (errorCode == null) {
                        false
                    } else {
                        setOf(ApiResultCode.ErrorPay8021.rawValue).contains(errorCode)
                    }
                    if (isErrorCode) {
                        // The same error code is attached only to the first item that reports it.
                        var errorMessage = errorCode
                        if (errorMessage == previousErrorMessage) {
                            errorMessage = null
                        }
                        if (previousErrorMessage == null) {
                            previousErrorMessage = errorMessage
                        }
                        val item = RentalCarStationItem(
                            plan.planCode,
                            plan.imageCaption,
                            null,
                            plan.carClassImageUrl,
                            null,
                            null,
                            null,
                            pickupDatetime,
                            returnDatetime,
                            ReservationStatusCode.InPossible.rawValue,
                            true,
                            errorMessage
                        )
                        viewModel.departureLiveData.value = Pair(index, item)
                        // The calculation error alone decides this plan's item; the detail result
                        // is ignored.
                        return@forEachIndexed
                    }
                }

                val detailError = detailResult.second
                if (detailError != null) {
                    val errorCode = RequestEncoder.errorCodeOf(detailError)
                    val isErrorCode = if (errorCode == null) {
                        false
                    } else {
                        setOf(ApiResultCode.ErrorCon8003.rawValue).contains(errorCode)
                    }
                    if (isErrorCode) {
                        var errorMessage = errorCode
                        if (errorMessage == previousErrorMessage) {
                            errorMessage = null
                        }
                        // The stored code is set only while it is still null, so only the first
                        // code seen is ever blanked. For example, if the plans report the pay
                        // code, the pay code, the connection code and the connection code, the
                        // first item shows a message, the second shows none, and both connection
                        // items show one.
                        if (previousErrorMessage == null) {
                            previousErrorMessage = errorMessage
                        }
                        val item = RentalCarStationItem(
                            plan.planCode,
                            plan.imageCaption,
                            null,
                            plan.carClassImageUrl,
                            null,
                            null,
                            null,
                            pickupDatetime,
                            returnDatetime,
                            ReservationStatusCode.InPossible.rawValue,
                            true,
                            errorMessage
                        )
                        viewModel.departureLiveData.value = Pair(index, item)
                    } else {
                        // Any other detail error posts a Failed item built only from the plan
                        // summary, with no error text.
                        val item = RentalCarStationItem(
                            plan.planCode,
                            plan.imageCaption,
                            null,
                            plan.carClassImageUrl,
                            null,
                            null,
                            null,
                            pickupDatetime,
                            returnDatetime,
                            ReservationStatusCode.Failed.rawValue
                        )
                        viewModel.departureLiveData.value = Pair(index, item)
                    }
                    return@forEachIndexed
                }

                // If the first value has an unexpected type, this is null, which leads to the
                // warning path and posts nothing for this plan.
                val detailResponse = (detailResult.first as? ApiResponse<*>)?.data as? RentalCarDetailResponse
                val planDetail = detailResponse?.planInfo
                if (planDetail != null) {
                    val calcResponse = (calcResult.first as? ApiResponse<*>)?.data as? RentalCarCalculationResponse
                    val feeInfo = calcResponse?.feeInfo
                    if (feeInfo != null) {
                        val maxCapacity = planDetail.maxCapacity
                        // Capacity prefers the maximum and falls back to the minimum when the
                        // maximum is null.
                        val capacity = maxCapacity ?: planDetail.minCapacity
                        val smokingType = SmokingType.convertBoolean(planDetail.noSmokingCode)
                        // Only this branch posts a fee, and only it marks the plan Possible.
                        val item = RentalCarStationItem(
                            planDetail.planCode,
                            planDetail.imageCaption,
                            planDetail.planDescription,
                            planDetail.imageUrl,
                            feeInfo.fee,
                            capacity,
                            smokingType,
                            pickupDatetime,
                            returnDatetime,
                            ReservationStatusCode.Possible.rawValue
                        )
                        viewModel.departureLiveData.value = Pair(index, item)
                    } else {
                        // Without fee info the detail fields are still shown, but the fee is null
                        // and the status is Failed.
                        val maxCapacity = planDetail.maxCapacity
                        val capacity = maxCapacity ?: planDetail.minCapacity
                        val smokingType = SmokingType.convertBoolean(planDetail.noSmokingCode)
                        val item = RentalCarStationItem(
                            planDetail.planCode,
                            planDetail.imageCaption,
                            planDetail.planDescription,
                            planDetail.imageUrl,
                            null,
                            capacity,
                            smokingType,
                            pickupDatetime,
                            returnDatetime,
                            ReservationStatusCode.Failed.rawValue
                        )
                        viewModel.departureLiveData.value = Pair(index, item)
                        Logger.warn()
                    }
                } else {
                    // When the detail has no plan info, no item is posted for this index.
                    Logger.warn()
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop; items already posted remain, and the remaining plans
            // get no item.
            Logger.error()
        }
    }
}

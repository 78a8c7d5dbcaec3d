/*
 * Starts one async detail fetch per car and a single reservation status request for all of them
 * while those run. It then awaits the details in list order and joins each with the status of its
 * car number, giving every input either a finished item or an error item. The whole station uses
 * the first item's period.
 */
package app.quanorex.viewmodel

import api.ReservationApi
import app.util.WebViewHelper
import com.ixvano.android.dcarshare.api.request.ReservationStatusRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.api.response.CarDetailResponse
import com.ixvano.android.dcarshare.model.data.QuanorexStationItem
import com.ixvano.android.dcarshare.model.data.StationInfo
import extensions.errorCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Loads the availability of a car share station's cars for their period: each car's detail
 * ([CarStatusFetcher]: its unusable periods, capacity, smoking, long plan) and the reservation
 * status of all of them (whether each can be reserved, and its fee), and publishes the finished
 * items with the station in [StationViewModel.stationCarsLiveData]. Written from its callers
 * (the station sheet's car list and HomeFragmentHandler kind 18).
 */
internal class StationAvailabilityLoader(
    private val viewModel: StationViewModel,
    private val station: StationInfo,
    private val items: List<QuanorexStationItem>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Minute precision, so 10:15:42 is sent as 10:15.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
        // The period comes from the first item only, so all items are taken to share it. An empty
        // list makes first() throw NoSuchElementException.
        val begin = Ref.ObjectRef<String>().apply { element = items.first().beginDateTime.format(formatter) }
        val end = Ref.ObjectRef<String>().apply { element = items.first().endDateTime.format(formatter) }
        // The detail fetches start before the status request, so they run concurrently with it in
        // the caller's scope.
        val details = items.map { scope.async { CarStatusFetcher(viewModel, it, begin, end)() } }
        val statuses = try {
            val session = WebViewHelper.extractDcsText(viewModel.routeRepository.sessionStore.getAuthCookie())
            val request = ReservationStatusRequest(items.map {
                ReservationStatusRequest.CarIdInfo(
                    ReservationStatusRequest.CarIdInfo.USAGE_TYPE_B2C,
                    businessCode = it.businessPersonCode,
                    stationNumber = it.stationNumber,
                    carModelNumber = it.carNumber
                )
            }, begin.element, end.element)
            viewModel.getKoin().get<ReservationApi>().getReservationStatus(session, request).data?.statusList
        } catch (e: Exception) {
            // A failed status request is logged and leaves statuses null, which turns every item
            // into an error item below instead of failing the load.
            Timber.e(e)
            null
        }
        // Details are awaited in list order, and the index pairs each item with the fetch launched
        // for it. An exception escaping a fetch propagates from await.
        val loaded = items.mapIndexed { index, item ->
            val (result, error) = details[index].await()
            @Suppress("UNCHECKED_CAST")
            val detail = (result as ApiResponse<CarDetailResponse>?)?.data?.carDetailInfo
            // Matching is by car number alone. A car with no status entry becomes an error item,
            // and two items with the same car number share one status.
            val status = statuses?.firstOrNull { it.carNumber == item.carNumber }
            if (detail == null || status == null) {
                item.copy(finishDetailInfo = true, hasError = true, errorCode = error.errorCode())
            } else {
                // A missing total fee keeps the item's previous fee.
                item.copy(
                    fee = status.feeTotal ?: item.fee,
                    capacity = detail.capacity,
                    smokingAvailability = detail.smokingAvailability,
                    longPlan = detail.maxLendingPeriodCode == CarDetailResponse.LONG_PLAN_CODE,
                    unusableDateTimeList = detail.reservationInfoList.map {
                        // LocalDateTime.parse takes ISO-8601 local date-times; any other format
                        // throws DateTimeParseException out of the load.
                        LocalDateTime.parse(it.beginDatetime) to LocalDateTime.parse(it.endDatetime)
                    },
                    statusCode = status.statusCode,
                    finishDetailInfo = true
                )
            }
        }
        // A load overtaken by another selection publishes nothing.
        if (scope.isActive) {
            viewModel.stationCarsLiveData.value = Pair(loaded, station)
        }
    }
}

package app.quanorex.viewmodel

import app.common.distanceBetween
import app.common.fromApiLatLng
import app.common.isAbsoluteUrl
import app.common.toApiLatLng
import app.log.Logger
import app.util.joinUrl
import com.ixvano.android.dcarshare.api.request.NearbyCarRequest
import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.model.data.NearbyCarItem
import com.bratetor.android.zms.maps.model.LatLng
import kotlin.math.ceil
import org.threeten.bp.LocalDateTime

/**
 * 指定地点の周辺車両を検索し、結果を [NearbyCarViewModel.nearbyCarList] に流す。
 */
suspend fun nearbyCarLoadCoroutine(
    viewModel: NearbyCarViewModel,
    isReload: Boolean,
    location: LatLng,
    availableOnly: Boolean
) {
    // With no search period the search is skipped and the loading state is left untouched.
    val (begin, end) = viewModel.searchCondition.period ?: return
    if (isReload && !viewModel.needsReload) {
        Logger.debug()
        return
    }
    // The reload request is consumed up front, so a failing fetch is not retried on the next
    // reload.
    viewModel.needsReload = false
    viewModel.isLoading.value = true
    viewModel.errorEvent.value = null
    val requestLocation = toApiLatLng(location)
    val condition = viewModel.searchCondition
    val preferences = viewModel.preferences
    // The filtered request also sends the condition list and b2c condition; both otherwise share
    // radius, period and the availability flag.
    val request = if (condition.isFilterEnabled) {
        NearbyCarRequest(
            requestLocation.latitude,
            requestLocation.longitude,
            preferences.userId(),
            condition.conditionList(),
            b2cSearchCondition = condition.b2cSearchCondition(),
            searchRadius = preferences.searchRadius,
            startDatetime = viewModel.formatDateTime(begin),
            endDatetime = viewModel.formatDateTime(end),
            availableOnly = availableOnly
        )
    } else {
        NearbyCarRequest(
            requestLocation.latitude,
            requestLocation.longitude,
            preferences.userId(),
            searchRadius = preferences.searchRadius,
            startDatetime = viewModel.formatDateTime(begin),
            endDatetime = viewModel.formatDateTime(end),
            availableOnly = availableOnly
        )
    }
    val response = try {
        viewModel.carRepository.fetchNearbyCars(request)
    } catch (e: Exception) {
        Logger.error()
        // Loading is cleared on every exit path: failure, empty result and success.
        viewModel.isLoading.value = false
        viewModel.errorEvent.value = ErrorType.ApiError(e)
        return
    }
    val carInfoList = response.data?.carInfoList
    // A null response body and an empty list both count as no result, and the car list keeps its
    // previous value.
    if (carInfoList.isNullOrEmpty()) {
        viewModel.isLoading.value = false
        viewModel.noResultEvent.value = Unit
        return
    }
    // The trailing slash is trimmed so joining a relative path does not double it.
    val baseUrl = viewModel.apiConfig.baseUrl.trimEnd('/')
    val items = carInfoList.map { info ->
        var carImageUrl = info.carImageUrl
        // Absolute image URLs are kept; relative ones are resolved against the base URL.
        if (carImageUrl != null && !isAbsoluteUrl(carImageUrl)) {
            carImageUrl = joinUrl(baseUrl, carImageUrl)
        }
        val carLocation = fromApiLatLng(LatLng(info.latitude, info.longitude))
        // Orix cars take the fee from fee info; all others take the reservation total.
        val fee = if (info.businessCode == BusinessCode.Orix.rawValue) {
            info.feeInfo?.fee
        } else {
            info.carReservationStatus?.feeTotal
        }
        val reservations = info.carDetailInfo?.reservationInfoList?.map {
            // A car without reservation info gets an empty list; a malformed date throws out of
            // this function.
            LocalDateTime.parse(it.beginDatetime) to LocalDateTime.parse(it.endDatetime)
        } ?: emptyList()
        // Distance is measured from the converted car position to the unconverted search location.
        val distance = distanceBetween(carLocation, location)
        // 80m を 1 分として切り上げた所要分数
        val walkMinutes = ceil(distance.toDouble() / 80).toInt()
        NearbyCarItem(
            info.businessCode,
            info.stationNumber,
            info.station,
            info.carId,
            info.carType,
            carImageUrl,
            joinUrl(baseUrl, info.providerLogoImageUrl),
            fee,
            info.carDetailInfo?.capacity,
            info.carDetailInfo?.smokingAvailability,
            info.carDetailInfo?.maxLendingPeriodCode == 3,
            begin,
            end,
            reservations,
            carLocation,
            info.carReservationStatus?.reservationStatusCode,
            walkMinutes,
            distance.toInt()
        )
    }
    viewModel.nearbyCarList.value = items
    viewModel.isLoading.value = false
}

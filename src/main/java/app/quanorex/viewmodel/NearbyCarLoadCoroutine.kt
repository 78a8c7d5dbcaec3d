/*
 * Builds a nearby-car request from the view model's search period and conditions, calls the car
 * API with the session's auth cookie, and maps the response into NearbyCarItem values posted on
 * nearbyCarList. isLoading is raised once the period and reload checks pass, and it is lowered on
 * each later exit: API failure, empty result or success. errorEvent is reset to null before the
 * request is sent.
 */
package app.quanorex.viewmodel

import app.common.distanceBetween
import app.common.isAbsoluteUrl
import app.common.joinUrl
import app.geo.LatLngConverter
import app.util.WebViewHelper
import timber.log.Timber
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
    // Without a search period nothing happens, not even a loading change.
    val period = viewModel.searchCondition.searchPeriod ?: return
    val begin = period.first as LocalDateTime
    val end = period.second as LocalDateTime
    // A reload runs only when needsReload is set. The flag is cleared before the request, so a
    // second reload with no new trigger in between is skipped.
    if (isReload && !viewModel.needsReload) {
        Timber.d("")
        return
    }
    viewModel.needsReload = false
    viewModel.isLoading.value = true
    viewModel.errorEvent.value = null
    val requestLocation = LatLngConverter.toApi(location)
    val condition = viewModel.searchCondition
    val preferences = viewModel.preferences
    @Suppress("UNCHECKED_CAST")
    val request = if (condition.getDetailSearch().quanorex.check) {
        NearbyCarRequest(
            requestLocation.latitude,
            requestLocation.longitude,
            searchRange = preferences.nearbySearchRange,
            tagNumberList = condition.buildEasySearchTags() as List<Int>?,
            b2cSearchCondition = condition.buildSearchCondition(),
            startDatePlan = viewModel.formatDateTime(begin),
            returnDatePlan = viewModel.formatDateTime(end),
            isReservationAvailable = availableOnly
        )
    } else {
        NearbyCarRequest(
            requestLocation.latitude,
            requestLocation.longitude,
            searchRange = preferences.nearbySearchRange,
            startDatePlan = viewModel.formatDateTime(begin),
            returnDatePlan = viewModel.formatDateTime(end),
            isReservationAvailable = availableOnly
        )
    }
    val response = try {
        val fetcher = viewModel.carRepository
        fetcher.apiService.getNearbyCars(WebViewHelper.extractDcsText(fetcher.sessionStore.getAuthCookie()), request)
    } catch (e: Exception) {
        Timber.e(e)
        viewModel.isLoading.value = false
        viewModel.errorEvent.value = ErrorType.ApiError(e)
        return
    }
    val carInfoList = response.data?.carInfoList
    // A null data block or a null list is handled like an empty list and fires noResultEvent.
    if (carInfoList.isNullOrEmpty()) {
        viewModel.isLoading.value = false
        viewModel.noResultEvent.value = Unit
        return
    }
    // Trailing slashes are removed from the base URL before it is joined with relative image
    // paths.
    val baseUrl = viewModel.apiConfig.baseUrl.trimEnd('/')
    val items = carInfoList.map { info ->
        var carImageUrl = info.carImageUrl
        if (carImageUrl != null && !isAbsoluteUrl(carImageUrl)) {
            carImageUrl = joinUrl(baseUrl, carImageUrl)
        }
        val carLocation = LatLngConverter.fromApi(LatLng(info.latitude, info.longitude))
        // Orix cars take their fee from feeInfo and all others from the reservation status total;
        // either one can be null.
        val fee = if (info.businessCode == BusinessCode.Orix.rawValue) {
            info.feeInfo?.fee
        } else {
            info.carReservationStatus?.feeTotal
        }
        // A missing detail block or reservation list gives an empty list.
        val reservations = info.carDetailInfo?.reservationInfoList?.map {
            LocalDateTime.parse(it.beginDatetime) to LocalDateTime.parse(it.endDatetime)
        } ?: emptyList()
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
    // The list is posted before loading is lowered.
    viewModel.nearbyCarList.value = items
    viewModel.isLoading.value = false
}

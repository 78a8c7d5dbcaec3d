/*
 * Requests the rental car plan list for a station over the route's search period and publishes it
 * on arrivalLiveData. Both dates are formatted to minute precision and sent with the station
 * number and text extracted from the session cookie. On an Exception, if the scope is still
 * active, a RentalCarStationInfo with an empty list, a true flag and the error code is published
 * instead.
 */
package app.quanorex.viewmodel

import app.core.Logger
import app.util.WebViewHelper
import com.ixvano.android.dcarshare.api.request.RentalCarPlanListRequest
import com.ixvano.android.dcarshare.model.data.RentalCarStationInfo
import com.ixvano.android.dcarshare.model.data.StationInfo
import kotlinx.coroutines.CoroutineScope
import extensions.errorCode
import kotlinx.coroutines.isActive
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * ステーションのレンタカープラン一覧を取得し、結果を反映する
 *
 * @param [viewModel] 操作対象
 *
 * @param [station] 対象となるステーション情報
 */
internal suspend fun CoroutineScope.rentalPlanFetchCoroutine (
	viewModel: StationViewModel,
	station: StationInfo
) {
	try {

		// Without a search period nothing is requested or published.
		val (startDate, endDate) = viewModel.routeState.searchPeriod as Pair<LocalDateTime, LocalDateTime>? ?: return

		val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")

		val sd = startDate.format(formatter)

		val ed = endDate.format(formatter)

		val request = RentalCarPlanListRequest(departureDate = sd, returnDate = ed)

		val repository = viewModel.routeRepository

		val stationNumber = station.stationNumber

		val params = WebViewHelper.extractDcsText(repository.sessionStore.getAuthCookie())

		val response = repository.apiService.getRentalCarPlanList(params, stationNumber, request)

		// A response without data or shopInfo publishes nothing.
		val shopInfo = response.data?.shopInfo ?: return

		viewModel.arrivalLiveData.value = RentalCarStationInfo(
			station.stationNumber,
			shopInfo.planInfoList ?: run {
				// A null plan list is logged and published as empty.
				Logger.warn()
				emptyList()
			}
		)

	} catch (error: Exception) {

		// Once the scope is inactive, errors publish nothing.
		if (!isActive) return

		Logger.error()

		viewModel.arrivalLiveData.value = RentalCarStationInfo(
			station.stationNumber,
			emptyList(),
			true,
			error.errorCode()
		)
	}
}

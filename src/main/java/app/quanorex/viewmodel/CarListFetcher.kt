/*
 * Requests the cars near a location and reports the outcome through StationViewModel's observable
 * fields. The location passes through LatLngConverter.toApi, and the request always carries the
 * session's nearbySearchRange. Search tags and a search condition are added only when the detail
 * search check is set. On success the loading flag is cleared and either carsFound or a
 * NoNearbyCar toast is emitted. On failure the error is logged and loading is cleared.
 */
package app.quanorex.viewmodel

import app.geo.LatLngConverter
import app.util.WebViewHelper
import com.ixvano.android.dcarshare.api.request.CarListRequest
import com.ixvano.android.dcarshare.api.response.CarListResponse
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SearchServiceType
import com.ixvano.android.dcarshare.common.ToastType
import com.bratetor.android.zms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber

/** 車両一覧を取得し、結果を通知する。 */
class CarListFetcher(
    private val location: LatLng,
    private val viewModel: StationViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val gcj02 = LatLngConverter.toApi(location)
            val version = viewModel.routeRepository.sessionStore.nearbySearchRange
            val preference = viewModel.routeState
            val request = if (preference.detailSearch.quanorex.check) {
                CarListRequest(
                    SearchServiceType.B2c,
                    gcj02.latitude,
                    gcj02.longitude,
                    version,
                    preference.buildEasySearchTags() as List<Int>?,
                    preference.buildSearchCondition()
                )
            } else {
                CarListRequest(
                    SearchServiceType.B2c,
                    gcj02.latitude,
                    gcj02.longitude,
                    version
                )
            }
            // A fresh token is fetched for every request and wrapped by F_2.v before the call.
            // (F_2.v is WebViewHelper.extractDcsText; the token is the stored auth cookie.)
            val transaction = viewModel.routeRepository.sessionStore.getAuthCookie()
            viewModel.routeRepository.apiService.getCarList(WebViewHelper.extractDcsText(transaction), request)
        }
        result.fold(
            onSuccess = { response ->
                viewModel.loadingLiveData.value = false
                val size = (response.data as CarListResponse?)?.list?.size ?: 0
                if (size > 0) {
                    viewModel.carsFound.value = Unit
                } else {
                    viewModel.toastEvent.value = ToastType.NoNearbyCar
                }
            },
            onFailure = { throwable ->
                Timber.e(throwable)
                viewModel.loadingLiveData.value = false
                if (scope.isActive) {
                    viewModel.errorLiveData.value = ErrorType.ApiError(throwable)
                }
            }
        )
    }
}

package app.quanorex.viewmodel

import b8.F_2
import com.ixvano.android.dcarshare.api.request.CarListRequest
import com.ixvano.android.dcarshare.api.response.CarListResponse
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SearchServiceType
import com.ixvano.android.dcarshare.common.ToastType
import com.bratetor.android.zms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** 車両一覧を取得し、結果を通知する。 */
class CarListFetcher(
    private val location: LatLng,
    private val viewModel: CarMapViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            // The location is converted before building the request, and the request coordinates
            // come from this converted value.
            val gcj02 = location.toRequestLatLng()
            val version = viewModel.versionRepository.value.currentVersion()
            val preference = viewModel.preference()
            // Both extra conditions are sent only when the preference is enabled; otherwise the
            // shorter request form is used.
            val request = if (preference.isEnabled) {
                CarListRequest(
                    SearchServiceType.B2c,
                    gcj02.latitude,
                    gcj02.longitude,
                    version,
                    preference.firstCondition(),
                    preference.secondCondition()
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
            val transaction = viewModel.carListRepository.value.tokenProvider.token()
            viewModel.carListRepository.value.api.getCarList(F_2.v(transaction), request)
        }
        // The loading flag is cleared on both success and failure, so the spinner never stays on.
        result.fold(
            onSuccess = { response ->
                viewModel.isLoading.i(false)
                val size = (response.data as CarListResponse?)?.list?.size ?: 0
                if (size > 0) {
                    viewModel.carsFound.i(Unit)
                } else {
                    viewModel.toastEvent.i(ToastType.NoNearbyCar)
                }
            },
            onFailure = { throwable ->
                logger.logFailure()
                viewModel.isLoading.i(false)
                if (scope.isActive) {
                    viewModel.errorEvent.i(ErrorType.ApiError(throwable))
                }
            }
        )
    }
}

/*
 * Loads home data once and fills the view model's reservation, address, unread flag, examination
 * state and geocoded map position, with the loading flag set around the work; a failed request
 * ends early with an API error.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.request.HomeInfoRequest
import com.ixvano.android.dcarshare.api.response.HomeInfoResponse
import com.ixvano.android.dcarshare.common.ErrorType
import timber.log.Timber

/**
 * 拉取首页基础信息，并更新预约、地址、未读消息及地图位置等展示状态。
 *
 * @param viewModel 站点页面视图模型。
 */
suspend fun loadHomeInfo(viewModel: StationViewModel) {
    val result =
        runCatching {
            // Set inside runCatching, so a failure here is reported the same way as a failed
            // request.
            viewModel.loadingLiveData.value = true
            val stationRepository = viewModel.stationRepository
            stationRepository.requestHomeInfo(HomeInfoRequest("0", 35.6813712, 139.7661073, 0))
        }
    val exception = result.exceptionOrNull()
    if (exception != null) {
        Timber.e(exception)
        // 加载失败时发出接口错误并结束加载状态。
        viewModel.errorLiveData.value = ErrorType.ApiError(exception)
        viewModel.loadingLiveData.value = false
        return
    }
    // Only reached on success, so getOrThrow cannot throw here.
    val response = result.getOrThrow()
    // Missing data yields a null reservation and null member info.
    viewModel.reservationLiveData.value = (response.data as HomeInfoResponse?)?.reservationInfo
    val memberInfo = (response.data as HomeInfoResponse?)?.memberInfo
    if (memberInfo != null) {
        viewModel.addressText = memberInfo.driverLicenseAddress
        // 同步未读消息标记。
        viewModel.favoriteLiveData.value = memberInfo.messageUnreadFlag

        viewModel.stationMarkState.updateExamination(
            memberInfo.userExaminationStatus,
            memberInfo.imageMatchJudgmentExaminationNgFlag,
        )
    } else {
        // Without member info, the unread flag and examination state are reset rather than kept
        // from an earlier load.
        viewModel.favoriteLiveData.value = false
        viewModel.stationMarkState.updateExamination(null, null)
    }
    val (geocodeLocation, geocodeUseMapRegion) = viewModel.geocodeAddress()
    // 将定位结果同步给站点界面
    viewModel.mapTypeLiveData.value =
        Pair(
            geocodeLocation,
            geocodeUseMapRegion,
        )
    // Cleared last, after geocoding, so the loading state covers the whole sequence.
    viewModel.loadingLiveData.value = false
}

package app.quanorex.viewmodel

import android.location.Location
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withTimeoutOrNull
import app.core.Logger

/**
 * 对站点页发起一次定位加载，未立即取得时再等待重新请求的结果。
 *
 * @param viewModel 站点页面视图模型。
 * @return 当前定位结果；未取得时返回 null。
 */
suspend fun locateUser(viewModel: StationViewModel): Location? {
    Logger.debug()
    // 标记定位加载开始。
    // Posted, as the lookup runs off the main thread, where LiveData's setValue throws.
    viewModel.stationDetailLiveData.postValue(true)
    var location: Location? = suspendCoroutineUninterceptedOrReturn { viewModel.stationListState.value.fetchLocationIfPermitted(it) }
    // The retry runs only when the first fetch gave nothing. If the timeout expires,
    // withTimeoutOrNull gives null rather than throwing.
    if (location == null) {
        // 未立即取得定位时，最多等待 10 秒重新请求。
        location = withTimeoutOrNull(10_000L) {
            requestLocation(viewModel)
        }
    }
    // 标记定位加载结束。
    viewModel.stationDetailLiveData.postValue(false)
    return location
}

/*
 * Asks the station list state for a location.
 */
package app.quanorex.viewmodel

import android.location.Location
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 向站点列表状态发起定位请求。
 *
 * @param viewModel 站点页面视图模型。
 * @return 定位结果。
 */
suspend fun requestLocation(viewModel: StationViewModel): Location? {
    // The lambda either returns a value directly or suspends until the continuation is resumed.
    return suspendCoroutineUninterceptedOrReturn { viewModel.stationListState.value.requestLocation(it) }
}

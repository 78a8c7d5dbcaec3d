package app.quanorex.viewmodel

import android.location.Location
import app.skb.requestLocation

/**
 * 位置情報の取得を要求する
 *
 * @param [viewModel] 操作対象
 *
 * @return 操作結果
 */
internal suspend fun locationLookupCoroutine (
	viewModel: StationMapViewModel
): Location? {

	// Whatever the checker yields, null included, is returned unchanged.
	return viewModel.locationChecker.value.requestLocation()
}

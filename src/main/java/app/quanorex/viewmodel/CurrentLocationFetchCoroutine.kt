/*
 * Returns the current location, taken straight from fetchLocationIfPermitted when available,
 * otherwise requested through locationLookupCoroutine.
 */
package app.quanorex.viewmodel

import app.skb.fetchLocationIfPermitted
import android.location.Location
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * 現在の位置情報を取得
 *
 * @param [viewModel] 操作対象
 *
 * @return 位置情報を取得できない場合はnullを返却。
 */
internal suspend fun currentLocationFetchCoroutine (
	viewModel: StationMapViewModel
): Location? {

	Timber.d("")

	val locationChecker = viewModel.locationChecker.value

	// 取得できた場合はその位置情報を返す
	locationChecker.fetchLocationIfPermitted()?.let { location -> return location }

	// 10000L is milliseconds, so the request waits at most ten seconds; withTimeoutOrNull then
	// returns null.
	@Suppress("MagicNumber")

	return withTimeoutOrNull(10000L) { locationLookupCoroutine(viewModel) }
}

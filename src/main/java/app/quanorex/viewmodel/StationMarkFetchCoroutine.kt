/*
 * Builds a map marker for the station number on the IO dispatcher using the view model's bitmap
 * loader.
 */
package app.quanorex.viewmodel

import app.quanorex.StationMarkBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ステーション情報を載せたマップマーカーを生成する
 *
 * @param [viewModel] 操作対象
 *
 * @param [stationNumber] ステーション番号
 */
internal suspend fun stationMarkFetchCoroutine (
	viewModel: StationMapViewModel,
	stationNumber: String
) {
	val markBitmapFactory = viewModel.mapBitmapLoader
	// The assignment runs back in the caller's context after withContext returns.
	viewModel.markLiveData.value = withContext(Dispatchers.IO) {
		StationMarkBuilder(markBitmapFactory, stationNumber, true).build()
	}
}

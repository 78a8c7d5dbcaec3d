/*
 * Runs the map prewarm on the main dispatcher and suspends until it returns.
 */
package app.quanorex.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在主线程执行地图预热，并返回其结果。
suspend fun initMapSdk(viewModel: StartupViewModel) =
    withContext(Dispatchers.Main) {
        viewModel.prewarmMap()
    }

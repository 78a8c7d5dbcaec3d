/*
 * Checks the base URL against the feature flags, then runs two refreshes concurrently. It reduces
 * their results to a flag and a return value that initializeScreen uses.
 */
package app.quanorex.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import timber.log.Timber
import kotlin.jvm.internal.Ref

/**
 * 校验连接地址后，并行执行两项启动检测。
 *
 * @param startupViewModel 启动视图模型。
 * @param startupMapPrepared 第一项检测未通过时置为 true。
 * @return 第二项检测的结果；地址校验未通过或协程已结束时返回 false。
 */
suspend fun CoroutineScope.mapStatusCheck(
    startupViewModel: StartupViewModel,
    startupMapPrepared: Ref.BooleanRef,
): Boolean {
    Timber.d("mapStatusCheck")
    // 连接地址校验未通过时直接返回 false。
    if (!startupViewModel.featureFlags.value.checkUrl(startupViewModel.appInfo.value.baseUrl)) return false
    Timber.d("url checked")
    // Skips the refreshes if the scope was cancelled during the URL check.
    if (!isActive) {
        Timber.d("cancelled")
        return false
    }

    val stationTasks =
        listOf(
            async {
                startupViewModel.refreshStationsAfterStartup()
            },
            async {
                startupViewModel.refreshRuntimeMapState()
            },
        )
    val results = stationTasks.awaitAll()
    val useDefaultPeriod = results[0]
    // Runs whether or not either refresh succeeded.
    startupViewModel.networkMonitor.value.setDefaultPeriod()
    // Example: results [false, true] set the flag to true and return true, so initializeScreen
    // stops without an error event.
    startupMapPrepared.element = !useDefaultPeriod
    return results[1]
}

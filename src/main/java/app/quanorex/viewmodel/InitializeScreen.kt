package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import logging.Logger
import kotlin.jvm.internal.Ref

/**
 * 组织启动前置检测与地图初始化，并根据结果发射错误事件或图标。
 *
 * @param startupViewModel 启动阶段视图模型。
 */
suspend fun CoroutineScope.initializeScreen(startupViewModel: StartupViewModel) {
    Logger.debug()
    // The checks write through these refs. They are read only after awaitAll, so every write has
    // finished.
    val authErrorOutcome = Ref.BooleanRef()
    val mapInitialOutcome = Ref.BooleanRef()

    val startupTasks =
        listOf(
            async {
                mapStatusCheck(startupViewModel, authErrorOutcome)
            },
            async {
                mapInitCheck(startupViewModel, mapInitialOutcome)
            },
            async {
                initMapSdk(startupViewModel)
            },
        )
    // Results keep launch order: status check, map init check, then map SDK prewarm.
    val results = startupTasks.awaitAll()
    if (!isActive) {
        Logger.debug()
        return
    }

    // 第一项检测未通过时直接结束。
    if (authErrorOutcome.element) {
        Logger.debug()
        return
    }
    // 地图不受支持时发出 ErrorType.MapNotSupport。
    if (mapInitialOutcome.element) {
        Logger.debug()
        startupViewModel.errorEvent.value = ErrorType.MapNotSupport
        return
    }

    // 任一检测返回 false 时发出 ErrorType.InitializeError。
    if (results.contains(false)) {
        Logger.debug()
        startupViewModel.errorEvent.value = ErrorType.InitializeError
        return
    }

    // 检测全部通过后执行启动处理。
    startupViewModel.startupChecks()
    Logger.debug()

    // 根据首次使用状态及版本比较决定图标
    startupViewModel.dialogIconEvent.value = when {
        // The icon is chosen only after the startup checks run.
        startupViewModel.preferences.isFirstUse() ->
            when {
                startupViewModel.preferences.nearbySearchRange >= startupViewModel.preferences.version ->
                    R.drawable.ic_start_travel

                else -> R.drawable.ic_start_notrip
            }
        else -> R.drawable.ic_start
    }
}

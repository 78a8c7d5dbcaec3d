/*
 * Reads the map initialization status on the default dispatcher and splits it into two signals for
 * initializeScreen: a flag for NOT_SUPPORT, and a true return only for SUCCESS.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.common.MapInitializationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 检查地图初始化是否已完成，并标记是否不支持地图。
 *
 * @param startupViewModel 启动阶段视图模型。
 * @param mapInitialOutcome 地图初始化结果回传引用。
 * @return 地图是否可用。
 */
suspend fun mapInitCheck(
    startupViewModel: StartupViewModel,
    mapInitialOutcome: Ref.BooleanRef,
): Boolean {
    val mapInitializationResult =
        withContext(Dispatchers.Default) {
            startupViewModel.checkMapInitializationStatus()
        }
    // NOT_SUPPORT sets the flag and returns false, and initializeScreen checks the flag first.
    mapInitialOutcome.element = mapInitializationResult == MapInitializationResult.NOT_SUPPORT
    return mapInitializationResult == MapInitializationResult.SUCCESS
}

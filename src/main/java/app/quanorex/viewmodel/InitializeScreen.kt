package app.quanorex.viewmodel

import app.skb.AppPreferences
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import timber.log.Timber
import kotlin.jvm.internal.Ref

/**
 * 组织启动前置检测与地图初始化，并根据结果发射错误事件或图标。
 *
 * @param startupViewModel 启动阶段视图模型。
 */
suspend fun CoroutineScope.initializeScreen(startupViewModel: StartupViewModel) {
    Timber.d("initializeScreen")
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
        Timber.d("cancelled")
        return
    }

    // 第一项检测未通过时直接结束。
    if (authErrorOutcome.element) {
        Timber.d("status check failed")
        return
    }
    // 地图不受支持时发出 ErrorType.MapNotSupport。
    if (mapInitialOutcome.element) {
        Timber.d("map not supported")
        startupViewModel.errorEvent.value = ErrorType.MapNotSupport
        return
    }

    // 任一检测返回 false 时发出 ErrorType.InitializeError。
    if (results.contains(false)) {
        Timber.d("initialize error")
        startupViewModel.errorEvent.value = ErrorType.InitializeError
        return
    }

    // 检测全部通过后执行启动处理。
    startupViewModel.startupChecks()
    Timber.d("startup checks done")

    // The next screen: the service outline on a first start (its start button, or the terms it
    // opens, records the agreement and launchFlg), the re-agreement while the latest terms are not
    // agreed, then home.
    // The splash screen stays below it, for MainActivity to pop back to.
    val preferences = startupViewModel.preferences
    startupViewModel.dialogIconEvent.value = when {
        // The destination is chosen only after the startup checks run.
        preferences.getLaunchFlg() ->
            when {
                // Versions are whole numbers ("9" < "10"), compared as such.
                (preferences.acceptanceVersion.getValue(preferences, AppPreferences.propertyDelegates[1]).toIntOrNull() ?: 0) >=
                    (preferences.applicationPrivacyPolicyVersion.toIntOrNull() ?: 0) ->
                    R.id.homeFragment

                else -> R.id.reAgreementOfTermsFragment
            }
        else -> R.id.serviceOutlineFragment
    }
}

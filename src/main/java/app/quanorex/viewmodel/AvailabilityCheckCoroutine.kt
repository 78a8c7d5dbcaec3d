/*
 * Runs two checks on the shared MapScreenModel in order, skipping each one whose flag (checked,
 * navigating) is already set and setting that flag once it passes, so later calls resume where
 * they stopped; returns true only when both have passed.
 */
package app.quanorex.viewmodel

/**
 * 2段階のチェックを順に行う Coroutine
 *
 * 済んだ段階はフラグで記録し、両方のチェックが成功した場合に true を返す。
 */
internal class AvailabilityCheckCoroutine(private val screenModel: MapScreenModel) {
    suspend fun run(): Boolean {
        // 1段階目のチェック（未実施の場合のみ）
        if (!screenModel.checked) {
            if (!screenModel.checkNearby()) return false
        }
        screenModel.checked = true

        // 2段階目が済んでいる場合は成功
        if (screenModel.navigating) {
            screenModel.navigating = true
            return true
        }

        if (!screenModel.checkDefault()) return false
        screenModel.navigating = true
        return true
    }
}

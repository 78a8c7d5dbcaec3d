/*
 * Shows the progress indicator, initializes the map, then hides the indicator, in that order.
 */
package app.navigation

import com.ixvano.android.dcarshare.ui.MainActivity

/**
 * 進捗表示の間に地図を初期化する。
 */
internal class MainActivityInitCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.showProgress()
        activity.initializeMap()
        activity.hideProgress()
    }
}

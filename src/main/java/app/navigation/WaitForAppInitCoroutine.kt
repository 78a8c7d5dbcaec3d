package app.navigation

import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.ui.MainActivity
import kotlinx.coroutines.delay
import timber.log.Timber
import util.NetworkUtil

/**
 * 地図の初期化後、アプリケーションの起動完了を 100ms 間隔で待機する。
 */
internal class WaitForAppInitCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.initializeMap()
        // The started flag is checked before each wait, so an already started app returns at once;
        // an available network ends the wait after a 100ms delay.
        do {
            if ((activity.applicationContext as DQuanoRexApplication).started) {
                break
            }
            Timber.d("waiting for the application to start")
            delay(100.toLong())
        } while (!NetworkUtil.isNetworkAvailable(activity.baseContext))
    }
}

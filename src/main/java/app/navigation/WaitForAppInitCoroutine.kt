package app.navigation

import X2.Logger
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.ui.MainActivity
import kotlinx.coroutines.delay
import l1.f_2

/**
 * 地図の初期化後、アプリケーションの起動完了を 100ms 間隔で待機する。
 */
internal class WaitForAppInitCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        MainActivity.initializeMap(activity)
        // The started flag is checked before each wait, so an already started app returns at once;
        // f_2.t ends the wait after a 100ms delay.
        do {
            if ((activity.applicationContext as DQuanoRexApplication).started) {
                break
            }
            Logger.k()
            delay(100.toLong())
        } while (!f_2.t(activity.baseContext))
    }
}

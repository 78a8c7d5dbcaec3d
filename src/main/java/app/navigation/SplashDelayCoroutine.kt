/*
 * Holds off the update scheduler's refresh until the splash screen has been replaced, polling
 * every 250ms while the application stays enabled.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * スプラッシュ画面の表示中は 250ms 間隔で画面とアプリケーションの状態を確認する。
 */
internal class SplashDelayCoroutine(
    private val fragment: Fragment,
    private val activity: MainActivity
) {
    suspend fun run() {
        // メインスレッド側の処理で差し替えられる現在の画面
        var currentFragment: Fragment? = fragment
        // Any screen other than the splash needs no wait, so the refresh runs at once.
        if (currentFragment !is SplashFragment) {
            activity.getUpdateScheduler().refresh()
        } else {
            delay(250.toLong())
            while (true) {
                // The current screen is read on the main dispatcher; for example, a splash
                // replaced at 600ms is first seen at the 750ms check, and the refresh follows.
                withContext(Dispatchers.Main) {
                    currentFragment = activity.getCurrentFragment()
                }
                if ((activity.application as DQuanoRexApplication).isEnabled) {
                    if (currentFragment !is SplashFragment) {
                        activity.getUpdateScheduler().refresh()
                        break
                    }
                    delay(250.toLong())
                } else {
                    // A disabled application ends the wait with no refresh.
                    break
                }
            }
        }
    }
}

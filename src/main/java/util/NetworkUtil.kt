/*
 * Answers whether the device has a connected network, using the platform connectivity service.
 */
package util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state checks for the screens and the start-up flow.
 */
object NetworkUtil {

    /**
     * True while the active network is connected; false with no active network or no
     * connectivity service.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // With no active network the safe call gives null, and null == true is false, so the
        // result is false rather than an exception.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}

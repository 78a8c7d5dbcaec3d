/*
 * Recreates MultipleWebViewDialogFragment's arguments from a navigation Bundle.
 */
package handlers

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of MultipleWebViewDialogFragment: the URL to open, under "url"; empty when
 * missing.
 */
data class WebViewModel(val url: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewModel {
            bundle.classLoader = WebViewModel::class.java.classLoader
            // The elvis turns both a missing key and a stored null into an empty url.
            return WebViewModel(bundle.getString("url") ?: "")
        }
    }
}

package util

import com.ixvano.android.dcarshare.common.SchemeType

/**
 * URL checks for MainActivity's navigation.
 */
object UrlUtil {

    /**
     * True for the app's launch-scheme URLs, which the home screen handles itself instead of a
     * web view.
     */
    @JvmStatic
    fun isHomeUrl(url: String): Boolean = url.startsWith(SchemeType.Launch.rawValue)
}

/*
 * Builds the user-agent string for the app's web views from the device's default one plus the
 * app's package name and version.
 */
package web

import android.content.Context

/**
 * The user agent of the app's web views: the WebView's default one with the app's tag appended.
 */
object UserAgentHelper {

    /**
     * Appends "<package>/<version name>" to the given user agent, e.g. "Mozilla/5.0 ... a.b.c/1.2.3".
     */
    @JvmStatic
    fun buildUserAgent(context: Context, userAgent: String): String {
        // versionName can be null, and the string template then writes the text null after the
        // slash.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "$userAgent ${context.packageName}/$versionName"
    }
}

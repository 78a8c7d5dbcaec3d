/*
 * Handles a camera picker's activity result. It proceeds only when the result is OK and
 * host.pickerAppType is a camera type. It takes the returned URI, or falls back to
 * host.pendingUri, turns it into a path string and passes that to host.readFileAndNotify. For
 * CAMERA_APP_DELETE it then deletes the file. host.unusedEvent2 is shown while this runs.
 */
package app.quanorex.viewmodel

import app.core.Logger
import android.app.Activity
import android.content.Intent
import android.view.View
import app.quanorex.FileManager
import com.ixvano.android.dcarshare.common.WebViewIF

internal class CameraResultHandler(
    private val resultCode: Int,
    private val data: Intent?,
    private val host: UrlRouterViewModel,
) {
    suspend operator fun invoke() {
        Logger.logInfo(data?.data.toString())

        if (resultCode != Activity.RESULT_OK) return

        val appType = host.pickerAppType
        if (appType != WebViewIF.SelectPicture.AppType.CAMERA_APP &&
            appType != WebViewIF.SelectPicture.AppType.CAMERA_APP_DELETE
        ) return

        // With no pending URI there is no fallback, so the result is ignored.
        val uri = host.pendingUri ?: return

        host.unusedEvent2.setValue(View.VISIBLE)
        try {
            val resolvedUri = data?.data ?: uri
            // When the intent carries no URI, or the same one, the stored pendingTitle is used as
            // the path without resolving it. A null path throws and is only logged.
            val uriString = if (resolvedUri == uri) {
                host.pendingTitle
            } else {
                host.getFileRepository().resolveContentUri(resolvedUri)
            } ?: throw IllegalArgumentException()

            host.readFileAndNotify(uriString)

            if (host.pickerAppType == WebViewIF.SelectPicture.AppType.CAMERA_APP_DELETE) {
                FileManager.deleteFile(uriString)
            }
        } catch (e: Exception) {
            Logger.logError()
        } finally {
            // This runs in finally, so the flag is reset after failure too.
            host.unusedEvent2.setValue(View.GONE)
        }
    }
}

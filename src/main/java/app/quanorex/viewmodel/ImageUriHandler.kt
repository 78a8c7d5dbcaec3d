/*
 * Resolves a picked image URI to a string through the host's file repository and passes it to
 * host.readFileAndNotify. host.unusedEvent2 is shown meanwhile, and errors are only logged.
 */
package app.quanorex.viewmodel

import app.core.Logger
import android.net.Uri
import android.view.View

internal class ImageUriHandler(
    private val uri: Uri,
    private val host: UrlRouterViewModel,
) {
    suspend operator fun invoke() {
        Logger.logInfo(uri.toString())
        host.unusedEvent2.setValue(View.VISIBLE)
        try {
            val uriString = host.getFileRepository().resolveContentUri(uri)

            host.readFileAndNotify(uriString)
        } catch (e: Exception) {
            Logger.logError()
        } finally {
            host.unusedEvent2.setValue(View.GONE)
        }
    }
}

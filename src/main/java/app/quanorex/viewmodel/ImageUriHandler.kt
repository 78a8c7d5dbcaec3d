package app.quanorex.viewmodel

import android.net.Uri
import android.view.View

/**
 * Resolves a picked content URI to a path and hands it to the router, hiding progress even on
 * failure.
 */
internal class ImageUriHandler(
    private val uri: Uri,
    private val host: UrlRouterViewModel,
) {
    suspend operator fun invoke() {
        Logger.logInfo(uri.toString())
        host._progressVisibility.setValue(View.VISIBLE)
        try {
            val uriString = host._fileRepository.resolveContentUri(uri)

            UrlRouterViewModel.handleResolvedPath(host, uriString)
        } catch (e: Exception) {
            Logger.logError()
        } finally {
            host._progressVisibility.setValue(View.GONE)
        }
    }
}

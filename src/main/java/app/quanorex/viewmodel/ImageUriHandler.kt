package app.quanorex.viewmodel

import android.net.Uri
import android.view.View
import timber.log.Timber

/**
 * Resolves a picked content URI to a path and hands it to the router, hiding progress even on
 * failure.
 */
internal class ImageUriHandler(
    private val uri: Uri,
    private val host: UrlRouterViewModel,
) {
    suspend operator fun invoke() {
        Timber.i(uri.toString())
        host.unusedEvent2.setValue(View.VISIBLE)
        try {
            val uriString = host.fileRepository.resolveContentUri(uri)

            host.readFileAndNotify(uriString)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            host.unusedEvent2.setValue(View.GONE)
        }
    }
}

package app.quanorex.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixvano.android.dcarshare.common.WebViewIF

/**
 * Handles the camera activity result and passes the resolved file path to the router view model.
 */
internal class CameraResultHandler(
    private val resultCode: Int,
    private val data: Intent?,
    private val host: UrlRouterViewModel,
) {
    suspend operator fun invoke() {
        Logger.logInfo(data?.data.toString())

        // Cancelled or failed captures are ignored without showing progress.
        if (resultCode != Activity.RESULT_OK) return

        val appType = host._pickerAppType
        if (appType != WebViewIF.SelectPicture.AppType.CAMERA_APP &&
            appType != WebViewIF.SelectPicture.AppType.CAMERA_APP_DELETE
        ) return

        val uri = host._pendingUri ?: return

        host._progressVisibility.setValue(View.VISIBLE)
        try {
            // With no URI in the result data, the pending URI is used and its stored title becomes
            // the path.
            val resolvedUri = data?.data ?: uri
            val uriString = if (resolvedUri == uri) {
                host._pendingTitle
            } else {
                host._fileRepository.resolveContentUri(resolvedUri)
            } ?: throw IllegalArgumentException()

            // Null from either source throws and is logged, so no null path reaches the router.
            UrlRouterViewModel.handleResolvedPath(host, uriString)

            // The file is deleted only after the path has been handled.
            if (host._pickerAppType == WebViewIF.SelectPicture.AppType.CAMERA_APP_DELETE) {
                host._fileRepository.deleteFile(uriString)
            }
        } catch (e: Exception) {
            Logger.logError()
        } finally {
            host._progressVisibility.setValue(View.GONE)
        }
    }
}

/*
 * Stores the picture app type, asks the file repository for a picker intent with its photo URI and
 * path, and posts the intent on blankEvent; if creating it throws, a CooperationDisabled error is
 * posted instead.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.WebViewIF
import timber.log.Timber

internal suspend fun UrlRouterViewModel.registerPicker(
    picAppType: WebViewIF.SelectPicture.AppType
) {
    pickerAppType = picAppType
    val intentTriple = try {
        getFileRepository().createPickerIntent()
    } catch (e: Exception) {
        Timber.e(e)
        // Progress is hidden (8 is View.GONE) and the error is shown.
        unusedEvent2.value = 8
        startupErrorEvent.value = ErrorType.CooperationDisabled
        return
    }
    val (intent, photoUri, path) = intentTriple
    // Both values are stored before the intent is posted, so anything reacting to blankEvent
    // already sees them.
    pendingUri = photoUri
    pendingTitle = path
    blankEvent.value = intent
}

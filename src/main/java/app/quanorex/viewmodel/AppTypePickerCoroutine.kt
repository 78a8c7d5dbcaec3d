package app.quanorex.viewmodel

import app.log.Logger
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.WebViewIF

suspend fun UrlRouterViewModel.registerPicker(
    picAppType: WebViewIF.SelectPicture.AppType
) {
    pickerAppType = picAppType
    val intentTriple = try {
        getFileRepository().createPickerIntent()
    } catch (e: Exception) {
        Logger.error()
        // Both events are set so observers see the numeric code along with the error type.
        errorCodeEvent.value = 8
        errorEvent.value = ErrorType.CooperationDisabled
        return
    }
    val (intent, photoUri, path) = intentTriple
    // The photo URI and path are kept before the picker opens, so the result can be matched on
    // return.
    pendingUri = photoUri
    pendingTitle = path
    browserEvent.value = intent
}

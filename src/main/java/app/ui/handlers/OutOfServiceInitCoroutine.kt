/*
 * Initialises the map service for OutOfServiceFragment, calling resetParentActivity before
 * initializeMap and notifyParentActivity once it returns. On success it starts map initialization
 * on the activity and shows its current error screen. Failure and lack of support each post the
 * matching error, and other results do nothing.
 */
package app.ui.handlers

import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.MapInitializationResult
import com.ixvano.android.dcarshare.ui.fragment.OutOfServiceFragment
import app.skb.initializeMap

suspend fun outOfServiceInitCoroutine(outOfServiceFragment: OutOfServiceFragment) {
    outOfServiceFragment.resetParentActivity()
    val map = outOfServiceFragment.serviceLazy.value
    val result = initializeMap(map)
    outOfServiceFragment.notifyParentActivity()
    when (result) {
        MapInitializationResult.SUCCESS -> {
            outOfServiceFragment.parentActivity.startMapInitialization()
            outOfServiceFragment.parentActivity.showCurrentErrorScreen()
        }

        MapInitializationResult.FAILURE -> outOfServiceFragment.stateLazy.value.postError(
            ErrorType.MapInitializeFailure(false)
        )

        MapInitializationResult.NOT_SUPPORT -> outOfServiceFragment.stateLazy.value.postError(
            ErrorType.MapNotSupport
        )

        else -> Unit
    }
}

/*
 * Hides the overlay on the web view dialog after 15 s, unless the given scope has been cancelled
 * by then.
 */
package app.ui.handlers

import android.view.View
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun webViewTimeoutCoroutine(
    scope : CoroutineScope,
    dialogFragment: MultipleWebViewDialogFragment
) {
    delay(15000L)
    // delay already stops on cancellation of the calling coroutine; this check covers the scope
    // that is passed in separately.
    if (scope.isActive) {
        Logger.log()
        dialogFragment.setOverlayVisibility(View.GONE)
    }
}

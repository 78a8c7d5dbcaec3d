/*
 * Waits 15 seconds and then, if the scope is still active, calls notifyParentActivity to hide the
 * progress.
 */
package app.ui.handlers

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun timeoutDismissCoroutine(coroutineScope: CoroutineScope, callback: BaseQuanoRexFragment) {
    delay(15000)
    if (coroutineScope.isActive) {
        Timber.d("timeout")
        callback.notifyParentActivity()
    }
}

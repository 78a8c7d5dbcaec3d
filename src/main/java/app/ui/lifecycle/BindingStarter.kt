/*
 * Runs LifecycleBinder on the main thread, without redispatching when already there, and suspends
 * the caller until the binding's job finishes.
 */
package app.ui.lifecycle

import app.binding.Holder
import app.session.SessionHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.BindingStarter(host: SessionHost, holder: Holder) {
    withContext(Dispatchers.Main.immediate) {
        LifecycleBinder(host, holder)
    }
}

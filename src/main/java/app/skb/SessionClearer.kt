/*
 * Deletes the stored logs on the IO dispatcher, then resets the log session id to an empty string.
 */
package app.skb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SessionClearer(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        val repository = owner.repositoryHolder.value
        withContext(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Unit> { repository.deleteLogs(it) }
        }
        // Runs only after deleteLogs resumes, and a delete that fails with an exception skips it.
        owner.settings.setLogSessionId("")
    }
}

/*
 * Clears the repository's logs, suspending until the repository resumes the continuation it is
 * given.
 */
package app.skb

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class StateRefresher(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        val repository = owner.repositoryHolder.value
        suspendCoroutineUninterceptedOrReturn<Unit> { repository.clearLogs(it) }
    }
}

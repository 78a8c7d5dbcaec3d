/*
 * Posts false to the status flag and starts an entry for the optional URL, then stores a launched
 * job that posts true after 200 ms.
 */
package app.skb

import app.core.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SkbStartJob(
    private val owner: SkbKeySessionManager,
    private val skbUrl: String?,
) {

    suspend operator fun invoke(scope: CoroutineScope = owner): Boolean {
        Logger.debug()

        owner.statusFlag.postValue(false)
        val result = owner.getRepository().startEntry(skbUrl)
        owner.pendingJob = scope.launch {
            DelayedFlagSetter(owner).invoke()
        }
        return result
    }
}

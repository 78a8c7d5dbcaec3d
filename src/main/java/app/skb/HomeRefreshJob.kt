/*
 * Loads points, then the account, one after the other on the default dispatcher for the owner.
 */
package app.skb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRefreshJob(private val owner: ExaminationDefaults) {
    suspend fun run() {
        withContext(Dispatchers.Default) { PointLoader(owner).load() }
        withContext(Dispatchers.Default) { AccountLoader(owner).load() }
    }
}

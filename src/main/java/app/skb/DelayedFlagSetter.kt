/*
 * Waits 200 ms, logs, then posts true to the owner's status flag.
 */
package app.skb

import app.core.Logger
import kotlinx.coroutines.delay

internal class DelayedFlagSetter(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        delay(200)
        Logger.debug()

        owner.statusFlag.postValue(true)
    }
}

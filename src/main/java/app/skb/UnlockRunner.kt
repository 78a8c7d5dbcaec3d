/*
 * Starts the smart key with an unlock command unless the owner is already running.
 */
package app.skb

import jp.co.melneren.skbsdk.LockCommand

internal class UnlockRunner(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        if (owner.isRunning) return

        owner.isRunning = true
        startSmartKey(owner, LockCommand.UNLOCK)
    }
}

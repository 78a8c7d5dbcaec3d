/*
 * When settings are enabled, clears the owner's listener and then runs the repository; otherwise
 * it does nothing.
 */
package app.skb

internal class PreLockRunner(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        if (!owner.getSettings().isEnabled) {
            return
        }

        Logger.debug(args = arrayOf())

        owner.clearListener()
        owner.getRepository().run()
    }
}

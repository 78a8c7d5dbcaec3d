/*
 * isRunning on the session manager is the only guard between the two: shareUseEndCoroutine sets it
 * and starts a command, and only shareUseStartCoroutine clears it.
 */
package app.skb

import jp.co.melneren.skbsdk.LockCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/*
 * The in-use panel's key box operations, as their callers run them: ShareButtonTouchListener
 * starts shareUseEndCoroutine when the lock button is pressed and shareUseStartCoroutine when a
 * lock or unlock button is let go; startupCoroutine runs the two 100 ms apart, a tap of the lock.
 * The press starts the box's LOCK command (StartSmartKeyCoroutine, which logs the start), one at a
 * time as UnlockRunner does; the release stops it (the controller's initialize,
 * StopSmartKeyCoroutine) and lets the next one start.
 */

internal suspend fun shareUseEndCoroutine(viewModel: SkbKeySessionManager) {
    // While a command runs, further presses do nothing: press, press, release starts LOCK once.
    if (viewModel.isRunning) return
    viewModel.isRunning = true
    startSmartKey(viewModel, LockCommand.LOCK)
}

/** Starts the box's [command] on the SDK's controller (StartSmartKeyCoroutine), on its dispatcher. */
internal suspend fun startSmartKey(viewModel: SkbKeySessionManager, command: LockCommand) {
    // The repository's dispatcher is Dispatchers.IO, so the command starts off the caller's
    // thread.
    val repository = viewModel.getRepository()
    @Suppress("UNCHECKED_CAST")
    withContext(repository.dispatcher, StartSmartKeyCoroutine(command, repository, null) as suspend CoroutineScope.() -> Any?)
}

internal suspend fun shareUseStartCoroutine(viewModel: SkbKeySessionManager) {
    // The flag is cleared only after initialize returns; if initialize throws, it stays set and
    // later presses start nothing.
    viewModel.controller.initialize()
    viewModel.isRunning = false
}

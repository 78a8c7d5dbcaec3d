/*
 * Launches the use-end coroutine, waits 100 ms, then launches the use-start one; neither is
 * awaited.
 */
package app.skb

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun startupCoroutine(viewModel: SkbKeySessionManager) {
    viewModel.launch {
        shareUseEndCoroutine(viewModel)
    }
    delay(100L)
    viewModel.launch {
        shareUseStartCoroutine(viewModel)
    }
}

/*
 * Runs the controller's status check on its dispatcher, and only after it returns posts
 * auto-extend off, use condition invalid and status on.
 */
package app.skb

import kotlinx.coroutines.withContext

internal suspend fun resetStateCoroutine(viewModel: SkbKeySessionManager) {
    viewModel.controller.run {
        withContext(viewModel.controller.dispatcher) { checkStatus() }
        viewModel.autoExtendEnabled.postValue(false)
        viewModel.useConditionInvalid.postValue(true)
        viewModel.statusFlag.postValue(true)
    }
}

package app.skb

import com.ixvano.android.dcarshare.common.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits ten seconds, then ends the pending state and reports an auth error
 * unless the session can operate.
 */
internal suspend fun CoroutineScope.authCheckCoroutine2(viewModel: SkbKeySessionManager) {
    delay(10000L)
    // Stops if the scope was cancelled during the ten-second wait.
    if (!isActive) return
    Logger.logInfo()
    // Auto-extend is turned off either way; the auth error is only raised when the session cannot
    // operate.
    if (viewModel.canOperate()) {
        viewModel.autoExtendEnabled.value = false
    } else {
        Logger.logInfo()
        viewModel.autoExtendEnabled.value = false
        viewModel.errorEvent.value = ErrorType.SkbAuthError
    }
}

/*
 * Runs startup checks in order and stops at the first failure. Unless skipRemote is set, a failed
 * session check sets screenStateLive to sorryUrl. A failed RemoteConfigApplier run then posts
 * VersionInfoUpdateFailure. After that, a newer required version posts ForceAppUpdate. Any other
 * exception posts ApiError.
 */
package app.quanorex.viewmodel

import app.core.Logger
import app.quanorex.EraNameService
import app.skb.RemoteConfigApplier
import app.skb.RemoteConfigLookup
import com.ixvano.android.dcarshare.common.ErrorType
import kotlinx.coroutines.coroutineScope

import java.util.concurrent.CancellationException

internal class VersionCheckTask(
    private val skipRemote: Boolean,
    private val viewModel: LoginLauncher,
) {
    suspend operator fun invoke() {
        try {
            // skipRemote skips only the session check; remote config is still applied.
            if (!skipRemote) {
                if (!(viewModel.repositoryLazy as Lazy<EraNameService>).value.checkSession()) {
                    Logger.logInfo()
                    viewModel.screenStateLive.setValue(viewModel.stateHolder.sorryUrl)
                    return
                }
            }

            val didApplyLocalLatest =
                coroutineScope { RemoteConfigApplier((viewModel.configLazy as Lazy<RemoteConfigLookup>).value)() }
            if (!didApplyLocalLatest) {
                Logger.logInfo()
                viewModel.errorLive.setValue(ErrorType.VersionInfoUpdateFailure)
                return
            }

            // This is checked only after the config was applied successfully.
            if ((viewModel.configLazy as Lazy<RemoteConfigLookup>).value.isRequiredVersionNewer()) {
                Logger.logInfo()
                viewModel.errorLive.setValue(ErrorType.ForceAppUpdate)
            }
        } catch (e: Exception) {
            // Coroutine cancellation is this exception type, so it is logged and leaves without
            // posting an error.
            if (e is CancellationException) {
                Logger.logInfo()
                return
            }
            Logger.logInfo(e.message)

            viewModel.errorLive.setValue(ErrorType.ApiError(e))
        }
    }
}

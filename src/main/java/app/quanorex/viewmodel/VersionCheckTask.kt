package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.common.ErrorType
import kotlinx.coroutines.coroutineScope

import java.util.concurrent.CancellationException

/**
 * Checks the session, applies the remote config, then forces an update when the required version
 * is newer.
 */
internal class VersionCheckTask(
    private val skipRemote: Boolean,
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke() {
        try {
            // With skipRemote set, the session check is skipped but the config is still applied.
            if (!skipRemote) {
                if (!viewModel.djwClientEraNameService.value.checkSession()) {
                    Logger.logInfo()
                    viewModel._navigationEvent.setValue(viewModel._versionState.sessionExpiredTarget)
                    return
                }
            }

            val didApplyLocalLatest =
                coroutineScope { RemoteConfigApplier(viewModel.storeConfigsLookup.value)() }
            if (!didApplyLocalLatest) {
                Logger.logInfo()
                viewModel._errorEvent.setValue(ErrorType.VersionInfoUpdateFailure)
                return
            }

            if (viewModel.storeConfigsLookup.value.isRequiredVersionNewer()) {
                Logger.logInfo()
                viewModel._errorEvent.setValue(ErrorType.ForceAppUpdate)
            }
        } catch (e: Exception) {
            // Cancellation is only logged, so a cancelled check never shows an API error.
            if (e is CancellationException) {
                Logger.logInfo()
                return
            }
            Logger.logInfo(e.message)

            viewModel._errorEvent.setValue(ErrorType.ApiError(e))
        }
    }
}

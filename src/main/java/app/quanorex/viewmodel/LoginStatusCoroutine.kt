/*
 * Shows loading while an RP cookie is fetched from the activity result, then reports by mode:
 * forceLogin posts only whether it succeeded on retryLive, and silentMode posts idmBannerDisplay
 * only on success. Otherwise success posts that preference, NOT_ORDER and NOT_LOGIN post nothing,
 * and every other status posts DAccountAuthError.
 */
package app.quanorex.viewmodel

import androidx.activity.result.ActivityResult
import app.skb.AppPreferences
import app.skb.ResultStatus
import app.skb.RpCookieManager
import com.ixvano.android.dcarshare.common.ErrorType
import timber.log.Timber

suspend fun nearbyCarSearchCoroutine(viewModel: LoginLauncher, launcher: ActivityResult) {
    viewModel.loadingLive.value = true
    val result = (viewModel.authManagerLazy as Lazy<RpCookieManager>).value.getRpCookie(launcher)
    Timber.d("")
    viewModel.loadingLive.value = false
    // Cleared before the mode checks, so it is reset on every path.
    viewModel.authInProgress = false
    if (viewModel.forceLogin) {
        viewModel.retryLive.value = result == ResultStatus.SUCCESS
        return
    }
    if (viewModel.silentMode) {
        if (result == ResultStatus.SUCCESS) {
            viewModel.pendingIntentLive.value = (viewModel.tokenLazy as Lazy<AppPreferences>).value.idmBannerDisplay
        }
        return
    }
    when (result) {
        ResultStatus.SUCCESS -> {
            viewModel.pendingIntentLive.value = (viewModel.tokenLazy as Lazy<AppPreferences>).value.idmBannerDisplay
        }
        ResultStatus.NOT_ORDER, ResultStatus.NOT_LOGIN -> {
        }
        else -> {
            viewModel.errorLive.value = ErrorType.DAccountAuthError
        }
    }
}

package app.quanorex.viewmodel

import app.auth.AuthLauncher
import app.log.Logger
import app.skb.ResultStatus
import com.ixvano.android.dcarshare.common.ErrorType

/**
 * Retry and first launch both return early, so only a normal launch reaches the error branch;
 * NOT_ORDER and NOT_LOGIN stay silent.
 */
suspend fun nearbyCarSearchCoroutine(viewModel: LoginViewModel, launcher: AuthLauncher) {
    viewModel.loadingLiveData.value = true
    val result = viewModel.rpCookieManager.getRpCookie(launcher)
    Logger.debug()
    viewModel.loadingLiveData.value = false
    // Both loading flags are cleared before any branch returns, so no path leaves the spinner
    // showing.
    viewModel.isLoadingFlag = false
    if (viewModel.isRetry) {
        // On retry the caller only learns success or failure; no error screen is raised here.
        viewModel.callbackLiveData.value = result == ResultStatus.SUCCESS
        return
    }
    if (viewModel.isFirstLaunch) {
        if (result == ResultStatus.SUCCESS) {
            viewModel.successLiveData.value = viewModel.preferences.idmBannerDisplay
        }
        return
    }
    when (result) {
        ResultStatus.SUCCESS -> {
            viewModel.successLiveData.value = viewModel.preferences.idmBannerDisplay
        }
        ResultStatus.NOT_ORDER, ResultStatus.NOT_LOGIN -> {
        }
        else -> {
            viewModel.errorLiveData.value = ErrorType.DAccountAuthError
        }
    }
}

/*
 * When a resume reload is pending, refreshes the RP cookie once and reloads the page only if the
 * refresh succeeds.
 */
package app.quanorex.viewmodel

import app.auth.ResultCallback
import app.host.ActivityHost
import app.log.Logger
import app.skb.ResultStatus

/**
 * 再取得待ちの場合に一度だけ RpCookie を取り直し、成功したらページを再読み込みする。
 */
suspend fun reloadOnResumeCoroutine(
    viewModel: LoginViewModel,
    host: ActivityHost,
    cb: ResultCallback
) {
    Logger.debug()
    if (!viewModel.isResumePending) {
        Logger.debug()
        return
    }
    // Cleared before the refresh, so a failed refresh is not retried on the next resume.
    viewModel.isResumePending = false
    val status = viewModel.rpCookieManager.refreshRpCookie()
    Logger.debug()
    when (status) {
        ResultStatus.SUCCESS -> {
            viewModel.reloadPage(host, cb, deviceInit = false, errorPage = true)
        }
        else -> {
        }
    }
}

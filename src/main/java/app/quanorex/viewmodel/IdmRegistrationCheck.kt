/*
 * Fetches a registration status from host.remoteInfoStore while host.unusedEvent2 is shown. It
 * then routes that status to one of the host's events. The route depends on whether the URL's
 * dr0063BackScreenId query parameter equals the MyPage screen id. The MyPage route only separates
 * REGISTERED from everything else. The other route maps each ResultCode to an error, to the unlock
 * handler, or to a registration or unlock event.
 */
package app.quanorex.viewmodel

import app.core.Logger
import android.net.Uri
import android.view.View
import app.skb.ResultCode
import felica.CardException

import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.IdmRegistrationType
import com.ixvano.android.dcarshare.common.ScreenId
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs

internal class IdmRegistrationCheck(
    private val host: UrlRouterViewModel,
    private val url: String,
) {
    suspend operator fun invoke() {
        host.unusedEvent2.setValue(View.VISIBLE)

        val uri = Uri.parse(url)
        // getQueryParameter returns null when the parameter is absent, so such URLs take the
        // non-MyPage route.
        val isMyPageBack =
            uri.getQueryParameter("dr0063BackScreenId") == ScreenId.MyPage.rawValue

        val (status, cardException) = host.remoteInfoStore.fetchRegistrationStatus()

        Logger.logInfo(status.toString(), cardException.toString())

        // The flag is hidden before branching, so it is already off when any event below fires.
        host.unusedEvent2.setValue(View.GONE)

        if (isMyPageBack) {
            when (status) {
                // From MyPage, every status other than REGISTERED opens registration as MainOnly
                // with MyPage as the back screen. This includes the failure statuses.
                ResultCode.REGISTERED ->
                    host.startupErrorEvent.setValue(ErrorType.IdmRegistered)

                else ->
                    host.unusedEvent3.setValue(
                        IdmRegistrationArgs(
                            IdmRegistrationType.MainOnly,
                            url,
                            ScreenId.MyPage.rawValue
                        )
                    )
            }
        } else {
            when (status) {
                // NoSession and Unregistered both go through the unlock handler with their status.
                // (In ResultCode: FELICA_NOT_SUPPORT and REGISTERED.)
                ResultCode.FELICA_NOT_SUPPORT ->
                    host.handleIdmUnlock(url, status)

                // The cast expects the fetch to pair FELICA_FAILED with a CardException. The
                // boolean true is passed as IdmGetError's second argument.
                ResultCode.FELICA_FAILED ->
                    host.startupErrorEvent.setValue(
                        ErrorType.IdmGetError(
                            url,
                            true,
                            cardException as CardException
                        )
                    )

                ResultCode.API_NOT_LOGIN ->
                    host.startupErrorEvent.setValue(ErrorType.AuthenticationError)

                ResultCode.API_FAILED ->
                    host.startupErrorEvent.setValue(ErrorType.IdmDetailApiError(url))

                ResultCode.REGISTERED ->
                    host.handleIdmUnlock(url, status)

                // isSrpId chooses between firing the unlock event with this status and opening
                // registration with only the URL. Statuses not listed here fire nothing.
                ResultCode.NEED_REGISTER_OR_UPDATE -> {
                    if (host.isSrpId(uri))
                        host.idmUnlockEvent.setValue(IdmUnlockArgs(url, status))
                    else
                        host.unusedEvent3.setValue(IdmRegistrationArgs(url = url))
                }

                else -> {}
            }
        }
    }
}

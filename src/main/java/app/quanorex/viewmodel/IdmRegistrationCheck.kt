package app.quanorex.viewmodel

import android.net.Uri
import android.view.View

import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.IdmRegistrationType
import com.ixvano.android.dcarshare.common.ScreenId
import com.ixvano.android.dcarshare.exception.FelicaGetIdmException
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import com.ixvano.android.dcarshare.model.data.IdmUnlockArgs

/**
 * Routes by the IDm registration status fetched for the card, hiding progress before any event is
 * sent.
 */
internal class IdmRegistrationCheck(
    private val host: UrlRouterViewModel,
    private val url: String,
) {
    suspend operator fun invoke() {
        host._progressVisibility.setValue(View.VISIBLE)

        val uri = Uri.parse(url)
        // Coming back to My Page, only a Registered status is an error; every other status offers
        // main-only registration.
        val isMyPageBack =
            uri.getQueryParameter("dr0063BackScreenId") == ScreenId.MyPage.rawValue

        val (status, cardException) = host.idmStatusService.value.fetchRegistrationStatus()

        Logger.logInfo(status.toString(), cardException.toString())

        host._progressVisibility.setValue(View.GONE)

        if (isMyPageBack) {
            when (status) {
                CustomerStatus.Registered ->
                    host._idmErrorEvent.setValue(ErrorType.IdmRegistered)

                else ->
                    host._idmRegistrationEvent.setValue(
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
                CustomerStatus.NoSession ->
                    host.handleIdmUnlock(url, status)

                CustomerStatus.CardConnectionError ->
                    host._idmErrorEvent.setValue(
                        ErrorType.IdmGetError(
                            url,
                            true,
                            cardException as FelicaGetIdmException
                        )
                    )

                CustomerStatus.SessionTimeout ->
                    host._idmErrorEvent.setValue(ErrorType.AuthenticationError)

                CustomerStatus.ApiError ->
                    host._idmErrorEvent.setValue(ErrorType.IdmDetailApiError(url))

                CustomerStatus.Unregistered ->
                    host.handleIdmUnlock(url, status)

                CustomerStatus.ContractChanges -> {
                    // ContractChanges either unlocks or re-registers, depending on the URI.
                    if (host.shouldUnlockIdm(uri))
                        host._idmUnlockEvent.setValue(IdmUnlockArgs(url, status))
                    else
                        host._idmRegistrationEvent.setValue(IdmRegistrationArgs(url = url))
                }

                else -> {}
            }
        }
    }
}

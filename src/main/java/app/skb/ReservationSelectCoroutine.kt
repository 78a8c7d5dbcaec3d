/*
 * Fetches a reservation by ID and acts on its status for the given entry type. A CardException
 * only turns off auto-extend; other exceptions post a communication error for CheckStatus and a
 * return failure otherwise; a non-Ok code posts a communication error. For Return, only a Returned
 * status resets the session and clears logs; for CheckStatus, InUse with a planned return date
 * starts a forced extension.
 */
package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.api.response.ReservationSelectResponse
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ReservationStatusCode
import com.ixvano.android.dcarshare.common.SkbEntryType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import felica.CardException
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun reservationSelectCoroutine(
    viewModel: SkbKeySessionManager,
    reservationId: String,
    entryType: SkbEntryType?
) {
    viewModel.run {
        // Every return@run below leaves the run block and so ends the function.
        val response: ReservationSelectResponse = try {
            getBleHolder().fetchReservationSelect(reservationId)
        } catch (e: CardException) {
            Logger.logWarning()
            autoExtendEnabled.postValue(false)
            return@run
        } catch (e: Exception) {
            Logger.logException()
            extractErrorCode(e)
            Logger.logWarning()
            if (entryType == SkbEntryType.CheckStatus) {
                logOperation(SkbLogFormat.ReservationSelectErrorLaunchAppForegroundApp)
                errorEvent.postValue(ErrorType.SkbCommunicationError)
            } else {
                errorEvent.postValue(ErrorType.SkbReturnFailure)
            }
            return@run
        }

        Logger.logInfo()
        if (response.code != ApiResultCode.Ok.rawValue) {
            Logger.logWarning()
            logOperation(SkbLogFormat.ReservationSelectError, response.code)
            errorEvent.postValue(ErrorType.SkbCommunicationError)
            return@run
        }

        // statusCode is null when reservationInfo or its status is absent; the branches below
        // compare it with raw values instead of unwrapping it.
        response.reservationInfo?.statusCode.let { statusCode ->
            logOperation(
                SkbLogFormat.ReservationSelectResponse,
                response.reservationInfo?.statusCode,
                response.reservationInfo?.returnDatePlan,
                response.code,
                response.message
            )
            when (entryType) {
                SkbEntryType.Return -> if (statusCode == ReservationStatusCode.InUse.rawValue) {
                    logOperation(SkbLogFormat.ReservationSelectErrorUseEndNotReturned)
                    errorEvent.postValue(ErrorType.SkbReturnFailureCommunicationError)
                } else if (statusCode != ReservationStatusCode.Returned.rawValue) {
                    logOperation(SkbLogFormat.ReservationSelectErrorUseEndIrregular, statusCode)
                    errorEvent.postValue(ErrorType.SkbReturnFailureWithCall)
                } else {
                    // The reset is launched on the IO dispatcher and not awaited; clearing logs
                    // then suspends until the repository completes it.
                    launch(ioDispatcher) { skbResetCoroutine(viewModel) }
                    autoExtendEnabled.postValue(false)
                    loadingState.postValue(true)
                    val repository = repositoryHolder.value
                    suspendCoroutineUninterceptedOrReturn<Unit> { repository.clearLogs(it) }
                }

                SkbEntryType.CheckStatus -> if (statusCode == ReservationStatusCode.InUse.rawValue) {
                    // Without a planned return date nothing happens here, neither extension nor
                    // reset.
                    response.reservationInfo?.returnDatePlan?.let {
                        settings.returnDatePlan = it
                        logOperation(SkbLogFormat.WithoutPermissionExtensionProcessStart)
                        // The new plan date is saved to settings first, and the blocking entry is
                        // bracketed by start and end log entries.
                        startEntryBlocking(reservationId, SkbEntryType.ForceExtend)
                        logOperation(SkbLogFormat.WithoutPermissionExtensionProcessEnd)
                    }
                } else {
                    // Any status other than InUse, null included, resets the session without
                    // awaiting it.
                    launch(ioDispatcher) { skbResetCoroutine(viewModel) }
                }

                else -> {
                    // A null or other entry type does nothing after the response is logged.
                    Logger.logWarning()
                    return@run
                }
            }
        }
    }
}

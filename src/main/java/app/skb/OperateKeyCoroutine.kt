/*
 * Sends a key operation request, logs the response, and then either posts an error or resets the
 * session and clears stored logs. A CardException only turns off auto-extend; any other exception
 * posts a communication error when the network is down, else restarts entry as a return.
 */
package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest
import com.ixvano.android.dcarshare.api.response.SkbOperateKeyResponse
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbEntryType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import felica.CardException
import kotlinx.coroutines.launch
import util.NetworkUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun operateKeyCoroutine(
    viewModel: SkbKeySessionManager,
    request: SkbOperateKeyRequest,
    idmKey: String?
) {
    // The CardException branch yields null, which the elvis return below turns into an early exit.
    val response: SkbOperateKeyResponse = try {
        viewModel.keyStateHolder.value.operateKey(request)
    } catch (e: CardException) {
        Logger.logWarning()
        viewModel.autoExtendEnabled.postValue(false)
        null
    } catch (e: Exception) {
        Logger.error()
        if (!NetworkUtil.isNetworkAvailable(viewModel.context)) {
            viewModel.errorEvent.postValue(ErrorType.SkbReturnFailureCommunicationError)
            return
        }
        viewModel.startEntry(idmKey, SkbEntryType.Return)
        return
    } ?: return

    viewModel.logOperation(
        SkbLogFormat.OperateSKBKeyResponse,
        response.code,
        response.message,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        response.partnerReserveId,
        response.reservationStartDate,
        response.useEndDate,
        response.destResponseCode
    )
    // When the pair's first value is true the flow stops here, posting its second value if it is
    // not null.
    val successResponse = viewModel.toErrorResult(response.code)
    response.code.let { code ->
        if (successResponse.first) {
            Logger.logWarning()
            successResponse.second?.let { error ->
                viewModel.errorEvent.postValue(error)
            }
            return
        }
        // The reset runs in its own coroutine on the IO dispatcher and is not awaited, so the
        // posts below do not wait for it.
        viewModel.launch(viewModel.ioDispatcher) {
            skbResetCoroutine(viewModel)
        }
        viewModel.statusFlag.postValue(false)
        viewModel.autoExtendEnabled.postValue(false)
        viewModel.loadingState.postValue(true)
        val repository = viewModel.repositoryHolder.value
        // Either clearLogs finishes directly, or this call suspends until it resumes the passed
        // continuation.
        suspendCoroutineUninterceptedOrReturn<Unit> { repository.clearLogs(it) }
    }
}

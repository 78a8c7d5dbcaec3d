package app.skb

import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest
import com.ixvano.android.dcarshare.api.response.SkbOperateKeyResponse
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbEntryType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlinx.coroutines.launch

internal suspend fun operateKeyCoroutine(
    viewModel: SkbKeySessionManager,
    request: SkbOperateKeyRequest,
    idmKey: String?
) {
    // A card failure yields null and ends the function through the elvis return.
    val response: SkbOperateKeyResponse = try {
        viewModel.getKeyStateHolder().operateKey(request)
    } catch (e: CardException) {
        Logger.logWarning()
        viewModel.autoExtendEnabled.value = false
        null
    } catch (e: Exception) {
        Logger.logException()
        // Without a network, a communication error is reported; with one, a return entry is
        // started instead.
        if (!NetworkUtil.isAvailable(viewModel.context)) {
            viewModel.errorEvent.value = ErrorType.SkbReturnFailureCommunicationError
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
    // first being true marks an error result; second may hold the error to show, or null for none.
    val successResponse = viewModel.toErrorResult(response.code)
    response.code.let { code ->
        if (successResponse.first) {
            Logger.logWarning()
            successResponse.second?.let { error ->
                viewModel.errorEvent.value = error
            }
            return
        }
        // Success: resets in the background, clears flags, shows loading and clears stored logs.
        viewModel.ioDispatcher.launch {
            skbResetCoroutine()
        }
        viewModel.statusFlag.value = false
        viewModel.autoExtendEnabled.value = false
        viewModel.loadingState.value = true
        viewModel.repositoryHolder.value.clearLogs()
    }
}

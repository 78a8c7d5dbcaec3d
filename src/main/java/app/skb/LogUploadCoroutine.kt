/*
 * Sends a log-upload command and acts on the reply. Any thrown error ends the function after
 * logging, and a communication error is posted only when no network is available. An Ok code makes
 * the repository get notified of uploadId on its dispatcher, while any other code clears the
 * stored logs and logs a failure entry.
 */
package app.skb

import app.core.Logger
import auth.MissingTokenException
import com.ixvano.android.dcarshare.api.request.SkbCommonRequest
import com.ixvano.android.dcarshare.api.response.SkbCommonResponse
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import util.NetworkUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun uploadLogs(
    service: SkbKeySessionManager,
    commonRequest: SkbCommonRequest,
    uploadId: String,
) {
    // Both catch branches yield null, so the elvis return skips all reply handling after a
    // failure.
    val response = try {
        val holder = service.keyStateHolder
        holder.value.sendSkbCommand(commonRequest) as SkbCommonResponse
    } catch (_: MissingTokenException) {
        Logger.error()
        null
    } catch (error: Exception) {
        Logger.warn()
        service.extractErrorCode(error)
        Logger.error()
        if (!NetworkUtil.isNetworkAvailable(service.context)) {
            service.errorEvent.postValue(ErrorType.SkbCommunicationError)
        }
        null
    } ?: return

    service.logOperation(
        SkbLogFormat.LogUploadResponse,
        response.code,
        response.message,
        response.destResponseCode,
    )
    // Only an Ok code returns here; every other code falls through to the log clearing below.
    if (response.code == ApiResultCode.Ok.rawValue) {
        val controller = service.getRepository()
        val success = withContext(controller.dispatcher) {
            (NotifyLogUploadCoroutine(uploadId, controller, null) as suspend CoroutineScope.() -> Boolean)(this)
        }
        if (!success) {
            Logger.error()
        }
        return
    }
    Logger.error()
    val repository = service.repositoryHolder.value
    // Waits for the repository's clearLogs to resume this continuation, or continues at once if it
    // finishes without suspending.
    suspendCoroutineUninterceptedOrReturn<Unit> { repository.clearLogs(it) }
    service.logOperation(SkbLogFormat.TimeSynchronizedLogUploadError, response.code)
}

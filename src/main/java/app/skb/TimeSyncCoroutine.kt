package app.skb

import app.common.ContextChecks
import app.errors.SkbException
import app.logging.Logger
import com.ixvano.android.dcarshare.api.request.SkbCommonRequest
import com.ixvano.android.dcarshare.api.response.SkbSyncTimeResponse
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlinx.coroutines.withContext

suspend fun syncTime(
    service: SkbKeySessionManager,
    commonRequest: SkbCommonRequest,
) {
    val response = try {
        val holder = service.keyStateHolder
        holder.value.syncTime(commonRequest) as SkbSyncTimeResponse
    } catch (_: SkbException) {
        Logger.error()
        null
    } catch (error: Exception) {
        Logger.warn()
        service.extractErrorCode(error)
        Logger.error()
        // After an unexpected error the start job still runs with no server time, so the session
        // is not left unstarted.
        if (!withContext(service.ioDispatcher) { SkbStartJob(service, null).invoke() }) {
            Logger.error()
        }
        if (ContextChecks.shouldReportError(service.context)) {
            service.errorEvent.post(ErrorType.SkbCommunicationError)
        }
        null
    } ?: return

    val code = response.code
    // Line separators are removed only for the logged copy; the raw serverTimeData is what is
    // passed to the start job below.
    val openTime = response.serverTimeData?.replace(System.lineSeparator(), "")
    service.logOperation(
        SkbLogFormat.TimeSynchronizedResponse,
        code,
        response.message,
        openTime,
        response.destResponseCode,
    )
    // A non-Ok code clears logs and starts without server time, but does not return; if serverTime
    // is present the start job runs a second time with it.
    if (code != ApiResultCode.Ok.rawValue) {
        Logger.error()
        val repository = service.repositoryHolder.value
        repository.clearLogs()
        if (!withContext(service.ioDispatcher) { SkbStartJob(service, null).invoke() }) {
            Logger.error()
        }
    }
    val serverTime = response.serverTimeData
    // Null or empty server time stops here without another start attempt.
    if (serverTime.isNullOrEmpty()) {
        Logger.error()
        return
    }
    val startSuccess = withContext(service.ioDispatcher) {
        SkbStartJob(service, serverTime).invoke()
    }
    if (!startSuccess) {
        Logger.error()
    }
}

package app.skb

import app.core.Logger
import auth.MissingTokenException
import com.ixvano.android.dcarshare.api.request.SkbCommonRequest
import com.ixvano.android.dcarshare.api.response.SkbSyncTimeResponse
import com.ixvano.android.dcarshare.common.ApiResultCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import util.NetworkUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun syncTime(
    service: SkbKeySessionManager,
    commonRequest: SkbCommonRequest,
) {
    val response = try {
        val holder = service.keyStateHolder
        holder.value.syncTime(commonRequest) as SkbSyncTimeResponse
    } catch (_: MissingTokenException) {
        Logger.error()
        null
    } catch (error: Exception) {
        Logger.warn()
        service.extractErrorCode(error)
        Logger.error()
        // After an unexpected error the key box is still notified, with no server time, so the session
        // is not left unstarted.
        if (!withContext(service.ioDispatcher) { (NotifyServerTimeCoroutine(null, service.getRepository(), null) as suspend CoroutineScope.() -> Boolean)(this) }) {
            Logger.error()
        }
        if (!NetworkUtil.isNetworkAvailable(service.context)) {
            service.errorEvent.postValue(ErrorType.SkbCommunicationError)
        }
        null
    } ?: return

    val code = response.code
    // Line separators are removed only for the logged copy; the raw serverTimeData is what is
    // passed to the key box below.
    val openTime = response.serverTimeData?.replace(System.lineSeparator(), "")
    service.logOperation(
        SkbLogFormat.TimeSynchronizedResponse,
        code,
        response.message,
        openTime,
        response.destResponseCode,
    )
    // A non-Ok code clears logs and notifies without server time, but does not return; if serverTime
    // is present the key box is notified a second time with it.
    if (code != ApiResultCode.Ok.rawValue) {
        Logger.error()
        val repository = service.repositoryHolder.value
        suspendCoroutineUninterceptedOrReturn<Unit> { repository.clearLogs(it) }
        if (!withContext(service.ioDispatcher) { (NotifyServerTimeCoroutine(null, service.getRepository(), null) as suspend CoroutineScope.() -> Boolean)(this) }) {
            Logger.error()
        }
    }
    val serverTime = response.serverTimeData
    // Null or empty server time stops here without another notification.
    if (serverTime.isNullOrEmpty()) {
        Logger.error()
        return
    }
    val startSuccess = withContext(service.ioDispatcher) {
        (NotifyServerTimeCoroutine(serverTime, service.getRepository(), null) as suspend CoroutineScope.() -> Boolean)(this)
    }
    if (!startSuccess) {
        Logger.error()
    }
}

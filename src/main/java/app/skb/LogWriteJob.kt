package app.skb

import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LogWriteJob(private val owner: LogRepository, private val format: SkbLogFormat, private val args: Array<out Any?>) {
    /**
     * Reads sdkInstance.value here, so the writer is created on the first log write rather than when
     * the job is built.
     */
    suspend fun run() { suspendCoroutineUninterceptedOrReturn<Unit> { ((owner.sdkInstance as Lazy<*>).value as LogFileManager).writeLog(format, args, it) } }
}

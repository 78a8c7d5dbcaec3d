package app.skb

import com.ixvano.android.dcarshare.common.SkbLogFormat

class LogWriteJob(private val owner: LogRepository, private val format: SkbLogFormat, private val args: Array<out Any?>) {
    /**
     * Reads sdkLazy.value here, so the writer is created on the first log write rather than when
     * the job is built.
     */
    suspend fun run() { (owner.sdkLazy.value as LogWriter).writeLog(format, *args) }
}

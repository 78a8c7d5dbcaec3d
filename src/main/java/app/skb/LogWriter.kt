/*
 * Appends one timestamped, formatted line to the log file named by the current skbLogReserveId,
 * holding logProcessor, the same lock LogUploader takes. For formats marked send, it then hands
 * its continuation to clearLogs. Nothing is written when the log flag is off or the reserve ID is
 * empty.
 */
package app.skb

import com.ixvano.android.dcarshare.common.SkbLogFormat
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import java.util.Calendar
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import timber.log.Timber

/**
 * 書き込み
 */
internal class LogWriter(
    private val manager: LogFileManager,
    private val format: SkbLogFormat,
    private val args: Array<Any?>
) {

    /**
     * 書き込み
     */
    suspend fun write() {
        // SKBログ出力フラグがOFFの場合はスタックしない
        if (!manager.settings.skbLogOutputFlag) {
            Timber.d("SKBログ出力フラグ：OFF")
            return
        }

        // 出力ファイル名を取得する(返却ログ予約ID)
        val fileName = manager.settings.skbLogReserveId
        // The reserve ID is the file name, so an empty one leaves nowhere to write.
        if (fileName.isEmpty()) {
            Timber.e("failed to write. filename is empty. ")
            return
        }

        // --- Start logProcessor ---
        manager.logProcessor.lock()
        try {
            val logFile = manager.getLogFile(fileName)
            if (!logFile.exists()) {
                // A failed createNewFile is only logged, and the FileWriter below still opens the
                // file itself.
                if (!logFile.createNewFile()) {
                    Timber.e("failed to createNewFile. filename = $fileName")
                }
            }
            // ログデータ作成
            val message: String = if (format.fixed) {
                format.format
            } else {
                // Fixed formats are written verbatim; otherwise args fill the placeholders, e.g.
                // format "id=%s" with args ["A1"] gives "id=A1".
                String.format(format.format, *args)
            }
            // The line is the current time in manager.dateFormat, then ": ", then the message, and
            // newLine ends it.
            val logLine =
                manager.dateFormat.format(Calendar.getInstance().time) + ": " + message

            // ファイル書き込み
            BufferedWriter(FileWriter(logFile, true)).apply {
                append(logLine)
                newLine()
            }.close()
            // --- End logProcessor ---
        } catch (e: IOException) {
            // Write failures are only logged; finally still releases the lock and the send step
            // below still runs.
            Timber.e("failed to write. filename: $fileName error: ${e.localizedMessage}")
        } finally {
            manager.logProcessor.unlock()
        }

        if (format.send){
            // Runs after the lock is released. clearLogs gets the raw continuation, and write
            // returns at once unless that call returns COROUTINE_SUSPENDED, in which case write
            // waits until the continuation is resumed.
            suspendCoroutineUninterceptedOrReturn<Unit> { manager.clearLogs(it) }
        }
    }
}

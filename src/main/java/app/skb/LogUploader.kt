/*
 * Uploads each file in the private skblog directory when the SKB log flag is on. Under
 * logProcessor, a file's content is read and Base64-encoded. It is then sent without the lock
 * held. Only after an Ok response are its logLines passed to appendLogFile, under the lock again.
 * A failure at any step skips just that file and moves on to the next.
 */
package app.skb

import android.content.Context
import android.util.Base64
import auth.MissingTokenException
import com.ixvano.android.dcarshare.api.request.SkbCommonRequest
import com.ixvano.android.dcarshare.common.ApiResultCode
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import timber.log.Timber

/**
 * ログ送信
 */
internal class LogUploader(private val manager: LogFileManager) {

    /**
     * ログ送信
     */
    suspend fun upload() {
        if (!manager.settings.skbLogOutputFlag) {
            Timber.d("SKBログ出力フラグ：OFF")
            return
        }

        val directory: File = manager.context.getDir("skblog", Context.MODE_PRIVATE)
        if (!directory.exists()) {
            return
        }
        val files = directory.listFiles()
         // listFiles returns null on an I/O error, and both null and an empty array end the
         // upload.
         if (files.isNullOrEmpty()) {
             return
         }

        for (file in files) {
            // --- Start logProcessor ---
            manager.logProcessor.lock()
            // Each continue inside this try still runs the finally below, so the lock is released
            // on every skip path.
            val (encodedContent, logLines) = try {
                if (!file.exists()) {
                    Timber.d("error occurred. ${file.name}")
                    continue
                }
                // ファイル内容を取得
                val (content, logLines) = try {
                    // Returns the content to send plus logLines, which are held until a successful
                    // send and then given to appendLogFile.
                    LogFileManager.readLogFile(manager, file)
                } catch (e: IOException) {
                    Timber.e("error occurred. ${e.localizedMessage}")
                    continue
                }
                // An empty read sends no request and records nothing for this file.
                if (content.isEmpty()) {
                    Timber.d("not new data exist. ${file.name}")
                    continue
                }
                // Base64 encode
                val encodedContent = Base64.encodeToString(
                    content.toByteArray(StandardCharsets.UTF_8),
                    Base64.NO_WRAP
                )
                // --- End logProcessor ---
                encodedContent to logLines
            } finally {
                // The lock is dropped before the request, so the suspending send does not keep
                // logProcessor held. encodedContent is the UTF-8 bytes as Base64 without line
                // breaks, e.g. "ab" becomes "YWI=".
                manager.logProcessor.unlock()
            }
            // 送信
            val response = try {
                // Any Throwable is caught here, MissingTokenException included, so a send failure
                // only logs and leaves this file's appendLogFile step undone.
                this@LogUploader.manager.config.sendSkbRequest(
                    SkbCommonRequest(file.name, encodedContent)
                )
            } catch (e: Throwable) {
                if (e is MissingTokenException) {
                    Timber.e("Sdk Exception occurred")
                } else {
                    Timber.w("communication error. ${file.name}")
                }
                continue
            }
            // OK以外の場合は進まない
            if (ApiResultCode.Ok.rawValue != response.code) {
                // Any code other than ApiResultCode.Ok leaves the file as it was.
                Timber.e("error response : ${response.message}")
                continue
            }
            // --- Start logProcessor ---
            this.manager.logProcessor.lock()
            try {
                // Runs only after an Ok response, under the same lock LogWriter takes, so it
                // cannot interleave with a write.
                LogFileManager.appendLogFile(manager, file.name, logLines)
                // --- End logProcessor ---
            } finally {
                this.manager.logProcessor.unlock()
            }
        }
    }
}

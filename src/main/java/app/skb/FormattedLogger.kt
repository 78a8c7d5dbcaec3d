/*
 * Writes a log format and its arguments to the owner's repository, first formatting them with a
 * fallback when formatting fails.
 */
package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class FormattedLogger(
    private val format: SkbLogFormat,
    private val args: Array<out Any?>,
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        // Fixed formats skip formatting, and a format that throws, for example on mismatched
        // arguments, falls back to the bare format string.
        val message = if (format.fixed) {
            format.format
        } else {
            try {
                format.format.format(*args)
            } catch (@Suppress("SwallowedException") e: Exception) {
                Logger.warn()
                format.format
            }
        }

        Logger.debug()
        suspendCoroutineUninterceptedOrReturn<Unit> { owner.repositoryHolder.value.writeLog(format, args, it) }
    }
}

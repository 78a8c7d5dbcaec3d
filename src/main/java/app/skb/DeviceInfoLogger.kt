/*
 * Writes one device-info log entry through the owner's repository, with model, OS release and
 * fixed version values.
 */
package app.skb

import android.os.Build
import com.ixvano.android.dcarshare.common.SkbLogFormat
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class DeviceInfoLogger(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        // The continuation goes straight to writeLog, and its return value decides whether this
        // call suspends.
        suspendCoroutineUninterceptedOrReturn<Unit> {
            owner.repositoryHolder.value.writeLog(
                SkbLogFormat.DeviceInfo,
                arrayOf(Build.MODEL, Build.VERSION.RELEASE, "8.22.0", 822000),
                it,
            )
        }
    }
}

package app.skb

import android.os.Build
import com.ixvano.android.dcarshare.common.SkbLogFormat

internal class DeviceInfoLogger(
    private val owner: SkbKeySessionManager,
) {

    suspend operator fun invoke() {
        owner.getLogWriter().writeLog(
            format = SkbLogFormat.DeviceInfo,
            args = arrayOf(Build.MODEL, Build.VERSION.RELEASE, "8.22.0", 822000),
        )
    }
}

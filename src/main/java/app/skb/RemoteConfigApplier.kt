/*
 * Fetches the remote app config, stores it on the owner and copies selected fields into the
 * owner's repository, returning whether this succeeded.
 */
package app.skb

import app.core.Logger
import com.ixvano.android.dcarshare.api.response.RemoteAppConfig

internal class RemoteConfigApplier(
    private val owner: RemoteConfigLookup,
) {

    suspend operator fun invoke(): Boolean {
        // runCatching turns any thrown failure into a null config, so a failed fetch returns false
        // instead of throwing.
        val result = runCatching { owner.configStore.api.getRemoteAppConfig() }

        val configOrNull = result.getOrNull()
        if (configOrNull == null) {
            Logger.warn()
            return false
        }

        val config: RemoteAppConfig = configOrNull
        // Stored before the repository fields, which all come from this same config.
        owner.remoteAppConfig = config
        owner.repository.apply {
            applicationPrivacyPolicyVersion = config.applicationPrivacyPolicy.android
            skbLogOutputFlag = config.skb.logUpload
            businessPersonSupportCenter = config.supportPhoneNumber.businessPersonSupportCenter
            defaultIntervalMinutes = config.search.defaultIntervalMinutes
            nearbySearchRange = config.search.nearby.range
            nearbySearchCircleRadius = config.search.nearby.displayCircleRadius
            nearbySearchCount = config.search.nearby.count
            nearbyDefaultAvailable = config.search.nearby.defaultAvailable
        }
        return true
    }
}

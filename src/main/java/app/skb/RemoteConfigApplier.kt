package app.skb

import com.ixvano.android.dcarshare.api.response.RemoteAppConfig

internal class RemoteConfigLookup(
    private val owner: QuanoRexViewCarRepository,
) {

    suspend operator fun invoke(): Boolean {
        val result = runCatching { owner.configStore.api.fetchRemoteAppConfig() }

        val configOrNull = result.getOrNull()
        // Any fetch failure, including exceptions, yields false and leaves the stored config and
        // repository values untouched.
        if (configOrNull == null) {
            Logger.warn(args = arrayOf())
            return false
        }

        val config: RemoteAppConfig = configOrNull
        // The whole config object is kept before copying fields, so callers can read options not
        // mirrored into the repository.
        owner.remoteAppConfig = config
        owner.repository.apply {
            // Only the Android privacy policy version is taken.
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

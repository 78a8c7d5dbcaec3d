package app.skb

import com.ixvano.android.dcarshare.api.response.CampaignHomeBannerInfo

class BannerLoader(private val owner: CampaignBannerPeriod) {
    suspend fun load() {
        // Any failure, including a response of an unexpected type, sets bannerInfo to null, so the
        // previous banner is cleared.
        owner.bannerInfo = try {
            owner.source.api.getCampaignHomeBanner(owner.source.settings.relativePath.campaignHomeBanner) as CampaignHomeBannerInfo
        } catch (e: Exception) {
            null
        }
    }
}

/** Loads the campaign banner from the server (the owner's load, which SettingsLoader calls). */
suspend fun CampaignBannerPeriod.load() = BannerLoader(this).load()

package app.skb

import com.ixvano.android.dcarshare.api.response.CampaignHomeBannerInfo

class BannerLoader(private val owner: BannerState) {
    suspend fun load() {
        // Any failure, including a response of an unexpected type, sets bannerInfo to null, so the
        // previous banner is cleared.
        owner.bannerInfo = try {
            owner.owner.api.getCampaignHomeBanner(owner.owner.settings.relativePath.campaignHomeBanner) as CampaignHomeBannerInfo
        } catch (e: Exception) {
            null
        }
    }
}

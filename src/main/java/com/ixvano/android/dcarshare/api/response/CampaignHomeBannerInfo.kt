/*
 * Holds a campaign banner read from an API response: start and end date strings, a link URL, and
 * an image with its width and height.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignHomeBannerInfo(
    val startDate: String,
    val endDate: String,
    val url: String,
    val bannerImage: BannerImageInfo
) {
    @JsonClass(generateAdapter = true)
    data class BannerImageInfo(
        val url: String,
        val width: Int,
        val height: Int
    )
}

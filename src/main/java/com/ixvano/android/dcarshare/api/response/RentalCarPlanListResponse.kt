/*
 * Models the plan list response: one shop, read from the JSON key rentalcarShopInfo, together with
 * its plans.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi loads the class RentalCarPlanListResponseJsonAdapter by name for
 * this type.
 */
@JsonClass(generateAdapter = true)
data class RentalCarPlanListResponse(
    @Json(name = "rentalcarShopInfo")
    val shopInfo: ShopInfo
) {
    /**
     * planInfoList is nullable, so a shop with no plan list, or a null one, is still accepted.
     */
    @JsonClass(generateAdapter = true)
    data class ShopInfo(
        val companyCode: String,
        val companyName: String,
        val shopCode: String,
        val shopName: String,
        val iconUrl: String,
        val planInfoList: List<PlanInfo>?
    )

    /**
     * The two image fields fall back to null when their keys are absent; planPriceDefault is held
     * as text, not as a number.
     */
    @JsonClass(generateAdapter = true)
    data class PlanInfo(
        val planCode: String,
        val planName: String,
        val carClassCode: String,
        val carClassName: String,
        val carClassImageUrl: String? = null,
        val imageCaption: String? = null,
        val planPriceDefault: String,
    )
}

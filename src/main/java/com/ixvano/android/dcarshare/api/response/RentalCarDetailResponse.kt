/*
 * Holds the rental car plan detail response that Moshi parses. The outer object wraps one nullable
 * plan entry. That entry carries company, office, plan and car class data plus a list of
 * time-based fees. @Json maps the wire keys to shorter property names. Non-null properties must
 * arrive in the JSON, while nullable ones may be absent.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen reads this annotation to build RentalCarDetailResponseJsonAdapter, which reads and
 * writes the single wrapper key.
 */
@JsonClass(generateAdapter = true)
data class RentalCarDetailResponse(
    @Json(name = "rentalcarPlanDetailInfo")
    val planInfo: PlanDetailInfo?
) {
    /**
     * maxCapacity, imageCaption, imageUrl and planDescription may be missing or null. Every other
     * property must be present.
     */
    @JsonClass(generateAdapter = true)
    data class PlanDetailInfo(
        @Json(name = "rentalcarCompanyNo")
        val companyNo: String,
        @Json(name = "rentalcarCompanyname")
        val companyName: String,
        val salesOfficeNo: String,
        val salesOfficeName: String,
        val planCode: String,
        val planName: String,
        @Json(name = "timeFeeInfos")
        val feeInfoList: List<FeeInfo>,
        val carClassNo: String,
        val imageCaption: String?,
        @Json(name = "minCapacityNumber")
        val minCapacity: Int,
        @Json(name = "maxCapacityNumber")
        val maxCapacity: Int?,
        @Json(name = "noSmokeSmokingCode")
        val noSmokingCode: String,
        @Json(name = "carClassImageUrl")
        val imageUrl: String?,
        @Json(name = "planDescriptionText")
        val planDescription: String?
    )

    /**
     * RentalCarDetailResponse_FeeInfoJsonAdapter requires all four fields, and none of them may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class FeeInfo(
        val typeCode: String,
        val unitNumber: Int,
        val overFlag: Boolean,
        val fee: Int
    )
}

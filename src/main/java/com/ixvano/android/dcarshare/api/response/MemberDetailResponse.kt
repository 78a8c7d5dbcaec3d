/*
 * Models a member-detail reply built on BaseResponse, whose constructor defaults code and message
 * to empty strings and status to null. detail is a mutable nullable list read from mbrInfDetails.
 * Each entry holds idm records, whose imei and idmVl may be null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MemberDetailResponse(code: String = "", message: String = "", status: Int? = null) : BaseResponse(code, message, status) {
    @Json(name = "mbrInfDetails")
    var detail: List<MemberDetail>? = null

    @JsonClass(generateAdapter = true)
    data class MemberDetail(
        @Json(name = "idmInfs") val idmInfo: List<IdmInfo>,
        @Json(name = "mbrBscInfVrsnNo") val infoVersionNo: Int
    ) {
        @JsonClass(generateAdapter = true)
        data class IdmInfo(
            @Json(name = "idmTp") val idmType: String,
            val imei: String?,
            @Json(name = "idmVl") val idmValue: String?
        )
    }
}

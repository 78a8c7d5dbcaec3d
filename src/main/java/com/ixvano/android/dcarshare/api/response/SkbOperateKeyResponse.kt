/*
 * Describes a response body read by Moshi: code, message and status default to "" and null and are
 * passed to BaseResponse. Five nullable body properties are set after construction, and four of
 * them take their JSON keys from @Json. OneTimeKeyInfo is an immutable data class for the nested
 * key details, and all of its properties are nullable.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SkbOperateKeyResponse(
    code: String = "",
    message: String = "",
    status: Int? = null
): BaseResponse(
    code = code,
    message = message,
    status = status
){
    /**
     * Body properties are not constructor parameters, so a key missing from the JSON leaves them
     * null.
     */
    var oneTimeKeyInfo: OneTimeKeyInfo? = null

    @Json(name = "prtnrRsrvId")
    var partnerReserveId: String? = null

    @Json(name = "rsrvStrtDt")
    var reservationStartDate: String? = null

    @Json(name = "useEndDt")
    var useEndDate: String? = null

    @Json(name = "dstRespCode")
    var destResponseCode: String? = null

    @JsonClass(generateAdapter = true)
    data class OneTimeKeyInfo(
        @Json(name = "prtnrRsrvId")
        val partnerReserveId: String?,
        val oneTimeKey: String?,
        @Json(name = "srvcUUId")
        val serviceUUId: String?,
        @Json(name = "bleDvcNm")
        val bleDeviceName: String?,
        val userEncryptKey: String?,
        val skbVersion: String?,
        @Json(name = "skbKeyExprDt")
        val expirationData: String?,
        @Json(name = "skbKeyRmnTm")
        val remainingTime: Int?
    )

}

/*
 * Holds a calculation result as two required nested objects: a single fee, and a basic fee
 * alongside a time fee.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class B2cCalculationResponse(
    val feeInfo: FeeInfo,
    val basicFeeInfo: BasicFeeInfo
) {
    @JsonClass(generateAdapter = true)
    data class FeeInfo(
        val fee: Int
    )

    @JsonClass(generateAdapter = true)
    data class BasicFeeInfo(
        val basicFee: Int,
        val timeFee: Int
    )
}

/*
 * Holds a fee calculation result as two required nested objects, each wrapping one integer, with
 * JSON adapters generated by Moshi codegen.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanoRexCalculationResponse(
    val feeInfo: FeeInfo,
    val basicFeeInfo: BasicFeeInfo,
) {
    @JsonClass(generateAdapter = true)
    data class FeeInfo(
        val fee: Int,
    )

    @JsonClass(generateAdapter = true)
    data class BasicFeeInfo(
        val basicFee: Int,
    )
}

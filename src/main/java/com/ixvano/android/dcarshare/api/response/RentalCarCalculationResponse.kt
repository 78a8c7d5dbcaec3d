package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

/**
 * 車両貸出料金情報取得APIレスポンス
 * @property feeInfo 料金等情報
 * @property basicFeeInfo 基本料金等情報
 */
@JsonClass(generateAdapter = true)
data class RentalCarCalculationResponse(
    val feeInfo: FeeInfo,
    val basicFeeInfo: BasicFeeInfo
) {
    /**
     * 料金等情報
     * @property fee 料金
     */
    @JsonClass(generateAdapter = true)
    data class FeeInfo(
        val fee: Int
    )

    /**
     * 基本料金等情報
     * @property basicFee 基本料金
     * @property planFee 定額料金
     */
    @JsonClass(generateAdapter = true)
    data class BasicFeeInfo(
        val basicFee: Int?,
        val planFee: Int?
    )
}

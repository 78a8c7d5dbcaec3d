/*
 * Defines the request body for the reservation-status lookup. It holds a list of car search
 * entries, planned start and return date strings, and an optional search type. Moshi writes
 * infoList under the key "carIdInfo" and businessCode under "b2cCarshareBusinessPersonCode". In
 * each entry only usageTypeCode is required; every other field defaults to null.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 予約状況取得APIリクエスト
 *
 * @property infoList 予約状況を検索したい車両情報
 * @property startDatePlan 貸出日時
 * @property returnDatePlan 返却日時
 * @property searchTypeCodeOrixShare 検索種別
 */
@JsonClass(generateAdapter = true)
data class ReservationStatusRequest(
    @Json(name = "carIdInfo") val infoList: List<CarIdInfo>,
    val startDatePlan: String,
    val returnDatePlan: String,
    val searchTypeCodeOrixShare : String? = null,
) {
    /**
     * 検索情報
     *
     * @property planCode プラン
     * @property usageTypeCode 利用物件種別コード
     */
    @JsonClass(generateAdapter = true)
    data class CarIdInfo(
        val usageTypeCode: String,
        @Json(name = "b2cCarshareBusinessPersonCode") val businessCode: String? = null,
        val stationNumber: String? = null,
        val carModelNumber: String? = null,
        val planCode: String? = null,
        val departureSalesOfficeCode: String? = null,
        val returnSalesOfficeCode: String? = null
    ) {

        companion object {

            /**
             * Shared code value for usageTypeCode, so callers don't repeat the literal.
             */
            const val USAGE_TYPE_B2C = "B"
        }
    }
}

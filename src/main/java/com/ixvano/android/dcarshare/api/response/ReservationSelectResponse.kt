/*
 * Models the reservation lookup response, passing code and message to BaseResponse and keeping the
 * basic reservation info and the car details as optional nested objects. The nested objects are
 * mutable body properties, so they are set after construction rather than through the constructor.
 * With generateAdapter, Moshi codegen pairs the class and each nested type with a JsonAdapter that
 * maps the abbreviated JSON keys to these properties.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * code and message have defaults so the adapter can build an instance when the JSON omits either
 * one.
 */
@JsonClass(generateAdapter = true)
class ReservationSelectResponse(
    code: String = "",
    message: String = ""
) : BaseResponse(code, message) {

    /**
     * Null both when the key is absent and when the JSON value is null, so callers must check it
     * before reading the status or planned times.
     */
    @Json(name = "rsrvBscInf")
    var reservationInfo: ReservationInfo? = null

    /**
     * 予約・定額プラン詳細：予約・定額プランのカーシェア車の諸情報の詳細
     */
    @Json(name = "rsrvDetailB2c")
    var detail: Detail? = null

    /**
     * 予約基本情報：予約・定額プランの予約状態や実行予定時刻の基本的な情報
     */
    @JsonClass(generateAdapter = true)
    data class ReservationInfo(
        /**
         * 予約状態コード：予約のステータスを示すコード
         */
        @Json(name = "rsrvStsCd")
        val statusCode: String,

        /**
         * 貸出実行予定日時：予約データの貸出開始予定日時を表す日時
         */
        @Json(name = "startAtPlns")
        val startDatePlan: String,

        /**
         * 返却実行予定日時：予約データの返却予定日時を表す日時
         */
        @Json(name = "rtrnAtPlns")
        val returnDatePlan: String
    )

    /**
     * 予約・定額プラン詳細：予約・定額プランのカーシェア車の諸情報の詳細
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        /**
         * B2C事業主体コード
         */
        @Json(name = "b2cBsnssPrsnCd")
        val businessCode: String,

        /**
         * 出発ステーション番号
         */
        @Json(name = "dprtrSttnCd")
        val stationNumber: String,

        /**
         * 車番号
         */
        @Json(name = "carCd")
        val carNumber: String,

        /**
         * 許可された操作情報
         */
        @Json(name = "allwncOpCd")
        val allowOperationList: List<String>
    )
}

/*
 * Defines the data classes that the car detail API response is read into through Moshi-generated
 * adapters. The top level holds a nullable car detail block and an optional station block that
 * defaults to null. The car detail block nests lists of fee plans and of periods when the car
 * cannot be lent.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarDetailResponse(
    val carDetailInfo: CarDetailInfo?,
    val stationInfo: StationInfo? = null
) {

    /**
     * Non-null properties here are required; Moshi's generated adapter fails when one is missing
     * or null, while the nullable ones may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class CarDetailInfo(
        // 車両貸出所コード
        val stationNumber: String,
        // URL
        val businessPersonLogoUrl: String,
        // 車種名称
        val carTypeName: String,
        // 車種分類名
        val carTypeClassName: String,
        // 車種分類コード
        val carTypeClassCode: String,
        // 乘車定員
        val capacity: Int,
        // 燃料種別
        val oilType: String?,
        // 画像URL
        val imageUrl: String,
        // 料金情報リスト
        val feeInfoList: List<FeeInfo>,
        // 貸渡不可情報リスト
        val reservationInfoList: List<ReservationInfo>,
        // 車のナンバーまたはライセンスプレート情報
        val numberPlateInfo: String?,
        // 喫煙可否
        val smokingAvailability: Boolean,
        // 最大貸出期間コード
        val maxLendingPeriodCode: Int?,
        )

    @JsonClass(generateAdapter = true)
    data class FeeInfo(
        // プラン名
        val planName: String,
        // 料金
        val fee: Int
    )

    /**
     * Start and end of each period are kept as raw strings; no date parsing happens in this class.
     */
    @JsonClass(generateAdapter = true)
    data class ReservationInfo(
        // 貸渡不可開始日時
        val beginDatetime: String,
        // 貸渡不可終了日時
        val endDatetime: String,
    )

    /**
     * Latitude and longitude are plain doubles with no range check.
     */
    @JsonClass(generateAdapter = true)
    data class StationInfo(
        val address: String,
        val stationFullName: String,
        val latitude: Double,
        val longitude: Double
    )

    companion object {
        const val LONG_PLAN_CODE = 3
    }
}

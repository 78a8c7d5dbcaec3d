package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ホーム情報取得 APIレスポンス
 */
@JsonClass(generateAdapter = true)
data class HomeInfoResponse(
    /** 車情報 */
    @Json(name = "carInfos")
    val carInfoList: List<CarInfo>?,

    /** 予約情報 */
    val reservationInfo: ReservationInfo?,

    /** ユーザー情報 */
    val memberInfo: MemberInfo?,
) {
    /**
     * 車情報
     */
    @JsonClass(generateAdapter = true)
    data class CarInfo(
        /** 車タイプコード */
        val typeCode: String,

        /** 事業者コード */
        val businessPersonCode: String,

        /** 事業者名 */
        val businessPersonName: String,

        /** 車番号(ナンバープレート) */
        val carNumber: String,

        /** 車種番号 */
        val carTypeNumber: String,

        /** 車種分類コード */
        val carTypeClassCode: String,

        /** 車種分類名 */
        val carTypeClassName: String,

        /** 車名 */
        val carTypeName: String,

        /** 車画像URL */
        val carImageUrl: String,

        /** タグ情報 */
        @Json(name = "carTagInfos")
        val carTagInfoList: List<CarTagInfo>?,

        /** 緯度 */
        val latitude: Double,

        /** 経度 */
        val longitude: Double,

        /** 最寄り駅名 */
        val nearestStationName: String,

        /** 最寄り駅までの距離 */
        val nearestStationDistance: Int,

        /** 駅番号 */
        val stationNumber: String,

        /** 駅名 */
        val stationName: String,

        /** STA表示番号 */
        @Json(name = "summariedStationNumber")
        val summarizedStationNumber: Int? = null,

        /** STA表示名 */
        @Json(name = "summariedStationName")
        val summarizedStationName: String? = null,

        /** 喫煙可否 */
        val smokingAvailability: String,

        /** 乗車人数 */
        val capacity: Int? = null,

        /** プラン名 */
        val planName: String,

        /** 料金 */
        val fee: Int,

        /** クーポン可否 */
        val couponValidFlag: Boolean,

        /** お気に入り登録可否 */
        val favoriteRegistrationFlag: Boolean,

        /** ロゴ画像URL */
        val logoImageUrl: String? = null
    ) {

        /** タグ情報 */
        @JsonClass(generateAdapter = true)
        data class CarTagInfo(
            /** タグ番号 */
            val tagNumber: Int
        )
    }

    /**
     * 予約情報
     */
    @JsonClass(generateAdapter = true)
    data class ReservationInfo(
        /** 予約ID */
        val reservationId: String,

        /** 予約状況 */
        val reservationStatus: String,

        /** 事業者名 */
        val businessPersonName: String,

        /** 車名 */
        val carName: String,

        /** 車番号(ナンバープレート) */
        val carNumber: String,

        /** 出発予定日時 */
        val startDatePlan: String,

        /** 返却予定日時 */
        val returnDatePlan: String,

        /** 出発拠点所名 */
        val departureStationName: String,

        /** 返却拠点所名 */
        val returnStationName: String,

        /** 出発拠点番号 */
        val departureStationCode: String?,

        /** 返却拠点番号 */
        val returnStationCode: String?,

        /** 泊パック利用 */
        val nightPackUsageExist: String?,

        /** ナンバープレート情報 */
        val numberPlateInfo: String?,

        /** 予約個数 */
        val reservationCount: Int,
    )

    /**
     * 会員情報
     */
    @JsonClass(generateAdapter = true)
    data class MemberInfo(
        /** 免許証住所 */
        val driverLicenseAddress: String,

        /** 未読メッセージの有無 */
        val messageUnreadFlag: Boolean,

        /** 未読キャンペーンの有無 */
        val campaignUnreadFlag: Boolean,

        /** 履歴有無フラグ情報 */
        val historyFlag: Boolean,

        /** ユーザ審査ステータス */
        val userExaminationStatus: String,

        /** 画像認証要NGフラグ */
        val imageMatchJudgmentExaminationNgFlag: Boolean,
    )
}

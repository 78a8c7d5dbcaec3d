package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 予約詳細取得 APIレスポンス
 */
@JsonClass(generateAdapter = true)
data class ReservationDetailOrixResponse(
    /** 予約情報 */
    val reservationInfo: ReservationInfo,

    /** カーシェア詳細 */
    @Json(name = "reservationDetailQuanorex")
    val detail: Detail
) {
    /**
     * Only reservationId, reserverDQuanoRexUserId, reservationTypeCode and statusCode are
     * non-null; every other field may be absent or null in the payload without failing the parse.
     */
    @JsonClass(generateAdapter = true)
    data class ReservationInfo(
        /** 予約ID */
        val reservationId: String,
        /** 予約者のユーザーID */
        val reserverDQuanoRexUserId: String,
        /** 予約種別 */
        val reservationTypeCode: String,
        /** 予約ステータス */
        @Json(name = "reservationStatusCode")
        val statusCode: String,
        /** 利用開始予定日 */
        val startDatePlan: String?,
        /** 返却予定日 */
        val returnDatePlan: String?,
        /** 利用予定時間 */
        val useTimePlan: Int?,
        /** 支払予定金額 */
        val paymentPlan: Int?,
        /** 実支払金額 */
        val paymentActual: Int?,
        /** 決済確定日時 */
        val paymentConfirmDate: String?,
        /** キャンセル料 */
        val cancelFee: Int?,
        /** キャンセル実施日 */
        val cancelDate: String?,
        /** 受付日時 */
        val reservationReceptionAt: String?,
    )

    /**
     * stationNumber and carNumber must be present and non-null, while extendableDate may be
     * missing and then stays null.
     */
    @JsonClass(generateAdapter = true)
    data class Detail(
        /** カーシェアステーション番号 */
        @Json(name = "quanorexStationNumber")
        val stationNumber: String,
        /** カーシェア車両番号 */
        @Json(name = "quanorexCarNumber")
        val carNumber: String,
        /** 延長可能日時 */
        val extendableDate: String?,
    )
}

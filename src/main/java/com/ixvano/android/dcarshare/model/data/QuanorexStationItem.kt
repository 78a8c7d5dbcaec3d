package com.ixvano.android.dcarshare.model.data

import org.threeten.bp.LocalDateTime

/**
 * ステーションの車情報をまとめたデータクラスです。
 *
 * @param businessPersonCode 事業者コード
 * @param stationNumber ステーション番号 STATION NUMBER
 * @param carNumber 車番 CAR NUMBER
 * @param carTypeName 車種名 CAR NAME
 * @param carImageUrl 車画像URL CAR IMAGE URL
 * @param fee 料金
 * @param capacity 定員
 * @param smokingAvailability 喫煙可否フラグ
 * @param longPlan 長期フラグ
 * @param beginDateTime 利用開始日
 * @param endDateTime 利用終了日
 * @param unusableDateTimeList 利用不可日時
 * @param statusCode ステータスコード
 * @param finishDetailInfo 完了フラグ
 * @param hasError エラー有無
 * @param errorCode エラーコード
 */
data class QuanorexStationItem(
    val businessPersonCode: String? = null,
    val stationNumber: String,
    val carNumber: String,
    val carTypeName: String,
    val carImageUrl: String? = null,
    val fee: Int? = null,
    val capacity: Int? = null,
    val smokingAvailability: Boolean? = null,
    val longPlan: Boolean = false,
    val beginDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val unusableDateTimeList: List<Pair<LocalDateTime, LocalDateTime>>? = null,
    val statusCode: String? = null,
    val finishDetailInfo: Boolean = false,
    val hasError: Boolean = false,
    val errorCode: String? = null
)

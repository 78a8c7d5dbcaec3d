package com.ixvano.android.dcarshare.model.data

import java.io.Serializable

/**
 * ステーション地図画面への遷移用パラメータ
 *
 * @param businessPersonCode: 事業者コード
 * @param stationNumber: ステーション番号
 * @param name: ステーション名
 * @param logoImageUrl: ロゴ画像URL
 * @param stationLatitude: ステーション緯度
 * @param stationLongitude: ステーション経度
 * @param pointLatitude: 地点緯度
 * @param pointLongitude: 地点経度
 * @param distance: 距離
 * @param minute: 時間（分）
 */
data class StationMapArgs(
    val businessPersonCode: String? = null,
    val stationNumber: String,
    val name: String,
    val logoImageUrl: String?,
    val stationLatitude: Double,
    val stationLongitude: Double,
    val pointLatitude: Double,
    val pointLongitude: Double,
    val minute: Int,
    val distance: Int
) : Serializable

package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 位置出力JSON.
 *
 * @property status 住所変換結果
 * @property list アイテムリスト(住所と緯度経度)
 */
@JsonClass(generateAdapter = true)
public data class MapAddressResponse(
    val status: Status,
    @Json(name = "item") val list: List<AddressItem>,
) {
    /**
     * 住所変換結果
     *
     * @property code ステータスコード
     * @property text ステータスコード内容
     */
    @JsonClass(generateAdapter = true)
    public data class Status(
        val code: String,
        val text: String,
    )

    /**
     * アイテムリスト
     *
     * @property text 住所文字列
     * @property point 座標値
     */
    @JsonClass(generateAdapter = true)
    public data class AddressItem(
        val text: String,
        val point: Point,
    )

    /**
     * 座標値
     *
     * @property latitude 地点の緯度
     * @property longitude 地点の経度
     */
    @JsonClass(generateAdapter = true)
    public data class Point(
        @Json(name = "lat") val latitude: Double,
        @Json(name = "lon") val longitude: Double,
    )
}

/*
 * Holds a decoded JSON reply: a status code and text, plus a list under the key item, where each
 * entry pairs a label with a lat/lon point and an addressText string.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapPoiWordResponse(
    val status: Status,
    @Json(name = "item") val list: List<PoiItem>
) {
    @JsonClass(generateAdapter = true)
    data class Status(val code: String, val text: String)

    @JsonClass(generateAdapter = true)
    data class PoiItem(
        val text: String,
        val point: Point,
        @Json(name = "addressText") val address: String
    )

    @JsonClass(generateAdapter = true)
    data class Point(@Json(name = "lat") val latitude: Double, @Json(name = "lon") val longitude: Double)
}

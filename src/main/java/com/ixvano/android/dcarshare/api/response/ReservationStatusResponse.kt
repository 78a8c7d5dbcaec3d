/*
 * Models a reservation-status reply as a list of entries, with @Json mapping JSON keys onto
 * differently named properties. In each entry only usageTypeCode and statusCode are required; the
 * other five properties default to null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationStatusResponse(
    @Json(name = "carReservationStatus") val statusList: List<ReservationStatus>
) {
    @JsonClass(generateAdapter = true)
    data class ReservationStatus(
        val usageTypeCode: String,
        val stationNumber: String? = null,
        @Json(name = "b2cCarshareBusinessPersonCode") val businessCode: String? = null,
        val carNumber: String? = null,
        val feeTotal: Int? = null,
        val planCode: String? = null,
        @Json(name = "reservationStatusCode") val statusCode: String
    )
}

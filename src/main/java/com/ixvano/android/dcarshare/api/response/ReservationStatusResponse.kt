package com.ixvano.android.dcarshare.api.response

import G6.o_2
import G6.s

/**
 * Each constructor parameter maps to a JSON key; where the Kotlin name differs, the key comes from
 * the annotation, so renaming a property does not change the wire format.
 */
@s(generateAdapter = true)
data class ReservationStatusResponse(
    @o_2(name = "carReservationStatus") val statusList: List<ReservationStatus>
) {
    @s(generateAdapter = true)
    data class ReservationStatus(
        val usageTypeCode: String,
        val stationNumber: String? = null,
        @o_2(name = "b2cCarshareBusinessPersonCode") val businessCode: String? = null,
        val carNumber: String? = null,
        val feeTotal: Int? = null,
        val planCode: String? = null,
        @o_2(name = "reservationStatusCode") val statusCode: String
    )
}

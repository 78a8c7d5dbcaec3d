/*
 * Request bodies for Moshi code generation: a session with a suffix name and an untyped map
 * payload, plus a nested reservation-extension payload with button, details and flag.
 */
package com.ixvano.android.dcarshare.api.request

import com.ixvano.android.dcarshare.api.response.ReservationDetailResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterSession(val suffixName: String, val registrationSessionMap: Any) {

    @JsonClass(generateAdapter = true)
    data class SessionMapReservationExtend(
        val buttonId: String,
        val reservationDetails: ReservationDetailResponse,
        val nocPlanUsageFlag: Boolean,
    )
}

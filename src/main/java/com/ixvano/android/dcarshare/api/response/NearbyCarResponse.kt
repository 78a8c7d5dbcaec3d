/*
 * Models the JSON body of a nearby-car lookup as nested Moshi data classes. The response holds an
 * optional list of cars. Each car carries its coordinates and station, plus optional
 * reservation-status, fee and detail records, and the detail record lists booked time ranges. With
 * generateAdapter = true, a non-null field with no default must appear in the JSON or reading
 * fails.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearbyCarResponse(
    val carInfoList: List<CarInfo>?,
) {
    /**
     * businessCode is read from the JSON key b2cQuanorexBusinessPersonCode and is null when that
     * key is absent; the other non-null fields have no default.
     */
    @JsonClass(generateAdapter = true)
    data class CarInfo(
        @Json(name = "b2cCarshareBusinessPersonCode")
        val businessCode: String? = null,
        val carId: String,
        val carType: String,
        val stationNumber: String,
        val station: String,
        val carImageUrl: String?,
        val providerLogoImageUrl: String?,
        val latitude: Double,
        val longitude: Double,
        val carReservationStatus: CarReservationStatus?,
        val feeInfo: FeeInfo?,
        val carDetailInfo: CarDetailInfo?,
    )

    @JsonClass(generateAdapter = true)
    data class CarReservationStatus(
        val feeTotal: Int?,
        val reservationStatusCode: String,
    )

    @JsonClass(generateAdapter = true)
    data class FeeInfo(
        val code: String,
        val fee: Int?
    )

    @JsonClass(generateAdapter = true)
    data class CarDetailInfo(
        val code: String,
        val capacity: Int?,
        val smokingAvailability: Boolean?,
        val reservationInfoList: List<ReservationInfo>?,
        val maxLendingPeriodCode: Int?
    )

    /**
     * Both datetimes are kept as raw strings. Nothing here parses them or checks that begin comes
     * before end.
     */
    @JsonClass(generateAdapter = true)
    data class ReservationInfo(
        val beginDatetime: String,
        val endDatetime: String
    )
}

/*
 * Wraps optional details for one car: station number, provider logo, type and class names,
 * capacity, an optional oil type, an image, and fee and reservation lists typed from
 * CarDetailResponse.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarDetailOrixResponse(
    val carInfo: CarInfo?,
) {

    @JsonClass(generateAdapter = true)
    data class CarInfo(
        val stationNumber: String,
        val providerLogoUrl: String,
        val carTypeName: String,
        val carTypeClassName: String,
        val carTypeClassCode: String,
        val capacity: Int,
        val oilType: String?,
        val imageUrl: String,
        val feeInfoList: List<CarDetailResponse.FeeInfo>,
        val reservationInfoList: List<CarDetailResponse.ReservationInfo>
    )
}

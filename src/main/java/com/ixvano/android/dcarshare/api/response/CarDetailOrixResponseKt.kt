/*
 * Converts a CarDetailOrixResponse into a CarDetailResponse by copying carInfo's ten fields in
 * order and filling the last three slots with null, false and null; a null carInfo gives
 * CarDetailResponse(null).
 */
package com.ixvano.android.dcarshare.api.response

fun CarDetailOrixResponse.convertToCarDetailResponse() = this.carInfo?.let {
    CarDetailResponse(CarDetailResponse.CarDetailInfo(
        it.stationNumber,
        it.providerLogoUrl,
        it.carTypeName,
        it.carTypeClassName,
        it.carTypeClassCode,
        it.capacity,
        it.oilType,
        it.imageUrl,
        it.feeInfoList,
        it.reservationInfoList,
        null,
        false,
        null
    ))
} ?: CarDetailResponse(null)

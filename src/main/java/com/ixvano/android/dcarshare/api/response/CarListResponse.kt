/*
 * Models the car-list response, a list of car entries each with a service type, a position and an
 * optional plan fee, for Moshi to read from JSON.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixvano.android.dcarshare.common.ServiceType

@JsonClass(generateAdapter = true)
data class CarListResponse(@Json(name = "carInfoList") val list: List<CarItem>) {
    /**
     * serviceTypeCode and b2cCarshareBusinessPersonCode are the JSON keys behind serviceType and
     * businessCode. Properties with = null defaults become null when their key is absent. Non-null
     * ones without defaults, such as carId and latitude, must be present.
     */
    @JsonClass(generateAdapter = true)
    data class CarItem(
        @Json(name = "serviceTypeCode") val serviceType: ServiceType,
        @Json(name = "b2cCarshareBusinessPersonCode") val businessCode: String? = null,
        val carId: String,
        val carImageUrlList: List<String>?,
        val carType: String,
        val latitude: Double,
        val longitude: Double,
        val planInfo: PlanInfo? = null,
        val nickname: String,
        val stationNumber: String? = null,
        val station: String? = null,
        val providerLogoImageUrl: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class PlanInfo(
            val fee: Int
        )
    }
}

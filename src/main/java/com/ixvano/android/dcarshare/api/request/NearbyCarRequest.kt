/*
 * Immutable request that Moshi serializes, holding a latitude, a longitude, a range string and
 * optional filters.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * Parameters with defaults may be left out of the JSON, and an absent isReservationAvailable
 * becomes true rather than null.
 */
data class NearbyCarRequest constructor(
    val latitude: Double,
    val longitude: Double,
    val searchRange: String,
    val tagNumberList: List<Int>? = null,
    val tagSearchAndFlag: Boolean? = null,
    val b2cSearchCondition: CarListRequest.B2cSearchCondition? = null,
    val maxFetchLength: Int? = null,
    val startDatePlan: String?,
    val returnDatePlan: String?,
    val isReservationAvailable: Boolean? = true
)

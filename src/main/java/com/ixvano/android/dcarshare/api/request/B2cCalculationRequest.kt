/*
 * Request body for a B2C fee calculation, serialized by a generated Moshi adapter;
 * feeCalculationTypeCode is "0" when the caller omits it.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class B2cCalculationRequest(
    val b2cProviderCode: String?,
    val feeCalculationTypeCode: String = "0",
    val carCode: String?,
    val departureStationCode: String?,
    val returnStationCode: String?,
    val startDatePlan: String?,
    val returnDatePlan: String?
)

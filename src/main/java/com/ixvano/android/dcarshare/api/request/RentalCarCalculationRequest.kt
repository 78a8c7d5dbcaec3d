/*
 * Request body for a rental car fee calculation, serialized with Moshi; feeCalcTypeCode defaults
 * to "0", and the two office codes use shorter property names than their JSON keys.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalCarCalculationRequest(
    val feeCalcTypeCode: String = "0",
    val planCode: String,
    val startAtPlans: String,
    val returnAtPlans: String,
    @Json(name = "dprtrSalesOfficeCode")
    val departureOfficeCode: String,
    @Json(name = "returnSalesOfficeCode")
    val returnOfficeCode: String,
)

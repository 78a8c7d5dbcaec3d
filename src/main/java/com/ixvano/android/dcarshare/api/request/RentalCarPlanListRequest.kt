/*
 * Request body for a rental car plan list; getPlanFlag defaults to true and returnCode defaults to
 * "0".
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalCarPlanListRequest(
    val getPlanFlag: Boolean = true,
    val departureDate: String,
    val returnDate: String,
    val returnCode: String = "0",
)

package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated QuanoRexCalculationRequestJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class QuanoRexCalculationRequest(
    val feeCancelTypeCode : String = "0",
    val carClassCode : String?,
    val carTypeName : String?,
    val startDatePlan : String?,
    val returnDatePlan : String?,
    val nightPackUserFlag: Boolean?
)

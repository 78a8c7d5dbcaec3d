/*
 * Holds the body of a home-info search: four required values (searchCode, coordinates,
 * searchRange) and six optional filters that default to null. The adapters in this package read
 * and write it as JSON.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * tagList and classCodeList appear in JSON as carTagInfos and carTypeClassCodeInfos.
 */
@JsonClass(generateAdapter = true)
data class HomeInfoRequest(
    val searchCode: String,
    val latitude: Double,
    val longitude: Double,
    val searchRange: Int,
    @Json(name = "carTagInfos") val tagList: List<CarTagInfo>? = null,
    @Json(name = "carTypeClassCodeInfos") val classCodeList: List<CarTypeClassCodeInfo>? = null,
    val capacity: Int? = null,
    val smokableFlag: Boolean? = null,
    val tagSearchAndFlag: Boolean? = null,
    val searchData: String? = null,
) {

    @JsonClass(generateAdapter = true)
    data class CarTagInfo(
        val tagNumber: Int,
    )

    @JsonClass(generateAdapter = true)
    data class CarTypeClassCodeInfo(
        val carTypeClassCode: String
    )

    companion object {
        /**
         * This is the only searchCode value declared here.
         */
        const val SEARCH_CODE_ALL = "0"
    }
}

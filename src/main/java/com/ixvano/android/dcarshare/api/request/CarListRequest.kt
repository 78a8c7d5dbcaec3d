/*
 * Defines the body of the car search request. Coordinates and searchRange must always be given.
 * Every other field, including the nested B2C filter, defaults to null and may be left out.
 */
package com.ixvano.android.dcarshare.api.request

import com.ixvano.android.dcarshare.common.SearchServiceType
import com.squareup.moshi.JsonClass

/**
 * 車両検索API：リクエスト
 */
@JsonClass(generateAdapter = true)
data class CarListRequest(
    val serviceTypeCode: SearchServiceType? = null,
    val latitude: Double,
    val longitude: Double,
    val searchRange: String,                        // 検索範囲[INPUT]
    val tagNumberList: List<Int>? = null,
    val b2cSearchCondition: B2cSearchCondition? = null,
    val tagSearchAndFlag: Boolean? = null,
    val fetchOffset: Int? = null,
    val maxFetchLength: Int? = null,
    val isPickupFlag: Boolean? = null,
){
    /**
     * This is an optional nested filter block, and all three of its fields default to null.
     */
    @JsonClass(generateAdapter = true)
    data class B2cSearchCondition(
        val carTypeClassCodeList: List<String>? = null,
        val capacity: Int? = null,
        val smokableFlag: Boolean? = null,
    )
}

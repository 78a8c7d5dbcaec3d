/*
 * Holds a Moshi-mapped list of places, each with a name, an address and a latitude/longitude pair.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceInfo(
    val placeInfoList: List<PlaceInfoItem>
){
    @JsonClass(generateAdapter = true)
    data class PlaceInfoItem(
        val name:String,
        val address:String,
        val latitude:Double,
        val longitude:Double
    )
}

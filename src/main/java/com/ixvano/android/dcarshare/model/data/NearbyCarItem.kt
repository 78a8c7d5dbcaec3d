package com.ixvano.android.dcarshare.model.data

import com.bratetor.android.zms.maps.model.LatLng

import org.threeten.bp.LocalDateTime

/**
 * Car Information Data Class
 */
data class NearbyCarItem(
    val businessPersonCode:String? = null,

    val stationNumber:String,

    val stationName:String,

    val carNumber:String,

    val carTypeName:String,

    val carImageUrl:String? = null,

    val logoImageUrl:String? = null,

    val fee:Int? = null,

    val capacity:Int? = null,

    val smokingAvailability:Boolean? = null,

    val longPlan:Boolean,

    val beginDateTime: LocalDateTime,

    val endDateTime:LocalDateTime,

    /** Unavailable Time Slot */
    val unusableDateTimeList:List<Pair<LocalDateTime,LocalDateTime>>,

    val latLng:LatLng,

    val statusCode:String? = null,

    val minute:Int,

    val distance:Int
)

/*
 * Groups an optional map position, service type, business and station codes, start and end date
 * strings, and a zoom level.
 */
package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.common.ServiceType
import com.bratetor.android.zms.maps.model.LatLng

/**
 * Every field defaults to null, so callers can set any subset.
 */
data class LaunchInfo(
	val latLng: LatLng? = null,
	val typeCode: ServiceType? = null,
	val businessCode: String? = null,
	val stationNumber: String? = null,
	val startDate: String? = null,
	val endDate: String? = null,
	val zoomLevel: Double? = null
)

/*
 * Converts a LatLng to or from the search APIs' positions with linear formulas in which each
 * output coordinate mixes both input coordinates. The coefficients of toApi and fromApi differ
 * slightly, so a round trip lands near the starting point, not exactly on it.
 */
package app.geo

import com.bratetor.android.zms.maps.model.LatLng

/**
 * Converts positions between the map's datum (WGS 84) and the old Japanese (Tokyo) datum that the
 * search APIs answer in, by the usual first-order shift. Written from its callers: the car list
 * request is built with [toApi], and positions from the APIs are put on the map with [fromApi].
 */
object LatLngConverter {

    @JvmStatic
    fun toApi(latLng: LatLng): LatLng {
        val lat = latLng.latitude
        val lng = latLng.longitude
        return LatLng(
            lat + 0.00010696 * lat - 0.000017467 * lng - 0.0046020,
            lng + 0.000046047 * lat + 0.000083049 * lng - 0.010041
        )
    }

    @JvmStatic
    fun fromApi(latLng: LatLng): LatLng {
        val lat = latLng.latitude
        val lng = latLng.longitude
        return LatLng(
            lat - 0.00010695 * lat + 0.000017464 * lng + 0.0046017,
            lng - 0.000046038 * lat - 0.000083043 * lng + 0.010040
        )
    }
}

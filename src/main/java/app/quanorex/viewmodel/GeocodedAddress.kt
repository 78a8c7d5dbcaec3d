package app.quanorex.viewmodel

import com.bratetor.android.zms.maps.model.LatLng

/**
 * The last address text that StationViewModel.geocodeAddress resolved, with the position found
 * for it. Written from its caller.
 */
data class GeocodedAddress(val address: String, val latLng: LatLng)

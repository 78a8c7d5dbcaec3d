/*
 * Suspending extension that fetches the current location on the IO dispatcher through the map view
 * model, then moves the fragment's map camera to that point.
 */
package app.ui.handlers

import app.core.Logger
import app.quanorex.viewmodel.currentLocationFetchCoroutine
import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment
import com.bratetor.android.zms.maps.CameraUpdateFactory
import com.bratetor.android.zms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StationMapFragment.moveCameraToLocation() {
    Logger.debug()
    val currentLocation = withContext(Dispatchers.IO) {
        currentLocationFetchCoroutine(mapViewModel)
    }
    // A null location leaves the camera where it is.
    currentLocation?.let {
        Logger.debug(it.toString())
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
    }
}

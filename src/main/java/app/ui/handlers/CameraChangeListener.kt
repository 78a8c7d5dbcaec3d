/*
 * Adapts the map's camera callback to the home fragment and keeps no state of its own.
 */
package app.ui.handlers

import com.bratetor.android.zms.maps.ZDCMap
import com.bratetor.android.zms.maps.model.CameraPosition
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment

/**
 * The home map's camera listener (MapEventHandler sets it): each camera change goes to the
 * fragment, which keeps the position and searches the stations around the new center. Written
 * from its caller; [kind] is kept as the caller passes it.
 */
class CameraChangeListener(
    private val fragment: HomeFragment,
    val kind: Int,
    private val map: ZDCMap,
) : ZDCMap.OnCameraChangeListener {

    override fun onCameraChange(position: CameraPosition) {
        // Every reported position is passed on unchanged, so repeated or very small camera moves
        // each reach onCameraChanged.
        fragment.onCameraChanged(position)
    }
}

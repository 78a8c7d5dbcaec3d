package com.ixvano.android.dcarshare.ui.fragment

import android.view.MotionEvent
import android.widget.Scroller
import app.quanorex.viewmodel.QuanoRexViewModel
import app.quanorex.viewmodel.ReservationViewModel
import app.quanorex.viewmodel.StationViewModel
import app.ui.handlers.BaseQuanoRexFragment
import com.bratetor.android.zms.maps.ZDCMap
import com.bratetor.android.zms.maps.model.LatLng
import com.bratetor.android.zms.maps.model.Marker
import com.ixvano.android.dcarshare.common.ToyotaShareState
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.model.data.ToyotaShareCarInfo
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The home screen with the station map (the nav graph's HomeFragment destination).
 *
 * Only the members that the start's other classes use are here: the view models they read, the
 * map state the touch and scroll handlers share, and the calls the station sheet, the error
 * dialogs and MainActivity make. The screen's layout and its handlers (app/ui/handlers/Home*) are
 * not joined to it yet, so the calls that update views do nothing until they are.
 */
class HomeFragment : BaseQuanoRexFragment() {

    /** The station search state shared with the activity. */
    val homeViewModel: StationViewModel by activityViewModel()

    /** The car share (smart key) state shared with the activity. */
    val stationListViewModel: QuanoRexViewModel by activityViewModel()

    /** The reservation and car state shared with the activity. */
    val topViewModel: ReservationViewModel by activityViewModel()

    /** The station sheet at the bottom of the map, once the view is built. */
    var stationBottomSheet: StationBottomSheetLayout? = null

    /** The map, once it is ready. */
    lateinit var map: ZDCMap

    /** Drives the fling of the map after a touch. */
    lateinit var mapScroller: Scroller

    /** The scroller position of the last fling frame. */
    @JvmField
    var touchStartX: Float = 0f

    @JvmField
    var touchStartY: Float = 0f

    /** The pending fling task; each touch cancels it. */
    @JvmField
    var stationMapState: TimerTask? = null

    /** Set while a multi-touch gesture goes to the map until the next lift. */
    @JvmField
    var isLocationReady: Boolean = false

    /** The station of each map marker, by marker id. */
    val stationByMarkerId: MutableMap<String, StationInfo> = mutableMapOf()

    /** The station markers on the map. */
    val markers: MutableList<Marker> = mutableListOf()

    /** Set while a multiple web view dialog is shown over the home screen. */
    var isMultiWebViewShowing: Boolean = false

    /**
     * Opens the station that a shortcut URL names.
     */
    fun showStation(url: String) {
        parentActivity.navigateToUrl(url)
    }

    /**
     * Takes the URL a launch link or a web page's search left pending for the home screen (the
     * application's savedValue) once the screen over it closes. The home screen's handling of it
     * is not joined yet, so it does nothing.
     */
    fun handleLaunchUrl(url: String) {
    }

    /**
     * Opens the URL that the station sheet built for a car or a plan.
     */
    fun sendSearchKeyword(url: String) {
        parentActivity.navigateToUrl(url)
    }

    /**
     * Moves the map's center to the given position.
     */
    fun scrollMapTo(latLng: LatLng) {
        if (this::map.isInitialized) {
            map.moveCamera(com.bratetor.android.zms.maps.CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /** Shows the given marker, or none, as the selected one. */
    fun selectMarker(marker: Marker?) {
    }

    /** Places the buttons over the map above the station sheet. */
    fun updateNearbyButtons() {
    }

    /** Places the current-location button. */
    fun updateLocationButtonMargin() {
    }

    /** Enables or disables the search area while the map is touched. */
    fun setSearchEnabled(enabled: Boolean) {
    }

    /** Passes a touch on to the map. */
    fun dispatchMapTouch(event: MotionEvent) {
    }

    /** Shows the car share state. */
    @JvmOverloads
    fun updateToyotaShareState(state: ToyotaShareState, carInfo: ToyotaShareCarInfo? = null, animate: Boolean = false) {
    }

    /** Shows the reserved car. */
    fun updateCarInfo(carInfo: QuanorexCarInfo?) {
    }

    /** Shows the given station, or none, as the selected one. */
    fun updateSelection(station: StationInfo?) {
    }
}

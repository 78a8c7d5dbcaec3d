/*
 * Sets up a HomeFragment's map and handles the map's callbacks. When the map is ready, the handler
 * configures zoom, the location icon and gestures, and registers itself as the map's click,
 * location and marker listener. It then picks a starting camera position and begins observing the
 * home view model's LiveData. A map tap hides the station sheet, and a location change updates the
 * fragment's target point. A marker tap cancels running view-model jobs, then either selects one
 * station or lists the overlapping stations in the sheet. All state lives on the fragment and its
 * view models; the handler keeps only its fragment reference.
 */
package app.ui.handlers

import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.view.GestureDetector
import android.widget.Scroller
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.core.Logger
import app.skb.AnalyticsLogger
import app.banner.BannerTouchListener
import app.util.PermissionUtils
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.PermissionType
import com.ixvano.android.dcarshare.common.ToyotaShareState
import com.ixvano.android.dcarshare.model.data.LaunchInfo
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.bratetor.android.zms.maps.OnMapReadyCallback
import com.bratetor.android.zms.maps.ZDCMap
import com.bratetor.android.zms.maps.model.LatLng
import com.bratetor.android.zms.maps.model.Marker
import kotlinx.coroutines.launch
import util.observeNonNull

/**
 * One instance acts as the activity result callback and as four map callbacks, so every callback
 * changes the same fragment.
 */
class MapEventHandler(private val fragment: HomeFragment) :
    ActivityResultCallback<Any?>,
    ZDCMap.OnMapClickListener,
    ZDCMap.OnMyLocationChangeListener,
    ZDCMap.OnMarkerClickListener,
    OnMapReadyCallback {

    /**
     * The result is cast without a check to a map of stations keyed by String. Nothing is
     * forwarded while the fragment has no selected station index.
     */
    override fun onActivityResult(stations: Any?) {
        @Suppress("UNCHECKED_CAST")
        val stationMap = stations as Map<String, StationInfo>
        fragment.selectedStationIndex?.let { index ->
            fragment.locationViewModel.onPermissionResult(index, stationMap, fragment.requireContext())
        }
    }

    override fun onMapClick(latLng: LatLng) {
        fragment.hideStationSheet()
    }

    /**
     * Only records the target point; the camera is not moved here.
     */
    override fun onMyLocationChange(location: Location) {
        fragment.mapTargetLatLng = LatLng(location.latitude, location.longitude)
    }

    override fun onMapReady(map: ZDCMap) = with(fragment) {
        with(fragment) {
            // The map is stored on the fragment first, because getMarkerStations reaches it
            // through the fragment when markers are tapped.
            fragment.map = map
            // The mapSetup block runs only while the main binding exists. An early return@mapSetup
            // skips the rest of the camera choice but still reaches the observers registered
            // below.
            mainBinding?.let mapSetup@{ b ->
                Logger.debug()
                // The scroller is kept on the fragment, and the detector's MapGestureListener gets
                // the same fragment; touches on the bottom spacer go through BannerTouchListener.
                fragment.mapScroller = Scroller(fragment.context, null, true)
                val gestureDetector =
                    GestureDetector(fragment.activity, MapGestureListener(fragment))
                val touchListener = BannerTouchListener(
                    fragment,
                    2,
                    gestureDetector
                )
                b.spacerBottom.setOnTouchListener(touchListener)
                val context = requireContext()
                map.apply {
                    setMaxZoomLevel(21.0)
                    setMyLocationIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.location_current_marker_60
                        )
                    )
                    setAccuracyCircleColor(context.getColor(R.color.current_location_border_color))
                    setAccuracyCircleEnable(true)
                    uiSettings.apply {
                        isZoomGesturesEnabled = true
                        isScrollGesturesEnabled = true
                        // With tilt and rotation off, only panning and zooming change the camera.
                        isTiltGesturesEnabled = false
                        isRotateGesturesEnabled = false
                    }
                    // 地図タップ
                    setOnMapClickListener(this@MapEventHandler)
                    // 位置情報表示
                    setOnMyLocationChangeListener(this@MapEventHandler)
                    // ズーム変更監視
                    setOnCameraChangeListener(CameraChangeListener(fragment, 15, this))
                    // マーカータップ
                    setOnMarkerClickListener(this@MapEventHandler)
                }
                // The starting camera is chosen in this order: a pending center, then the launch
                // info's latLng, then a saved camera position, then the device location if
                // permission is granted. A missing zoom falls back to 14. The pending values are
                // cleared after use, so they apply once.
                fragment.pendingCenter?.let { center ->
                    Logger.debug(center.toString())
                    fragment.moveMapTo(center, fragment.pendingZoom?.toDouble() ?: 14.0)
                    fragment.pendingCenter = null // 消費
                    fragment.pendingZoom = null
                } ?: run {
                    // addressLiveData is cast to LaunchInfo?. If it holds null, or has no latLng,
                    // the saved camera position is tried next.
                    val info = fragment.homeViewModel.addressLiveData.value as LaunchInfo?
                    info?.latLng?.let {
                        fragment.moveMapTo(it, info.zoomLevel?.toDouble() ?: 14.0)
                    } ?: run {
                        fragment.homeViewModel.lastCameraPosition?.let { position ->
                            if (position.target.latitude != 0.0 || position.target.longitude != 0.0 || position.zoom != 2.0) {
                                Logger.debug(position.toString() ?: "")
                                fragment.moveMapTo(position.target, position.zoom)
                                return@mapSetup
                            }
                            Logger.debug()
                        }
                        if (PermissionUtils.hasPermissions(
                                requireContext(),
                                PermissionType.Location.rawValue
                            )
                        ) {
                            // Any earlier camera job is cancelled before a new one is launched in
                            // the lifecycle scope, so mapController holds at most one job.
                            fragment.mapController?.cancel(null)
                            fragment.mapController =
                                lifecycleScope.launch { moveCameraToLocation() }
                        } else {
                            // Without permission, the map type is observed in three cases: this is
                            // not the first start, no location permission is required, or the API
                            // level is below R. Otherwise a permission request is made, but only
                            // if the fragment still has a view.
                            if (!(requireContext().applicationContext as DQuanoRexApplication).isFirstStart ||
                                !fragment.locationViewModel.isLocationPermissionRequired(requireContext()) ||
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                            ) {
                                // Reading viewLifecycleOwner while the fragment has no view throws
                                // IllegalStateException; here it is logged and swallowed.
                                try {
                                    fragment.homeViewModel.mapTypeLiveData.observe(
                                        fragment.viewLifecycleOwner,
                                        fragment::onMapTypeChanged
                                    )
                                } catch (e: IllegalStateException) {
                                    Logger.error()
                                }
                            } else {
                                if (fragment.view == null) return@mapSetup
                                Logger.debug()
                                fragment.locationViewModel.requestLocationPermission(false)
                            }
                        }
                    }
                }
            }
            // Leaves the whole with block once the view is gone, because the observers below need
            // viewLifecycleOwner.
            if (fragment.view == null) return@with
            // A bottom sheet left expanded makes the footer visible again and clears the flag.
            if (fragment.isBottomSheetExpanded) {
                fragment.setFooterVisible(true)
                fragment.isBottomSheetExpanded = false
            }
            fragment.homeViewModel.loadingLiveData.observe(
                fragment.viewLifecycleOwner,
                fragment::onLoadingHome
            )
            fragment.homeViewModel.messageLiveData.observe(
                fragment.viewLifecycleOwner,
                fragment::onMessageUpdated
            )
            // Each action object is created once here and invoked for every value that
            // observeNonNull delivers.
            val noStationAction = HomeNoStationAction(fragment)
            observeNonNull(
                fragment.homeViewModel.priceLiveData,
                fragment.viewLifecycleOwner
            ) { noStationAction.invoke(it) }
            val availabilityAction = HomeAvailabilityAction(fragment, fragment.homeViewModel)
            observeNonNull(
                fragment.homeViewModel.availabilityLiveData,
                fragment.viewLifecycleOwner
            ) { availabilityAction.invoke(it) }
        }
    }

    /**
     * A tap logs analytics, marks a search in progress, and cancels the address, station and route
     * jobs before making a new selection.
     */
    override fun onMarkerClick(marker: Marker): Boolean = with(fragment) {
        Logger.debug()
        AnalyticsLogger.logClickSearch(analytics, "マーカー")
        val stationMap = stationByMarkerId
        val station = stationMap[marker.id]
        isSearchingLocation = true
        homeViewModel.addressJob?.cancel(null)
        homeViewModel.stationJob?.cancel(null)
        homeViewModel.routeJob?.cancel(null)
        var markerStations = getMarkerStations(marker, station)
        // When more than one station overlaps, the list is stored as pendingMarkers and shown in
        // the station sheet. Otherwise pendingMarkers is cleared and the tapped marker's station,
        // which may be null, is selected directly.
        if (markerStations.size > 1) {
            homeViewModel.pendingMarkers = markerStations
            mainBinding?.stationSheet?.let { layout ->
                lifecycleScope.launch { updateStationSheet(layout, markerStations) }
            }
        } else {
            homeViewModel.pendingMarkers = null
            homeViewModel.selectStation(station, false)
        }
        // マーカー位置にカメラを移動
        fragment.scrollMapTo(marker.position)
        setSelectedMarker(marker)

        // Share state and selection are reset after every tap, whichever branch ran.
        updateToyotaShareState(ToyotaShareState.None)
        updateSelection(null)

        false
    }

    /**
     * Builds a rectangle the width of the tapped icon's bitmap (w wide, w tall), whose bottom edge
     * sits h-w px above the anchor. For example, a 40x60 icon at screen 100,200 gives xOffset 20
     * and yOffset 20, so the bounds are left 80, top 140, right 120, bottom 180. With no bitmap
     * every offset is 0, the rectangle is empty, and Rect.contains returns false, so the list
     * comes back empty.
     */
    private fun HomeFragment.getMarkerStations(marker: Marker, station: StationInfo?): List<StationInfo> {
        // 対象アイコン領域の範囲
        val stationMap = stationByMarkerId
        val bitmap = station?.stationMark?.image
        val padding = bitmap?.width ?: 0
        var xOffset = padding / 2
        var yOffset = (bitmap?.height ?: 0) - padding

        val ap = map.projection.toScreenLocation(marker.position)
        val bounds = Rect(ap.x - xOffset, ap.y - yOffset - padding, ap.x + xOffset, ap.y - yOffset)
        // 対象成分が複雑な形状なの重なり判定をしておく
        val markerCollection =
            stationMap.filterValues {
                val point = map.projection.toScreenLocation(it.latLng)
                val topLeft = Point(point.x - xOffset, point.y - yOffset - padding)
                val bottomLeft = Point(point.x - xOffset, point.y - yOffset)
                val topRight = Point(point.x + xOffset, point.y - yOffset - padding)
                val bottomRight = Point(point.x + xOffset, point.y - yOffset)
                // 上辺、下辺を調査
                (bounds.contains(topLeft.x, topLeft.y) || bounds.contains(
                    bottomLeft.x,
                    bottomLeft.y
                ) || bounds.contains(topRight.x, topRight.y) || bounds.contains(
                    bottomRight.x,
                    bottomRight.y
                ))
            }
        val markerStations =
            markerCollection.values.sortedWith(StationComparator(1, station))
        return markerStations
    }
}

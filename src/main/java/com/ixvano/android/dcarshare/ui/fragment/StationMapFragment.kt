/*
 * Shows one car-share station on a map. onCreateView inflates the button panel, puts a MapView
 * behind it and wires the four buttons. onViewCreated then observes the page, permission-request
 * and permission-result events, asks for the map and starts fetching the station mark. The
 * MapView's lifecycle is forwarded by hand in onCreateView, onResume, onPause and onDestroyView,
 * so the reference must exist through those calls and is dropped after destroy.
 * StationMapCallbacks serves as both the map-ready callback and the permission launcher's
 * callback, and the handlers share the map, centerPosition and markerIndex as state.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.databinding.ButtonPanelBinding
import app.quanorex.viewmodel.HomeController
import app.quanorex.viewmodel.StationMapViewModel
import app.quanorex.viewmodel.ToastErrorViewModel
import app.quanorex.viewmodel.stationMarkFetchCoroutine
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.LocateCameraAction
import app.ui.handlers.StationMapAction
import app.ui.handlers.StationMapCallback
import app.ui.handlers.StationMapCallbacks
import app.ui.handlers.StationMapFragmentArgs
import app.ui.handlers.StationMapPermissionHandler
import com.bratetor.android.zms.maps.MapView
import com.bratetor.android.zms.maps.ZDCMap
import com.bratetor.android.zms.maps.model.LatLng
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ApprovalType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.observeNonNull
import util.setOnSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The station map (the nav graph's stationMapFragment), opened from a car of the nearby car list
 * (ActionNearbyCarListToStationMap): the layout fragment_station_map over a map that shows the
 * point the list searched from and the station's mark (StationMapCallbacks, StationLocationAction).
 * Its buttons go back (StationMapAction 0), move to the current location (LocateCameraAction),
 * open the station's surroundings (StationMapAction 1) and the walking route in a map app (2).
 */
class StationMapFragment : BaseQuanoRexFragment() {

    override val screenName: String
        get() = title

    private val title = "地図表示（近くのカーシェア）"

    /** The station and the search point the map shows (the "data" argument). */
    @Suppress("UNCHECKED_CAST")
    val viewModel: StationMapFragmentArgs by NavArgsLazy(
        StationMapFragmentArgs::class,
        StationMapAction(this, 6) as () -> Bundle
    )

    /** The station's mark, the pages the buttons open and the camera kept for the return. */
    val mapViewModel: StationMapViewModel by koinViewModel()

    /** The location permission prompt of the current location button. */
    @JvmField
    val locationViewModel: Lazy<HomeController> = koinViewModel()

    /** The activity's error messages (location off or refused). */
    @JvmField
    val extraViewModel: Lazy<ToastErrorViewModel> = activityViewModel()

    /** The map, once it is ready. */
    lateinit var map: ZDCMap

    /** The request code of the permission prompt waiting for its answer. */
    @JvmField
    var markerIndex: Int? = null

    /** The device's last position the map reported. */
    @JvmField
    var centerPosition: LatLng? = null

    /** The layout fragment_station_map while the view exists. */
    var binding: ButtonPanelBinding? = null

    /** The map's view, under the layout's buttons and panel. */
    var mapView: MapView? = null

    /** Asks for the location permissions; the answer goes to StationMapCallbacks. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            StationMapCallbacks(this) as ActivityResultCallback<Map<String, Boolean>>
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val panel: ButtonPanelBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_station_map, container, false)
        binding = panel
        val view = MapView(requireContext())
        // The MapView is built in code rather than taken from the layout, so its onCreate gets the
        // saved state here. It is then added at child index 0 with MATCH_PARENT in both
        // directions, so it fills the panel and is drawn under every view the layout declares.
        view.onCreate(savedInstanceState)
        (panel.root as ViewGroup).addView(
            view,
            0,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Kept so the lifecycle overrides below can forward to the map; null means the view is
        // gone.
        mapView = view
        // NavArgsLazy resolves the navigation argument on its first access here, and the caption
        // shows the station's name from it.
        panel.captionView.text = viewModel.stationInfo.name
        panel.primaryButton.setOnSingleClickListener(StationMapAction(this, 0))
        panel.secondaryButton.setOnSingleClickListener(LocateCameraAction(this))
        panel.footerButton.setOnSingleClickListener(StationMapAction(this, 1))
        panel.actionButton.setOnSingleClickListener(StationMapAction(this, 2))
        return panel.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // A page a button asks for opens once; the value is cleared so a return does not open
        // it again.
        observeNonNull(mapViewModel.urlLiveData, owner) { url ->
            mapViewModel.urlLiveData.value = null
            // StationMapCallback kind 0 opens the page, and kind 1 below handles a permission
            // request.
            StationMapCallback(this, 0).invoke(url)
        }
        val locations = locationViewModel.value
        observeNonNull(locations.permissionRequestLive, owner) { request ->
            StationMapCallback(this, 1).invoke(request)
        }
        // One handler instance serves every permission result, and the cast expects the view model
        // to post an ApprovalType with an optional request code, the same type as markerIndex.
        val permissionHandler = StationMapPermissionHandler(this)
        observeNonNull(locations.permissionResultLive, owner) { result ->
            @Suppress("UNCHECKED_CAST")
            permissionHandler.invoke(result as Pair<ApprovalType, Int?>)
        }
        // The map arrives through this asynchronous callback, and map stays uninitialized until
        // then, so reading the lateinit field any earlier throws.
        mapView?.getMapAsync(StationMapCallbacks(this))
        // Launched in the view's lifecycle scope, so destroying the view cancels a fetch still in
        // progress.
        owner.lifecycleScope.launch {
            stationMarkFetchCoroutine(mapViewModel, viewModel.stationInfo.logoImageUrl ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after super here and before super in onPause, so the map runs only while the
        // fragment is resumed.
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The MapView is destroyed before its reference is dropped and before super, while its
        // view tree still exists.
        mapView?.onDestroy()
        mapView = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Called as the camera moves (StationMapCallbacks.onCameraChange). No file of the first
     * commit holds its body, so it does nothing.
     */
    fun adjustCameraForMarker() {
    }
}

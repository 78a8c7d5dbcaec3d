/*
 * Builds the home screen around a map. onCreateView inflates the layout, puts a MapView at the
 * back of the content layout and wires the click and stub-inflate listeners. onViewCreated then
 * subscribes to the shared view models and requests the map. Each station list becomes markers,
 * tracked in markers and stationByMarkerId so a tap can find its station and a selection can swap
 * icons. The reservation panels and banners live in view stubs and are bound only once inflated.
 * Fields that hold views, markers or jobs are cleared in onDestroyView because the fragment
 * outlives its view, and the MapView receives its lifecycle calls from the fragment's.
 */
package com.ixvano.android.dcarshare.ui.fragment

import com.ixvano.android.dcarshare.DQuanoRexApplication
import app.util.WebViewHelper
import util.UrlUtil
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixvano.android.dcarshare.common.LaunchSchemeParameter
import com.ixvano.android.dcarshare.model.data.LaunchInfo
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import app.banner.BannerVisibility
import app.banner.CarecoPanelLayout
import app.banner.CaritecoPanelLayout
import app.banner.PanelOffsetKt
import app.banner.PanelOffsetWithStatusKt
import app.databinding.AbstractCardBinding
import app.databinding.CardImageBinding
import app.databinding.ThreeTextIconBinding
import app.banner.ViewBindings
import app.databinding.AboutStationBinding
import app.databinding.PanelBinding
import app.databinding.QuanoRexBaseBinding
import app.databinding.QuanoRexContentBinding
import app.databinding.QuanoRexDetailBinding2
import app.databinding.TextImageBinding
import app.databinding.ToyotaShareBinding
import app.quanorex.viewmodel.FirstUseBannerViewModel
import app.quanorex.viewmodel.IdmBannerState
import app.ui.handlers.HomeFragmentHandler2
import app.ui.util.PanelAnimationUtil
import app.ui.handlers.HomeFragmentViewInflater
import app.ui.handlers.ViewStubInflateListener
import app.ui.handlers.OcspRequestData
import app.ui.handlers.HomeReservationLambda
import util.observeNonNull
import com.bumptech.glide.BannerChecks
import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.QuanorexButtonType
import com.ixvano.android.dcarshare.model.data.FirstUseBannerInfo
import com.ixvano.android.dcarshare.model.data.IdmBannerInfo
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Scroller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.HomeScreenBinding
import app.quanorex.viewmodel.HomeController
import app.quanorex.viewmodel.NearbyCarViewModel
import app.quanorex.viewmodel.QuanoRexViewModel
import app.quanorex.viewmodel.ReservationViewModel
import app.quanorex.viewmodel.SettingsViewModel
import app.quanorex.viewmodel.StationViewModel
import app.quanorex.viewmodel.ToastErrorViewModel
import app.ui.handlers.BaseQuanoRexFragment
import app.navigation.FragmentNavigator
import app.skb.LoginStatusLoader
import app.skb.ServiceUrls
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.handlers.HomeAction
import app.ui.handlers.HomeFragmentAction
import app.ui.handlers.HomeFragmentHolder
import app.ui.handlers.HomeFragmentLocationAction
import app.ui.handlers.HomeFragmentRef
import app.ui.handlers.HomeListLambda
import app.ui.handlers.HomeFragmentHandler
import app.ui.handlers.HomePermissionHandler
import app.ui.handlers.currentLocationCoroutine
import app.ui.handlers.stationSelectionCoroutine
import app.ui.handlers.MapEventHandler
import com.bratetor.android.zms.maps.CameraUpdateFactory
import com.bratetor.android.zms.maps.MapView
import com.bratetor.android.zms.maps.ZDCMap
import com.bratetor.android.zms.maps.model.CameraPosition
import com.bratetor.android.zms.maps.model.LatLng
import com.bratetor.android.zms.maps.model.Marker
import com.bratetor.android.zms.maps.model.MarkerOptions
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.api.response.Notices
import com.ixvano.android.dcarshare.common.ServiceType
import com.ixvano.android.dcarshare.common.ApprovalType
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ToyotaShareState
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.model.data.ToyotaShareCarInfo
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout
import java.util.TimerTask
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDateTime
import util.setOnSingleClickListener

/**
 * The home screen with the station map (the nav graph's HomeFragment destination): the layout
 * fragment_home, the map (whose events go to app/ui/handlers/MapEventHandler), the station marks
 * of StationViewModel's station list, and the station sheet a tapped mark opens.
 */
class HomeFragment : BaseQuanoRexFragment() {

    /** The station search state shared with the activity. */
    val homeViewModel: StationViewModel by activityViewModel()

    /** The car share (smart key) state shared with the activity. */
    val stationListViewModel: QuanoRexViewModel by activityViewModel()

    /** The reservation and car state shared with the activity. */
    val topViewModel: ReservationViewModel by activityViewModel()

    /** The activity's toast and error events (MainActivity shows them). */
    val syncViewModel: ToastErrorViewModel by activityViewModel()

    /**
     * The location and notification permission prompts of the home screen, shared with the
     * activity as the prompts' dialogs share it.
     */
    val locationViewModel: HomeController by activityViewModel()

    /** The layout fragment_home while the view exists. */
    var mainBinding: HomeScreenBinding? = null

    /** The map's view, placed under the layout's content. */
    var mapView: MapView? = null

    /** The station sheet at the bottom of the map, once the view is built. */
    var stationBottomSheet: StationBottomSheetLayout? = null

    /** The map, once it is ready. */
    lateinit var map: ZDCMap

    /** Drives the fling of the map after a touch. */
    lateinit var mapScroller: Scroller

    /** The scroller position of the last fling frame. */
    @JvmField
    var touchStartX: Float = 0f

    /**
     * Kept beside touchStartX; JvmField makes both plain fields with no getter or setter, so code
     * outside this class reads and writes them directly.
     */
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

    /** The marker shown as the selected one. */
    var currentMarker: Marker? = null

    /** Set while a multiple web view dialog is shown over the home screen. */
    var isMultiWebViewShowing: Boolean = false

    /** The permission request code waiting for its result, if any. */
    var selectedStationIndex: Int? = null

    /** The user's last known position on the map. */
    @JvmField
    var mapTargetLatLng: LatLng? = null

    /** A center (and zoom) the map moves to once it is ready. */
    var pendingCenter: LatLng? = null
    var pendingZoom: Float? = null

    /** The running move to the current location. */
    var mapController: Job? = null

    /** Set when the station sheet was expanded as the view went away. */
    var isBottomSheetExpanded: Boolean = false

    /** Set from a marker tap until the selection is shown. */
    var isSearchingLocation: Boolean = false

    /** The examination and preference state the examination status observer reads. */
    val notificationViewModel: SettingsViewModel by viewModel()

    /** The nearby car list's state, shared with the activity. */
    val mapDataViewModel: NearbyCarViewModel by activityViewModel()

    /**
     * Asks for the location permissions; the answer goes to the permission prompts' view model
     * with the request code kept in selectedStationIndex.
     */
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            locationViewModel.onPermissionResult(selectedStationIndex ?: 0, result, requireContext())
        }

    /** A default position of the map; a launch link's position clears it. */
    @JvmField
    var defaultLatLng: LatLng? = null

    /** Set when the map could not be made, so the screen works without it. */
    @JvmField
    var isMapUnavailable: Boolean = false

    /** Whether the map is ready. */
    val isMapReady: Boolean
        get() = this::map.isInitialized

    /** The position at the map's center. */
    val mapCenter: LatLng
        get() = map.cameraPosition.target

    /**
     * The map starts at a position the home information gave instead of the device's: the
     * member's address ([isAddressFound]) or the fallback, and the message that says so shows.
     */
    fun onLocationSearched(latLng: LatLng, isAddressFound: Boolean) {
        // moveMapTo does nothing until map is initialized, while the message below is posted
        // either way.
        moveMapTo(latLng)
        syncViewModel.postError(
            if (isAddressFound) ErrorType.LocationSearchDriverLicenseAddress else ErrorType.LocationSearchDefault
        )
    }

    /**
     * The station sheet's lists: a car share station's cars with their availability, a rental car
     * station's plans and each plan's detail and fee.
     */
    fun observeStationSheet() {
        // Each handler is bound to this fragment with a kind number. Observing with
        // viewLifecycleOwner ends every subscription when the view is destroyed, and the next view
        // subscribes again.
        observeNonNull(homeViewModel.stationCarsLiveData, viewLifecycleOwner, HomeFragmentHandler(this, 18))
        observeNonNull(homeViewModel.arrivalLiveData, viewLifecycleOwner, HomeFragmentHandler(this, 19))
        observeNonNull(homeViewModel.departureLiveData, viewLifecycleOwner, HomeFragmentHandler(this, 20))
    }

    /**
     * The search conditions (the detail search's view model): a new search period shows on the
     * header's date buttons and searches again (HomeAction 1), as does a detail search (3) or its
     * reset (4).
     */
    fun observeSearchConditions() {
        val conditions = homeViewModel.routeState
        // The period is observed as a state, so a recreated view receives it again. The selected
        // date and the error go through observeOnce and are cleared once handled, so a new view
        // does not run them a second time.
        observeNonNull(conditions.periodLiveData, viewLifecycleOwner) { HomeAction(this, homeViewModel, 1).invoke(it) }
        observeOnce(conditions.selectedDateLiveData) { HomeAction(this, homeViewModel, 3).invoke(it) }
        observeOnce(conditions.errorLiveData) { HomeAction(this, homeViewModel, 4).invoke(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val homeBinding: HomeScreenBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        mainBinding = homeBinding
        stationBottomSheet = homeBinding.stationSheet
        // The sheet's listener is set on the binding's own sheet, and the same sheet object is
        // kept in stationBottomSheet so callers need only null-check that field.
        homeBinding.stationSheet.listener = HomeFragmentHolder(this)
        // The map fills the content layout (the campaign banner's parent) under its buttons and
        // panels.
        val view = MapView(requireContext())
        // MapView needs onCreate with the saved state before use. The fragment then forwards
        // onResume, onPause and onDestroy to it, in onResume, onPause and onDestroyView.
        view.onCreate(savedInstanceState)
        (homeBinding.contentContainer.parent as ViewGroup).addView(
            view,
            0,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        mapView = view
        // The click actions go on before the root is returned, so they are in place before the
        // user can reach any view.
        setUpHomeActions(homeBinding)
        // Inflate listeners are set while every stub is still uninflated, so each panel that
        // inflates later gets its click handlers.
        setPanelInflaters(homeBinding)
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers tied to viewLifecycleOwner stop in onDestroyView while the fragment instance
        // lives on.
        homeViewModel.stationListLiveData.observe(viewLifecycleOwner, ::showStations)
        homeViewModel.selectedStationLiveData.observe(viewLifecycleOwner, ::showSelectedStation)
        observeStationSheet()
        observeSearchConditions()
        observeNonNull(locationViewModel.permissionRequestLive, viewLifecycleOwner, HomeFragmentHandler(this, 4))
        val permissionHandler = HomePermissionHandler(this)
        // The unchecked cast relies on this LiveData carrying a Pair of an ApprovalType and an Int
        // request code.
        observeNonNull(locationViewModel.permissionResultLive, viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST")
            permissionHandler.invoke(result as Pair<ApprovalType, Int>)
        }
        // A location answer held back while the notification permission is still to be asked
        // opens the notification prompt; its answer lets the location answer through.
        observeOnce(locationViewModel.locationReadyLive) {
            FragmentNavigator.navigate(this, R.id.notificationPermissionDialogFragment)
        }
        homeViewModel.favoriteLiveData.observe(viewLifecycleOwner, HomeFragmentHandler(this, 21))
        homeViewModel.addressLiveData.observe(viewLifecycleOwner, HomeFragmentHandler(this, 23))
        observeNonNull(homeViewModel.cameraLiveData, viewLifecycleOwner, HomeFragmentHandler(this, 15))
        // The map arrives later through MapEventHandler. Until then map is uninitialized, so
        // showStations, moveMapTo and scrollMapTo do nothing.
        mapView?.getMapAsync(MapEventHandler(this))
        observeReservation()
        observeMemberState()
        // Runs after every subscription above is in place.
        homeViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // Runs on every resume, so a URL left while another screen covered home is taken when home
        // comes back.
        takePendingUrl()
    }

    /**
     * Takes the URL the app was opened with, or that a screen left pending for home (the
     * application's pendingUrl, see MainActivity): a launch link or a search goes to the map, any
     * other URL opens as MainActivity.navigateToUrl routes it.
     */
    fun takePendingUrl() {
        // The cast relies on the app's Application being DQuanoRexApplication.
        val application = requireActivity().application as DQuanoRexApplication
        val url = application.pendingUrl
        if (url.isNullOrEmpty()) return
        // Cleared before the URL is handled, so a later resume cannot take the same URL twice even
        // when handling it navigates away.
        application.pendingUrl = null
        // Home launch links and search URLs are applied to this screen's map; every other URL goes
        // to the activity's routing.
        if (UrlUtil.isHomeUrl(url) || WebViewHelper.isSearchUrl(url)) {
            handleLaunchUrl(url)
        } else {
            parentActivity.navigateToUrl(url)
        }
    }

    override fun onPause() {
        // The map pauses before the fragment's own onPause, which mirrors onResume, where the
        // fragment resumes first.
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The pending fling task and the current-location move are cancelled so neither runs
        // against the view being torn down.
        stationMapState?.cancel()
        mapController?.cancel()
        // The markers belong to the map being destroyed. Emptying both collections lets the next
        // view start clean, and showStations rebuilds them.
        markers.clear()
        stationByMarkerId.clear()
        currentMarker = null
        // onDestroy is called before the reference is dropped, so the MapView releases what it
        // holds.
        mapView?.onDestroy()
        mapView = null
        stationBottomSheet = null
        mainBinding = null
        super.onDestroyView()
    }

    /** The app's service URLs (member registration and the pages the home screen opens). */
    @JvmField
    val serviceUrlsLazy: Lazy<ServiceUrls> = inject()

    /**
     * Puts the home screen's click actions on its views: the header, the notices and the
     * examination status reach this screen through one listener; the footer, the search date,
     * place and detail search, the nearby list and the current location run HomeFragmentAction
     * and HomeFragmentLocationAction. The unread notices of the view model are shown as they load.
     */
    private fun setUpHomeActions(homeBinding: HomeScreenBinding) {
        // One HomeFragmentRef serves all four views, so it handles each of their callbacks.
        val listener = HomeFragmentRef(this)
        homeBinding.homeHeader.listener = listener
        homeBinding.noticeTop.listener = listener
        homeBinding.noticeBottom.listener = listener
        homeBinding.examinationStatusView.listener = listener
        // The number given to HomeFragmentAction picks its action: 0 and 1 for the footer buttons,
        // 2 for the search area, 3 and 4 for the header buttons, 5 to 7 for the other buttons, and
        // 8 for the campaign banner in setUpBannerActions.
        homeBinding.footerBinding.firstButton.setOnSingleClickListener(HomeFragmentAction(this, 0))
        homeBinding.footerBinding.secondButton.setOnSingleClickListener(HomeFragmentAction(this, 1))
        homeBinding.linearContainer.setOnSingleClickListener(HomeFragmentAction(this, 2))
        homeBinding.includedHeader.secondButton.setOnSingleClickListener(HomeFragmentAction(this, 3))
        homeBinding.includedHeader.firstButton.setOnSingleClickListener(HomeFragmentAction(this, 4))
        homeBinding.secondaryButton.setOnSingleClickListener(HomeFragmentAction(this, 5))
        homeBinding.tertiaryButton.setOnSingleClickListener(HomeFragmentAction(this, 6))
        homeBinding.quaternaryButton.setOnSingleClickListener(HomeFragmentAction(this, 7))
        homeBinding.primaryButton.setOnSingleClickListener(HomeFragmentLocationAction(this))
        val showNoticeList = HomeListLambda(this)
        homeViewModel.cameraState.cache.observe(viewLifecycleOwner) { notices -> showNoticeList.invoke(notices) }
    }

    /**
     * Shows the first two notices in the top and the bottom notice banner; a banner without one
     * is hidden.
     */
    fun showNotices(notices: List<Notices.Notice>) {
        // Nothing is shown without a view.
        val binding = mainBinding ?: return
        // Index 0 is the top banner and index 1 the bottom one. For example, three notices show
        // the first two, one notice shows only the top banner, and an empty list hides both.
        listOf(binding.noticeTop, binding.noticeBottom).forEachIndexed { index, layout ->
            val notice = notices.getOrNull(index)
            layout.isVisible = notice != null
            // Data is bound only to a banner that will show.
            if (notice != null) layout.setData(notice)
        }
    }

    /**
     * Looks for cars near the map's center; the list opens when there are some (kind 16), else
     * the toast says there are none (kind 26).
     */
    fun searchNearby() {
        // Needs the map to be ready, because mapCenter reads the lateinit map's camera target.
        homeViewModel.searchNearbyCars(mapCenter)
    }

    /** Set while the camera moves to the current location. */
    @JvmField
    var isCameraAnimating: Boolean = false

    /** The current-location button was tapped: the map follows the user's position. */
    fun onCurrentLocationClicked() {
    }

    /**
     * Shows the member's state: the examination status from the home information (kind 27), and,
     * from the login status, the home layout for the sign-in flags (kind 28: footer, header,
     * drawer, banners), the first-use banner as the layout allows, the d-points (kind 13), the
     * d-account id (kind 14) and the loaders' errors (kind 8) and toasts (kind 24).
     */
    fun observeMemberState() {
        val owner = viewLifecycleOwner
        val member = homeViewModel.stationMarkState
        // This handler takes the view model and the fragment instead of a kind number.
        member.examinationStatus.observe(owner, HomeFragmentHandler(homeViewModel, this))
        observeNonNull(member.pairLiveData, owner, HomeFragmentHandler(this, 28))
        // .value resolves the lazy first-use view model here, on first use.
        carStateViewModel.value.firstUseBanner.observe(owner, HomeFragmentHandler(this, 29))
        observeNonNull(member.dPoint, owner, HomeFragmentHandler(this, 13))
        observeNonNull(member.dAccountId, owner, HomeFragmentHandler(this, 14))
        observeNonNull(member.apiError, owner, HomeFragmentHandler(this, 8))
        observeNonNull(member.toast, owner, HomeFragmentHandler(this, 24))
        // These events are taken once, so returning to home does not replay an old error, toast or
        // nearby-search result.
        observeOnce(homeViewModel.errorLiveData, HomeFragmentHandler(this, 25))
        observeOnce(homeViewModel.toastEvent, HomeFragmentHandler(this, 26))
        observeOnce(homeViewModel.carsFound, HomeFragmentHandler(this, 16))
        // The loader runs in the view's lifecycleScope, so destroying the view cancels it.
        owner.lifecycleScope.launch { LoginStatusLoader(member).load(this) }
        // Banner listeners are set only while a binding exists.
        mainBinding?.let(::setUpBannerActions)
    }

    /**
     * Puts the banners' taps on them: the campaign banner opens its page (HomeFragmentAction 8);
     * the IDm banner's and the first-use banner's stubs and their messages get theirs as they
     * inflate (ViewStubInflateListener types 0, 1, 3 and 4).
     */
    private fun setUpBannerActions(binding: HomeScreenBinding) {
        // The campaign banner (campaign_container, shown by kind 28 while a campaign runs).
        binding.contentContainer.setOnSingleClickListener(HomeFragmentAction(this, 8))
        // Set in onViewCreated, before the observers deliver anything (they wait until the view
        // starts). Each listener is therefore in place before showBanner can first inflate its
        // stub.
        binding.optionalStub3.setOnInflateListener(ViewStubInflateListener(0, this))
        binding.optionalStub4.setOnInflateListener(ViewStubInflateListener(1, this))
        binding.optionalStub1.setOnInflateListener(ViewStubInflateListener(3, this))
        binding.optionalStub2.setOnInflateListener(ViewStubInflateListener(4, this))
    }

    /** Puts one mark per station of the list on the map, in place of the earlier ones. */
    fun showStations(stations: List<StationInfo>?) {
        // Without the map nothing is drawn and the current marks stay as they are.
        if (!this::map.isInitialized) return
        // Old marks go first, so a null list leaves the map with none.
        clearMap()
        stations ?: return
        for (station in stations) {
            // When addMarker gives null, that station is skipped and gets no entry in markers or
            // stationByMarkerId.
            val marker = map.addMarker(
                MarkerOptions()
                    .position(station.latLng)
                    .icon(station.stationMark.image)
                    .title(station.stationName)
            ) ?: continue
            markers.add(marker)
            // Keyed by marker id so a tapped marker leads back to its station; selectMarker reads
            // this same map to pick icons.
            stationByMarkerId[marker.id] = station
        }
    }

    /** Takes every station mark off the map. */
    fun clearMap() {
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        stationByMarkerId.clear()
        // The selection referred to a removed marker, so it is dropped as well.
        currentMarker = null
    }

    /**
     * Shows the selected station in the station sheet: its header, then its cars (a car share
     * station) for the search period, or now when none is set.
     */
    fun showSelectedStation(station: StationInfo?) {
        val sheet = stationBottomSheet ?: return
        // Cleared for a null station too, but only when the sheet exists.
        isSearchingLocation = false
        if (station == null) {
            return
        }
        // The header is filled before the detail.
        sheet.showStationHeader(station)
        sheet.showStationDetail(station)
    }

    /** Closes the station sheet and drops the selection. */
    fun hideStationSheet() {
        stationBottomSheet?.collapseOrHide()
        // The sheet closes first, then the view model's selection is cleared, then every marker
        // returns to its normal icon through setSelectedMarker(null).
        homeViewModel.selectedStation = null
        setSelectedMarker(null)
    }

    /** Keeps the given marker as the selected one. */
    fun setSelectedMarker(marker: Marker?) {
        currentMarker = marker
        // currentMarker is stored first, then selectMarker swaps the icons. A null marker gives
        // every mark its normal image.
        selectMarker(marker)
    }

    /** Shows the stations whose marks overlap a tapped mark as a list in the station sheet. */
    suspend fun updateStationSheet(layout: StationBottomSheetLayout, stations: List<StationInfo>) {
        stationSelectionCoroutine(layout, this, stations)
    }

    /** Moves the map to the given center and zoom. */
    fun moveMapTo(latLng: LatLng, zoom: Double = 14.0) {
        if (this::map.isInitialized) {
            // Zoom defaults to 14.0 when the caller gives none.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }

    /** Shows the user's position on the map and moves the map to the device's location. */
    suspend fun moveCameraToLocation() {
        // Needs the map to be ready, since map is lateinit. The user's position is shown before
        // the camera move starts.
        map.setMyLocationEnabled(true)
        currentLocationCoroutine(this)
    }

    /**
     * The camera moved: it is kept for the next start of the map, and the stations around its
     * center are searched.
     */
    fun onCameraChanged(position: CameraPosition) {
        // Stored in the view model, which outlives this view, so the next start of the map can
        // begin there.
        homeViewModel.lastCameraPosition = position
        homeViewModel.searchNearby(position.target, false)
    }

    /** The home information gave the position the map starts at (the member's address or the fallback). */
    fun onMapTypeChanged(value: Pair<LatLng, Boolean>?) {
        value ?: return
        // A null value is ignored; otherwise only the position is used and the Boolean half is not
        // read here.
        moveMapTo(value.first)
    }

    /** Shows the progress while the home information loads or the device is being located. */
    fun onLoadingHome(loading: Boolean?) {
        // notifyParentActivity runs only when neither this flag nor stationDetailLiveData is true;
        // a null flag counts as false. For example, loading false with stationDetailLiveData true
        // still goes to resetParentActivity.
        if (loading != true && homeViewModel.stationDetailLiveData.value != true) {
            notifyParentActivity()
        } else {
            resetParentActivity()
        }
    }

    /** The station list a search by name gave. */
    fun onMessageUpdated(stations: List<StationInfo>?) {
        stations ?: return
        // An empty result, like a null one, leaves the sheet as it was.
        stationBottomSheet?.let { sheet -> if (stations.isNotEmpty()) sheet.showStationList(stations) }
    }

    /** Shows or hides the footer buttons under the map. */
    fun setFooterVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden footer takes no space.
        mainBinding?.footerBinding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Opens the station that a shortcut URL names.
     */
    fun showStation(url: String) {
        parentActivity.navigateToUrl(url)
    }

    /**
     * Takes the URL a launch link or a web page's search left pending for the home screen (the
     * application's pendingUrl) once the screen over it closes: its position, station and period
     * (LaunchSchemeParameter) go to the launch observer (kind 23).
     */
    fun handleLaunchUrl(url: String) {
        val uri = Uri.parse(url)
        // A null path becomes an empty string, so both prefix checks fail and the station and
        // business code stay null.
        val path = uri.path ?: ""
        val segments = uri.pathSegments
        val isRental = path.startsWith(LaunchSchemeParameter.PATH_RENTAL_CAR)
        val station = when {
            // A rental path takes the station at a fixed index from the start. A car share path
            // counts from the end: for five segments and a from-last offset of 2, it picks
            // segments[3]. getOrNull gives null for a path that is too short instead of throwing.
            isRental -> segments.getOrNull(LaunchSchemeParameter.RENTAL_CAR_STATION_SEGMENT_INDEX)
            path.startsWith(LaunchSchemeParameter.PATH_CAR_SHARE) ->
                segments.getOrNull(segments.size - LaunchSchemeParameter.CAR_SHARE_STATION_SEGMENT_INDEX_FROM_LAST)
            else -> null
        }
        // A missing or non-numeric coordinate parses to null, and latLng is set only when both
        // parse.
        val lat = uri.getQueryParameter(LaunchSchemeParameter.LATITUDE)?.toDoubleOrNull()
        val lon = uri.getQueryParameter(LaunchSchemeParameter.LONGITUDE)?.toDoubleOrNull()
        // Setting value needs the main thread, which holds here since the call comes from
        // onResume. The addressLiveData observer (kind 23) then acts on it.
        homeViewModel.addressLiveData.value = LaunchInfo(
            latLng = if (lat != null && lon != null) LatLng(lat, lon) else null,
            typeCode = if (isRental) ServiceType.Rental else null,
            businessCode = if (path.startsWith(LaunchSchemeParameter.PATH_CAR_SHARE)) {
                segments.getOrNull(LaunchSchemeParameter.CAR_SHARE_BUSINESS_CODE_SEGMENT_INDEX)
            } else null,
            stationNumber = station,
            startDate = uri.getQueryParameter(LaunchSchemeParameter.START_DATE),
            endDate = uri.getQueryParameter(LaunchSchemeParameter.END_DATE),
        )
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
            // newLatLng keeps the current zoom, unlike moveMapTo.
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /** Shows the given marker, or none, as the selected one: its station's tapped mark. */
    fun selectMarker(marker: Marker?) {
        // Every marker's icon is reset, so at most one shows the tapped image. A marker with no
        // station entry keeps its icon.
        for (each in markers) {
            val mark = stationByMarkerId[each.id]?.stationMark ?: continue
            // The selected marker is compared with equals.
            each.setIcon(if (each == marker) mark.imageForTap else mark.image)
        }
    }

    /**
     * Places the buttons over the map above the station sheet: they move up by the height the
     * sheet shows at its slide offset.
     */
    fun updateNearbyButtons() {
        val binding = mainBinding ?: return
        // A negative translation lifts the container. For example, a sheet showing 300 px raises
        // the buttons by 300 px. Translation leaves the layout untouched, so no new layout pass is
        // needed.
        binding.bottomContainer.translationY = -binding.stationSheet.getHeightWithOffset().toFloat()
    }

    /** Places the current-location button. */
    fun updateLocationButtonMargin() {
    }

    /** Enables or disables the search area while the map is touched. */
    fun setSearchEnabled(enabled: Boolean) {
    }

    /** Passes a touch on to the map. */
    fun dispatchMapTouch(event: MotionEvent) {
        // The touch is dropped when there is no MapView.
        mapView?.dispatchTouchEvent(event)
    }

    /** Shows the given station, or none, as the selected one. */
    fun updateSelection(station: StationInfo?) {
    }

    // ---- The reservation panels and the banners

    /** The first-use banner's state, shared with the activity (its guide dialogs read it too). */
    @JvmField
    val carStateViewModel: Lazy<FirstUseBannerViewModel> = activityViewModel()

    /** The IDm registration banner's state, shared with the activity. */
    @JvmField
    val bannerViewModel: Lazy<IdmBannerState> = activityViewModel()

    /** The car share panel (layout_toyota_share_in_use) once its stub is inflated. */
    @JvmField
    var reservationBinding: ToyotaShareBinding? = null

    /** The first-use banner's message (layout_first_use_banner_message) once inflated. */
    @JvmField
    var firstUseMessageBinding: TextImageBinding? = null

    /** The reserved car held back while the first-use message shows. */
    var quanorexCarInfo: QuanorexCarInfo? = null

    /** The car share state held back while the first-use message shows. */
    var pendingToyotaShare: Pair<ToyotaShareState, ToyotaShareCarInfo>? = null

    /** The IDm banner held back until the banners may show. */
    var idmBannerInfo: IdmBannerInfo? = null

    /** The first-use banner held back until the banners may show. */
    var firstUseBannerInfo: FirstUseBannerInfo? = null

    /**
     * Observes the current reservation and what follows from it: the reserved car's panel, the
     * banners, the car share state and their events (events only once they carry a value).
     */
    fun observeReservation() {
        val owner = viewLifecycleOwner
        // .value resolves both lazy view models now.
        val firstUse = carStateViewModel.value
        val idm = bannerViewModel.value
        val share = stationListViewModel
        // A new HomeReservationLambda handles each value.
        homeViewModel.reservationLiveData.observe(owner) { HomeReservationLambda(this).invoke(it) }
        topViewModel.carInfo.observe(owner) { carInfo ->
            // Held back while the first-use message shows; its dismissal shows it (case 0).
            if (BannerChecks.isShowing(firstUseMessageBinding)) {
                // Only the latest car is held; a newer one replaces it before the message closes.
                quanorexCarInfo = carInfo as QuanorexCarInfo?
            } else {
                updateCarInfo(carInfo as QuanorexCarInfo?)
            }
        }
        // Case 0 is where the held-back car is shown once the first-use message is dismissed.
        observeNonNull(firstUse.dismissState, owner, HomeFragmentHandler2(this, 0))
        // A guide's page and the refuelling guide, each taken once: home's next view would open
        // them again (and from the page ask for the unlock guide that the business code still
        // asks for).
        observeOnce(firstUse.loadingState, HomeFragmentHandler2(this, 1))
        observeOnce(topViewModel.navigationUrl, HomeFragmentHandler2(this, 1))
        observeNonNull(firstUse.errorState, owner, HomeFragmentHandler2(this, 2))
        observeOnce(firstUse.closeEvent, HomeFragmentHandler2(this, 3))
        // Plain observe also passes null values, which showIdmBanner uses to hide the banner.
        idm.idmBanner.observe(owner, HomeFragmentHandler2(this, 4))
        observeNonNull(idm.dismissState, owner, HomeFragmentHandler2(this, 5))
        observeNonNull(idm.registrationRequest, owner, HomeFragmentHandler2(this, 6))
        observeNonNull(topViewModel.isLoading, owner, HomeFragmentHandler2(this, 7))
        observeNonNull(share.uiState.statusFlag, owner, HomeFragmentHandler2(this, 8))
        observeNonNull(share.carInfoState, owner, HomeFragmentHandler2(this, 9))
        // The reservation state, the car share error event and the plan state all go to kind 10,
        // so that handler takes each of their value types.
        observeNonNull(topViewModel.reservationState, owner, HomeFragmentHandler2(this, 10))
        observeNonNull(share.uiState.errorEvent, owner, HomeFragmentHandler2(this, 10))
        observeNonNull(share.planState, owner, HomeFragmentHandler2(this, 10))
        observeNonNull(share.shareState, owner, HomeFragmentHandler2(this, 11))
        observeNonNull(topViewModel.unlockState, owner, HomeFragmentHandler2(this, 12))
        observeNonNull(topViewModel.lockState, owner, HomeFragmentHandler(this, 11))
        observeNonNull(share.errorState, owner, HomeFragmentHandler2(this, 12))
        // Plain observe, so the handler also receives nulls.
        share.reservationState.observe(owner, HomeFragmentHandler2(this, 13))
        observeNonNull(share.useConditionState, owner) {
            // The car share panel's start (ToyotaShareActionRunner kind 4) opens the use start
            // dialog; taken, so home's next view does not open it again.
            HomeFragmentHandler2(this, 14).invoke(it)
            // Cleared after the handler runs, unlike observeOnce, which clears before it.
            share.useConditionState.value = null
        }
        share.skbUseCondition.observe(owner, HomeFragmentHandler2(this, 15))
        observeNonNull(share.uiState.skbState, owner, HomeFragmentHandler2(this, 16))
    }

    /**
     * Shows the panel of the reserved car's operator with the car (its operator's logo, image and
     * name), the reservation's state, and, where the panel has them, the operator, the extendable
     * time and the number plate, the change or extend button and the start or return button
     * ([QuanorexCarInfo.buttonType]), expanded or collapsed as the
     * operator's flag in [ReservationViewModel.isEnabled] says; with no car no panel shows.
     */
    fun updateCarInfo(carInfo: QuanorexCarInfo?) {
        val binding = mainBinding ?: return
        // Every operator panel is hidden first, so after this only the one for this car shows.
        // Uninflated stubs are skipped because they have no root yet.
        for (stub in reservationStubs(binding)) {
            if (stub.isInflated) stub.root.visibility = View.GONE
        }
        // With no car every panel stays hidden.
        if (carInfo == null) return
        // Whether the panel starts expanded comes from the per-operator flag.
        val expanded = topViewModel.isEnabled(carInfo.businessCode)
        BannerVisibility.showBannerFor(binding, carInfo.businessCode, false)
        val status = carInfo.reservationStatus
        // The panel binding's type picks the branch. An uninflated stub gives a null binding,
        // which matches no branch, so nothing is bound.
        when (val panel = reservationPanel(binding, carInfo.businessCode)) {
            is AboutStationBinding -> {
                ViewBindings.bindImages(panel.carLabel, carInfo.businessImageUrl, carInfo.carImageUrl, carInfo.carName)
                ViewBindings.applyStatusHiding(panel.stateLabel, status)
                ViewBindings.bindCarInfo(panel.helpBinding, carInfo.businessName, carInfo.extendableDate, carInfo.numberPlateInfo)
                ViewBindings.applyStatusVisibility(panel.buttonGroup, status, carInfo.isExtendable)
                PanelOffsetWithStatusKt.updatePanelOffset(panel, expanded, false)
            }
            is QuanoRexBaseBinding -> {
                ViewBindings.bindImages(panel.firstCarView, carInfo.businessImageUrl, carInfo.carImageUrl, carInfo.carName)
                ViewBindings.applyStatusHiding(panel.helpBlock, status)
                // The start (second) and return (first) buttons as the state allows them: one of
                // them, or both disabled (NotAvailable).
                val type = carInfo.buttonType
                // For example, UseStart shows only the start button, enabled; UseEnd shows only
                // the return button; NotAvailable shows both disabled; any other type hides both.
                panel.secondButton.isVisible = type == QuanorexButtonType.UseStart || type == QuanorexButtonType.NotAvailable
                panel.firstButton.isVisible = type == QuanorexButtonType.UseEnd || type == QuanorexButtonType.NotAvailable
                panel.secondButton.isEnabled = type != QuanorexButtonType.NotAvailable
                panel.firstButton.isEnabled = type != QuanorexButtonType.NotAvailable
                CarecoPanelLayout.layoutPanel(panel, expanded, false)
            }
            is QuanoRexContentBinding -> {
                ViewBindings.bindImages(panel.stateInclude, carInfo.businessImageUrl, carInfo.carImageUrl, carInfo.carName)
                ViewBindings.applyStatusHiding(panel.imageInclude, status)
                ViewBindings.bindCarInfo(panel.footerView, carInfo.businessName, carInfo.extendableDate, carInfo.numberPlateInfo)
                ViewBindings.applyStatusVisibility(panel.bodyTopRoot, status, carInfo.isExtendable)
                CaritecoPanelLayout.layoutPanel(panel, expanded, false)
            }
            is QuanoRexDetailBinding2 -> {
                ViewBindings.bindImages(panel.headerCarInclude, carInfo.businessImageUrl, carInfo.carImageUrl, carInfo.carName)
                ViewBindings.applyStatusHiding(panel.planInclude, status)
                PanelOffsetKt.updatePanelOffset(panel, expanded, false)
            }
        }
    }

    /** The inflated reservation panel that [BannerVisibility.showBannerFor] picks for the operator. */
    private fun reservationPanel(binding: HomeScreenBinding, businessCode: BusinessCode): ViewDataBinding? {
        // Three business codes have their own stubs, and every other code falls back to
        // optionalStub7.
        val stub = when (businessCode) {
            BusinessCode.Orix -> binding.optionalStub8
            BusinessCode.Careco -> binding.optionalStub5
            BusinessCode.Cariteco -> binding.optionalStub6
            else -> binding.optionalStub7
        }
        // Shows again the panel that updateCarInfo just hid. This never inflates a stub.
        if (stub.isInflated) stub.root.visibility = View.VISIBLE
        // The stub's binding is null until it inflates.
        return stub.binding
    }

    /**
     * Shows the car share state: its reservation panel (layout_toyota_share_reservation, the start
     * button enabled once the use can start) before use, the in-use panel
     * (layout_toyota_share_in_use) in use, neither for None.
     */
    @JvmOverloads
    fun updateToyotaShareState(state: ToyotaShareState, carInfo: ToyotaShareCarInfo? = null, animate: Boolean = false) {
        val binding = mainBinding ?: return
        val inUse = state == ToyotaShareState.InUse
        // None skips the banner call, leaving the banners as they were.
        if (state != ToyotaShareState.None) BannerVisibility.showBannerFor(binding, BusinessCode.ToyotaShare, inUse)
        if (binding.optionalStub9.isInflated) {
            // The reservation panel shows for every state except None and InUse; the in-use panel
            // shows only for InUse.
            binding.optionalStub9.root.isVisible = state != ToyotaShareState.None && !inUse
        }
        if (binding.optionalStub10.isInflated) {
            binding.optionalStub10.root.isVisible = inUse
        }
        // The in-use panel's card shows the phone's use condition as the panel shows.
        if (inUse) stationListViewModel.updateUseCondition()
        // Without car info only the panels' visibility changes.
        carInfo ?: return
        if (inUse) {
            reservationBinding?.let { PanelAnimationUtil.bindCarInfo(it.contentBinding, carInfo) }
        } else {
            toyotaShareBinding?.let { panel ->
                ViewBindings.bindImages(panel.carLabel, carInfo.logoImage, carInfo.image, carInfo.name)
                panel.carName.text = carInfo.info
                panel.startTime.text = carInfo.plan
                // Only InReservation enables the start button; any other pre-use state shows it
                // disabled.
                panel.toyotaShareStartButton.isEnabled = state == ToyotaShareState.InReservation
            }
        }
    }

    /** Shows the IDm registration banner (and its message, when it has one), or hides them. */
    fun showIdmBanner(info: IdmBannerInfo?) {
        val binding = mainBinding ?: return
        // The banner shows for any non-null info. The message also needs showMessage to be true,
        // so null info hides both.
        showBanner(binding.optionalStub3, binding.optionalStub4, info != null, info?.showMessage == true)
    }

    /** Shows the first-use banner (and its message, when it has one), or hides them. */
    fun showFirstUseBanner(info: FirstUseBannerInfo?) {
        val binding = mainBinding ?: return
        showBanner(binding.optionalStub1, binding.optionalStub2, info != null, info?.showMessage == true)
    }

    private fun showBanner(banner: ViewStubProxy, message: ViewStubProxy, show: Boolean, showMessage: Boolean) {
        // A stub is inflated only when it must show, and hiding never inflates one. The safe call
        // is there because viewStub becomes null once inflated.
        if (show && !banner.isInflated) banner.viewStub?.inflate()
        if (banner.isInflated) banner.root.visibility = if (show) View.VISIBLE else View.GONE
        // The message shows only alongside its banner: show and showMessage must both be true.
        if (show && showMessage && !message.isInflated) message.viewStub?.inflate()
        // A message already inflated is hidden whenever its banner hides.
        if (message.isInflated) message.root.visibility = if (show && showMessage) View.VISIBLE else View.GONE
    }

    // ---- The reservation panels' click handlers

    /** The operators' reservation panels once inflated (layout_reservation_orix, _careco, _cariteco, _default). */
    @JvmField
    var quanorexBinding: AboutStationBinding? = null

    /**
     * Each of these stays null until its stub inflates.
     */
    @JvmField
    var careCoBinding: QuanoRexBaseBinding? = null

    @JvmField
    var caritecoBinding: QuanoRexContentBinding? = null

    @JvmField
    var otherBusinessBinding: QuanoRexDetailBinding2? = null

    /** The car share's reservation panel (layout_toyota_share_reservation) once inflated. */
    @JvmField
    var toyotaShareBinding: PanelBinding? = null

    /** The operators' reservation panel stubs: Orix, Careco, Cariteco, the others. */
    private fun reservationStubs(binding: HomeScreenBinding): List<ViewStubProxy> =
        listOf(binding.optionalStub8, binding.optionalStub5, binding.optionalStub6, binding.optionalStub7)

    /** Has each operator's panel get its click handlers ([HomeFragmentViewInflater]) as its stub inflates. */
    fun setPanelInflaters(binding: HomeScreenBinding) {
        // One OcspRequestData instance is shared by every panel's inflater.
        val callback = OcspRequestData(this)
        // The list index doubles as the inflater kind, 0 to 3 in reservationStubs' order, so that
        // list's order and HomeFragmentViewInflater's kinds must stay matched.
        reservationStubs(binding).forEachIndexed { kind, stub ->
            if (!stub.isInflated) stub.setOnInflateListener(HomeFragmentViewInflater(this, callback, kind))
        }
        // The car share's reservation panel (HomeFragmentViewInflater's default kind).
        if (!binding.optionalStub9.isInflated) binding.optionalStub9.setOnInflateListener(HomeFragmentViewInflater(this, callback, 4))
        // The car share's in-use panel (ViewStubInflateListener type 2).
        if (!binding.optionalStub10.isInflated) binding.optionalStub10.setOnInflateListener(ViewStubInflateListener(this, callback))
    }

    // ---- The nearby search's and the loaders' events

    /** Hands each value of [liveData] to [handler] once: it is cleared as it is handled. */
    private fun <T> observeOnce(liveData: MutableLiveData<T?>, handler: (Any?) -> Unit) {
        // Observes with viewLifecycleOwner, so it may only be called while the view exists.
        observeNonNull(liveData, viewLifecycleOwner) { value ->
            liveData.value = null
            // Because the LiveData is cleared before the handler runs, a value the handler posts
            // to the same LiveData is not wiped.
            handler(value)
        }
    }

    // ---- The banners' bindings that ViewStubInflateListener stores as their stubs inflate

    /** The IDm banner (type 0) and its message (type 1), once inflated. */
    @JvmField
    var idmBannerBinding: CardImageBinding? = null

    /**
     * Stays null until the message stub inflates.
     */
    @JvmField
    var idmMessageBinding: ThreeTextIconBinding? = null

    /** The first-use banner (type 3), once inflated. */
    @JvmField
    var firstUseBannerBinding: AbstractCardBinding? = null
}

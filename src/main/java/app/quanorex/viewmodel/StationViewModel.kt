/*
 * Holds the map screen's state for stations, nearby cars, address lookup and station-sheet plans,
 * and exposes each result as its own MutableLiveData for the screen to observe. Public methods
 * launch work in viewModelScope through loader objects that are handed this view model. The nearby
 * search and the three station-sheet loads keep their Job, so a newer request cancels the older
 * one. Two small caches are also kept: lastGeocode holds the last resolved address, and
 * stationMarks holds built marks keyed by logo URL.
 */
package app.quanorex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.geo.LatLngConverter
import app.quanorex.CarDetailFetcher
import app.quanorex.MapBitmapLoader
import app.quanorex.MessageListFetcher
import app.quanorex.PoiSearcher
import app.quanorex.StationMarkBuilder
import app.skb.CampaignBannerPeriod
import app.skb.CommaSeparatedSettings
import app.skb.DetailSearchViewModel
import app.skb.ExaminationDefaults
import app.skb.LocationPermissionChecker
import app.skb.UnreadNoticesLoader
import com.ixvano.android.dcarshare.api.response.HomeInfoResponse
import com.ixvano.android.dcarshare.api.response.MapAddressResponse
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ToastType
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs
import com.ixvano.android.dcarshare.model.data.LaunchInfo
import com.ixvano.android.dcarshare.model.data.QuanorexStationItem
import com.ixvano.android.dcarshare.model.data.RentalCarStationInfo
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.model.data.StationMark
import com.bratetor.android.zms.maps.model.CameraPosition
import com.bratetor.android.zms.maps.model.LatLng
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Injected properties are resolved lazily on first read through getKoin, so a Koin application
 * must be started before any of them is touched.
 */
class StationViewModel : ViewModel(), KoinComponent {
    val stationRepository: MapBitmapLoader by inject()

    val mapAddressRepository: MapBitmapLoader by inject()

    val routeRepository: CarDetailFetcher by inject()

    val nearbyRepository: MessageListFetcher by inject()

    val addressService: PoiSearcher by inject()

    val stationMarkState: ExaminationDefaults by inject()
    val routeState: DetailSearchViewModel by inject()
    val stationSearchState: CampaignBannerPeriod by inject()
    val cameraState: CommaSeparatedSettings by inject()
    /**
     * Kept as the Lazy itself rather than delegated, so callers read .value, which resolves the
     * instance on first access.
     */
    val stationListState: Lazy<LocationPermissionChecker> = inject()
    val stationDetailState: MapBitmapLoader by inject()
    val nearbyStationState: MapBitmapLoader by inject()
    /**
     * nearbyJob and stationJob are cancelled before a replacement is stored, so only the latest
     * nearby search or sheet load stays active.
     */
    var nearbyJob: Job? = null
    var stationJob: Job? = null
    var addressJob: Job? = null
    var routeJob: Job? = null
    /**
     * Input to geocodeAddress; while it is null, every lookup returns the fallback position paired
     * with false.
     */
    var addressText: String? = null
    val stationMarkLiveData: MutableLiveData<StationMark?> = MutableLiveData(null)
    val stationDetailLiveData: MutableLiveData<Boolean?> = MutableLiveData(null)
    val stationListLiveData: MutableLiveData<List<StationInfo>?> = MutableLiveData(null)
    val routeLiveData: MutableLiveData<Pair<LatLng, LatLng>?> = MutableLiveData(null)
    val addressLiveData: MutableLiveData<LaunchInfo?> = MutableLiveData(null)
    val nearbyLiveData: MutableLiveData<HomeInfoResponse?> = MutableLiveData(null)
    val cameraLiveData: MutableLiveData<DateTimePickerWithSwitchArgs?> = MutableLiveData(null)
    val errorLiveData: MutableLiveData<ErrorType?> = MutableLiveData(null)
    /**
     * Created without an initial value, so its value is null until first set, unlike
     * favoriteLiveData, which starts at false.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val messageLiveData: MutableLiveData<List<StationInfo>?> = MutableLiveData()
    val selectedStationLiveData: MutableLiveData<StationInfo?> = MutableLiveData(null)
    val departureLiveData: MutableLiveData<Pair<Int, RentalCarStationItem>?> = MutableLiveData(null)
    val arrivalLiveData: MutableLiveData<RentalCarStationInfo?> = MutableLiveData(null)
    val reservationLiveData: MutableLiveData<HomeInfoResponse.ReservationInfo?> = MutableLiveData(null)
    val priceLiveData: MutableLiveData<Unit?> = MutableLiveData(null)
    val timeRangeLiveData: MutableLiveData<Pair<LocalDateTime?, LocalDateTime?>?> =
        MutableLiveData(null)
    val availabilityLiveData: MutableLiveData<Any?> =
        MutableLiveData(null)
    /** A car share station's cars with their availability, for the station sheet. */
    val stationCarsLiveData: MutableLiveData<Pair<List<QuanorexStationItem>, StationInfo>?> = MutableLiveData(null)
    val mapTypeLiveData: MutableLiveData<Pair<LatLng, Boolean>?> = MutableLiveData(null)
    val favoriteLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /** The nearby button's search ([CarListFetcher]): cars were found, or the toast that none were. */
    val carsFound: MutableLiveData<Unit?> = MutableLiveData(null)
    val toastEvent: MutableLiveData<ToastType?> = MutableLiveData(null)

    /**
     * The home layout's state that the header, drawer, footer and banners follow: the member's
     * sign-in flags (car share, d-market) that LoginStatusLoader sets.
     */
    val layoutStateLiveData: MutableLiveData<Pair<Boolean, Boolean>>
        get() = stationMarkState.pairLiveData
    /**
     * One-entry cache: geocodeAddress reuses it only for an exactly equal address string and
     * overwrites it after each successful lookup.
     */
    var lastGeocode: AddressLatLng? = null
    var lastCameraPosition: CameraPosition? = null
    /**
     * Filled by findStationMark; the code here only ever adds to it, one entry per logo URL that
     * missed the cache.
     */
    val stationMarks: MutableList<StationMark> = ArrayList<StationMark>()
    var selectedStation: StationInfo? = null
    var pendingMarkers: List<StationInfo>? = null
    /**
     * One-shot gates: a call passing z as true proceeds only while its gate is true, and every
     * call that gets past the check clears the gate. A later z call is therefore dropped until
     * something sets the gate again.
     */
    var nearbySelectable: Boolean = false
    var stationSelectable: Boolean = false
    var lastDistance: Double? = null

    // Resolves addressText to a position; the Boolean tells whether the lookup succeeded,
    // otherwise the fixed fallback position is returned.
    suspend fun geocodeAddress(): Pair<LatLng, Boolean> {
        val str: String = this.addressText
            ?:
            return Pair(LatLng(35.6813712, 139.7661073), java.lang.Boolean.valueOf(false))
        // Parenthesised parts and punctuation are stripped to see whether anything usable is left
        val compile: Pattern = Pattern.compile("\\(.+?\\)|[()\uff08\uff09\"]|[、ー\\-\u2015／/。.〒:：_,|－−—]")
        // Example: "(1)-/" loses "(1)" to the parenthesis rule and "-" and "/" to the punctuation
        // class, leaving length 0, so the fallback is returned without a network call.
        if (compile.matcher(str).replaceAll("").length <= 0) {
            return Pair(LatLng(35.6813712, 139.7661073), java.lang.Boolean.valueOf(false))
        }
        val lastGeocode: AddressLatLng? = this.lastGeocode
        // The cache is checked only after the blank test, so a punctuation-only string never
        // reaches it.
        if (lastGeocode != null && lastGeocode.address == str) {
            return Pair(lastGeocode.latLng, java.lang.Boolean.valueOf(true))
        }
        try {
            // Any exception from the search or the conversion lands in the catch below and becomes
            // the fallback with false, so callers get a Pair rather than an error.
            val items: List<MapAddressResponse.AddressItem> = addressService.api
                .searchAddress(str, "T")
                .list
            if (items.isEmpty()) {
                Timber.d("", *arrayOf<Any>())
                return Pair(LatLng(35.6813712, 139.7661073), java.lang.Boolean.valueOf(false))
            }
            // Only the first result is used; later matches are ignored.
            val addressItem: MapAddressResponse.AddressItem =
                items.first<MapAddressResponse.AddressItem>()
            // The API point is converted before caching, so lastGeocode stores the converted
            // position, not the raw one.
            val latLng: LatLng = LatLngConverter.fromApi(
                LatLng(
                    addressItem.point.latitude, addressItem.point.longitude
                )
            )
            this.lastGeocode = AddressLatLng(str, latLng)
            return Pair(latLng, java.lang.Boolean.valueOf(true))
        } catch (_: Exception) {
            return Pair(LatLng(35.6813712, 139.7661073), java.lang.Boolean.valueOf(false))
        }
    }

    fun refresh() {
        // Both loads run as separate coroutines whose handles are not kept, so calling refresh
        // again starts a new pair without cancelling the earlier one.
        viewModelScope.launch { loadHomeInfo(this@StationViewModel) }
        viewModelScope.launch { UnreadNoticesLoader(cameraState)() }
    }

    fun searchNearby(latLng: LatLng, z: Boolean) {
        // NaN coordinates are rejected before any state changes, so the gate and the running job
        // stay as they were.
        if (latLng.latitude.isNaN() || latLng.longitude.isNaN()) {
            Timber.d("", *arrayOf<Any>())
            return
        }
        if (z && !this.nearbySelectable) {
            Timber.d("", *arrayOf<Any>())
            return
        }
        // The gate is cleared even when z is false, so a plain search also blocks the next gated
        // one.
        this.nearbySelectable = false
        val job: Job? = this.nearbyJob
        if (job != null) {
            // Cancelling first means that during quick repeated calls only the newest position's
            // search keeps running.
            job.cancel(null)
        }
        this.nearbyJob = viewModelScope.launch { CarListStationLoader(latLng, this@StationViewModel).invoke(this) }
    }

    /** Looks for car share cars around [latLng] before the nearby car list opens. */
    fun searchNearbyCars(latLng: LatLng) {
        loadingLiveData.value = true
        // This launch is not stored in nearbyJob, so repeated calls run side by side rather than
        // replacing each other.
        viewModelScope.launch { CarListFetcher(latLng, this@StationViewModel)(this) }
    }

    fun selectStation(stationInfo: StationInfo?, z: Boolean) {
        if (z && !this.stationSelectable) {
            Timber.d("", *arrayOf<Any>())
            return
        }
        this.stationSelectable = false
        // With a null station the gate is still cleared, but nothing is launched.
        if (stationInfo == null) {
        } else {
            viewModelScope.launch { SelectStationAction(this@StationViewModel, stationInfo).invoke() }
        }
    }

    /**
     * Loads the availability of the cars the station sheet lists for a car share station; a load
     * still running for an earlier selection is cancelled.
     */
    fun loadStationCars(station: StationInfo, items: List<QuanorexStationItem>) {
        // All three sheet loads share stationJob, so starting any one cancels whichever of the
        // three was still running.
        stationJob?.cancel(null)
        stationJob = viewModelScope.launch { StationAvailabilityLoader(this@StationViewModel, station, items)(this) }
    }

    /** Loads the plans of a rental car station for the station sheet ([arrivalLiveData]). */
    fun loadRentalPlans(station: StationInfo) {
        stationJob?.cancel(null)
        stationJob = viewModelScope.launch { rentalPlanFetchCoroutine(this@StationViewModel, station) }
    }

    /**
     * Loads the detail and fee of each plan of a rental car station for the sheet's plan list
     * ([departureLiveData]).
     */
    fun loadAndApplyPlan(station: RentalCarStationInfo) {
        stationJob?.cancel(null)
        stationJob = viewModelScope.launch { StationPlanLoader(this@StationViewModel, station)(this) }
    }

    /**
     * Formats both ends of routeState.searchPeriod with the pattern str, or returns null when no
     * period is set. Example: "HH:mm" on a 09:00 to 18:30 period gives ("09:00", "18:30"). An
     * invalid pattern makes ofPattern throw IllegalArgumentException.
     */
    fun formatTimeRange(str: String): Pair<String, String>? {
        var dateTimeFormatter: DateTimeFormatter
        val range: Pair<LocalDateTime, LocalDateTime>? = this.routeState.searchPeriod as Pair<LocalDateTime, LocalDateTime>?
        if (range != null) {
            val localDateTime: LocalDateTime = range.first
            val localDateTime2: LocalDateTime = range.second
            dateTimeFormatter = DateTimeFormatter.ofPattern(str)
            val format: String = localDateTime.format(dateTimeFormatter)
            return Pair(format, localDateTime2.format(dateTimeFormatter))
        }
        return null
    }

    /**
     * Every inject() in this class resolves through here, so all of them read GlobalContext;
     * GlobalContext.get() throws when no Koin application has been started.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        @JvmStatic
        suspend fun findStationMark(viewModel: StationViewModel, str: String, z: Boolean): StationMark {
            val cacheHit: StationMark? =
                viewModel.stationMarks.firstOrNull { mark ->
                    mark.logoImageUrl == str
                }
            if (cacheHit != null) {
                return cacheHit
            }
            val built: StationMark =
                withContext(Dispatchers.IO) {
                    StationMarkBuilder(viewModel.stationRepository, str, z).build()
                }
            // The add runs after withContext returns, so it happens on the caller's dispatcher,
            // not on IO.
            viewModel.stationMarks.add(built)
            return built
        }

        @JvmStatic
        fun stationKey(stationInfo: StationInfo): String =
            "${stationInfo.typeCode}_${stationInfo.businessPersonCode ?: ""}_${stationInfo.stationNumber}"
    }

}

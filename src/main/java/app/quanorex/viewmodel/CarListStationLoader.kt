/*
 * Builds a car-list request for one location from the view model's route state, fetches the list
 * with an auth token taken from the session cookie, and turns the cars into station entries. A
 * failure is logged and posted as an API error only while the calling scope is active; an empty or
 * missing list clears the station list. Cars are merged into one entry per station, and stations
 * whose coordinates fall in the same truncated cell get spread positions before the list is
 * published.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.request.CarListRequest
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SearchServiceType
import com.ixvano.android.dcarshare.common.ServiceType
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.bratetor.android.zms.maps.model.LatLng
import app.geo.LatLngConverter
import app.util.WebViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin

internal class CarListStationLoader(
    private val location: LatLng,
    private val owner: StationViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = owner
        // runCatching captures anything thrown while converting the location, building the
        // request, reading the cookie or calling the API.
        val result = runCatching {
            val center = LatLngConverter.toApi(location)
            val route = vm.routeState
            // After the detail search's Search (isRefreshing, which its reset clears), one service
            // type is sent with the easy-search tags and the car share condition; otherwise both
            // types are requested without them.
            val request = if (route.isRefreshing) {
                CarListRequest(
                    if (route.detailSearch.quanorex.check) SearchServiceType.B2c else SearchServiceType.Rental,
                    center.latitude,
                    center.longitude,
                    "30",
                    route.buildEasySearchTags() as List<Int>?,
                    route.buildSearchCondition()
                )
            } else {
                CarListRequest(
                    SearchServiceType.B2cAndRental,
                    center.latitude,
                    center.longitude,
                    "30"
                )
            }
            val fetcher = vm.routeRepository
            val authToken = WebViewHelper.extractDcsText(fetcher.sessionStore.getAuthCookie())
            fetcher.apiService.getCarList(authToken, request)
        }
        // On failure the method returns early, leaving the price and station live data untouched.
        result.exceptionOrNull()?.let { error ->
            Timber.e(error)
            if (scope.isActive) {
                vm.errorLiveData.value = ErrorType.ApiError(error)
            }
            return
        }
        val response = result.getOrNull()
        val carItems = response?.data?.list
        // A null list and an empty list are handled the same way: price is signalled with Unit and
        // the station list is cleared.
        if (carItems == null) {
            vm.priceLiveData.value = Unit
            vm.stationListLiveData.value = null
        } else if (carItems.isEmpty()) {
            vm.priceLiveData.value = Unit
            vm.stationListLiveData.value = null
        } else {
            // A station is identified by service type, business code and station number; the first
            // car of each station supplies its name, coordinates and logo, with null number or
            // name becoming an empty string.
            val stationItems = carItems
                .distinctBy { (it.serviceType to it.businessCode) to it.stationNumber }
                .map { item ->
                    StationInfo(
                        item.serviceType,
                        item.businessCode,
                        item.stationNumber ?: "",
                        item.station ?: "",
                        LatLng(
                            item.latitude,
                            item.longitude
                        ),
                        carItems.filter {
                            // Every car of that same station is attached to the entry, so the list
                            // scan repeats once per station.
                            it.serviceType == item.serviceType && it.businessCode == item.businessCode && it.stationNumber == item.stationNumber
                        },
                        StationViewModel.findStationMark(
                            vm,
                            item.providerLogoImageUrl ?: "",
                            item.serviceType != ServiceType.Rental
                        )
                    )
                }
            // Stations are grouped by their coordinates truncated to four decimal places
            val keyedLatLngs = stationItems.map {
                val key = StationViewModel.stationKey(it)
                // floor truncates toward negative infinity, e.g. 35.68129 gives 35.6812 and
                // -139.76915 gives -139.7692.
                val gridKey = "${floorToDigits(it.latLng.latitude, 4)}_${floorToDigits(it.latLng.longitude, 4)}"
                Triple(key, gridKey, it.latLng)
            }
            // Cells keep the order in which they first appear among the stations.
            val groups = keyedLatLngs.distinctBy { it.second }.map { entry ->
                val gridKey = entry.second
                gridKey to keyedLatLngs.filter { it.second == gridKey }.map { it.first }
            }
            val resultLatLng = ArrayList<Pair<String, LatLng>>()
            for ((_, keys) in groups) {
                keys.forEachIndexed { index, key ->
                    val latLng = keyedLatLngs.first { it.first == key }.third
                    val size = keys.size
                    if (size == 1) {
                        resultLatLng.add(key to latLng)
                    } else {
                        // Stations sharing a grid cell are spread on an ellipse around the cell corner
                        val latitude = floorToDigits(latLng.latitude, 4)
                        val longitude = floorToDigits(latLng.longitude, 4)
                        // Angles split the circle evenly, e.g. with 4 stations index 1 gives π/2,
                        // adding 0.0001024 to latitude and about 0 to longitude.
                        val angle = index.toDouble() / size * 2 * Math.PI
                        resultLatLng.add(
                            key to LatLng(sin(angle) * 0.0001024 + latitude, cos(angle) * 0.000128 + longitude)
                        )
                    }
                }
            }
            val finalStationItems = stationItems.map { item ->
                val key = StationViewModel.stationKey(item)
                // Every key was added above, so this lookup finds a position for each station.
                val latLng = resultLatLng.first { it.first == key }.second
                // The entry is modified in place, and its final position is converted back with
                // LatLngConverter.fromApi.
                item.latLng = LatLngConverter.fromApi(latLng)
                item
            }
            // Unlike the empty cases, this branch does not post to priceLiveData.
            vm.stationListLiveData.value = finalStationItems
        }
    }

    private fun floorToDigits(value: Double, digits: Int): Double =
        floor(10.0.pow(digits) * value) / 10.0.pow(digits)
}

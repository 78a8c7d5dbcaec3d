/*
 * Exercises home's other entry points for a returning user, or a guest when the member is null.
 * launchHome waits until isSettled holds for the home fragment. The seed helper reads the first
 * element of a named array in the seed resource. Each test centres the map on a seeded place
 * through moveMapTo at zoom 16, then waits for the markers, plans or destination it expects.
 * Stations on the map are read from stationByMarkerId.
 */
package com.ixvano.android.dcarshare.ui.fragment

import androidx.navigation.fragment.NavHostFragment
import app.geo.LatLngConverter
import com.bratetor.android.zms.maps.model.LatLng
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ServiceType
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem
import com.ixvano.android.dcarshare.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ui.reservation.StationListAdapter

/**
 * The home screen's remaining actions: the nearby button opens the nearby car list, a guest's
 * start shows the stations on the map, a rental car station's plans show on its sheet, and a
 * pending launch URL moves the map to its position.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeRemainingActionsTest : ReturningUserTest() {

    private lateinit var activity: MainActivity

    /**
     * A getter, not a stored field, so it always follows the activity that launchHome last stored.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * member defaults to m0001. Null launches with no member.
     */
    private fun launchHome(member: String? = "m0001"): HomeFragment {
        activity = launchReturningUser(member)
        var home: HomeFragment? = null
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            isSettled(home)
        }
        return home!!
    }

    /**
     * Parses the seed anew on each call and returns element 0 of the named array. It throws if
     * that array is missing or empty.
     */
    private fun seed(name: String) =
        JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText())
            .getJSONArray(name).getJSONObject(0)

    private fun centerOn(home: HomeFragment, place: JSONObject) {
        // Seed coordinates go through LatLngConverter.fromApi before the move, so the map gets
        // them in its own datum.
        home.moveMapTo(LatLngConverter.fromApi(LatLng(place.getDouble("lat"), place.getDouble("lon"))), 16.0)
    }

    @Test
    fun nearbyButtonOpensTheNearbyCarList() {
        val home = launchHome()
        centerOn(home, seed("stations"))
        // The map is centred on a station first, so the nearby list has a position to search from.
        home.mainBinding!!.tertiaryButton.performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.nearbyCarListFragment }
        assertEquals(R.id.nearbyCarListFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun guestStartShowsTheStations() {
        val home = launchHome(member = null)
        val station = seed("stations")
        centerOn(home, station)
        // A guest also gets station markers, and no sync error may have been posted.
        waitFor { home.stationByMarkerId.values.any { it.stationNumber == station.getString("number") } }
        assertTrue(home.stationByMarkerId.values.any { it.stationNumber == station.getString("number") })
        assertNull(home.syncViewModel.errorEvent.value)
    }

    @Test
    fun rentalStationShowsItsPlans() {
        val home = launchHome()
        val shop = seed("rentalShops")
        centerOn(home, shop)
        // Rental markers are picked by type code. The seed's first rental shop's code must be the
        // station number.
        waitFor { home.stationByMarkerId.values.any { it.typeCode == ServiceType.Rental } }
        val station = home.stationByMarkerId.values.first { it.typeCode == ServiceType.Rental }
        assertEquals(shop.getString("code"), station.stationNumber)
        // the plans' fees are for a period: from half an hour on, for six hours
        val begin = org.threeten.bp.LocalDateTime.now().plusMinutes(30)
        home.homeViewModel.routeState.publishPeriod(begin, begin.plusHours(6))
        // Selecting the station opens its bottom sheet, whose plan list items() reads.
        home.homeViewModel.selectStation(station, false)

        val plans = shop.getJSONArray("plans")
        // Yields no items until the sheet's binding exists and its adapter holds rental items, so
        // polling it earlier does not throw.
        fun items() = (home.stationBottomSheet?.takeIf { it.isBindingInitialized() }
            ?.binding?.planList?.adapter as? StationListAdapter)?.items.orEmpty().filterIsInstance<RentalCarStationItem>()
        waitFor { items().size == plans.length() && items().all { it.fee != null } }
        // One item per plan, in the seed's order, each with a fee and no error.
        assertEquals((0 until plans.length()).map { plans.getJSONObject(it).getString("code") }, items().map { it.planCode })
        assertTrue(items().all { it.fee != null && !it.hasError })
    }

    @Test
    fun pendingLaunchUrlMovesTheMapToItsPosition() {
        val home = launchHome()
        // as a closing web view hands on the search URL it left pending
        home.handleLaunchUrl("http://127.0.0.1:18080/search/map?lat=35.0116&lon=135.7681")
        waitFor { home.mapCenter == LatLng(35.0116, 135.7681) }
        assertEquals(LatLng(35.0116, 135.7681), home.mapCenter)
    }
}

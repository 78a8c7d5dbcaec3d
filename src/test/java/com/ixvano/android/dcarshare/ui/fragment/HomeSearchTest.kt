/*
 * Drives home's place search, detail search, date and time pickers and nearby list, and checks
 * each result on the home fragment or the next destination. Every test starts with launchHome,
 * which stores the activity that navHost, destination and shown read, then waits for isSettled.
 * shown returns the first fragment of a type in the nav host. rowOf binds one RecyclerView row by
 * hand, so a test can click it without a layout pass. Picker tests set NumberPicker wheels
 * directly and confirm with the dialog's ok view. They then compare the header button's text,
 * formatted as M/d(E) H:mm, and the route state's search period pair with the time they expect.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.geo.LatLngConverter
import com.bratetor.android.zms.maps.MapController
import com.bratetor.android.zms.maps.model.Marker
import com.bratetor.android.zms.maps.model.LatLng
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ServiceType
import com.ixvano.android.dcarshare.model.data.NearbyCarItem
import com.ixvano.android.dcarshare.model.data.PlaceInfo
import com.ixvano.android.dcarshare.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import ui.DateTimePickerWithSwitchDialogFragmentArgs
import ui.reservation.BusinessOperatorViewHolder
import ui.reservation.EasySearchViewHolder
import ui.reservation.NearbyCarAdapter
import ui.reservation.NearbyCarViewHolder
import ui.reservation.PlaceAdapter
import ui.reservation.PlaceViewHolder
import java.time.Duration
import kotlin.math.abs

/**
 * The home screen's searches against the stand-in server: each place found by the place search
 * moves the map there (a word of symbols only searches nothing), a detail search changes what
 * the next car search asks (its operators and tags pick the stations), a date and time picked
 * for the search period reaches the home screen (a return set less than half an hour after the
 * start ends half an hour after it, and a return picked shows again when the return is opened
 * again), and a car of the nearby list opens the station map with its
 * marks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSearchTest : ReturningUserTest() {

    private lateinit var activity: MainActivity

    /**
     * Read anew on each use, so it follows the activity that launchHome last stored.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Null while the nav controller has no destination, so comparing it with an id gives false
     * then.
     */
    private val destination get() = navHost.navController.currentDestination?.id

    /**
     * Reified, so the type filter works at run time. It returns null when no such fragment is
     * attached.
     */
    private inline fun <reified T> shown(): T? = navHost.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun launchHome(): HomeFragment {
        activity = launchReturningUser()
        var home: HomeFragment? = null
        waitFor {
            home = shown<HomeFragment>()
            isSettled(home)
        }
        return home!!
    }

    /**
     * Parses the seed again on every call. The place loop calls it twice for each item.
     */
    private fun seed(name: String) =
        JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText()).getJSONArray(name)

    private fun centerOnFirstStation(home: HomeFragment) {
        // The first seeded station is converted by fromApi and moved to at zoom 16.
        val station = seed("stations").getJSONObject(0)
        home.moveMapTo(LatLngConverter.fromApi(LatLng(station.getDouble("lat"), station.getDouble("lon"))), 16.0)
    }

    /** Binds a row of a list (the first by default) as the list would and returns its view holder. */
    private fun rowOf(list: RecyclerView, position: Int = 0): RecyclerView.ViewHolder {
        // createViewHolder and bindViewHolder run the adapter's own code, so the holder's views
        // and click listeners are those of a real row, though the list never lays it out.
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    private fun openPlaceSearch(home: HomeFragment): PlaceSearchDialogFragment {
        // (the button takes one tap in half a second: this one comes a second after any other)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // linearContainer opens the place search. The wait below ends once the dialog's binding
        // exists.
        home.mainBinding!!.linearContainer.performClick()
        waitFor { shown<PlaceSearchDialogFragment>()?.binding != null }
        return shown<PlaceSearchDialogFragment>()!!
    }

    @Test
    fun eachOfTwoPlacesFoundInARowMovesTheMapThere() {
        val home = launchHome()
        // Searching twice checks that a second place search still moves the map after the first
        // one returned home.
        for (name in listOf("品川駅", "日本橋駅")) {
            val search = openPlaceSearch(home)
            // The place is looked up by name in the seed. first throws if no seed place has that
            // name.
            val place = (0 until seed("places").length()).map { seed("places").getJSONObject(it) }
                .first { it.getString("name") == name }

            search.binding!!.searchInput.setText(name)
            // (the second dialog opens listing the first place)
            waitFor {
                ((search.binding?.resultList?.adapter as? PlaceAdapter)?.items?.firstOrNull() as? PlaceInfo.PlaceInfoItem)?.name == name
            }
            // Binds position 0, the item the wait confirmed carries this name.
            val row = rowOf(search.binding!!.resultList) as PlaceViewHolder
            assertEquals(name, row.binding.subtitle.text.toString())
            row.binding.container.performClick()

            // the map search answers in the Tokyo datum; the map stands in WGS 84
            val expected = LatLngConverter.fromApi(
                LatLngConverter.toApi(LatLng(place.getDouble("lat"), place.getDouble("lon")))
            )
            // Only latitude ends the poll. Longitude is asserted after.
            waitFor { destination == R.id.homeFragment && abs(home.mapCenter.latitude - expected.latitude) < 1e-4 }
            assertEquals(R.id.homeFragment, destination)
            assertEquals(expected.latitude, home.mapCenter.latitude, 1e-4)
            assertEquals(expected.longitude, home.mapCenter.longitude, 1e-4)
        }
    }

    @Test
    fun aWordOfSymbolsOnlySearchesNothing() {
        val home = launchHome()
        val search = openPlaceSearch(home)

        // A word made only of full-width parentheses.
        search.binding!!.searchInput.setText("（）")
        // Waits on the view model's load job, because nothing on screen changes when no search
        // runs.
        waitFor { search.searchViewModel.loadJob?.isCompleted == true }
        assertTrue(search.searchViewModel.loadJob!!.isCompleted)
        // no search ran: no places and no error, and the dialog stays open
        assertNull(search.searchViewModel.loadingLive.value)
        assertNull(search.searchViewModel.resultLive.value)
        assertNull(home.syncViewModel.errorEvent.value)
        assertEquals(R.id.placeSearchDialogFragment, destination)
    }

    @Test
    fun aDetailSearchChangesWhatTheNextSearchAsks() {
        val home = launchHome()
        centerOnFirstStation(home)
        // Some non-rental station must show before the detail search, or the later all-rental
        // check would prove nothing.
        waitFor { home.stationByMarkerId.values.any { it.typeCode != ServiceType.Rental } }
        assertTrue(home.stationByMarkerId.values.any { it.typeCode != ServiceType.Rental })

        home.mainBinding!!.secondaryButton.performClick()
        waitFor { shown<DetailSearchDialogFragment>()?.binding != null }
        val detail = shown<DetailSearchDialogFragment>()!!
        // only rental cars
        detail.binding!!.layout1.performClick()
        // Search sends the changed conditions and returns to home, which reloads its stations.
        detail.binding!!.btnSearch.performClick()

        // The map must be non-empty as well as all rental, since all holds on an empty map too.
        waitFor {
            destination == R.id.homeFragment && home.stationByMarkerId.isNotEmpty() &&
                home.stationByMarkerId.values.all { it.typeCode == ServiceType.Rental }
        }
        assertEquals(R.id.homeFragment, destination)
        assertTrue(home.stationByMarkerId.isNotEmpty())
        assertTrue(home.stationByMarkerId.values.all { it.typeCode == ServiceType.Rental })
    }

    @Test
    fun aDetailSearchWithAnOperatorAndATagShowsOnlyTheStationsWithSuchCars() {
        val home = launchHome()
        centerOnFirstStation(home)
        waitFor { home.stationByMarkerId.isNotEmpty() }
        home.mainBinding!!.secondaryButton.performClick()
        waitFor { shown<DetailSearchDialogFragment>()?.binding != null }
        val detail = shown<DetailSearchDialogFragment>()!!
        // recCity holds the operator rows.
        val operators = detail.binding!!.recCity
        // car share shows chosen (the layout has both kinds on) and every operator ticked;
        // unticking them all disables Search
        assertTrue(detail.binding!!.btnSearch.isEnabled)
        // Every operator starts ticked, so clicking each row unticks all of them.
        for (i in 0 until operators.adapter!!.itemCount) {
            (rowOf(operators, i) as BusinessOperatorViewHolder).binding.rootLayout.performClick()
        }
        assertFalse(detail.binding!!.btnSearch.isEnabled)
        val operator = "B02"
        val tag = 2
        val items = detail.tmpDetailSearch.quanorex
        // The index in tmpDetailSearch's items is used as the adapter position. code is a list, so
        // the item whose list is just B02 is matched.
        val operatorRow = items.businessOperator.items.indexOfFirst { it.code == listOf(operator) }
        (rowOf(operators, operatorRow) as BusinessOperatorViewHolder).binding.rootLayout.performClick()
        (rowOf(detail.binding!!.recGroup, items.easySearch.items.indexOfFirst { it.tag == tag }) as EasySearchViewHolder)
            .binding.container.performClick()
        detail.binding!!.btnSearch.performClick()

        // of the seed's cars with that tag (C0001 and C0003) the operator's one stands at S0002
        val expected = setOf("S0002")
        // Compared as a set, so every marker must be at S0002 and at least one must be shown.
        waitFor { destination == R.id.homeFragment && home.stationByMarkerId.values.map { it.stationNumber }.toSet() == expected }
        assertEquals(expected, home.stationByMarkerId.values.map { it.stationNumber }.toSet())
    }

    @Test
    fun aPickedStartReachesTheHomeScreen() {
        val home = launchHome()
        // The included header's secondButton opens the start picker. Its firstButton opens the
        // return picker.
        home.mainBinding!!.includedHeader.secondButton.performClick()
        waitFor { shown<DateTimePickerWithSwitchDialogFragment>()?.dialog?.isShowing == true }
        val picker = shown<DateTimePickerWithSwitchDialogFragment>()!!
        val dialog = picker.requireDialog()
        // The start as handed to the picker in its navigation arguments, before any wheel is
        // turned.
        val start = DateTimePickerWithSwitchDialogFragmentArgs.fromBundle(picker.requireArguments()).state.startDateTime
        val dayPicker = dialog.findViewById<NumberPicker>(R.id.day_picker)!!
        // One step on the day wheel moves the start a day later, with hour and minute unchanged.
        dayPicker.value = dayPicker.value + 1
        dialog.findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()

        val expected = start.plusDays(1)
        // Month/day, the weekday in the default locale, and hour:minute. The wait ends only once
        // home's header shows the new start.
        val text = expected.format(DateTimeFormatter.ofPattern("M/d(E) H:mm"))
        waitFor { destination == R.id.homeFragment && home.mainBinding!!.includedHeader.secondButton.text.toString() == text }
        assertEquals(text, home.mainBinding!!.includedHeader.secondButton.text.toString())
        // searchPeriod is cast to a pair of start and return. Its first is the start.
        @Suppress("UNCHECKED_CAST")
        assertEquals(expected, (home.homeViewModel.routeState.searchPeriod as Pair<LocalDateTime, LocalDateTime>).first)
    }

    @Test
    fun aReturnSetBeforeHalfAnHourAfterTheStartEndsHalfAnHourAfterIt() {
        val home = launchHome()
        home.mainBinding!!.includedHeader.firstButton.performClick()
        waitFor { shown<DateTimePickerWithSwitchDialogFragment>()?.dialog?.isShowing == true }
        val picker = shown<DateTimePickerWithSwitchDialogFragment>()!!
        val dialog = picker.requireDialog()
        val state = DateTimePickerWithSwitchDialogFragmentArgs.fromBundle(picker.requireArguments()).state
        val start = state.startDateTime
        // The return wheels are turned to the start itself.
        dialog.findViewById<NumberPicker>(R.id.day_picker)!!.value =
            ChronoUnit.DAYS.between(state.returnMinimumDateTime.toLocalDate(), start.toLocalDate()).toInt()
        dialog.findViewById<NumberPicker>(R.id.hour_picker)!!.value = start.hour
        // The minute wheel steps in 15 minutes, so its index is minute / 15. For example, 45 gives
        // 3.
        dialog.findViewById<NumberPicker>(R.id.minute_picker)!!.value = start.minute / 15
        dialog.findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()

        // A return equal to the start is under the half-hour minimum, so it comes back as start
        // plus 30 minutes. For example, 10:15 becomes 10:45.
        val expected = start.plusMinutes(30)
        val text = expected.format(DateTimeFormatter.ofPattern("M/d(E) H:mm"))
        waitFor { destination == R.id.homeFragment && home.mainBinding!!.includedHeader.firstButton.text.toString() == text }
        @Suppress("UNCHECKED_CAST")
        assertEquals(Pair(start, expected), home.homeViewModel.routeState.searchPeriod as Pair<LocalDateTime, LocalDateTime>)
    }

    @Test
    fun aReturnPickedShowsAgainWhenTheReturnIsOpenedAgain() {
        val home = launchHome()
        home.mainBinding!!.includedHeader.firstButton.performClick()
        waitFor { shown<DateTimePickerWithSwitchDialogFragment>()?.dialog?.isShowing == true }
        val day = shown<DateTimePickerWithSwitchDialogFragment>()!!.requireDialog().findViewById<NumberPicker>(R.id.day_picker)!!
        // Moves the return one day past where the picker opened.
        val picked = day.value + 1
        day.value = picked
        shown<DateTimePickerWithSwitchDialogFragment>()!!.requireDialog().findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()
        waitFor { destination == R.id.homeFragment }

        // (the button takes one tap in half a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Reopening the return picker must show the day index chosen before, not the default.
        home.mainBinding!!.includedHeader.firstButton.performClick()
        waitFor { shown<DateTimePickerWithSwitchDialogFragment>()?.dialog?.isShowing == true }
        assertEquals(picked, shown<DateTimePickerWithSwitchDialogFragment>()!!.requireDialog().findViewById<NumberPicker>(R.id.day_picker)!!.value)
    }

    @Test
    fun aStartTurnedBeforeTheEarliestReachesHomeAsTheEarliest() {
        val home = launchHome()
        home.mainBinding!!.includedHeader.secondButton.performClick()
        waitFor { shown<DateTimePickerWithSwitchDialogFragment>()?.dialog?.isShowing == true }
        val picker = shown<DateTimePickerWithSwitchDialogFragment>()!!
        val dialog = picker.requireDialog()
        // startMinimumDateTime from the arguments is the earliest start allowed.
        val earliest = DateTimePickerWithSwitchDialogFragmentArgs.fromBundle(picker.requireArguments()).state.startMinimumDateTime
        val day = dialog.findViewById<NumberPicker>(R.id.day_picker)!!
        val hour = dialog.findViewById<NumberPicker>(R.id.hour_picker)!!
        val minute = dialog.findViewById<NumberPicker>(R.id.minute_picker)!!
        // With the switch off the wheels set the start; they show the second day at 0:00, and the
        // user turns the day wheel back to the first day, before the earliest start.
        day.value = 1
        hour.value = 0
        minute.value = 0
        // setValueInternal with notify true is called by reflection, so the change listener runs
        // as on a user's turn. That is what pulls the wheels back to the earliest start.
        ReflectionHelpers.callInstanceMethod<Unit>(day, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // The hour and minute wheels come back to the earliest start, which reaches home.
        assertEquals(earliest.hour, hour.value)
        // The minute wheel shows the earliest start's minute as a 15-minute index.
        assertEquals(earliest.minute / 15, minute.value)
        dialog.findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()
        waitFor { destination == R.id.homeFragment }
        @Suppress("UNCHECKED_CAST")
        assertEquals(earliest, (home.homeViewModel.routeState.searchPeriod as Pair<LocalDateTime, LocalDateTime>).first)
    }

    @Test
    fun aCarOfTheNearbyListOpensTheStationMapWithItsMarks() {
        val home = launchHome()
        centerOnFirstStation(home)
        // tertiaryButton opens the nearby list around the centred station.
        home.mainBinding!!.tertiaryButton.performClick()
        // The list fills only after the nearby search answers, hence the wait for items.
        waitFor { (shown<NearbyCarListFragment>()?.binding?.recyclerView?.adapter as? NearbyCarAdapter)?.items?.isNotEmpty() == true }
        val list = shown<NearbyCarListFragment>()!!.binding!!.recyclerView
        // The first item is the row clicked next. The cast throws if it is not a NearbyCarItem.
        val car = (list.adapter as NearbyCarAdapter).items[0] as NearbyCarItem
        (rowOf(list) as NearbyCarViewHolder).binding.container.performClick()

        // Two markers are expected: the point searched from and the station.
        waitFor { destination == R.id.stationMapFragment && shown<StationMapFragment>()?.mapView?.markers?.size == 2 }
        val map = shown<StationMapFragment>()!!
        // The caption shows the clicked car's station name.
        assertEquals(car.stationName, map.binding!!.captionView.text.toString())
        // (the map view's marker items are package-private; a Marker handle reads them)
        val marks = (map.mapView!!.markers as Map<*, *>).values.map { Marker(it as MapController.MarkerDelegate).position }
        assertEquals(2, marks.size)
        // the point the list searched from and the station's mark
        assertTrue(marks.contains(LatLng(car.latLng.latitude, car.latLng.longitude)))
    }
}

package com.ixvano.android.dcarshare.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.QuanorexStationItem
import com.ixvano.android.dcarshare.ui.MainActivity
import app.geo.LatLngConverter
import com.bratetor.android.zms.maps.model.LatLng
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.reservation.CarStationAdapter
import ui.reservation.TimeLineParts

/**
 * The home screen after the app's own start, for a returning user (the tutorial ran, the terms are
 * agreed, the location prompt was answered): one mark per station of the stand-in server, a tapped
 * mark opens the station sheet with that station's cars, and a search with no match shows what
 * the code says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest : ReturningUserTest() {

    private lateinit var activity: MainActivity

    private fun launchHome(): HomeFragment {
        activity = launchReturningUser()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { navHost.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
        var home: HomeFragment? = null
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            isSettled(home)
        }
        return home!!
    }

    private fun seed(): JSONObject =
        JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText())

    /** The station numbers of the seed's stations, and the car numbers at each. */
    private fun seedStations(): Map<String, Set<String>> {
        val seed = seed()
        val out = linkedMapOf<String, MutableSet<String>>()
        val stations = seed.getJSONArray("stations")
        for (i in 0 until stations.length()) out[stations.getJSONObject(i).getString("number")] = mutableSetOf()
        val cars = seed.getJSONArray("cars")
        for (i in 0 until cars.length()) {
            val car = cars.getJSONObject(i)
            out[car.getString("station")]?.add(car.getString("number"))
        }
        return out
    }

    private fun markIcons(home: HomeFragment): List<ImageView> {
        val mapView = home.mapView as ViewGroup
        return (0 until mapView.childCount).map { mapView.getChildAt(it) }
            .filter { it.javaClass == ImageView::class.java && (it as ImageView).drawable != null }
            .map { it as ImageView }
    }

    @Test
    fun homeShowsOneMarkPerStation() {
        val home = launchHome()
        val seed = seed().getJSONArray("stations")
        // The car search covers the stand-in's search range around the map's center (the app
        // sends "30", the stand-in reads meters), so the map is centered on each station in turn.
        for (i in 0 until seed.length()) {
            val station = seed.getJSONObject(i)
            val number = station.getString("number")
            home.moveMapTo(LatLngConverter.fromApi(LatLng(station.getDouble("lat"), station.getDouble("lon"))), 16.0)
            waitFor { home.stationByMarkerId.values.any { it.stationNumber == number } }
            val shown = home.stationByMarkerId.values.map { it.stationNumber }
            assertEquals("one mark for $number", 1, shown.count { it == number })
            assertEquals(shown.size, shown.toSet().size)
            assertEquals(home.markers.size, markIcons(home).size)
        }
    }

    /** Taps the mark of [station] on home and returns the sheet's list of its cars. */
    private fun openStationsCars(home: HomeFragment, station: JSONObject): CarStationAdapter {
        home.moveMapTo(LatLngConverter.fromApi(LatLng(station.getDouble("lat"), station.getDouble("lon"))), 16.0)
        waitFor { home.stationByMarkerId.values.any { it.stationNumber == station.getString("number") } }

        // the period the cars are shown for: from half an hour on, for two hours
        val begin = org.threeten.bp.LocalDateTime.now().plusMinutes(30)
        home.homeViewModel.routeState.publishPeriod(begin, begin.plusHours(2))
        // tap the mark of the last station the map showed
        val target = home.stationByMarkerId.entries.first { it.value.stationNumber == station.getString("number") }
        val number = target.value.stationNumber
        val marker = home.markers.first { it.id == target.key }
        shadowOf(Looper.getMainLooper()).idle()
        val point = home.map.projection.toScreenLocation(marker.position)
        val icon = markIcons(home).first { icon ->
            val params = icon.layoutParams as ViewGroup.MarginLayoutParams
            Math.abs(params.leftMargin + Math.round(icon.pivotX) - point.x) <= 1 &&
                Math.abs(params.topMargin + Math.round(icon.pivotY) - point.y) <= 1
        }
        icon.performClick()
        waitFor { home.homeViewModel.selectedStation?.stationNumber == number }
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = home.stationBottomSheet!!
        assertEquals(View.VISIBLE, sheet.visibility)
        val adapter = findRecyclerViews(sheet).map { it.adapter }.filterIsInstance<CarStationAdapter>().firstOrNull()
        assertNotNull("the sheet lists the station's cars", adapter)
        return adapter!!
    }

    @Test
    fun tappingAMarkOpensTheStationsCars() {
        val home = launchHome()
        val cars = seedStations()
        val station = seed().getJSONArray("stations").getJSONObject(1)
        val number = station.getString("number")
        val adapter = openStationsCars(home, station)
        val sheet = home.stationBottomSheet!!
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as List<QuanorexStationItem>
        assertEquals(cars[number], items.map { it.carNumber }.toSet())

        // then each car's availability for the period comes in from the stand-in and its row draws
        // the timeline: a car with unusable periods in it (the car the seed reserves now among
        // them) cannot be reserved
        waitFor { (adapter.items as List<QuanorexStationItem>).all { it.finishDetailInfo } }
        @Suppress("UNCHECKED_CAST")
        val loaded = adapter.items as List<QuanorexStationItem>
        val reservations = seed().getJSONArray("reservations")
        val reservedNow = (0 until reservations.length()).map { reservations.getJSONObject(it) }.filter {
            it.getLong("startMinutes") < 0 && it.getLong("startMinutes") + it.getLong("minutes") > 0
        }.map { it.getString("car") }
        val list = findRecyclerViews(sheet).first { it.adapter === adapter }
        for ((index, item) in loaded.withIndex()) {
            val busy = !item.unusableDateTimeList.isNullOrEmpty()
            assertEquals(item.carNumber, if (busy) "1" else "0", item.statusCode)
            if (item.carNumber in reservedNow) assertTrue(item.carNumber, busy)
            assertNotNull(item.fee)
            val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, index) }.itemView
            val binding = androidx.databinding.DataBindingUtil.getBinding<app.databinding.AbstractHeaderBinding>(row)!!
            assertEquals(View.VISIBLE, binding.statusInfo.root.visibility)
            // and the hours' parts draw their periods in the timeline's colours
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            row.layout(0, 0, row.measuredWidth, row.measuredHeight)
            val timeline = binding.statusInfo.root
            val drawn = Bitmap.createBitmap(timeline.width, timeline.height, Bitmap.Config.ARGB_8888).also { timeline.draw(Canvas(it)) }
            val colours = listOf(R.color.timeline_blue, R.color.timeline_green, R.color.timeline_orange, R.color.timeline_red).map { row.context.getColor(it) }
            val parts = (0 until 24).map { TimeLineParts.partAt(binding.statusInfo, it) }
            if (busy) assertTrue(item.carNumber, parts.any { p -> (0 until p.width step 8).any { drawn.getPixel(it, p.top + p.height / 2) in colours } })
        }
        assertTrue(loaded.any { it.carNumber in reservedNow })
    }

    @Test
    fun aLongPlanCarsMarkOpensTheLongPlanTips() {
        val home = launchHome()
        // S0002's C0002 may be lent for the long plan (maxLendingPeriodCode 3)
        val adapter = openStationsCars(home, seed().getJSONArray("stations").getJSONObject(1))
        @Suppress("UNCHECKED_CAST")
        waitFor { (adapter.items as List<QuanorexStationItem>).all { it.finishDetailInfo } }
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as List<QuanorexStationItem>
        assertEquals(listOf("C0002"), items.filter { it.longPlan }.map { it.carNumber })
        val list = findRecyclerViews(home.stationBottomSheet!!).first { it.adapter === adapter }
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, items.indexOfFirst { it.longPlan }) }.itemView
        val mark = androidx.databinding.DataBindingUtil.getBinding<app.databinding.AbstractHeaderBinding>(row)!!.footerIcon
        assertEquals(View.VISIBLE, mark.visibility)
        mark.performClick()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { (navHost.childFragmentManager.fragments.lastOrNull() as? ChokunoriLongPlanDialogFragment)?.binding != null }
        val tips = navHost.childFragmentManager.fragments.last() as ChokunoriLongPlanDialogFragment
        assertEquals(seed().getJSONObject("longPlanTips").getString("title"), tips.binding!!.titleView.text.toString())
        // the mark's placeholder in the text is drawn as the mark's icon
        val body = tips.binding!!.bodyView.text as android.text.Spanned
        assertEquals(1, body.getSpans(0, body.length, android.text.style.ImageSpan::class.java).size)
        tips.binding!!.actionButton.performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aSearchWithNoMatchSaysSo() {
        val home = launchHome()
        // far from every station of the seed
        home.moveMapTo(LatLng(43.0621, 141.3544), 14.0)
        val noMatch = activity.getString(R.string.errorMsg_search10)
        // another message of the start may still show: wait for this one's text
        waitFor { home.markers.isEmpty() && activity.binding.attentionView.textView.text.toString() == noMatch }
        assertTrue(home.markers.isEmpty())
        assertEquals(View.VISIBLE, activity.binding.attentionView.cardView.visibility)
        assertEquals(noMatch, activity.binding.attentionView.textView.text.toString())
    }

    private fun findRecyclerViews(view: View): List<RecyclerView> =
        when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { findRecyclerViews(view.getChildAt(it)) }
            else -> emptyList()
        }
}

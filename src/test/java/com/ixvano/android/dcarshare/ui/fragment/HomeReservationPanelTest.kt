package com.ixvano.android.dcarshare.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.databinding.QuanoRexBaseBinding
import com.ixvano.android.dcarshare.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A returning, signed-in user with a reservation in the stand-in server: the home screen shows the
 * reservation panel of that reservation's operator with the reserved car.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeReservationPanelTest : ReturningUserTest() {

    private var home: HomeFragment? = null

    @Test
    fun theReservedCarShowsInItsOperatorsPanel() {
        // The seed's second member holds one current reservation, on a car of operator B02.
        val seed = JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText())
        val reservations = seed.getJSONArray("reservations")
        val reservation = (0 until reservations.length()).map { reservations.getJSONObject(it) }
            .single { it.getString("member") == "M0002" && it.getString("status") == "10" }
        val cars = seed.getJSONArray("cars")
        val car = (0 until cars.length()).map { cars.getJSONObject(it) }
            .single { it.getString("number") == reservation.getString("car") }

        val activity = launchReturningUser("m0002")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            home?.mainBinding?.optionalStub5?.isInflated == true
        }
        val binding = home!!.mainBinding!!

        // B02's panel (layout_reservation_careco) shows the reserved car; no other operator's does.
        val panel = binding.optionalStub5.binding as QuanoRexBaseBinding
        assertEquals(View.VISIBLE, panel.root.visibility)
        assertEquals(car.getString("typeName"), panel.firstCarView.label.text.toString())
        // The reservation is in use: the state label shows its in-use text only, and of the start
        // and return buttons the return only.
        assertEquals(View.VISIBLE, panel.helpBlock.textB.visibility)
        assertEquals(activity.getString(R.string.label_state_in_use), panel.helpBlock.textB.text.toString())
        assertEquals(View.GONE, panel.helpBlock.textA.visibility)
        assertEquals(View.VISIBLE, panel.firstButton.visibility)
        assertEquals(View.GONE, panel.secondButton.visibility)
        assertFalse(binding.optionalStub8.isInflated || binding.optionalStub6.isInflated || binding.optionalStub7.isInflated)
    }

    /** The map button of the car in use opens a map at the car's station in the browser. */
    @Test
    fun theMapButtonOfTheCarInUseOpensItsStationOnAMap() {
        theReservedCarShowsInItsOperatorsPanel()
        val panel = home!!.mainBinding!!.optionalStub5.binding as QuanoRexBaseBinding
        panel.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(home!!.requireActivity()).nextStartedActivity
        @Suppress("DEPRECATION")
        val url = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString!!
        assertTrue(url, url.startsWith("https://maps.google.com/maps?q="))
        // The seed's car in use stands at station S0002 (converted between the datums, so near it).
        val (lat, lon) = url.substringAfter("q=").split(",").map { it.toDouble() }
        assertEquals(35.679, lat, 0.01)
        assertEquals(139.77, lon, 0.01)
    }

    /**
     * The operator's first use, its message not yet read: the banner and the message card say so,
     * and the card holds the reserved car's panel back until tapped.
     */
    @Test
    fun aFirstUsesBannerAndMessageShowTheirTextsAndATapShowsThePanel() {
        val activity = launchReturningUser("m0002", firstUseUnread = "B02")
        waitFor {
            home = homeOf(activity)
            home?.firstUseMessageBinding?.root?.isShown == true && home?.firstUseBannerBinding?.root?.isShown == true
        }
        val banner = home!!.firstUseBannerBinding!!.root
        val message = home!!.firstUseMessageBinding!!.root
        assertEquals(activity.getString(R.string.first_use_banner_message), banner.requireViewById<TextView>(R.id.banner_message).text.toString())
        assertEquals(activity.getString(R.string.first_use_message_title), message.requireViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(activity.getString(R.string.first_use_message_text), message.requireViewById<TextView>(R.id.dialog_message).text.toString())
        val panel = home!!.mainBinding!!.optionalStub5
        assertFalse(panel.isInflated && panel.root.isShown)

        touch(message, MotionEvent.ACTION_UP)
        waitFor { panel.isInflated && panel.root.isShown }
        assertTrue(panel.isInflated && panel.root.isShown)
        assertFalse(message.isShown)
    }

    /** The operator's first-use banner, once closed, stays closed on home's next view. */
    @Test
    fun aClosedFirstUsesBannerStaysClosedOnHomesNextView() {
        val activity = launchReturningUser("m0002", firstUseUnread = "B02")
        waitFor { homeOf(activity)?.firstUseBannerBinding?.root?.isShown == true }
        homeOf(activity)!!.firstUseBannerBinding!!.cardImage.performClick()
        waitFor { homeOf(activity)!!.firstUseBannerBinding!!.root.isShown == false }

        homeAgainFromMyPage(activity)
        waitFor { homeOf(activity)!!.mainBinding!!.optionalStub5.isInflated }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(homeOf(activity)!!.firstUseBannerBinding?.root?.isShown == true)
    }
}

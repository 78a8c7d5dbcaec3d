/*
 * Checks the examination status card and the signed-in header on home for a returning user.
 * launchHome polls the nav host until HomeFragment has a view, and each test then waits for loaded
 * data to reach the views before asserting. The first test clicks OK and expects the card gone and
 * a flag saved in the default shared preferences. The second checks the formatted point count, the
 * hidden sign-in footer and the visible map container.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The member's examination status on the home screen for a returning user against the stand-in
 * server: the seeded member's status (OK) shows, and once acknowledged it goes away; the signed-in
 * member's layout hides the sign-in footer, keeps the map, and the header shows the d-points.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeExaminationStatusTest : ReturningUserTest() {

    /**
     * This is a getter, so each read fetches the preferences of the application of the running
     * test.
     */
    private val prefs
        get() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }

    private fun launchHome(): HomeFragment {
        val activity = launchReturningUser()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var home: HomeFragment? = null
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            home?.view != null
        }
        return home!!
    }

    @Test
    fun theMembersExaminationStatusShowsUntilAcknowledged() {
        val status = launchHome().mainBinding!!.examinationStatusView
        // The wait covers the time until the member's status reaches the card.
        waitFor { status.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.status_ok)!!.visibility)
        assertEquals(View.GONE, status.findViewById<View>(R.id.status_in_progress)!!.visibility)

        status.findViewById<View>(R.id.button_ok)!!.performClick()
        waitFor { status.visibility == View.GONE }
        assertEquals(View.GONE, status.visibility)
        // The acknowledgement must also write examinationOkLaunch = true to the default
        // preferences.
        assertTrue(prefs.getBoolean("examinationOkLaunch", false))
    }

    @Test
    fun aSignedInMembersLayoutShowsTheirPoints() {
        val home = launchHome()
        val points = home.mainBinding!!.homeHeader.findViewById<TextView>(R.id.title_one)!!
        // The expected text includes the grouping comma, so this checks the number's formatting as
        // well as its value.
        waitFor { points.text.toString() == "1,200" }
        assertEquals("1,200", points.text.toString())
        assertEquals(View.GONE, home.mainBinding!!.footerBinding.root.visibility)
        // Visibility is checked on the map view's parent container, not on the map view itself.
        assertEquals(View.VISIBLE, (home.mapView!!.parent as View).visibility)
    }
}

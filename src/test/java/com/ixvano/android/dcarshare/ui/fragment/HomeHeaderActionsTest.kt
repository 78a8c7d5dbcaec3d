/*
 * Drives the home screen of a returning user through three header and footer taps and checks where
 * each one leads. Every test starts with launchHome. It launches the activity, keeps the activity
 * and its nav host in fields, and polls until a HomeFragment in the nav host has a view. The tests
 * then reach into that fragment's bindings. The notices test reads its expected titles and the
 * closed notice key from the seed resource, so the checks follow the seed rather than fixed text.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The home screen's header, notices and footer actions for a returning user against the stand-in
 * server: the header's menu button opens the drawer, the server's notices show and one closes,
 * and the detail search button opens the detail search.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeHeaderActionsTest : ReturningUserTest() {

    /**
     * Set by launchHome, which every test calls first, so reading it before then throws.
     */
    private lateinit var activity: MainActivity
    private lateinit var navHost: NavHostFragment

    private fun launchHome(): HomeFragment {
        activity = launchReturningUser()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var home: HomeFragment? = null
        // Polls because home is attached to the nav host after launch returns. The loop both
        // assigns and tests, so home holds the fragment seen when the condition last turned true.
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            home?.view != null
        }
        // The !! relies on waitFor having seen a home with a view.
        return home!!
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order. Other leaf
     * views add nothing, so a title inside a nested layout still matches.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMenuButtonOpensTheDrawer() {
        val home = launchHome()
        val drawer = activity.binding.drawerLayout
        // The drawer must start closed, or the later open check would prove nothing.
        assertTrue(!drawer.isDrawerOpen(GravityCompat.START))
        home.mainBinding!!.homeHeader.findViewById<View>(R.id.navigation_icon)!!.performClick()
        // No frames are drawn here, so the drawer's slide is stepped as a frame would step it.
        waitFor {
            // Each poll advances the main looper 50 ms of fake time and then calls computeScroll,
            // which moves the drawer's scroller a step. Without this the drawer would never report
            // open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
            drawer.isDrawerOpen(GravityCompat.START)
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // Opening the drawer is also expected to inflate the activity's attention stub.
        assertTrue(activity.binding.attentionStub.isInflated)
    }

    @Test
    fun theServersNoticesShowAndOneCloses() {
        val home = launchHome()
        // Element 0 of the seed's notices array should fill the top slot and element 1 the bottom
        // one.
        val seed = JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText())
            .getJSONArray("notices")
        val first = seed.getJSONObject(0)
        val second = seed.getJSONObject(1)
        val top = home.mainBinding!!.noticeTop
        val bottom = home.mainBinding!!.noticeBottom
        waitFor { top.visibility == View.VISIBLE && bottom.visibility == View.VISIBLE }
        assertTrue(texts(top).contains(first.getString("title")))
        assertTrue(texts(bottom).contains(second.getString("title")))

        // Closing the top notice moves the second notice up into the top slot and hides the bottom
        // slot, as the next checks expect.
        top.findViewById<View>(R.id.close)!!.performClick()
        waitFor { bottom.visibility == View.GONE }
        assertEquals(View.GONE, bottom.visibility)
        assertTrue(texts(top).contains(second.getString("title")))
        val app = RuntimeEnvironment.getApplication()
        // The closed notice is kept in the default shared preferences as id, a dash and revision.
        // For example, id n1 with revision 3 is stored as n1-3.
        assertEquals(
            first.getString("id") + "-" + first.getInt("revision"),
            app.getSharedPreferences(app.packageName + "_preferences", 0).getString("closedNotice", "")
        )
    }

    @Test
    fun theDetailSearchButtonOpensTheDetailSearch() {
        val home = launchHome()
        // Success is judged by the nav controller's current destination, not by a visible dialog.
        home.mainBinding!!.secondaryButton.performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.detailSearchDialogFragment }
        assertEquals(R.id.detailSearchDialogFragment, navHost.navController.currentDestination?.id)
    }
}

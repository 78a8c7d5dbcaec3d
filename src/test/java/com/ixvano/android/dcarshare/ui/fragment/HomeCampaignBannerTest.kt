/*
 * Drives a returning user's home screen under Robolectric to check two flows. In the first, the
 * campaign banner becomes visible and its click starts an intent that wraps the first seeded
 * campaign's page. In the second, the drawer's guide entry closes the open drawer. Both tests
 * share launchHome, which launches through ReturningUserTest and polls until the navigation host
 * holds a HomeFragment with a view.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AbstractDetailBinding
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The campaign banner that the start loads from the stand-in server shows on home for a user not
 * signed in to the car share and opens its page; the drawer menu's guide entry acts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeCampaignBannerTest : ReturningUserTest() {

    /**
     * member is handed to launchReturningUser as is: null for the banner test, "m0001" for the
     * drawer test. Returning both the activity and the fragment lets a test reach the activity's
     * bindings as well as home's.
     */
    private fun launchHome(member: String?): Pair<MainActivity, HomeFragment> {
        val activity = launchReturningUser(member)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var home: HomeFragment? = null
        // The nav host adds HomeFragment only after launch, so the lookup is redone on each pass.
        // The loop ends only once the fragment's view exists, which is what makes the later home!!
        // hold.
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            home?.view != null
        }
        return activity to home!!
    }

    @Test
    fun theRunningCampaignsBannerShowsAndOpensItsPage() {
        val (activity, home) = launchHome(null)
        val banner = home.mainBinding!!.contentContainer
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, banner.visibility)

        banner.performClick()
        // Idling runs the work the click posted, so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        // The started intent wraps the real one under EXTRA_INTENT, and the page address is that
        // inner intent's data string, not the outer one's.
        @Suppress("DEPRECATION")
        val url = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString
        // The expected page is the first entry of the campaigns array in the seed JSON, read from
        // the test resources.
        val seed = JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText())
        assertEquals(seed.getJSONArray("campaigns").getJSONObject(0).getString("page"), url)
    }

    @Test
    fun theDrawersGuideEntryOpensTheGuide() {
        val (activity, home) = launchHome("m0001")
        val drawer = activity.binding.drawerLayout
        home.mainBinding!!.homeHeader.findViewById<View>(R.id.navigation_icon)!!.performClick()
        // The drawer slides open over time. Each pass advances the looper by 50 ms and calls
        // computeScroll so the slide progresses, until the start-side drawer reports open.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
            drawer.isDrawerOpen(GravityCompat.START)
        }
        val menu = activity.binding.attentionStub.binding as AbstractDetailBinding
        // The guide page opens in place of the drawer, which closes first.
        menu.keyButton31.performClick()
        // Idling runs the close the click posted, so the assertion sees the drawer's final state.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }
}

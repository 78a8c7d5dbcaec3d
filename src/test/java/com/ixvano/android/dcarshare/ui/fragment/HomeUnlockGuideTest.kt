/*
 * Follows the unlock guide through a single scenario for member m0007: it opens on home, its
 * button leads to a web page, back brings it again, and a refresh keeps it. After it is closed,
 * home does not show it again. failOnUncaught and felicaServiceBinds must both be set before
 * launch, because home's work for this reservation starts at once.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.skb.ServiceUrls
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The unlock guide's own occasion: a Cariteco reservation starts in five minutes. Home opens the
 * guide, its button opens the guide's page, and back from it the guide, not yet closed, shows
 * again and stays as home refreshes; once closed it does not open again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeUnlockGuideTest : ReturningUserTest() {

    @Test
    fun aCaritecoReservationAboutToStartOpensTheUnlockGuideOnHome() {
        // Set before launch so that an exception from any of home's coroutines over the whole
        // scenario fails the test.
        failOnUncaught()
        // home asks for the FeliCa chip's service for such a reservation
        felicaServiceBinds()
        val activity = launchReturningUser("m0007")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        // The fragment is looked up again on every call, because going back can give a different
        // instance.
        val guide = { navHost.childFragmentManager.fragments.filterIsInstance<HowToUnlockDialogFragment>().firstOrNull() }
        waitFor { guide()?.isResumed == true }
        assertEquals(R.id.howToUnlockDialogFragment, nav.currentDestination?.id)

        // its button opens the business's guide page; back, the guide shows again
        guide()!!.requireDialog().requireViewById<View>(R.id.main_line_button).performClick()
        // The expected page comes from the ServiceUrls base URL held in Koin, the same value the
        // app uses.
        val page = activity.get<ServiceUrls>().baseUrl + "carsharing/beginners-guide-cariteco.html#step3"
        assertOpensInTheApp(activity, page)
        // Popping the web page returns to the guide, which is expected to be resumed again.
        nav.popBackStack()
        waitFor { guide()?.isResumed == true }
        assertEquals(R.id.howToUnlockDialogFragment, nav.currentDestination?.id)

        // home refreshes, which asks for the guide again: it stays, and the loading ends
        val home = homeOf(activity)!!
        // observeForever hands over the current value at once. If that value is false, loads is
        // already 1, so loads > 1 means the refresh's own loading has ended.
        var loads = 0
        home.homeViewModel.loadingLiveData.observeForever { if (it == false) loads++ }
        home.homeViewModel.refresh()
        waitFor { loads > 1 }
        // The content view stays INVISIBLE while the guide is on top.
        assertEquals(View.INVISIBLE, activity.binding.contentView.visibility)
        assertEquals(R.id.howToUnlockDialogFragment, nav.currentDestination?.id)

        // closed, it is remembered for the business and does not open again on home's next view
        guide()!!.requireDialog().requireViewById<View>(R.id.close).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        val app = RuntimeEnvironment.getApplication()
        // The closed flag's key ends with the business code, B03 here.
        assertTrue(app.getSharedPreferences(app.packageName + "_preferences", 0).getBoolean("howToUnlockClosedB03", false))
        homeAgainFromMyPage(activity)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }
}

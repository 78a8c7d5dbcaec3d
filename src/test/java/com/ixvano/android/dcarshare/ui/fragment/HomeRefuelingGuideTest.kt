/*
 * Checks when home opens the refueling guide dialog, and that the guide does not open again once
 * closed. A kept reservation id is written into the default shared preferences before launch, so
 * the trigger is already there when home first loads for m0002. The test then counts closeEvent
 * emissions from the activity's FirstUseBannerViewModel to know that home's refresh asked for the
 * guide again. Finally it closes the dialog and goes to My Page and back.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.quanorex.viewmodel.FirstUseBannerViewModel
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The refueling guide's own occasion: home gets a reservation other than the Orix one the app
 * kept, and the server says that one was returned within the last day. The guide stays open as
 * home refreshes, and once closed does not open again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeRefuelingGuideTest : ReturningUserTest() {

    @Test
    fun anOrixReservationReturnedWithinADayOpensTheRefuelingGuideOnHome() {
        failOnUncaught()
        // The app kept the second member's Orix reservation R0003, which was returned 22 hours ago.
        val app = RuntimeEnvironment.getApplication()
        // commit, not apply, so the value is written before launch reads the preferences.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("howToApplyRefuelingReservationId", "R0003").commit()
        val activity = launchReturningUser("m0002")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        waitFor { nav.currentDestination?.id == R.id.howToApplyRefuelingDialogFragment }
        assertEquals(R.id.howToApplyRefuelingDialogFragment, nav.currentDestination?.id)
        // home refreshes, which asks for the guide again
        var asked = 0
        // Observing forever counts every emission, including a value already held when observing
        // starts, so the wait asks for more than one.
        activity.getViewModel<FirstUseBannerViewModel>().closeEvent.observeForever { asked++ }
        homeOf(activity)!!.homeViewModel.refresh()
        waitFor { asked > 1 }
        // The guide is still the destination after the refresh asked for it again.
        assertEquals(R.id.howToApplyRefuelingDialogFragment, nav.currentDestination?.id)

        // closed, it does not open again on the way back home from My Page
        navHost.childFragmentManager.fragments.filterIsInstance<HowToApplyRefuelingDialogFragment>().first()
            .requireDialog().requireViewById<View>(R.id.close).performClick()
        // With the guide closed, the trip to My Page and back ends on home itself.
        homeAgainFromMyPage(activity)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }
}

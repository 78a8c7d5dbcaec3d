package com.ixvano.android.dcarshare.ui.fragment

import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The refueling guide's own occasion: home gets a reservation other than the Orix one the app
 * kept, and the server says that one was returned within the last day.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeRefuelingGuideTest : ReturningUserTest() {

    @Test
    fun anOrixReservationReturnedWithinADayOpensTheRefuelingGuideOnHome() {
        // The app kept the second member's Orix reservation R0003, which was returned 22 hours ago.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("howToApplyRefuelingReservationId", "R0003").commit()
        val activity = launchReturningUser("m0002")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { navHost.navController.currentDestination?.id == R.id.howToApplyRefuelingDialogFragment }
        assertEquals(R.id.howToApplyRefuelingDialogFragment, navHost.navController.currentDestination?.id)
    }
}

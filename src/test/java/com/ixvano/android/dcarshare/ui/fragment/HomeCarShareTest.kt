/*
 * Checks the home screen's car share panel for a member with a reservation, and the return
 * confirmation for a member whose car is in use. carSharePanel prepares the first case in a fixed
 * order. It launches as m0001, waits for the first-use banner with no panel stub inflated, stores
 * the reservation id in the default shared preferences, then pauses and resumes the activity so
 * home reloads and inflates optionalStub9. The panel tests then read that PanelBinding or follow
 * its start button into the use-start dialog. The third test launches as m0002 and walks the
 * confirmation dialog back to home.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import app.databinding.HomeScreenBinding
import app.databinding.PanelBinding
import app.databinding.QuanoRexBaseBinding
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The car share panel with its reservation's state, and the return confirmation that a car in use
 * asks before its return.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeCarShareTest : ReturningUserTest() {

    /** Home with the car share panel of the first member's reservation, once it shows. */
    private fun carSharePanel(): Pair<MainActivity, HomeScreenBinding> {
        // The seed's first member holds car share reservation R0001 (car C0005 of B04), which can
        // be started now. Before any car share link home shows the car share's first-use banner
        // and no panel: the reservation is no other operator's.
        val activity = launchReturningUser("m0001")
        // Waiting for the banner fixes home's state before any reservation id is stored. isShown
        // is true only when the view and every ancestor are visible.
        waitFor { homeOf(activity)?.firstUseBannerBinding?.root?.isShown == true }
        // Neither panel stub may be inflated yet, so the later inflation of optionalStub9 can only
        // come from the stored id.
        assertFalse(homeOf(activity)!!.mainBinding!!.let { it.optionalStub9.isInflated || it.optionalStub7.isInflated })
        // The app keeps the reservation id from the car share link it came by; back in the app,
        // the reservation's state is loaded from the server.
        val app = RuntimeEnvironment.getApplication()
        // The default preferences file is named packageName + "_preferences". commit writes
        // synchronously, so the id is in place before the resume below reads it.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("TOYOTAShareReserveId", "R0001").commit()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause comes before resume so the activity passes through a real return to the
        // foreground, not just a second resume.
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnResume(activity)
        val binding = homeOf(activity)!!.mainBinding!!
        // Inflation alone is not enough: the start time stays empty until the reservation's state
        // has arrived, so the wait checks the text too.
        waitFor { binding.optionalStub9.isInflated && (binding.optionalStub9.binding as PanelBinding).startTime.text.isNotEmpty() }
        return activity to binding
    }

    @Test
    fun aCarShareReservationShowsInTheCarSharePanel() {
        val (_, binding) = carSharePanel()
        val panel = binding.optionalStub9.binding as PanelBinding
        assertEquals(View.VISIBLE, panel.root.visibility)
        assertEquals("コンパクトE", panel.carLabel.label.text.toString())
        assertEquals("品川 500 え 40-05", panel.carName.text.toString())
        assertTrue(panel.toyotaShareStartButton.isEnabled)
        assertTrue(!binding.optionalStub10.isInflated)
    }

    @Test
    fun theStartButtonOpensTheUseStartDialog() {
        val (activity, binding) = carSharePanel()
        (binding.optionalStub9.binding as PanelBinding).toyotaShareStartButton.performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { navHost.navController.currentDestination?.id == R.id.skbUseStartDialogFragment }
        // The use-start dialog must be reached with fromNative = true among its navigation
        // arguments, which are read from the current back stack entry.
        assertEquals(true, navHost.navController.currentBackStackEntry!!.arguments!!.getBoolean("fromNative"))
        // Bluetooth is not permitted: the use condition's button opens the app's own settings
        val condition = { navHost.childFragmentManager.fragments.filterIsInstance<SkbUseStartDialogFragment>().firstOrNull()?.binding?.buttonBase }
        waitFor { condition()?.firstButton?.visibility == View.VISIBLE }
        condition()!!.firstButton.performClick()
        // The started intent's data must be a "package:" URI naming this app.
        assertEquals("package:com.ixvano.android.dcarshare", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theEndButtonOfACarInUseAsksToConfirmTheReturn() {
        // The seed's second member uses car C0003 of B02, whose return has a confirmation.
        val activity = launchReturningUser("m0002")
        // For m0002 the in-use panel is optionalStub5, bound as QuanoRexBaseBinding. Its
        // firstButton is the end button under test.
        waitFor { homeOf(activity)?.mainBinding?.optionalStub5?.isInflated == true }
        val panel = homeOf(activity)!!.mainBinding!!.optionalStub5.binding as QuanoRexBaseBinding
        panel.firstButton.performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var dialog: ReturnConfirmationDialogFragment? = null
        // The fragment is looked up on each pass, and the wait ends only when its Dialog is
        // actually showing, so requireDialog below cannot throw.
        waitFor {
            dialog = navHost.childFragmentManager.fragments.filterIsInstance<ReturnConfirmationDialogFragment>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        val shown = dialog!!.requireDialog()
        assertEquals("カレコ・カーシェアリングクラブの返却", shown.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // One page: its answer is on the end button, which closes the confirmation.
        val end = shown.findViewById<View>(R.id.end_button)!!
        assertEquals(View.VISIBLE, end.visibility)
        end.performClick()
        // The end button pops the confirmation, and home must become the current destination
        // again.
        waitFor { navHost.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
        // Drains anything the close posted, so it runs inside this test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Launches as the seed's third member and waits until home inflates optionalStub6 with that
 * member's in-use panel, then clicks the help icon in the panel's footer. After each click the
 * looper is advanced by one second so navigation and the dialog settle. The test checks that the
 * destination became the extendable-date dialog and that the latest dialog shows, then that its
 * close button hides it and returns navigation to home.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.QuanoRexContentBinding
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The seed's third member has a car of operator B03 (Cariteco) in use: the help icon next to the
 * panel's maximum extendable time opens the extendable-date dialog, whose button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeExtendableHelpTest : ReturningUserTest() {

    @Test
    fun theHelpIconOpensTheExtendableDateDialog() {
        val activity = launchReturningUser("m0003")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var home: HomeFragment? = null
        // The wait requires the panel stub to be inflated, not just the fragment to be present,
        // since the panel arrives after the member's data.
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            home?.mainBinding?.optionalStub6?.isInflated == true
        }
        val panel = home!!.mainBinding!!.optionalStub6.binding as QuanoRexContentBinding

        panel.footerView.extendableHelp.performClick()
        // idleFor advances the looper's clock and runs every task due within that second,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.extendableDateDialogFragment, navHost.navController.currentDestination?.id)
        // getLatestDialog returns the most recently shown dialog, here the one the navigation just
        // opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.button_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }
}

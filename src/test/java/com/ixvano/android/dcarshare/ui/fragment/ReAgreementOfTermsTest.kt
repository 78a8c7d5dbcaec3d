/*
 * Sets the server's terms version above the one the user agreed to and launches. It checks that
 * navigation stops at the re-agreement screen, and that agreeing leads to home and stores the
 * server's version.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.AppServerStub

/**
 * A returning user who agreed to older terms than the remote configuration names (version 9
 * against the stand-in server's 10: the versions are numbers) is asked to agree again before the
 * home screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReAgreementOfTermsTest : ReturningUserTest() {

    @Test
    fun newerTermsAreAgreedAgainBeforeHome() {
        // Set before launch so the version comparison at start sees 10.
        AppServerStub.setAppSetting("privacyPolicyVersion", "10")
        val activity = launchReturningUser(agreedTerms = "9")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        waitFor { nav.currentDestination?.id == R.id.reAgreementOfTermsFragment }
        assertEquals(R.id.reAgreementOfTermsFragment, nav.currentDestination?.id)
        var screen: ReAgreementOfTermsFragment? = null
        // The screen must be resumed before its view is clicked.
        waitFor {
            screen = navHost.childFragmentManager.fragments.filterIsInstance<ReAgreementOfTermsFragment>().firstOrNull()
            screen?.isResumed == true
        }

        // A click on space_top is what this test uses to agree. Home is expected to follow.
        screen!!.requireView().requireViewById<View>(R.id.space_top).performClick()
        waitFor { homeOf(activity) != null }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        val app = RuntimeEnvironment.getApplication()
        // The stored acceptance version becomes the server's "10" in place of the "9" written at
        // launch.
        assertEquals("10", app.getSharedPreferences(app.packageName + "_preferences", 0).getString("acceptanceVersion", null))
    }
}

package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AbstractDetailBinding
import app.databinding.FourPanelBinding
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The drawer's "about the app" entry: the about screen with the app's name and version, its
 * licences row opening the licences page from the app's assets, and back again; and the rental
 * guest explanation under the guest entry, which opens the rental guest notes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerAboutTest : ReturningUserTest() {

    /** Opens home's drawer and returns its menu. */
    private fun drawerOf(activity: MainActivity): AbstractDetailBinding {
        waitFor { homeOf(activity)?.view != null }
        val drawer = activity.binding.drawerLayout
        homeOf(activity)!!.mainBinding!!.homeHeader.findViewById<View>(R.id.navigation_icon)!!.performClick()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
            drawer.isDrawerOpen(GravityCompat.START)
        }
        return activity.binding.attentionStub.binding as AbstractDetailBinding
    }

    @Test
    fun theDrawersAboutEntryOpensAboutAndItsLicences() {
        val activity = launchReturningUser()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        drawerOf(activity).keyButton1.performClick()
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is AboutAppFragment }
        val about = navHost.childFragmentManager.fragments.last() as AboutAppFragment
        waitFor { about.view != null }
        val aboutBinding = DataBindingUtil.getBinding<FourPanelBinding>(about.requireView())!!
        assertEquals(activity.getString(R.string.app_name), aboutBinding.summaryText.text.toString())
        assertEquals("8.22.0(822000)", aboutBinding.detailText.text.toString())

        aboutBinding.rowB.performClick()
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is OpenSourceLicenseFragment }
        val licences = navHost.childFragmentManager.fragments.last() as OpenSourceLicenseFragment
        waitFor { licences.view != null }
        val webView = licences.requireView().findViewById<WebView>(R.id.web_view)!!
        val page = "https://appassets.androidplatform.net/assets/license.html"
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The page comes from the app's assets, not from the network.
        val response = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, mainFrame(page))!!
        assertTrue(response.data.bufferedReader().readText().contains("オープンソースライセンス"))

        // Back from the licences, then back from about (opened from the drawer) to home.
        licences.requireView().findViewById<View>(R.id.common_header_icon_back)!!.performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.aboutAppFragment }
        assertEquals(R.id.aboutAppFragment, navHost.navController.currentDestination?.id)
        about.exitFragment()
        waitFor { navHost.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun theDrawersGuestExplanationOpensTheRentalGuestNotesUntilClosed() {
        val activity = launchReturningUser()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        drawerOf(activity).separator.performClick()
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is RentalGuestDialogFragment }
        val notes = navHost.childFragmentManager.fragments.last() as RentalGuestDialogFragment
        // only its button closes it
        assertFalse(notes.isCancelable)
        notes.requireDialog().findViewById<View>(R.id.main_line_button)!!.performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }
}

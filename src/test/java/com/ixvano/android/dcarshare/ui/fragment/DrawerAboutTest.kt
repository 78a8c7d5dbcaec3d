/*
 * Drives the side drawer of a returning user's home screen through the menu binding that
 * openDrawer returns: the about entry, the page entries and the rental guest entry. Fragments and
 * views appear asynchronously, so each test first polls the nav host's child fragments or the
 * controller's current destination and only then reads views. aboutFromMyPage reaches the about
 * screen another way, by feeding a showNativeScreen link to My Page's web view. Its two callers
 * then check where about's exit and its terms row lead.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AbstractDetailBinding
import app.databinding.FourPanelBinding
import app.skb.ServiceUrls
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ScreenId
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServerStub
import java.time.Duration

/**
 * The drawer's "about the app" entry: the about screen with the app's name and version, its
 * licences row opening the licences page from the app's assets, and back again; its entries of
 * pages, which open in the app or outside it as the white list says, and of the rental guest; and
 * the about screen opened from a page's link: its terms row, and its back to the page the link names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerAboutTest : ReturningUserTest() {

    /** Opens the drawer from home's menu button (stepped as frames would) and gives its menu. */
    private fun openDrawer(activity: MainActivity): AbstractDetailBinding {
        val drawer = activity.binding.drawerLayout
        // The drawer opens from home's header navigation icon, so home's main binding must already
        // exist; the non-null assertions throw if home has not inflated yet.
        homeOf(activity)!!.mainBinding!!.homeHeader.findViewById<View>(R.id.navigation_icon)!!.performClick()
        // Each poll idles the main looper for 50 ms and calls computeScroll, stepping the drawer's
        // slide as frames would, until the start drawer reports open.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
            drawer.isDrawerOpen(GravityCompat.START)
        }
        // The drawer menu lives in the activity's attention stub, whose binding is cast to
        // AbstractDetailBinding; every entry clicked below is a key button or view on it.
        return activity.binding.attentionStub.binding as AbstractDetailBinding
    }

    @Test
    fun theDrawersAboutEntryOpensAboutAndItsLicences() {
        val activity = launchReturningUser()
        waitFor { homeOf(activity)?.view != null }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // keyButton1 is the about entry; the screen it opens is found as the nav host's last child
        // fragment, the one on top.
        openDrawer(activity).keyButton1.performClick()
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is AboutAppFragment }
        val about = navHost.childFragmentManager.fragments.last() as AboutAppFragment
        waitFor { about.view != null }
        // The about screen's summary shows the app name, and its detail shows the version name
        // followed by the version code in brackets, compared as one literal string.
        val aboutBinding = DataBindingUtil.getBinding<FourPanelBinding>(about.requireView())!!
        assertEquals(activity.getString(R.string.app_name), aboutBinding.summaryText.text.toString())
        assertEquals("8.22.0(822000)", aboutBinding.detailText.text.toString())

        aboutBinding.rowB.performClick()
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is OpenSourceLicenseFragment }
        val licences = navHost.childFragmentManager.fragments.last() as OpenSourceLicenseFragment
        waitFor { licences.view != null }
        val webView = licences.requireView().findViewById<WebView>(R.id.web_view)!!
        // The licences page is loaded through the asset-loader host, so its URL names a path under
        // the app's assets.
        val page = "https://appassets.androidplatform.net/assets/license.html"
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The page comes from the app's assets, not from the network.
        val response = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, mainFrame(page))!!
        // The intercepted response is read as text and searched for the page's Japanese title,
        // which shows that the client served the asset's content.
        assertTrue(response.data.bufferedReader().readText().contains("オープンソースライセンス"))

        // Back from the licences, then back from about (opened from the drawer) to home.
        licences.requireView().findViewById<View>(R.id.common_header_icon_back)!!.performClick()
        // Back from the licences pops only to the about destination, not to home.
        waitFor { navHost.navController.currentDestination?.id == R.id.aboutAppFragment }
        assertEquals(R.id.aboutAppFragment, navHost.navController.currentDestination?.id)
        // exitFragment is called directly; for an about screen opened from the drawer it returns
        // to home.
        about.exitFragment()
        waitFor { navHost.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun theDrawersPageEntriesOpenInTheAppOrOutsideAndItsGuestEntryTheRentalGuide() {
        val activity = launchReturningUser()
        waitFor { homeOf(activity)?.view != null }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // ServiceUrls comes from the activity's Koin container, so the expected URLs are the same
        // instance the drawer reads.
        val urls = activity.get<ServiceUrls>()
        // The drawer is opened once, and every later entry is clicked on this same menu binding.
        val menu = openDrawer(activity)

        // My Page, a page of the white list: the app's web screen, the drawer closed.
        menu.keyButton18.performClick()
        assertOpensInTheApp(activity, urls.myPageUrl)
        // Opening an in-app page must also close the drawer.
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // The guides, fees, insurance, refuelling, how-to-use and guest reservation pages: the
        // service's own, in the app.
        val pages = mapOf(menu.keyButton8 to urls.beginnersGuideOrixUrl(""), menu.keyButton22 to urls.paymentOrixUrl,
            menu.keyButton15 to urls.insuranceOrixUrl, menu.keyButton28 to urls.refuelingGuideOrixUrl,
            menu.keyButton11 to urls.portalAppUrl, menu.keyButton4 to urls.guestAuthUrl)
        // Each entry is clicked and checked in turn on the same activity, so every page has to
        // open in the app's web screen.
        for ((entry, url) in pages) {
            entry.performClick()
            assertOpensInTheApp(activity, url)
        }

        // The questions and contact page, on another site: the browsers, this app left out.
        menu.keyButton3.performClick()
        // chosenFrom reads the intent handed outside the app, and its data must be the FAQ URL
        // rather than a page loaded in the app's web screen.
        assertEquals(urls.faqUrl, chosenFrom(activity).dataString)

        // The rental guest's entry opens its guide, which its button closes.
        menu.separator.performClick()
        // guide is assigned inside the wait's lambda so the dialog fragment it finds survives the
        // loop; the loop ends only once that dialog is showing.
        var guide: RentalGuestDialogFragment? = null
        waitFor {
            guide = navHost.childFragmentManager.fragments.filterIsInstance<RentalGuestDialogFragment>().firstOrNull()
            guide?.dialog?.isShowing == true
        }
        // The guide's main button leads to the web view destination.
        guide!!.requireDialog().findViewById<View>(R.id.main_line_button)!!.performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.webViewFragment }
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
    }

    /** My Page's link to the about screen, naming [backScreen] as the page to go back to. */
    private fun aboutFromMyPage(activity: MainActivity, navHost: NavHostFragment, backScreen: String): AboutAppFragment {
        waitFor { homeOf(activity)?.view != null }
        // My Page opens through navigateToUrl with the URL the home view model holds, so home's
        // view must exist first.
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        var page: WebViewFragment? = null
        waitFor {
            page = navHost.childFragmentManager.fragments.lastOrNull() as? WebViewFragment
            page?.binding != null
        }
        // The link carries the about screen's id and the back screen as query parameters, and the
        // assertion requires pageGoesTo to report true for it.
        assertTrue(page!!.binding!!.webView.pageGoesTo(
            "dcmdcs://com.ixvano.dcs/showNativeScreen?screenId=${ScreenId.About.rawValue}&dr3500BackScreenId=$backScreen"))
        waitFor { (navHost.childFragmentManager.fragments.lastOrNull() as? AboutAppFragment)?.view != null }
        return navHost.childFragmentManager.fragments.last() as AboutAppFragment
    }

    @Test
    fun aboutOpenedFromAPageGoesBackToThePageItNames() {
        val activity = launchReturningUser()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // mygarage names the screen that about's exit must return to.
        val about = aboutFromMyPage(activity, navHost, "mygarage")
        // Back: the web screen opens the page the link named (the white list's page of that screen).
        about.exitFragment()
        // The expected page is the server stub's base URL with the back screen's name appended.
        assertOpensInTheApp(activity, AppServerStub.baseUrl() + "mygarage")
    }

    @Test
    fun aboutsTermsRowOpensTheTermsOfUse() {
        val activity = launchReturningUser()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The back screen here is mypage; only the terms row is pressed, so the back target is
        // never used.
        val about = aboutFromMyPage(activity, navHost, "mypage")
        DataBindingUtil.getBinding<FourPanelBinding>(about.requireView())!!.rowC.performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.termsOfUseFragment }
        assertEquals(R.id.termsOfUseFragment, navHost.navController.currentDestination?.id)
    }
}

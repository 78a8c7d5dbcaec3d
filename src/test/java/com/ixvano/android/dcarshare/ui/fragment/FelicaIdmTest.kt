package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.TripleButtonHeaderBinding
import app.databinding.WebViewBinding2
import app.quanorex.QuanoRexApiClient
import app.skb.FelicaServiceConnector
import app.skb.ResultCode
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.FelicaErrorType
import com.ixvano.android.dcarshare.common.ScreenId
import com.ixvano.android.dcarshare.common.ToastType
import com.ixvano.android.dcarshare.model.data.RegisteredIdmInfo
import com.ixvano.android.dcarshare.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The phone's FeliCa chip, played by the stand-in in stubs/com/felicanetworks/mfc from its
 * settings: a chip's IDm is registered from the IDm banner on home, the unlock guide opens for a
 * registered chip from a page that links to it and goes on to the page the link names next (at
 * once when the guide showed within 90 days), and a
 * phone without a chip takes the code's "not supported" path.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FelicaIdmTest : ReturningUserTest() {

    private lateinit var activity: MainActivity

    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @After
    fun removeChip() {
        System.clearProperty("felica.idm")
        for (block in 2..5) System.clearProperty("felica.block.$block")
    }

    /**
     * The phone: its chip answers with [idm] and the point card's blocks 2..5 (null: no chip), and
     * the terminal id it got from the server at an earlier start. The system binds the chip's
     * service for the app, as the FeliCa client does on a phone.
     */
    private fun phone(idm: String?, terminalId: String) {
        if (idm != null) {
            System.setProperty("felica.idm", idm)
            System.setProperty("felica.block.2", "00000000000000000000000000000000")
            System.setProperty("felica.block.3", "00007001000000000000000000000000")
            System.setProperty("felica.block.4", "00000000000000000000000000000000")
            System.setProperty("felica.block.5", "00000000000000000000000000000000")
        }
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("trmnlIdntfctnNo", terminalId).commit()
        felicaServiceBinds()
    }

    private fun launchHome(member: String): HomeFragment {
        activity = launchReturningUser(member)
        waitFor { isSettled(homeOf(activity)) }
        return homeOf(activity)!!
    }

    private inline fun <reified T> screenOnTop(): T {
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is T }
        return navHost.childFragmentManager.fragments.last() as T
    }

    /**
     * My Page's link to the IDm screen, naming the screen to go on to ([next]), which reads the chip
     * and opens what it calls for; gives My Page.
     */
    private fun followMyPagesIdmLink(next: String = "dr0064NextScreenId=mypage"): WebViewFragment {
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val page = screenOnTop<WebViewFragment>()
        waitFor { page.binding != null }
        assertTrue(page.binding!!.webView.pageGoesTo(
            "dcmdcs://com.ixvano.dcs/showNativeScreen?screenId=${ScreenId.Idm.rawValue}&$next"))
        return page
    }

    @Test
    fun aChipsIdmIsRegisteredFromTheHomeBanner() {
        // The fourth member has an Orix car reserved for later today and no IDm registered yet.
        phone("0114A1B2C3D4E5F6", "TRM000104")
        val home = launchHome("m0004")
        waitFor { home.idmBannerBinding?.root?.visibility == View.VISIBLE }
        // Home's search has found the stations around the start; a toast that an earlier search
        // showed (none found where the map first stood) has had its time, as on a phone.
        waitFor { home.homeViewModel.stationListLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val banner = home.idmBannerBinding!!
        assertEquals(View.VISIBLE, banner.root.visibility)

        val toasts = mutableListOf<Any?>()
        activity.getErrorHandler().toastEvent.observeForever { toasts += it }
        banner.cardView.performClick()
        val registration = screenOnTop<IdmRegistrationFragment>()
        waitFor { registration.view != null }
        assertEquals(ScreenId.Home.rawValue, registration.args.request.sourceScreen)
        // 登録 (register)
        DataBindingUtil.getBinding<TripleButtonHeaderBinding>(registration.view!!)!!.firstButton.performClick()

        // The app server now holds the chip's IDm for this phone, and home, back on top, says so
        // and no longer offers the banner.
        waitFor { ToastType.IdmRegistered in toasts && navHost.childFragmentManager.fragments.last() is HomeFragment }
        assertTrue("toasts $toasts", ToastType.IdmRegistered in toasts)
        val registered = RegisteredIdmInfo.createFromApiResponse(runBlocking { activity.get<QuanoRexApiClient>().fetchMemberDetail() })
        assertEquals("0114a1b2c3d4e5f6", registered.idm)
        assertEquals("TRM000104", registered.imei)
        val back = homeOf(activity)!!
        waitFor { back.idmBannerBinding?.root?.visibility != View.VISIBLE }
        assertTrue(back.idmBannerBinding?.root?.visibility != View.VISIBLE)
    }

    @Test
    fun aClosedIdmBannerStaysClosedOnHomesNextView() {
        phone("0114A1B2C3D4E5F6", "TRM000104")
        val home = launchHome("m0004")
        waitFor { home.idmBannerBinding?.root?.visibility == View.VISIBLE }
        home.idmBannerBinding!!.cardImage.performClick()
        waitFor { home.idmBannerBinding?.root?.visibility != View.VISIBLE }

        // home's next view checks the reservation again: the banner closed for Orix stays closed
        homeAgainFromMyPage(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(homeOf(activity)!!.idmBannerBinding?.root?.visibility != View.VISIBLE)
    }

    @Test
    fun theUnlockRunsFromThePageLinkThroughItsGuideToTheNextPage() {
        // The second member registered this phone's chip before.
        phone("0123456789abcdef", "stub-terminal-0002")
        launchHome("m0002")
        followMyPagesIdmLink()

        val unlock = screenOnTop<IdmUnlockFragment>()
        waitFor { unlock.view != null }
        assertEquals(ResultCode.REGISTERED, unlock.args.value.request.status)
        val webView = unlock.view!!.findViewById<WebView>(R.id.web_view)
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:18080/idm/unlock", shadowOf(webView).lastLoadedUrl)
        assertEquals("スマートフォンで解錠",
            unlock.view!!.findViewById<android.widget.TextView>(R.id.common_header_title)!!.text.toString())

        // 次へ (next): the guide goes on to the page the link names next, My Page.
        unlock.view!!.findViewById<View>(R.id.next_button)!!.performClick()
        waitFor { shadowOf(webView).lastLoadedUrl != "http://127.0.0.1:18080/idm/unlock" }
        assertEquals("http://127.0.0.1:18080/mypage", shadowOf(webView).lastLoadedUrl)
        assertTrue(navHost.childFragmentManager.fragments.last() is IdmUnlockFragment)
    }

    @Test
    fun anUnlockGuideSeenWithinNinetyDaysIsSkippedForThePageTheLinkNamesNext() {
        phone("0123456789abcdef", "stub-terminal-0002")
        // The unlock guide showed on this phone lately: it is not due again for 80 days.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putLong("expirationDateUnlockDescription01", System.currentTimeMillis() + Duration.ofDays(80).toMillis())
            .commit()
        launchHome("m0002")
        val page = followMyPagesIdmLink("dr0064NextScreenId=mygarage")

        // No guide: the page names the next screen's page (the white list's), which loads at once.
        val next = "http://127.0.0.1:18080/mygarage"
        waitFor { shadowOf(page.binding!!.webView).lastLoadedUrl == next }
        assertEquals(next, shadowOf(page.binding!!.webView).lastLoadedUrl)
        assertTrue(navHost.childFragmentManager.fragments.none { it is IdmUnlockFragment })
    }

    @Test
    fun aPhoneWithoutAChipGetsNoBannerAndTheNotSupportedGuide() {
        phone(null, "TRM000104")
        val home = launchHome("m0004")
        // The chip check runs for the reservation and finds no chip: no banner.
        val connector = activity.get<FelicaServiceConnector>()
        waitFor { connector.pendingRequest != null }
        assertEquals(FelicaErrorType.IdmNotSupport, connector.pendingRequest!!.second!!.errorType)
        assertNull(connector.pendingRequest!!.first)
        assertTrue(home.idmBannerBinding?.root?.visibility != View.VISIBLE)

        // My Page's IDm link opens the unlock guide, told that this phone is not supported.
        followMyPagesIdmLink()
        val unlock = screenOnTop<IdmUnlockFragment>()
        waitFor { unlock.view != null }
        assertNotNull(unlock.view)
        assertEquals(ResultCode.FELICA_NOT_SUPPORT, unlock.args.value.request.status)
    }

    @Test
    fun aPageUpdatesTheMembersIdmForThisPhoneAndGoesOnToItsNextScreen() {
        // The second member registered this chip on another phone; this one has its own terminal id.
        phone("0123456789abcdef", "TRM000105")
        launchHome("m0002")
        // a page's link to the IDm screen, naming the screen to go on to once the chip is registered
        val page = followMyPagesIdmLink("dr0063OnNextScreenId=reservation")
        // the unlock guide first (not seen in the last 90 days), its next leads to the registration
        val unlock = screenOnTop<IdmUnlockFragment>()
        waitFor { unlock.view != null }
        assertEquals(ResultCode.NEED_REGISTER_OR_UPDATE, unlock.args.value.request.status)
        DataBindingUtil.getBinding<WebViewBinding2>(unlock.view!!)!!.actionButton.performClick()
        val registration = screenOnTop<IdmRegistrationFragment>()
        waitFor { registration.view != null }
        // 登録 (register): the member's IDm is updated for this phone
        DataBindingUtil.getBinding<TripleButtonHeaderBinding>(registration.view!!)!!.firstButton.performClick()

        // the next screen opens with the result ("100": registered)
        var loaded: String? = null
        waitFor {
            val top = navHost.childFragmentManager.fragments.lastOrNull() as? WebViewFragment
            loaded = top?.takeIf { it !== page }?.binding?.let { shadowOf(it.webView).lastLoadedUrl }
            loaded != null
        }
        assertEquals("http://127.0.0.1:18080/reservation/100", loaded)
        val registered = RegisteredIdmInfo.createFromApiResponse(runBlocking { activity.get<QuanoRexApiClient>().fetchMemberDetail() })
        assertEquals("0123456789abcdef", registered.idm)
        assertEquals("TRM000105", registered.imei)
    }
}

package com.ixvano.android.dcarshare.ui.fragment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The web screens for a returning user against the stand-in server, whose white list (loaded at
 * the start) names the pages: a page's script calls reach the app and its answers the page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebScreensTest : ReturningUserTest() {

    private lateinit var activity: MainActivity

    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun launchHome() {
        activity = launchReturningUser()
        waitFor { homeOf(activity)?.view != null }
    }

    /** The web view of the web screen on top, once it shows. */
    private fun webScreen(): WebViewFragment {
        var screen: WebViewFragment? = null
        waitFor {
            screen = navHost.childFragmentManager.fragments.lastOrNull() as? WebViewFragment
            screen?.binding != null
        }
        return screen!!
    }

    /** What the web view does when its page goes to [url] (a link, or a script's call to the app). */
    private fun WebView.pageGoesTo(url: String): Boolean =
        shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun aPagesScriptCallReachesTheAppAndItsAnswerThePage() {
        launchHome()
        val myPage = activity.getHomeViewModel().myPageUrl
        activity.navigateToUrl(myPage)
        val webView = webScreen().binding!!.webView
        assertEquals(myPage, shadowOf(webView).lastLoadedUrl)

        // The page asks the app to take a page of its own site into the white list.
        val help = "http://127.0.0.1:18080/help/index.html"
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/addUrlWhiteList?type=navigation&targetUrl=127.0.0.1:18080/help/*"))
        waitFor { shadowOf(webView).lastEvaluatedJavascript != null }
        assertEquals("notifyAddUrlWhiteList('1')", shadowOf(webView).lastEvaluatedJavascript)
        // A link to it now opens in the app.
        activity.navigateToUrl(help)
        waitFor { shadowOf(webScreen().binding!!.webView).lastLoadedUrl == help }
        assertEquals(help, shadowOf(webScreen().binding!!.webView).lastLoadedUrl)
    }
}

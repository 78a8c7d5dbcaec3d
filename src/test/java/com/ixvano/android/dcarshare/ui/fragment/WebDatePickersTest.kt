package com.ixvano.android.dcarshare.ui.fragment

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.NumberPicker
import androidx.navigation.fragment.NavHostFragment
import app.skb.AppPreferences
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The web screens' date pickers for a returning user against the stand-in server: where a page
 * asks for a date, the picker opens on it (in the eras the server gives at the start) and the
 * picked date reaches the page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebDatePickersTest : ReturningUserTest() {

    private lateinit var activity: MainActivity

    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private inline fun <reified T> shown(): T? = navHost.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** The web view of the page the returning user opens (their my page). */
    private fun openMyPage(): WebView {
        activity = launchReturningUser()
        waitFor { homeOf(activity)?.view != null }
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        waitFor { shown<WebViewFragment>()?.binding != null }
        return shown<WebViewFragment>()!!.binding!!.webView
    }

    /** What the web view does when its page goes to [url] (here a script's call to the app). */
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
    fun aDatePickedForAPageReachesIt() {
        val webView = openMyPage()
        // the eras come from the server at the start
        waitFor { get<AppPreferences>(AppPreferences::class.java).getEraName(0) != null }

        // The page asks for a birth date between 1950 and 2010, showing 15 May 1990.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/showDatePicker?elementId=birthday" +
            "&minimumDate=1950-01-01&maximumDate=2010-12-31&date=1990-05-15"))
        waitFor { shown<DatePickerDialogFragment>()?.dialog?.isShowing == true }
        val dialog = shown<DatePickerDialogFragment>()!!.requireDialog()
        val era = dialog.findViewById<NumberPicker>(R.id.era_picker_number_picker)!!
        // from 昭和 (1950) to 平成 (2010); 1990 is 平成 2
        assertEquals(listOf("昭和", "平成"), era.displayedValues.toList())
        assertEquals("平成", era.displayedValues[era.value])
        assertEquals(2, dialog.findViewById<NumberPicker>(R.id.year_picker_number_picker)!!.value)
        assertEquals(5, dialog.findViewById<NumberPicker>(R.id.month_picker_number_picker)!!.value)
        val day = dialog.findViewById<NumberPicker>(R.id.day_picker_number_picker)!!
        assertEquals(15, day.value)

        day.value = 20
        dialog.findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()

        val answer = "notifyInputDate('birthday','平成','1990','2','5','20')"
        waitFor { shadowOf(webView).lastEvaluatedJavascript == answer }
        assertEquals(answer, shadowOf(webView).lastEvaluatedJavascript)
        waitFor { navHost.navController.currentDestination?.id == R.id.webViewFragment }
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
    }
}

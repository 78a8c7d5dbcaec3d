/*
 * Tests a fresh install's first start from a launcher intent, from the service outline to the
 * terms screen. Agreeing to the terms lands on home with its tutorial, and the tests also check
 * the back paths of the terms screen and the outline. launchFirstStart must run first because it
 * sets navHost and nav. It also copies the merged manifest's enableOnBackInvokedCallback into the
 * application info so that back reaches the window's callback dispatcher. shown and textsOf read
 * screens by polling the nav host's fragments and walking view trees.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.w3c.dom.Element
import java.io.File
import java.time.Duration
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The first start of a new install, as the launcher opens MainActivity against the stand-in
 * server: the service outline, the terms it opens and their agreement, the home screen and its
 * tutorial; the terms screen's back, which goes back in the web history first, and the outline's,
 * which closes the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstStartTest : ReturningUserTest() {

    /**
     * prefs is lazy, so the application is read only when a test first uses it; the file name is
     * the package's default preferences.
     */
    private val prefs by lazy {
        RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
    }

    /**
     * launchFirstStart sets both properties, and reading either one earlier throws.
     */
    private lateinit var navHost: NavHostFragment
    private lateinit var nav: NavController

    /** Launches MainActivity on a fresh install and waits for the service outline. */
    private fun launchFirstStart() {
        // The manifest's enableOnBackInvokedCallback, which a phone's package parser puts in the
        // application's info and Robolectric's manifest parser leaves out.
        val config = Properties().apply { FirstStartTest::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) } }
        // The test config names the merged manifest's path; the parser is namespace-aware so the
        // android attribute can be read by its URI, and the first application element is taken.
        val application = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
            .parse(File(config.getProperty("android_merged_manifest"))).getElementsByTagName("application").item(0) as Element
        // Only a literal true enables the callback; any other value, or a missing attribute,
        // leaves it off.
        RuntimeEnvironment.getApplication().applicationInfo.setEnableOnBackInvokedCallback(
            application.getAttributeNS("http://schemas.android.com/apk/res/android", "enableOnBackInvokedCallback") == "true")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup drives the activity through create, start and resume before the wait for the
        // outline.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = navHost.navController
        waitFor { nav.currentDestination?.id == R.id.serviceOutlineFragment }
        assertEquals(R.id.serviceOutlineFragment, nav.currentDestination?.id)
    }

    /**
     * shown takes the first fragment of type F and waits until it is resumed, not merely added.
     */
    private inline fun <reified F : Fragment> shown(): F {
        var found: F? = null
        waitFor {
            found = navHost.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            found?.isResumed == true
        }
        return found!!
    }

    /** The texts the views under [view] show. */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the terms from the service outline's link. */
    private fun openTermsFromOutline(): TermsOfUseFragment {
        // text_skip is the outline's link to the terms; requireViewById throws if the view is
        // missing.
        shown<ServiceOutlineFragment>().requireView().requireViewById<View>(R.id.text_skip).performClick()
        waitFor { nav.currentDestination?.id == R.id.termsOfUseFragment }
        assertEquals(R.id.termsOfUseFragment, nav.currentDestination?.id)
        return shown()
    }

    @Test
    fun termsAgreedFromTheServiceOutlineLeadToHomeAndItsTutorial() {
        launchFirstStart()
        // The outline's first page: its title above its message.
        val outline = shown<ServiceOutlineFragment>()
        val title = outline.getString(R.string.service_outline_title_1)
        // The wait lasts until the title appears anywhere in the view tree, since it may be bound
        // after the outline resumes.
        waitFor { title in textsOf(outline.requireView()) }
        val texts = textsOf(outline.requireView())
        // texts follow depth-first view order, so the title's index must be at least 0 and below
        // the message's. For example, a title at 0 and a message at 2 pass, while a missing title
        // (-1) fails.
        assertTrue(texts.toString(), texts.indexOf(title) in 0 until texts.indexOf(outline.getString(R.string.service_outline_message_1)))

        val terms = openTermsFromOutline()
        assertServed(shadowOf(terms.requireView().requireViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        val activity = terms.requireActivity() as MainActivity
        // The agree control is the space_top view, which must be visible before it is clicked.
        val agree = terms.requireView().requireViewById<View>(R.id.space_top)
        assertEquals(View.VISIBLE, agree.visibility)
        agree.performClick()

        waitFor { homeOf(activity) != null }
        // Agreeing stores launchFlg as true along with the accepted policy version.
        assertTrue(prefs.getBoolean("launchFlg", false))
        // The policy version the stand-in's remote configuration gives.
        assertEquals("3", prefs.getString("acceptanceVersion", null))
        // The home screen opens its tutorial for the new user.
        waitFor { nav.currentDestination?.id == R.id.tutorialFragment }
        assertEquals(R.id.tutorialFragment, nav.currentDestination?.id)
        // The tutorial sits above home in the back stack, so home is the previous entry.
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun termsBackGoesBackInTheWebHistoryThenLeavesAndTheOutlinesBackClosesTheApp() {
        launchFirstStart()
        val terms = openTermsFromOutline()
        val webView = terms.requireView().requireViewById<WebView>(R.id.web_view)
        val back = terms.requireView().requireViewById<View>(R.id.common_header_icon_back)
        // The terms page the screen loaded, then a link followed on it.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:18080/app/static_html/3510/other.html")

        back.performClick()
        // The first back goes back in the web history and stays on the terms screen.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(R.id.termsOfUseFragment, nav.currentDestination?.id)

        // With no page left to go back to, back leaves the terms (past the button's double-tap
        // guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        back.performClick()
        waitFor { nav.currentDestination?.id == R.id.serviceOutlineFragment }
        assertEquals(R.id.serviceOutlineFragment, nav.currentDestination?.id)
        // The count is still one, so the second back left the screen without calling goBack.
        assertEquals(1, shadowOf(webView).goBackInvocations)

        // The back gesture on the outline, as the system hands it to the window's top back
        // callback, leaves the app.
        val activity = shown<ServiceOutlineFragment>().requireActivity()
        // The dispatcher's topmost callback is invoked directly, as the system does for the
        // gesture; the non-null assertion fails if none is registered.
        activity.window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback!!.onBackInvoked()
        // Idling the looper lets any queued work run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}

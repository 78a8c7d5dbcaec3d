/*
 * Works the reservation panel in optionalStub5 for two seed members: collapsing and expanding it
 * with its arrow, and starting a reserved car's use from it. carecoPanel launches the given
 * member, polls until home has inflated optionalStub5, and returns home with the stub's binding
 * cast to QuanoRexBaseBinding. settle runs the main looper a second of fake time, so animations
 * and posted work are done before each check. The start test adds an unlock page pattern to the
 * UrlWhiteList from Koin before tapping, then follows the web view and the back navigation.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.databinding.QuanoRexBaseBinding
import app.skb.UrlWhiteList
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The seed's second member has a car of operator B02 (Careco) in use: a tap on its panel's arrow
 * collapses the panel down to its header and a second tap expands it. The sixth member's car of
 * B02 is reserved from ten minutes on: its panel's start button asks whether to start using the
 * car and, on yes, opens the unlock page and hides the panel; back from the page, home stays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePanelCollapseTest : ReturningUserTest() {

    /**
     * Defaults to m0002, whose car is in use. The cast throws if the stub inflated another binding
     * type.
     */
    private fun carecoPanel(member: String = "m0002"): Pair<HomeFragment, QuanoRexBaseBinding> {
        val activity = launchReturningUser(member)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var home: HomeFragment? = null
        waitFor {
            home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            home?.mainBinding?.optionalStub5?.isInflated == true
        }
        return home!! to home!!.mainBinding!!.optionalStub5.binding as QuanoRexBaseBinding
    }

    /**
     * Advances fake time by a second so the panel's translation and icon change have run before
     * the next assertion.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theArrowCollapsesAndExpandsThePanel() {
        val (_, panel) = carecoPanel()
        settle()
        // Expanded means no translation and the collapse icon, identified by the drawable's source
        // resource.
        assertEquals(0f, panel.root.translationY)
        assertEquals(R.drawable.panel_collapse, shadowOf(panel.carImage.drawable).createdFromResId)

        panel.carImage.performClick()
        settle()
        // Collapsed: moved down by the title, the divider and the help rows (or the station button).
        val last = if (panel.contentLayout.visibility == View.VISIBLE) panel.contentLayout else panel.helpButton
        val hidden = panel.titleView.height + panel.footerDivider.height + last.height
        // A zero height would let an unmoved panel pass the collapse check, so it is ruled out
        // first.
        assertTrue(hidden > 0)
        assertEquals(hidden.toFloat(), panel.root.translationY)
        assertEquals(R.drawable.panel_expand, shadowOf(panel.carImage.drawable).createdFromResId)

        // A second tap returns the panel to zero translation and the collapse icon.
        panel.carImage.performClick()
        settle()
        assertEquals(0f, panel.root.translationY)
        assertEquals(R.drawable.panel_collapse, shadowOf(panel.carImage.drawable).createdFromResId)
    }

    @Test
    fun theStartButtonAsksThenOpensTheUnlockPage() {
        // m0006's car is reserved, not in use.
        val (home, panel) = carecoPanel("m0006")
        // reserved, its use can start: the state label's reserved text, the start button and no return
        assertEquals(home.getString(R.string.label_state_reserved), panel.helpBlock.textA.text.toString())
        assertEquals(View.VISIBLE, panel.secondButton.visibility)
        assertEquals(View.GONE, panel.firstButton.visibility)
        // The unlock page is one the app opens itself (a page may add it to the white list).
        val whiteList = get<UrlWhiteList>(UrlWhiteList::class.java)
        // Added before the tap, so the unlock address matches a navigation rule when the web view
        // opens it.
        whiteList.addRule("*/b2c/reservation/unlock*", whiteList.navigationRules)
        panel.secondButton.performClick()
        settle()
        // The confirmation is the latest dialog. The cast throws if it is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Yes closes the dialog and hides the panel at once, before the page has loaded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(!dialog.isShowing)
        assertEquals(View.GONE, panel.root.visibility)
        val activity = home.requireActivity() as MainActivity
        var url: String? = null
        // Polls the activity's current fragment until it is a WebViewFragment whose web view has a
        // last loaded URL.
        waitFor {
            url = (activity.getCurrentFragment() as? WebViewFragment)?.binding?.let { shadowOf(it.webView).lastLoadedUrl }
            url != null
        }
        // The URL doubles as the failure message, so a wrong address appears in the report.
        assertTrue(url, url!!.contains("b2c/reservation/unlock?reservationId="))
        // Back from the page, home stays: its next view is not handed the page's address again.
        activity.getNavController().popBackStack()
        settle()
        assertEquals(R.id.homeFragment, activity.getNavController().currentDestination?.id)
    }
}

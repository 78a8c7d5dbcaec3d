/*
 * Tests the smart-key links that a car share page follows. Each test launches the returning member
 * through pageFollows, opens My Page, and has its WebViewFragment follow a link. The test then
 * waits for the result: the refusal dialog, the state of the update scheduler, or the state of
 * KeyBoxStandIn and KeyController. Tests that need a linked key box start the use through
 * useStartedWithTheKeyBox first. The in-use panel tests then go through a pause and resume with
 * inUsePanel. AppServerStub's clock is put back after each test.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import app.databinding.ContentBinding
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.ui.MainActivity
import jp.co.melneren.skbsdk.ConnectionState
import jp.co.melneren.skbsdk.KeyController
import jp.co.melneren.skbsdk.LockCommand
import keybox.KeyBoxStandIn
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServerStub
import signin.DeviceKeyStoresStandIn
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The car share's use on a smart-key car, from the links of the car share's pages: the first
 * member has car C0005 (a smart-key business) reserved for ten minutes from now (R0001), and car
 * C0002 (a business without key boxes) for tomorrow (R0002).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CarShareUseTest : ReturningUserTest() {

    /**
     * Set only by pageFollows. Reading it, or navHost, before pageFollows throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /**
     * Looked up on every read, so it follows the activity that pageFollows set most recently.
     */
    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Opens a page of the car share (My Page) and has it follow [link]. */
    private fun pageFollows(link: String) {
        activity = launchReturningUser("m0001")
        waitFor { homeOf(activity)?.view != null }
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        // Waits until the newest child fragment is a WebViewFragment whose binding is set, since
        // pageAlsoFollows casts it and reads the binding.
        waitFor { (navHost.childFragmentManager.fragments.lastOrNull() as? WebViewFragment)?.binding != null }
        pageAlsoFollows(link)
    }

    /** Has the open page follow [link]. */
    private fun pageAlsoFollows(link: String) {
        val page = navHost.childFragmentManager.fragments.last() as WebViewFragment
        // A false result from pageGoesTo fails here at once, instead of leaving a later wait to
        // time out.
        assertTrue(page.binding!!.webView.pageGoesTo(link))
    }

    @After
    fun resetClock() {
        // The stub keeps its clock across tests, and
        // theUseStartLinkRegistersTheKeyAndLinksToTheKeyBox fixes it, so it is reset after every
        // test.
        AppServerStub.setClock(Clock.systemDefaultZone())
    }

    /**
     * Null when no dialog has been shown, or when the latest one is not an androidx AlertDialog.
     */
    private fun shownDialog(): AlertDialog? = ShadowAlertDialog.getLatestDialog() as? AlertDialog

    @Test
    fun theUseEndLinkOfACarNotInUseShowsTheRefusal() {
        pageFollows("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=1")
        // the stand-in turns the end away (the reservation's use has not started: 2189)
        waitFor { shownDialog()?.isShowing == true }
        val message = shownDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(ErrorType.SkbUnexpectedErrorWithCall.getMessage(activity), message)
    }

    @Test
    fun theUseEndLinkEndsTheUseAndClearsTheKeyBoxSession() {
        DeviceKeyStoresStandIn.install(null)
        keyOperation("R0001", "1")
        pageFollows("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=1")
        // the use ends: the session resets (its settings cleared, the key box SDK's controller
        // stopped) and the SDK forgets every key it held; a failed removal would show the auth error
        val manager = activity.getUpdateScheduler()
        // (the flags are posted to the main thread: wait for them too)
        waitFor {
            // All four conditions must hold at once. The coroutine check waits for the manager's
            // child jobs to finish. The assertions below repeat the conditions so that, if the
            // wait ends without them, the one that failed is named.
            manager.settings.getCode() == "" && manager.coroutineContext.job.children.none { it.isActive } &&
                manager.loadingState.value == true && manager.statusFlag.value == false
        }
        assertEquals("", manager.settings.getCode())
        assertEquals(true, manager.loadingState.value)
        assertEquals(false, manager.statusFlag.value)
        assertEquals(false, manager.settings.isSessionActive())
        assertNull(shownDialog())
    }

    /** Starts the use of R0001 from its link, with the car's key box in reach; until the box linked. */
    private fun useStartedWithTheKeyBox(): KeyBoxStandIn {
        DeviceKeyStoresStandIn.install(null)
        // The box for car C0005 is installed before the page launches, so it is present when the
        // link starts the use.
        val box = KeyBoxStandIn.install(RuntimeEnvironment.getApplication(), "C0005")
        shareInUse("R0001")
        pageFollows("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=0")
        // Returns only once statusFlag has turned true.
        waitWithTheClock { activity.getUpdateScheduler().statusFlag.value == true }
        return box
    }

    @Test
    fun theUseStartLinkRegistersTheKeyAndLinksToTheKeyBox() {
        // Truncated to seconds and fixed as the stub's clock, so the server time that reaches the
        // box can be predicted exactly.
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
        AppServerStub.setClock(Clock.fixed(now.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()))
        AppServerStub.start(18080)
        // the server starts the use and gives the one-time key; the SDK stores it for its token,
        // scans for the box, connects, hands it the key and takes its session key
        val box = useStartedWithTheKeyBox()
        assertTrue(box.authenticated)
        assertEquals(ConnectionState.AUTH_COMPLETED, KeyController.getInstance(activity).session.state)
        assertTrue(activity.getUpdateScheduler().settings.isSessionActive())
        // the link's state changes came with no error (37): no error dialog
        assertNull(shownDialog())
        // the linked box asks for the server's time (its authentication check's answer): the
        // server's time reaches it
        waitWithTheClock { box.serverTime != null }
        // SS is a fraction of a second. Since now was truncated to seconds, those two digits are
        // always 00.
        assertEquals(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSS").format(now), box.serverTime)
    }

    @Test
    fun theUseEndLinkLocksTheLinkedKeyBox() {
        val box = useStartedWithTheKeyBox()
        pageAlsoFollows("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=1")
        // with the session active, the end taps the lock (press and release) before the use ends
        waitWithTheClock { box.doors != null }
        assertEquals(LockCommand.LOCK, box.doors)
    }

    @Test
    fun theUseStartLinkOfACarWithoutAKeyBoxShowsTheRefusal() {
        DeviceKeyStoresStandIn.install(null)
        shareInUse("R0002")
        pageFollows("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0002&Type=0")
        // the stand-in turns the key request away (no smart-key reservation: 2193)
        waitFor { shownDialog()?.isShowing == true }
        val message = shownDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(ErrorType.SkbUnexpectedErrorWithCall.getMessage(activity), message)
        // The refusal must leave no session active.
        assertEquals(false, activity.getUpdateScheduler().settings.isSessionActive())
    }

    /**
     * Back home, the app goes to the background (where [meanwhile] happens) and comes to the front
     * again: its refresh shows the in-use panel.
     */
    private fun inUsePanel(meanwhile: () -> Unit = {}): ContentBinding {
        // false keeps the home fragment itself on the back stack and pops only what is above it.
        navHost.navController.popBackStack(R.id.homeFragment, false)
        waitFor { activity.getCurrentFragment() is HomeFragment }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause and resume go through Instrumentation so the activity runs its own lifecycle
        // callbacks. The resume is what triggers the refresh awaited below.
        instrumentation.callActivityOnPause(activity)
        meanwhile()
        instrumentation.callActivityOnResume(activity)
        waitFor { homeOf(activity)?.reservationBinding != null }
        // Safe to dereference because the wait above returned only once reservationBinding was
        // set.
        return homeOf(activity)!!.reservationBinding!!.contentBinding
    }

    @Test
    fun theInUsePanelsKeyButtonLinksTheKeyBoxAgain() {
        val box = useStartedWithTheKeyBox()
        // Captured before the background step so that the same session object can be checked after
        // resume.
        val link = KeyController.getInstance(activity).session
        // the link drops while the app is in the background (the box went out of reach): the app
        // links again by itself only in the front. (The process lifecycle that keeps isEnabled is
        // attached by the manifest's startup provider, which this runner does not create: its
        // pause and resume are set here.)
        val app = activity.application as DQuanoRexApplication
        val panel = inUsePanel {
            app.isEnabled = false
            link.disconnect(false)
            waitWithTheClock { link.state == ConnectionState.STAND_BY }
            app.isEnabled = true
        }
        // The link has to stay down after resume, which shows that the key button below is what
        // links again.
        assertEquals(ConnectionState.STAND_BY, link.state)
        panel.keyButton.performClick()
        waitWithTheClock { link.state == ConnectionState.AUTH_COMPLETED }
        assertEquals(ConnectionState.AUTH_COMPLETED, link.state)
        assertTrue(box.authenticated)
    }

    @Test
    fun theInUsePanelsHeldUnlockAndLockWorkTheLinkedKeyBox() {
        val box = useStartedWithTheKeyBox()
        val panel = inUsePanel()
        val session = activity.getUpdateScheduler()
        // the unlock (first) button held: the linked box opens the doors; let go, the command stops
        touch(panel.firstButton, MotionEvent.ACTION_DOWN)
        waitWithTheClock { box.doors == LockCommand.UNLOCK }
        assertEquals(LockCommand.UNLOCK, box.doors)
        touch(panel.firstButton, MotionEvent.ACTION_UP)
        // The command stops only after release: this waits for the scheduler to stop running
        // before the next step.
        waitWithTheClock { !session.isRunning }
        // the box's log entry of the unlock reaches the server through the SDK's log upload
        waitWithTheClock { box.lastLog != null }
        val log = box.lastLog!!
        waitWithTheClock { AppServerStub.keyBoxLogs("R0001").any { it.contentEquals(log) } }
        assertTrue(AppServerStub.keyBoxLogs("R0001").any { it.contentEquals(log) })
        // the use ends on the server meanwhile (the member's phone ends it elsewhere); the lock
        // (second) button held: the box locks them, and its log entry, uploaded after the door
        // moved, is kept all the same
        assertTrue(keyOperation("R0001", "2").contains("i.dcs.xxx.xxx.0000"))
        touch(panel.secondButton, MotionEvent.ACTION_DOWN)
        waitWithTheClock { box.doors == LockCommand.LOCK }
        assertEquals(LockCommand.LOCK, box.doors)
        touch(panel.secondButton, MotionEvent.ACTION_UP)
        // Evaluated both in the wait and in the assertion. It is true only once lastLog differs
        // from the unlock's entry and the server holds that new entry. A null lastLog never
        // matches a server entry, so it fails.
        val kept = { !box.lastLog.contentEquals(log) && AppServerStub.keyBoxLogs("R0001").any { it.contentEquals(box.lastLog) } }
        waitWithTheClock(kept)
        assertTrue(kept())
    }

}

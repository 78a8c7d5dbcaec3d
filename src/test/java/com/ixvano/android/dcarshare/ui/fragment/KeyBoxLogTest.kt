/*
 * Checks what the app writes to the key box log and uploads to AppServerStub, for the first
 * member's reservation R0001. startWithTheLogOfR0001 must run first, since it sets the log file's
 * name and the activity the other steps use. keyOperation prepares the use's state on the server
 * before launch. Each test then waits until the uploaded log holds the expected SkbLogFormat
 * lines.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.util.Base64
import androidx.navigation.fragment.NavHostFragment
import app.skb.ReservationHolder
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.SkbLogFormat
import com.ixvano.android.dcarshare.ui.MainActivity
import jp.co.melneren.skbsdk.KeyController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.AppServerStub
import signin.DeviceKeyStoresStandIn

/**
 * The smart key box's log: the app writes it to its log file of the reservation (the use start
 * names the file: SKBLogRserveId, set here as a use start of R0001 left it) and uploads it; a
 * refused time sync is logged (a linked box's time sync: CarShareUseTest). The first member has car
 * C0005 (a smart-key business) reserved (R0001).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeyBoxLogTest : ReturningUserTest() {

    /**
     * Set only by startWithTheLogOfR0001, so keyBoxAsksForTheServersTime must run after it.
     */
    private lateinit var activity: MainActivity

    /** Starts the app for the first member, whose use start of R0001 left the log file's name. */
    private fun startWithTheLogOfR0001() {
        val app = RuntimeEnvironment.getApplication()
        // Committed before launch, so the app writes its log into R0001's file from the start.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("SKBLogRserveId", "R0001").commit()
        activity = launchReturningUser("m0001")
        waitFor { homeOf(activity)?.view != null }
    }

    /**
     * The key box asks for the server's time through the SDK (the SDK's request: the box's two
     * 16-byte halves, Base64 with line breaks), for the session whose key was registered for R0001
     * (the settings' code, as the key's registration stores it); with no box linked here, the app's
     * listener of the box's events, which a link sets (LogRepository.connect), is set here too.
     */
    private fun keyBoxAsksForTheServersTime() {
        DeviceKeyStoresStandIn.install(null)
        val app = RuntimeEnvironment.getApplication()
        // serialNumber is set to R0001 so the time request belongs to that reservation's session.
        app.getSharedPreferences(app.packageName + "_skb_settings", 0).edit().putString("serialNumber", "R0001").commit()
        val sender = KeyController.getInstance(activity).session.sender
        // The sender's target is replaced so the box's events reach a ReservationHolder built on
        // the activity's update scheduler.
        sender.target = ReservationHolder(activity.getUpdateScheduler())
        // The token "T1" is the same one keyOperation sends in its request body.
        sender.requestServerTime("T1", Base64.encodeToString(ByteArray(32) { it.toByte() }, Base64.DEFAULT))
    }

    @Test
    fun theUseEndUploadsTheKeyBoxLogToTheServer() {
        DeviceKeyStoresStandIn.install(null)
        // Key operation 1 starts the use on the server before the app is launched.
        keyOperation("R0001", "1")
        startWithTheLogOfR0001()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        waitFor { (navHost.childFragmentManager.fragments.lastOrNull() as? WebViewFragment)?.binding != null }
        val page = navHost.childFragmentManager.fragments.last() as WebViewFragment
        // pageGoesTo returns true when the web view client keeps the link to the app's own scheme
        // instead of loading it.
        assertTrue(page.binding!!.webView.pageGoesTo("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=1"))
        // the use ends on the server, and the app uploads the log it wrote meanwhile
        waitFor { SkbLogFormat.UseEndProcessStart.format in AppServerStub.uploadedLog("R0001") }
        val log = AppServerStub.uploadedLog("R0001")
        assertTrue(log, SkbLogFormat.TOYOTAShareLinkUseEND.format in log)
        assertTrue(log, SkbLogFormat.UseEndProcessStart.format in log)
    }

    @Test
    fun aRefusedTimeSyncLeavesTheKeyBoxWithoutTheServersTime() {
        // Operation 1 then 2 starts and ends the use, so the reservation is already returned when
        // the box asks for the time.
        keyOperation("R0001", "1")
        keyOperation("R0001", "2")
        startWithTheLogOfR0001()
        keyBoxAsksForTheServersTime()
        // the server refuses the time of a returned reservation: the box is told no time
        val told = SkbLogFormat.NotifyServerTimeFail.format.format(null as String?)
        val refusal = "code=w.dcs.pay.xxx.2189"
        waitFor { AppServerStub.uploadedLog("R0001").let { told in it && refusal in it } }
        val log = AppServerStub.uploadedLog("R0001")
        assertTrue(log, told in log)
        assertTrue(log, refusal in log)
    }
}

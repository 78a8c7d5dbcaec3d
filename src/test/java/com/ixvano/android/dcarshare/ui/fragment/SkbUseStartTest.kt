/*
 * Takes a returning member from the my page web view to the smart-key use start dialog and through
 * its start, under Robolectric. First the device is set up so the dialog's use condition holds:
 * key stores, KeyBoxStandIn for car C0005, Bluetooth permissions and full music volume. Then the
 * test follows a share link from the page and taps the dialog's start. It lets the SDK's timers
 * run until the dialog is no longer the current destination, and checks the update scheduler's
 * flag, the stored log reservation and the key box's record of the use.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.skb.AppPreferences
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import keybox.KeyBoxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import signin.DeviceKeyStoresStandIn

/**
 * The use start dialog, opened from a car share page's use start link with no share in use: the
 * first member has car C0005 (a smart-key business) reserved for ten minutes from now (R0001).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkbUseStartTest : ReturningUserTest() {

    private lateinit var activity: MainActivity

    /**
     * Looked up on each read, since the fragment manager exists only once activity is launched.
     */
    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Test
    fun theDialogsStartStartsTheUseAndNamesTheKeyBoxLog() {
        DeviceKeyStoresStandIn.install(null)
        val app = RuntimeEnvironment.getApplication()
        KeyBoxStandIn.install(app, "C0005")
        // the phone meets the use condition: Bluetooth on and allowed, the volume up
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The maximum is read from the AudioManager rather than fixed, so the volume is fully up
        // whatever the stream's range.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        activity = launchReturningUser("m0001")
        waitFor { homeOf(activity)?.view != null }
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        waitFor { (navHost.childFragmentManager.fragments.lastOrNull() as? WebViewFragment)?.binding != null }
        val page = navHost.childFragmentManager.fragments.last() as WebViewFragment
        // The link carries the reservation, car and end in its query, with %20 encoding the space
        // in EndDate. assertTrue requires pageGoesTo to report true for it.
        assertTrue(page.binding!!.webView.pageGoesTo("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=0" +
            "&CarInfo=C0005&EndDate=2030-01-12%2011:00"))
        // The dialog is taken as the nav host's top child once its binding exists, that is, once
        // its view is made.
        waitFor { (navHost.childFragmentManager.fragments.lastOrNull() as? SkbUseStartDialogFragment)?.binding != null }
        val dialog = navHost.childFragmentManager.fragments.last() as SkbUseStartDialogFragment
        // its card shows that at once: no connection help, the start enabled
        assertEquals(View.GONE, dialog.binding!!.itemInfo.visibility)
        assertTrue(dialog.binding!!.acceptButton.isEnabled)

        dialog.binding!!.acceptButton.performClick()
        // the key box session starts the use of R0001 and links to the box (on the SDK's timers);
        // once linked the dialog closes
        waitWithTheClock { navHost.navController.currentDestination?.id != R.id.skbUseStartDialogFragment }
        // Compared with assertEquals(true, ...), so a null flag fails as well.
        assertEquals(true, activity.getUpdateScheduler().statusFlag.value)
        assertTrue(navHost.navController.currentDestination?.id != R.id.skbUseStartDialogFragment)
        // the key box's log is kept under the reservation, and the stand-in holds R0001 in use: it
        // takes the use's end
        assertEquals("R0001", activity.get<AppPreferences>().getSkbLogReserveId())
        assertTrue(keyOperation("R0001", "2").contains("i.dcs.xxx.xxx.0000"))
    }
}

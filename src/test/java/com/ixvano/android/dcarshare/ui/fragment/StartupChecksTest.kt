/*
 * Checks each way the app's start can end somewhere other than home. Each test sets AppServerStub
 * or the connectivity service before launchReturningUser, then waits for a navigation destination.
 * waitForDestination waits on the NavController from navOf, and shown waits until the current
 * fragment is the given type and resumed. The tests then press that fragment's buttons and check
 * the started activity, the page opened in the app, the stored preferences or the key box session.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.skb.ServiceUrls
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServerStub
import signin.DeviceKeyStoresStandIn

/**
 * The start's checks against the stand-in server: a required version newer than this build's
 * leads to the forced update, the server's maintenance to the force stop screen (its detail
 * button opens the server's error page; until a reload after it), its refusal (403) to the sorry
 * page, and a start without a connection to the out of service screen (with the operation
 * panel of a car in use).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartupChecksTest : ReturningUserTest() {

    private fun navOf(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun waitForDestination(activity: MainActivity, id: Int) {
        val nav = navOf(activity)
        waitFor { nav.currentDestination?.id == id }
        // Compares entry names rather than ids, so a failure names both destinations.
        assertEquals(activity.resources.getResourceEntryName(id),
            nav.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) })
    }

    /**
     * reified lets as? F check the real type at run time. found is reread on each poll, so the
     * fragment returned is the resumed one.
     */
    private inline fun <reified F : Fragment> shown(activity: MainActivity): F {
        var found: F? = null
        waitFor {
            found = activity.getCurrentFragment() as? F
            found?.isResumed == true
        }
        return found!!
    }

    @Test
    fun aNewerRequiredVersionForcesTheUpdate() {
        // Set before launch, so the first version check reads it.
        AppServerStub.setAppSetting("requiredVersion", "9.0.0")
        val activity = launchReturningUser()
        waitForDestination(activity, R.id.forceAppUpdateFragment)
        // The forced update is all that is shown: no load failure dialog follows it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        val screen = shown<ForceAppUpdateFragment>(activity)
        screen.requireView().requireViewById<View>(R.id.update_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The update button starts an activity whose data is the Play Store URL from the Koin-held
        // ServiceUrls.
        assertEquals(GlobalContext.get().get<ServiceUrls>().playStoreUrl,
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theServersMaintenanceStopsTheStartUntilAReloadAfterIt() {
        // Set before launch with status 503. The same call with 0 ends it later, and with 403 it
        // gives the refusal in another test.
        AppServerStub.setMaintenance(60, 503)
        val activity = launchReturningUser()
        waitForDestination(activity, R.id.forceStopFragment)

        // The detail button's page is the server's error page.
        val screen = shown<ForceStopFragment>(activity)
        val seed = JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText())
        // The expected page is the server's base URL joined with sorryPage from seed.json.
        val errorPage = AppServerStub.baseUrl() + seed.getJSONObject("app").getString("sorryPage")
        // Waited for because the view model fills errorState after the screen shows. A click
        // before that could open nothing.
        waitFor { screen.viewModel.value.errorState.value == errorPage }
        screen.requireView().requireViewById<View>(R.id.detail_btn).performClick()
        assertOpensInTheApp(activity, errorPage)
        // Going back from the error page returns to the force stop screen, not home, while
        // maintenance still holds.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(activity, R.id.forceStopFragment)

        // Once the maintenance is over, the reload runs the start again, through to home.
        AppServerStub.setMaintenance(0, 503)
        screen.requireView().requireViewById<View>(R.id.reload_btn).performClick()
        waitFor { homeOf(activity) != null }
        assertEquals(R.id.homeFragment, navOf(activity).currentDestination?.id)
        // The start that passed cleared the image caches for the remote configuration's marker
        // and recorded it, so the next start leaves them.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", 0)
        val marker = seed.getJSONObject("app").getString("clearImageCache")
        // Waited for, since the marker may be stored after home shows.
        waitFor { prefs.getString("clearImageCache", null) == marker }
        assertEquals(marker, prefs.getString("clearImageCache", null))
    }

    @Test
    fun aStartTheServerRefusesOpensTheSorryPage() {
        AppServerStub.setMaintenance(60, 403)
        val activity = launchReturningUser()
        assertOpensInTheApp(activity, GlobalContext.get().get<ServiceUrls>().sorryUrl)
    }

    @Test
    fun aStartWithoutAConnectionShowsOutOfServiceWithTheCarInUsesPanel() {
        // the first member uses car share reservation R0001, as the app stored it
        DeviceKeyStoresStandIn.install(null)
        // Stored before launch, so the out of service screen has a car in use to show.
        shareInUse("R0001")
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the device look offline to code that reads it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launchReturningUser()
        waitForDestination(activity, R.id.outOfServiceFragment)
        // the car in use keeps its operation panel, wired as home's: once the key box is linked
        // (the flag the link sets), a held lock runs the key box's command until let go
        val panel = shown<OutOfServiceFragment>(activity).binding!!.shareOperation
        waitFor { panel.root!!.visibility == View.VISIBLE }
        val session = activity.getUpdateScheduler()
        // Set by hand, as the key box link would set it, so that the lock button becomes enabled.
        session.statusFlag.value = true
        waitFor { panel.secondButton.isEnabled }
        // Press and release are sent separately: the session must run while the lock is held and
        // stop once it is let go.
        touch(panel.secondButton, MotionEvent.ACTION_DOWN)
        waitFor { session.isRunning }
        assertTrue(session.isRunning)
        touch(panel.secondButton, MotionEvent.ACTION_UP)
        waitFor { !session.isRunning }
        assertFalse(session.isRunning)
    }
}

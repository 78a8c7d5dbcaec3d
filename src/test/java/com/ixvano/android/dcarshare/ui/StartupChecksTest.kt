package com.ixvano.android.dcarshare.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.skb.ServiceUrls
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.fragment.ForceAppUpdateFragment
import com.ixvano.android.dcarshare.ui.fragment.ForceStopFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServerStub

/**
 * The start's checks against the stand-in server: a required version newer than this build's
 * leads to the forced update, the server's maintenance to the force stop screen (until a reload
 * after it), and a start without a connection to the out of service screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartupChecksTest {

    @Before
    fun startServer() {
        AppServerStub.start(18080)
    }

    @After
    fun stop() {
        AppServerStub.stop()
        stopKoin()
    }

    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun navControllerOf(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Runs the main looper until [condition] holds, for 30 seconds at most. */
    private fun waitFor(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            waited++
        }
    }

    private fun waitForDestination(activity: MainActivity, id: Int) {
        val navController = navControllerOf(activity)
        waitFor { navController.currentDestination?.id == id }
        assertEquals(
            activity.resources.getResourceEntryName(id),
            navController.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }
        )
    }

    @Test
    fun aNewerRequiredVersionForcesTheUpdate() {
        AppServerStub.setAppSetting("requiredVersion", "9.0.0")
        val activity = launch()
        waitForDestination(activity, R.id.forceAppUpdateFragment)
        // The forced update is the only thing shown: no load failure dialog follows it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        val screen = activity.getCurrentFragment() as ForceAppUpdateFragment
        screen.requireView().findViewById<android.view.View>(R.id.update_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            GlobalContext.get().get<ServiceUrls>().playStoreUrl,
            shadowOf(activity).nextStartedActivity.dataString
        )
    }

    @Test
    fun theServersMaintenanceStopsTheStartUntilAReloadAfterIt() {
        AppServerStub.setMaintenance(60, 503)
        val activity = launch()
        waitForDestination(activity, R.id.forceStopFragment)

        // The detail button opens the server's error page.
        val screen = activity.getCurrentFragment() as ForceStopFragment
        val seed = JSONObject(javaClass.getResourceAsStream("/server/seed.json")!!.bufferedReader().readText())
        val errorPage = AppServerStub.baseUrl() + seed.getJSONObject("app").getString("sorryPage")
        waitFor { screen.viewModel.value.errorState.value == errorPage }
        assertEquals(errorPage, screen.viewModel.value.errorState.value)

        // Once the maintenance is over, the reload runs the start again.
        AppServerStub.setMaintenance(0, 503)
        screen.requireView().findViewById<android.view.View>(R.id.reload_btn)!!.performClick()
        waitForDestination(activity, R.id.termsOfUseFragment)
    }

    @Test
    fun aStartWithoutAConnectionShowsOutOfService() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch()
        waitForDestination(activity, R.id.outOfServiceFragment)
    }
}

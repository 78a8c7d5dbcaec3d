/*
 * Runs a first launch with no stored preferences against AppServerStub, then polls the navigation
 * controller until the service outline is the current destination.
 */
package com.ixvano.android.dcarshare.ui

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServerStub

/**
 * The start: DQuanoRexApplication starts its modules, MainActivity opens as the launcher opens it,
 * and on a first start the splash screen leads to the service outline.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Before
    fun startServer() {
        // The stub listens on port 18080. It is stopped after each test so that the next start can
        // bind the port again.
        AppServerStub.start(18080)
    }

    @After
    fun stop() {
        AppServerStub.stop()
        // Clears the global Koin context the application started. Starting Koin a second time
        // without this throws, which would break the next test's application.
        stopKoin()
    }

    @Test
    fun firstStartReachesServiceOutline() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val navController = (activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // At most 100 rounds of 100 ms, about ten seconds of real time. Each round idles the main
        // looper so posted navigation runs, and the sleep gives off-thread work time to finish.
        var waited = 0
        while (navController.currentDestination?.id != R.id.serviceOutlineFragment && waited < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            waited++
        }

        // Resource entry names are compared instead of ids, so a failure prints readable names. A
        // null destination compares as null.
        assertEquals(
            activity.resources.getResourceEntryName(R.id.serviceOutlineFragment),
            navController.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }
        )
    }
}

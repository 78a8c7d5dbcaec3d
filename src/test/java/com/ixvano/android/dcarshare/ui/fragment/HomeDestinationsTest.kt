package com.ixvano.android.dcarshare.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.quanorex.viewmodel.FirstUseBannerViewModel
import app.quanorex.viewmodel.HomeController
import app.quanorex.viewmodel.SettingsViewModel
import app.skb.ServiceUrls
import app.util.PermissionUtils
import app.ui.handlers.HomeToTutorialAction
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.PermissionType
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServerStub

/**
 * The screens the home screen's actions open, each reached from the home screen of a returning
 * user through the app's own navigation actions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeDestinationsTest {

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private lateinit var navHost: NavHostFragment
    private val prefs by lazy {
        RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
    }

    @Before
    fun start() {
        AppServerStub.start(18080)
        prefs.edit()
            .putBoolean("tutorialLaunch", true)
            .putString("acceptanceVersion", "999")
            .putBoolean("locationDialogLaunch", true)
            .putBoolean("notificationDialogLaunch", true)
            .putString("authCookie", "dcstext=stub-session-m0001")
            .commit()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = navHost.navController
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @After
    fun stop() {
        AppServerStub.stop()
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited < 150) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            waited++
        }
    }

    private inline fun <reified F : Fragment> shown(): F {
        var found: F? = null
        waitFor {
            found = navHost.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            found?.isResumed == true
        }
        return found!!
    }

    @Test
    fun tutorialStepsThroughItsPanelsAndIsDoneOnSkip() {
        prefs.edit().putBoolean("tutorialLaunch", false).commit()
        nav.navigate(HomeToTutorialAction(false))
        val dialog = shown<TutorialFragment>().requireDialog()
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.card_view).visibility)
        dialog.requireViewById<View>(R.id.tutorial_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, dialog.requireViewById<View>(R.id.card_view).visibility)
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.card_nearby).visibility)
        dialog.requireViewById<View>(R.id.nearby_skip).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(prefs.getBoolean("tutorialLaunch", false))
        assertEquals(Unit, activity.getViewModel<SettingsViewModel>().resultState.value)
    }

    @Test
    fun refuelingGuideOpensTheGuideAndIsRememberedClosed() {
        nav.navigate(R.id.action_homeFragment_to_howToApplyRefuelingDialogFragment)
        val dialog = shown<HowToApplyRefuelingDialogFragment>().requireDialog()
        dialog.requireViewById<View>(R.id.main_line_button).performClick()
        val guide = activity.get<ServiceUrls>().baseUrl + "carsharing/beginners-guide-orix.html#step7"
        assertEquals(guide, activity.getViewModel<FirstUseBannerViewModel>().loadingState.value)
        dialog.requireViewById<View>(R.id.close).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(prefs.getBoolean("howToApplyRefuelingClosed", false))
    }

    @Test
    fun unlockGuideIsRememberedClosedForItsBusiness() {
        // The home screen opens the guide for the business the banner names.
        activity.getViewModel<FirstUseBannerViewModel>().errorState.value = BusinessCode.Cariteco
        val dialog = shown<HowToUnlockDialogFragment>().requireDialog()
        dialog.requireViewById<View>(R.id.close).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(prefs.getBoolean("howToUnlockClosed" + BusinessCode.Cariteco.rawValue, false))
    }

    /** Opens a permission prompt, answers it with [button] and returns the request it posted. */
    private inline fun <reified F : DialogFragment> answerPrompt(destination: Int, key: String, button: Int): Any? {
        nav.navigate(destination)
        val dialog = shown<F>().requireDialog()
        prefs.edit().putBoolean(key, false).commit()
        val controller = activity.getViewModel<HomeController>()
        controller.permissionRequestLive.value = null
        dialog.requireViewById<View>(button).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(prefs.getBoolean(key, false))
        return controller.permissionRequestLive.value
    }

    @Test
    fun locationPromptAsksForTheLocationPermission() {
        val request = answerPrompt<LocationPermissionDialogFragment>(R.id.locationPermissionDialogFragment, "locationDialogLaunch", R.id.main_line_button)
        val type = PermissionType.Location.rawValue
        assertEquals(Pair(PermissionUtils.getPermissionsFor(type), type), request)
    }

    @Test
    fun notificationPromptAsksForTheNotificationPermission() {
        val request = answerPrompt<NotificationPermissionDialogFragment>(R.id.notificationPermissionDialogFragment, "notificationDialogLaunch", R.id.main_line_button)
        val type = PermissionType.Notification.rawValue
        assertEquals(Pair(PermissionUtils.getPermissionsFor(type), type), request)
    }
}

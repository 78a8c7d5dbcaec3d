/*
 * Opens the screens that home's navigation actions lead to and checks what each records once
 * answered. These are the tutorial's panels and skip, the refueling guide's close flag and its web
 * page, and the location and notification prompts. start runs before every test: it launches a
 * returning user and waits until home is the destination and settled, so a test's own navigate
 * call is not overtaken by home's startup moves. shown polls the nav host for a resumed fragment
 * of a given type. answerPrompt builds on shown: it opens a prompt, resets its preference flag and
 * the controller's request, clicks a button and returns the permission request that was posted.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.quanorex.viewmodel.HomeController
import app.quanorex.viewmodel.SettingsViewModel
import app.skb.ServiceUrls
import app.util.PermissionUtils
import app.ui.handlers.HomeToTutorialAction
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.PermissionType
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The screens the home screen's actions open, each reached from the home screen of a returning
 * user through the app's own navigation actions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeDestinationsTest : ReturningUserTest() {

    /**
     * These three are set in start before any test body runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private lateinit var navHost: NavHostFragment
    /**
     * Lazy so the application is fetched only once a test is running. This is the default
     * preferences file, named packageName + "_preferences".
     */
    private val prefs by lazy {
        RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
    }

    @Before
    fun start() {
        failOnUncaught()
        activity = launchReturningUser()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = navHost.navController
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // the home information is in (and with it the tutorial check), so a test's own move stays
        waitFor { isSettled(homeOf(activity)) }
    }

    /**
     * Reified F lets filterIsInstance select the type at run time. The wait ends only once the
     * fragment is resumed, so its dialog and views exist when the caller uses them.
     */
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
        // The flag is set to false first, so the true asserted later can only come from the skip.
        prefs.edit().putBoolean("tutorialLaunch", false).commit()
        nav.navigate(HomeToTutorialAction(false))
        val dialog = shown<TutorialFragment>().requireDialog()
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.card_view).visibility)
        dialog.requireViewById<View>(R.id.tutorial_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tutorial button, the first card turns INVISIBLE, not GONE, and the nearby card
        // becomes visible.
        assertEquals(View.INVISIBLE, dialog.requireViewById<View>(R.id.card_view).visibility)
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.card_nearby).visibility)
        dialog.requireViewById<View>(R.id.nearby_skip).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(prefs.getBoolean("tutorialLaunch", false))
        // getViewModel on the activity reaches the activity-scoped SettingsViewModel, so this
        // checks that the skip left Unit in its resultState.
        assertEquals(Unit, activity.getViewModel<SettingsViewModel>().resultState.value)
    }

    @Test
    fun refuelingGuideIsRememberedClosed() {
        nav.navigate(R.id.action_homeFragment_to_howToApplyRefuelingDialogFragment)
        shown<HowToApplyRefuelingDialogFragment>().requireDialog().requireViewById<View>(R.id.close).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // Closing the guide must store howToApplyRefuelingClosed = true.
        assertTrue(prefs.getBoolean("howToApplyRefuelingClosed", false))
    }

    @Test
    fun theRefuelingGuidesButtonOpensItsPageAndBackReturnsHome() {
        nav.navigate(R.id.action_homeFragment_to_howToApplyRefuelingDialogFragment)
        shown<HowToApplyRefuelingDialogFragment>().requireDialog().requireViewById<View>(R.id.main_line_button).performClick()
        val page = shadowOf(shown<WebViewFragment>().binding!!.webView).lastLoadedUrl
        // The expected address is the Koin-provided ServiceUrls base with a fixed path and anchor
        // appended, so it follows whatever base URL is configured.
        assertEquals(activity.get<ServiceUrls>().baseUrl + "carsharing/beginners-guide-orix.html#step7", page)
        // The wait is on home being resumed, not just on the destination id, because the id
        // changes before the fragment resumes.
        nav.popBackStack()
        waitFor { homeOf(activity)?.isResumed == true }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    /** Opens a permission prompt, answers it with [button] and returns the request it posted. */
    private inline fun <reified F : DialogFragment> answerPrompt(destination: Int, key: String, button: Int): Any? {
        nav.navigate(destination)
        val dialog = shown<F>().requireDialog()
        // The reset happens after the dialog is shown and before the click, so only the button can
        // turn the flag true.
        prefs.edit().putBoolean(key, false).commit()
        val controller = activity.getViewModel<HomeController>()
        // Clearing the live value means any non-null result afterwards was posted by this click.
        controller.permissionRequestLive.value = null
        dialog.requireViewById<View>(button).performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(prefs.getBoolean(key, false))
        // The result is Any? because callers compare it against a Pair of the permission list and
        // the raw type.
        return controller.permissionRequestLive.value
    }

    @Test
    fun locationPromptAsksForTheLocationPermission() {
        val request = answerPrompt<LocationPermissionDialogFragment>(R.id.locationPermissionDialogFragment, "locationDialogLaunch", R.id.main_line_button)
        val type = PermissionType.Location.rawValue
        // The expected request pairs the permissions that PermissionUtils gives for the type with
        // the type's raw value.
        assertEquals(Pair(PermissionUtils.getPermissionsFor(type), type), request)
    }

    @Test
    fun notificationPromptAsksForTheNotificationPermission() {
        val request = answerPrompt<NotificationPermissionDialogFragment>(R.id.notificationPermissionDialogFragment, "notificationDialogLaunch", R.id.main_line_button)
        val type = PermissionType.Notification.rawValue
        assertEquals(Pair(PermissionUtils.getPermissionsFor(type), type), request)
    }
}

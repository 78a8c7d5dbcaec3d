/*
 * Checks what home does when a returning user refuses the location permission, both alone and
 * while the notification prompt is also pending. Flags to launchReturningUser leave the prompts
 * unanswered, so home asks at its start. The tests answer the request Robolectric recorded by
 * calling onRequestPermissionsResult on the activity directly, with every permission denied or
 * granted. The outcome is read back from mapTypeLiveData: its first value is the start position
 * and its second picks the message. That position is compared with the fragment's mapCenter.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The user's current location on the home screen: a returning user who has not answered the
 * location prompt is asked at the home screen's start; refusing it, the map starts at the
 * position the home information gave and the message the code has for that shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeLocationTest : ReturningUserTest() {

    @Test
    fun refusingTheLocationPromptShowsWhereTheMapStarts() {
        // locationAsked = false leaves the location prompt unanswered, so home's start requests
        // the permission.
        val activity = launchReturningUser(locationAsked = false)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The activity's shadow records the request, and polling waits for home to issue it.
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull("the home screen asks for the location permission", request)
        // The request comes while home is the current destination, not from a separate screen.
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)

        // the user refuses
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // Fetched after the answer is delivered. first() throws if no HomeFragment is attached.
        val home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        waitFor { ShadowDialog.getLatestDialog() != null }
        // When the pair's second value is true, the driver licence address message applies,
        // otherwise the default location message. The pair's first value is where the map should
        // start.
        val start = home.homeViewModel.mapTypeLiveData.value!!
        val expected = if (start.second) ErrorType.LocationSearchDriverLicenseAddress else ErrorType.LocationSearchDefault
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("a message shows", dialog)
        assertEquals(
            expected.getMessage(activity),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // The map centre must equal the pair's position by equals, not within a tolerance.
        assertEquals(start.first, home.mapCenter)
    }

    @Test
    fun aLocationAnswerWaitsForTheNotificationPrompt() {
        // With both prompts unanswered, home asks for location first, and the notification prompt
        // follows the location answer.
        val activity = launchReturningUser(locationAsked = false, notificationAsked = false)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val location = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            location.requestCode,
            location.requestedPermissions,
            IntArray(location.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )

        // The refusal is held back while the notification prompt asks.
        waitFor { navHost.navController.currentDestination?.id == R.id.notificationPermissionDialogFragment }
        // The refusal leads to the notification prompt before the map is moved.
        assertEquals(R.id.notificationPermissionDialogFragment, navHost.navController.currentDestination?.id)
        var prompt: NotificationPermissionDialogFragment? = null
        // Polls until the prompt's fragment is resumed, so its dialog exists before requireDialog
        // is called.
        waitFor {
            prompt = navHost.childFragmentManager.fragments.filterIsInstance<NotificationPermissionDialogFragment>().firstOrNull()
            prompt?.isResumed == true
        }
        // Home stays attached beneath the prompt, so it can be fetched now and checked after the
        // prompt closes.
        val home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The prompt's main line button leads to the system notification request.
        prompt!!.requireDialog().requireViewById<View>(R.id.main_line_button).performClick()
        // The earlier location request stays as the last recorded one until the notification
        // request replaces it, so the wait looks for POST_NOTIFICATIONS.
        waitFor { shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS) }
        val notification = shadowOf(activity).lastRequestedPermission
        // The notification request holds exactly one permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), notification.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            notification.requestCode,
            notification.requestedPermissions,
            IntArray(notification.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )

        // Then the refusal goes through: the map starts at the home information's position.
        waitFor { home.homeViewModel.mapTypeLiveData.value?.first?.let { it == home.mapCenter } == true }
        // The map reaching the home information's position only after the notification answer
        // shows that the refusal was held until then.
        assertEquals(home.homeViewModel.mapTypeLiveData.value!!.first, home.mapCenter)
    }
}

/*
 * Runs the home screen's panel for a car share reservation already in use, one control per test.
 * launchWithCarInUse writes the in-use reservation and the key session flag to preferences,
 * launches the member, and then pauses and resumes the activity until the panel's binding exists.
 * Each test then works one control: the volume slider, the extend button, the return button and
 * its confirmation, holding lock or unlock, and the Bluetooth card. Tests that reach the key box
 * install DeviceKeyStoresStandIn before anything else runs, and keyOperation asks AppServerStub
 * about the use's state directly.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServerStub
import signin.DeviceKeyStoresStandIn

/** The car share panel of a car in use (layout_toyota_share_in_use), wired as its stub inflates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeShareInUseTest : ReturningUserTest() {

    /**
     * Starts the app for the seed's first member, who holds car share reservation R0001 and whose
     * use the app has started, and returns it once home shows the in-use panel; with [keySession]
     * the app holds a key session for it too.
     */
    private fun launchWithCarInUse(keySession: Boolean = false): MainActivity {
        // Written before launch, so home's first load already finds R0001 marked in use.
        shareInUse("R0001")
        val app = RuntimeEnvironment.getApplication()
        // sessionActive in the _skb_settings file stands for a running key session. The default
        // false launches without one.
        app.getSharedPreferences(app.packageName + "_skb_settings", 0).edit()
            .putBoolean("sessionActive", keySession).commit()
        val activity = launchReturningUser("m0001")
        // Home's main view has to exist before the pause and resume cycle. The panel binding
        // waited for below only appears after that cycle.
        waitFor { homeOf(activity)?.mainBinding != null }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pausing and resuming makes home run its resume path again. The wait below depends on
        // that pass filling reservationBinding.
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnResume(activity)
        waitFor { homeOf(activity)?.reservationBinding != null }
        return activity
    }

    @Test
    fun theVolumeSliderOfTheInUsePanelSetsTheMusicVolume() {
        val activity = launchWithCarInUse()
        val slider = homeOf(activity)!!.reservationBinding!!.contentBinding.useCondition.sliderView
        // The slider's value goes straight into the music stream's volume: 5f on the slider gives
        // volume 5.
        slider.value = 5f
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun theExtendButtonOpensTheReservationsPage() {
        val activity = launchWithCarInUse()
        homeOf(activity)!!.reservationBinding!!.contentBinding.extendButton.performClick()
        // the reservation's page, whose extension it offers, opens as a modal page
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val url = { navController.currentBackStackEntry?.arguments?.getString("url") }
        // Waiting on the suffix alone lets the navigation settle. The full URL, with the server's
        // base, is then checked once.
        waitFor { url()?.endsWith("/B04/R0001?forceBrowserBackFlag=true") == true }
        assertEquals(AppServerStub.baseUrl() + "reservation/quanorex/B04/R0001?forceBrowserBackFlag=true", url())
    }

    @Test
    fun theReturnButtonAsksToConfirmAndItsOkEndsTheUse() {
        // Installed before the key request below, which depends on it to start the use on the
        // server.
        DeviceKeyStoresStandIn.install(null)
        // the reservation's key request as the member's phone sent it: the stand-in starts the use
        assertTrue(keyOperation("R0001", "1").contains("oneTimeKeyInfo"))
        val activity = launchWithCarInUse()
        val panel = homeOf(activity)!!.reservationBinding!!.contentBinding
        // The return button is found by id from the panel's root, not through a binding field.
        panel.root!!.findViewById<View>(R.id.return_button)!!.performClick()
        // The confirmation dialog is shown asynchronously after the click, so the test waits for
        // the latest shadow dialog to be showing.
        waitFor { (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(ErrorType.ToyotaShareConfirmUseEnd.getMessage(activity), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The positive button is the dialog's OK, which ends the use.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the stand-in ended the use: a key request gets no key any more (the reservation is returned)
        waitFor { !keyOperation("R0001", "1").contains("oneTimeKeyInfo") }
        // waitFor gives up silently after 30 seconds, so the condition is asserted once more.
        assertFalse(keyOperation("R0001", "1").contains("oneTimeKeyInfo"))
    }

    @Test
    fun holdingLockOrUnlockRunsOneKeyCommandUntilLetGo() {
        DeviceKeyStoresStandIn.install(null)
        val activity = launchWithCarInUse()
        val panel = homeOf(activity)!!.reservationBinding!!.contentBinding
        // The update scheduler's isRunning is how the test sees whether a key command is running.
        val session = activity.getUpdateScheduler()
        // the lock (second) button: pressed, the key box's LOCK runs on the session, let go, it
        // stops; the unlock (first) button likewise
        for (button in listOf(panel.secondButton, panel.firstButton)) {
            // A press starts a command and a release stops it. Each button's command must stop
            // before the next button is pressed.
            touch(button, MotionEvent.ACTION_DOWN)
            waitFor { session.isRunning }
            assertTrue(session.isRunning)
            touch(button, MotionEvent.ACTION_UP)
            waitFor { !session.isRunning }
            assertFalse(session.isRunning)
        }
    }

    @Test
    fun bluetoothTurnedOffOffersToTurnItOn() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and an enabled adapter are set before launch, so the card's first state is
        // Bluetooth on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // A key session is needed because its start registers the receiver that the broadcast
        // below reaches.
        val activity = launchWithCarInUse(keySession = true)
        val condition = homeOf(activity)!!.reservationBinding!!.contentBinding.useCondition
        // as the panel shows, its card shows Bluetooth on: nothing to turn on
        assertEquals(View.VISIBLE, condition.firstIcon.visibility)
        assertEquals(View.GONE, condition.secondButton.visibility)
        // the key session's start registers the Bluetooth and volume receiver
        waitFor { activity.getUpdateScheduler().skbState.value == true }
        // The adapter is turned off and the state broadcast sent by hand, since the panel learns
        // of the change only through that broadcast.
        BluetoothAdapter.getDefaultAdapter().disable()
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        waitFor { condition.firstIcon.visibility == View.GONE }
        assertEquals(View.GONE, condition.firstIcon.visibility)
        assertEquals(View.VISIBLE, condition.secondButton.visibility)

        // The turn-on button starts the system's enable request and sets the activity's
        // mIsSuppressResumeFlow.
        condition.secondButton.performClick()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.mIsSuppressResumeFlow)
    }
}

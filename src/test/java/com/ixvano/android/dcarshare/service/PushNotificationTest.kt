/*
 * Drives the app's push paths under Robolectric. Each test first starts MainActivity as a
 * returning user through startApp. It then feeds an intent to FcmListenerService, or a URL to the
 * activity's URL handler. Finally it reads what was posted from the NotificationManager shadow,
 * and follows a tap by handing the notification's saved intent back to the running activity.
 * mainProcess runs before startApp, and stopWorkManager runs after each test, because WorkManager
 * and AppInitializer keep static state that outlives a test.
 */
package com.ixvano.android.dcarshare.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.WebViewType
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.ReturningUserTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import server.AppServerStub
import java.net.URL
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Push notifications and the work behind them: a message that FCM hands to FcmListenerService
 * becomes its notification, whose tap opens the screen its URL names; a local notification a web
 * page asks for is posted by LocalNotificationWorker at its time and its tap opens its page; a new
 * push token reaches the server through PushRegistrationWorker. WorkManager starts as on a
 * device, through the startup provider of the manifest; its classes are instrumented so that they
 * read the clock the main looper advances, as the delayed work's wait is measured on it.
 */
@RunWith(AppProcessTestRunner::class)
@Config(instrumentedPackages = ["androidx.work"])
class PushNotificationTest : ReturningUserTest() {

    /**
     * A getter, so each read fetches the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Recomputed on each read, so every access sees the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun mainProcess() {
        // as on a device, the app runs in the process named after its package
        ShadowApplication.setProcessName(app.packageName)
        // Both the shadow's process name and applicationInfo.processName are set to the package,
        // so any code comparing the two sees the main process.
        app.applicationInfo.processName = app.packageName
    }

    /**
     * A device starts a new process, and with it a new WorkManager, for each start of the app;
     * here the classes outlive the test, and WorkManager 2.x keeps its instance in static fields
     * (initializing it again while they are set fails), as androidx.startup keeps the initializers
     * it ran (it would not run them again). So the test's WorkManager is closed and both are
     * forgotten, and the next test's start makes its own.
     */
    @After
    fun stopWorkManager() {
        // Must come before the fields are cleared, since getInstance still needs the instance to
        // reach its database.
        WorkManagerImpl.getInstance(app).workDatabase.close()
        // Clears any delegate so that getInstance does not return it in the next test.
        WorkManagerImpl.setDelegate(null)
        // The static fields are found by name through reflection. If a library update renames one,
        // getDeclaredField throws NoSuchFieldException and this teardown fails.
        for ((type, field) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Starts the app as the returning user [member] and waits for the home screen. */
    private fun startApp(member: String = "m0001"): ActivityController<MainActivity> {
        // These flags mark the launch, tutorial, acceptance and dialogs as already seen, so the
        // start goes straight to home. The cookie carries the member id. whiteList is read over
        // HTTP from AppServerStub, so the stub must already be serving. commit writes
        // synchronously, before the activity reads the values.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("launchFlg", true)
            .putBoolean("tutorialLaunch", true)
            .putString("acceptanceVersion", "999")
            .putBoolean("locationDialogLaunch", true)
            .putBoolean("notificationDialogLaunch", true)
            .putString("authCookie", "dcstext=stub-session-$member")
            // the white list an earlier start fetched from the server and kept
            .putString("whiteList", URL(AppServerStub.baseUrl() + "app/whiteList.json").readText())
            .commit()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Blocks until the home fragment has a view, so the steps that follow act on a started
        // screen.
        waitFor { homeOf(controller.get())?.view != null }
        return controller
    }

    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Hands [intent] to a new FcmListenerService as FCM does with what it receives. */
    private fun deliverToService(intent: Intent) {
        // create runs the service's onCreate before handleIntent, as it would on a device.
        Robolectric.buildService(FcmListenerService::class.java).create().get().handleIntent(intent)
    }

    /**
     * An absent key reads as an empty string.
     */
    private fun stored(key: String) = app.getSharedPreferences(app.packageName + "_preferences", 0).getString(key, "")

    @Test
    fun pushShowsItsNotificationAndItsTapOpensTheNamedScreen() {
        val controller = startApp()
        val url = AppServerStub.baseUrl() + "message/news/1"
        // Sends the action and the extras of an FCM message. The title and alert extras are
        // expected below as the notification's title and text.
        deliverToService(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "1234567890")
            .putExtra("google.message_id", "0:push-1")
            .putExtra("title", "ご予約のお知らせ")
            .putExtra("alert", "まもなく利用開始時刻です")
            .putExtra("url", url)
            .putExtra("xAPL_msg_id", "msg-1"))

        // single() fails on zero notifications and on more than one, so the push must post exactly
        // one.
        val notification = notifications.single()
        assertEquals("ご予約のお知らせ", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("まもなく利用開始時刻です", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // posted on a channel the app created, so a device shows it
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId))

        // the tap: the notification's intent reaches the running MainActivity (singleTask)
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component?.className)
        // Goes to the existing activity's new-intent path rather than starting a second
        // MainActivity.
        controller.newIntent(tapped)
        val navController = navController(controller.get())
        // (a message page: the white list's modal pages open over the screen)
        waitFor { navController.currentDestination?.id == R.id.multipleWebViewDialogFragment }
        assertEquals(R.id.multipleWebViewDialogFragment, navController.currentDestination?.id)
        assertEquals(url, navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun localNotificationFiresAtItsTimeAndItsTapOpensItsPage() {
        val controller = startApp()
        // Truncated to the minute because the date format carries only minutes. Example: now is
        // 12:34:56, so at is 12:44:00 and the real wait is 9 min 4 s. Any now gives a wait of more
        // than 9 minutes and at most 10.
        val at = LocalDateTime.now().plusMinutes(10).withSecond(0).withNano(0)
        val page = AppServerStub.baseUrl() + "mygarage"
        // as a web page asks through the app's interface URL
        controller.get().getRemoteConfig().handleUrlLoad(
            "dcmdcs://com.ixvano.dcs/sendLocalNotification?id=return-1&title=Return&message=Time%20to%20return" +
                "&date=" + at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")) + "&url=" + Uri.encode(page),
            WebViewType.WebView
        )
        val looper = shadowOf(Looper.getMainLooper())
        // the worker waits on the main looper's clock until its time
        waitFor { looper.lastScheduledTaskTime >= Duration.ofMillis(SystemClock.uptimeMillis()).plusMinutes(8) }
        looper.idleFor(Duration.ofMinutes(8))
        // After 8 minutes, more than a minute is still left before the time, so nothing may have
        // been posted yet.
        assertTrue(notifications.isEmpty())

        // The total of 10 min 5 s covers the longest wait, 10 minutes, plus a few seconds for the
        // gap between computing at and enqueuing the work.
        looper.idleFor(Duration.ofMinutes(2).plusSeconds(5))
        // Polls because the worker may post after idleFor returns.
        waitFor { notifications.isNotEmpty() }
        val notification = notifications.single()
        assertEquals("Return", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Time to return", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the tap: its intent (the local notification's URL) reaches the running MainActivity over
        // the home screen, which opens the page (a page of the white list: the web screen)
        val tapped = shadowOf(notification.contentIntent).savedIntent
        controller.newIntent(tapped)
        val navController = navController(controller.get())
        waitFor { navController.currentDestination?.id == R.id.webViewFragment }
        assertEquals(R.id.webViewFragment, navController.currentDestination?.id)
        assertEquals(page, navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun cancelledLocalNotificationNeverFires() {
        val controller = startApp()
        val router = controller.get().getRemoteConfig()
        val at = LocalDateTime.now().plusMinutes(10).withSecond(0).withNano(0)
        router.handleUrlLoad(
            "dcmdcs://com.ixvano.dcs/sendLocalNotification?id=return-2&message=Time%20to%20return" +
                "&date=" + at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")),
            WebViewType.WebView
        )
        val looper = shadowOf(Looper.getMainLooper())
        // Waits until the delayed work is scheduled, so the cancel below meets work that is
        // pending rather than not yet enqueued.
        waitFor { looper.lastScheduledTaskTime >= Duration.ofMillis(SystemClock.uptimeMillis()).plusMinutes(8) }

        // the page takes it back before its time
        router.handleUrlLoad("dcmdcs://com.ixvano.dcs/cancelLocalNotification?id=return-2", WebViewType.WebView)
        val workManager = WorkManager.getInstance(app)
        // The unique work name is localNotification- followed by the id given in the URL. single()
        // requires exactly one work entry under it.
        waitFor { workManager.getWorkInfosForUniqueWork("localNotification-return-2").get().single().state == WorkInfo.State.CANCELLED }
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("localNotification-return-2").get().single().state)

        // 11 minutes passes the 10-minute maximum wait, so the notification would have fired had
        // the cancel not held.
        looper.idleFor(Duration.ofMinutes(11))
        assertTrue(notifications.isEmpty())
    }

    @Test
    @Config(shadows = [ShadowGoogleApiAvailabilityStandIn::class])
    fun newTokenIsRegisteredWithTheServer() {
        startApp()
        deliverToService(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))

        // stored gives an empty string until the terminal identifier is saved, so this waits for
        // registration to finish.
        waitFor { stored("trmnlIdntfctnNo")!!.isNotEmpty() }
        val terminal = stored("trmnlIdntfctnNo")!!
        // The server must hold the new token under the terminal identifier the app saved.
        assertEquals("fcm-token-2", AppServerStub.registrationOf(terminal))
        assertEquals("fcm-token-2", stored("registrationId"))
    }
}

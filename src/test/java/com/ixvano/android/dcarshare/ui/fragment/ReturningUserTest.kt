/*
 * Base class that gives every home screen test AppServerStub on port 18080 and tears down Koin,
 * the main thread's exception handler and the key box SDK singleton after each test.
 * launchReturningUser writes the preferences of a finished first run and builds MainActivity
 * through Robolectric. waitFor and waitWithTheClock drive the main looper until a condition holds.
 * The other helpers find fragments, send touches, read started intents, and call the server as a
 * phone would.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.felicanetworks.mfc.Felica
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import jp.co.melneren.skbsdk.KeyController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServerStub
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The home screen's tests start the app as a returning user against the stand-in server: the
 * tutorial ran, the terms are agreed, the prompts were answered and the operators' first-use
 * messages read (one showing holds the reserved car's panel back).
 */
abstract class ReturningUserTest {

    @Before
    fun startServer() {
        // Every test gets a freshly started server on the fixed port that the tests' raw URLs use.
        AppServerStub.start(18080)
    }

    @After
    fun stopServer() {
        AppServerStub.stop()
        // Koin's global context is stopped so the next test's application can start it again.
        stopKoin()
    }

    /** The app holds the car share's use of [reservation] (as the home screen's refresh stores it). */
    fun shareInUse(reservation: String) {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the values are stored before any launch that follows.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("TOYOTAShareReserveId", reservation).putBoolean("TOYOTAShareInUse", true).commit()
    }

    /** The home screen the activity shows, if any. */
    fun homeOf(activity: MainActivity): HomeFragment? {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Null while another destination has taken home's place in the nav host.
        return navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
    }

    /**
     * Whether [home]'s map is ready and has moved to the start position that the home information
     * gives (mapTypeLiveData, taken by the map once both are there). A test moves the map only
     * after that, or the start position may come in late and take the map away from the test's.
     */
    fun isSettled(home: HomeFragment?): Boolean =
        home != null && home.view != null && home.isMapReady && home.homeViewModel.mapTypeLiveData.value != null

    /**
     * Keeps the first uncaught throwable only: later ones are dropped by the ?: in the handler.
     */
    private var uncaught: Throwable? = null

    /**
     * Fails the test on what the main thread's tasks throw and nothing catches: a coroutine's
     * exception reaches the thread's handler, which the JVM only prints (a phone's app would end).
     */
    fun failOnUncaught() = Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught = uncaught ?: e }

    @After
    fun rethrowUncaught() {
        // The handler is cleared before rethrowing, so it does not stay on the thread for the next
        // test.
        Thread.currentThread().uncaughtExceptionHandler = null
        uncaught?.let { throw it }
    }

    /** Runs the main looper until [condition] holds, for 30 seconds at most. */
    fun waitFor(condition: () -> Boolean) {
        // 300 rounds of 100 ms come to about 30 seconds. On timeout it returns without failing, so
        // callers assert afterwards.
        var waited = 0
        while (!condition() && waited < 300) {
            // idle runs the main looper's queued tasks without moving the clock. The sleep gives
            // background threads time to post theirs.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            waited++
        }
    }

    /**
     * Launches MainActivity as the launcher does, signed in as the seed's [member] (a guest with none); with
     * [locationAsked] false the location prompt is still to come, with [notificationAsked] false the
     * notification prompt. [agreedTerms] is the terms version the user agreed to; [intent] is what
     * the app is opened with; [firstUseUnread] an operator whose first-use message is still to read.
     */
    fun launchReturningUser(
        member: String? = "m0001",
        locationAsked: Boolean = true,
        agreedTerms: String = "999",
        notificationAsked: Boolean = true,
        intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        firstUseUnread: String? = null,
    ): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("launchFlg", true)
            .putBoolean("tutorialLaunch", true)
            .putString("acceptanceVersion", agreedTerms)
            .putBoolean("locationDialogLaunch", locationAsked)
            .putBoolean("notificationDialogLaunch", notificationAsked)
            .putString("authCookie", member?.let { "dcstext=stub-session-$it" })
            .apply { for (code in listOf("B01", "B02", "B03", "B04") - setOfNotNull(firstUseUnread)) putBoolean("firstUseBannerMessageClosed$code", true) }
            .commit()
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The phone's system binds the FeliCa chip's service for the app, as the FeliCa client does. */
    fun felicaServiceBinds() {
        val app = RuntimeEnvironment.getApplication()
        // An intent for the Felica class is answered with the binder of a service that Robolectric
        // builds and sets up.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setClass(app, Felica::class.java),
            ComponentName(app, Felica::class.java), Robolectric.setupService(Felica::class.java).onBind(null))
    }

    /** Touches [view] with [action] (a press or a release). */
    fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // The point (1, 1) lies inside the view, and the event's down time equals its event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    /** What the web view does when its page goes to [url] (a link, or a script's call to the app). */
    /**
     * Like waitFor, with the clock moving as it waits: the key box SDK's link runs its steps on
     * its own timers (the status request 250 ms after the session key).
     */
    fun waitWithTheClock(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited < 300) {
            // idleFor moves the looper's clock 100 ms per round, so timers falling due in that
            // span run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            waited++
        }
    }

    /** The process ends: the key box SDK's singleton and its timers' threads go (the JVM runs on). */
    @After
    fun endTheKeyBoxSdk() {
        // __controller__ is null when the SDK never started in this test.
        KeyController.__controller__?.let {
            // (a start that failed halfway leaves them unset)
            it.session?.handler?.looper?.quit()
            it.realmHolder?.handler?.looper?.quit()
        }
        // Cleared so that the next test does not find this test's controller.
        KeyController.__controller__ = null
    }

    /** The intent [activity] offers through the chooser it starts next (a share, or the browsers). */
    fun chosenFrom(activity: MainActivity): Intent {
        var chooser: Intent? = null
        waitFor {
            // nextStartedActivity takes the intent off the shadow's list, so the wait ends at the
            // first one started.
            chooser = shadowOf(activity).nextStartedActivity
            chooser != null
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    /**
     * The stand-in server's answer to the seed's first member's key operation [op] (1 the key, which
     * starts the use; 2 the use's end) on [reservation], as the member's phone sends it.
     */
    fun keyOperation(reservation: String, op: String): String {
        // A JSON POST with the first member's session header. Reading inputStream throws on an
        // error status, so a refusal fails the caller.
        val connection = URL(AppServerStub.baseUrl() + "api/app/b2c/skb/operate_skb_key").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("X-User-Session", "stub-session-m0001")
        connection.outputStream.use { it.write("""{"rsrvId":"$reservation","token":"T1","oprtnKbn":"$op"}""".toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The stand-in serves [url], a page of the service's own, as the web engine asks for it. */
    fun assertServed(url: String) = assertEquals(url, 200, (URL(url).openConnection() as HttpURLConnection).responseCode)

    /** The web screen opens [url] in the app, and the stand-in serves it. */
    fun assertOpensInTheApp(activity: MainActivity, url: String) {
        var loaded: String? = null
        waitFor {
            // lastLoadedUrl is the URL the shadow web view was last told to load.
            loaded = (activity.getCurrentFragment() as? WebViewFragment)?.binding?.let { shadowOf(it.webView).lastLoadedUrl }
            loaded == url
        }
        assertEquals(url, loaded)
        assertServed(url)
    }

    /** Opens My Page and goes back: home's next view, which gets again what its observers hold. */
    fun homeAgainFromMyPage(activity: MainActivity) {
        // Opening My Page and popping it makes home view again, with its observers receiving what
        // they hold.
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        waitFor { (activity.getCurrentFragment() as? WebViewFragment)?.isResumed == true }
        activity.getNavController().popBackStack()
        waitFor { homeOf(activity)?.isResumed == true }
    }

    /**
     * Returns what the web view client's shouldOverrideUrlLoading answers: true when the client
     * handles the URL itself.
     */
    fun WebView.pageGoesTo(url: String): Boolean =
        shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, mainFrame(url))

    /** The web engine's request for [url] as the page's main frame. */
    fun mainFrame(url: String) = object : WebResourceRequest {
        // A minimal request like a tap on a link: main frame, no redirect, a gesture, GET and no
        // headers.
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}

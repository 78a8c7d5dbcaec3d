/*
 * Runs a guest's whole sign-in under Robolectric against SignInServerStub. Setup starts the
 * server, installs the device's CA store, makes HTTPS trust it, gives the connectivity service an
 * internet-capable network and starts Firebase. signInAs drives each activity in turn, from the
 * home screen's login button through RpCookieAuthenticationActivity, AuthWebViewActivity and
 * RedirectActivity, then back. It does the browser's part itself with HttpURLConnection and hands
 * the result to MainActivity. The tests then check the view models, CookieManager and dialogs for
 * a good sign-in, an app update, a forged code, a changed state and a refused account.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.AuthErrors
import app.analytics.AuthHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity
import com.ixvano.android.openidconnectsdk.auth.RedirectActivity
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import signin.DeviceKeyStoresStandIn
import signin.SignInServerStub
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * A guest signs in from the home screen's login action: the sign-in SDK opens the sign-in
 * stand-in's page (stubs/signin) in its web view, the page's form is sent as a browser sends it,
 * the redirect comes back through RedirectActivity, and the app takes the RP cookie for the
 * one-time code it got.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest : ReturningUserTest() {

    /**
     * Set by launchGuestHome. signInAs and the tests all read this same MainActivity, so
     * launchGuestHome must run first.
     */
    private lateinit var activity: MainActivity
    /**
     * The JVM's default handler as it was before Firebase started, given back in teardown. It may
     * be null.
     */
    private var uncaughtHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun startSignInServer() {
        SignInServerStub.start(SignInServerStub.DEFAULT_PORT)
        // the device: its key store, its CA store holding the stand-in's CA, and a network
        DeviceKeyStoresStandIn.install(SignInServerStub.caCertificate())
        // Reads DeviceKeyStoresStandIn.CAS, so it has to run after install.
        trustDeviceCas()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Marks the active network as having internet, as an online phone reports it.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Firebase's start provider, which the libraries' merged manifest gives a phone: it starts
        // the default FirebaseApp, whose Crashlytics the sign-in's error path reports to (and which
        // takes the JVM's uncaught-exception handler, given back after the test)
        uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
        // setupContentProvider creates the provider and calls its onCreate, which is where
        // FirebaseInitProvider starts the default FirebaseApp.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixvano.android.dcarshare.firebaseinitprovider")
    }

    @After
    fun stopSignInServer() {
        SignInServerStub.stop()
        // Deleting every FirebaseApp means the next test's provider starts from no app at all.
        FirebaseApp.getApps(RuntimeEnvironment.getApplication()).forEach { it.delete() }
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /**
     * HTTPS trusts what the JVM trusts and the device's CA store. The map stand-in's own trust
     * (set once, when it first starts) is taken in too, started first so that it does not replace
     * this one later.
     */
    private fun trustDeviceCas() {
        val map = Class.forName("com.bratetor.android.zms.maps.MapEngineCaServerStandIn")
        // start is static, hence invoke(null). It is private, so it is made accessible first.
        map.getDeclaredMethod("start").apply { isAccessible = true }.invoke(null)
        val mapStore = KeyStore.getInstance("PKCS12")
        map.getResourceAsStream("map-engine-standin.p12").use { mapStore.load(it, "standin".toCharArray()) }
        val extra = listOf(mapStore.getCertificate("standin") as X509Certificate) +
            DeviceKeyStoresStandIn.CAS.values
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the JVM's default trust store.
        factory.init(null as KeyStore?)
        val jvm = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val trust = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = jvm.checkClientTrusted(chain, authType)
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                // If the JVM rejects the chain, it is still taken when any certificate in it
                // equals an extra CA or verifies against an extra CA's public key. Otherwise the
                // JVM's own exception is rethrown. So a leaf issued by the device CA passes, while
                // a chain unrelated to every extra CA fails as before.
                try {
                    jvm.checkServerTrusted(chain, authType)
                } catch (e: java.security.cert.CertificateException) {
                    val known = chain.any { cert ->
                        extra.any { it == cert || runCatching { cert.verify(it.publicKey) }.isSuccess }
                    }
                    if (!known) throw e
                }
            }
            // Lists the extra CAs alongside the JVM's issuers.
            override fun getAcceptedIssuers() = jvm.acceptedIssuers + extra
        }
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trust), null)
        // Made the default, so every HttpsURLConnection opened after this, by the test or the app,
        // uses this trust.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    }

    /**
     * Launches MainActivity with no member and waits until homeOf gives a fragment that isSettled
     * accepts. home is reassigned inside the block, so the fragment returned is the one last read.
     */
    private fun launchGuestHome(): HomeFragment {
        activity = launchReturningUser(member = null)
        var home: HomeFragment? = null
        waitFor {
            home = homeOf(activity)
            isSettled(home)
        }
        return home!!
    }

    /**
     * Taps the home screen's login action and signs in on the stand-in's page as [account], as a
     * user does in the SDK's web view; returns the sign-in screen's result as MainActivity gets it.
     */
    private fun signInAs(account: String, redirectTo: (String) -> String = { it }): Intent {
        val home = launchGuestHome()
        // The footer's second button is the login action. It starts the sign-in screen for a
        // result, and that request is captured next so receiveResult can answer the same one
        // later.
        home.mainBinding!!.footerBinding.secondButton.performClick()
        val signInIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RpCookieAuthenticationActivity::class.java.name, signInIntent.component!!.className)
        // setup runs create, start and resume, so the SDK's certificate check and its opening of
        // the page begin here.
        val signIn = Robolectric.buildActivity(RpCookieAuthenticationActivity::class.java, signInIntent).setup()

        // the SDK checks the page's certificate, then opens the page in its web view
        var webViewIntent: Intent? = null
        waitFor {
            // (the started activities are the application's: the sign-in screen's own start comes first)
            webViewIntent = webViewIntent ?: shadowOf(signIn.get()).nextStartedActivity
                ?.takeIf { it.component?.className == AuthWebViewActivity::class.java.name }
            webViewIntent != null || signIn.get().isFinishing
        }
        assertNotNull("the sign-in page opens", webViewIntent)
        assertEquals(AuthWebViewActivity::class.java.name, webViewIntent!!.component!!.className)
        // Paused as it would be under the web view activity. It is resumed later with the
        // redirect's intent.
        signIn.pause()
        val browser = Robolectric.buildActivity(AuthWebViewActivity::class.java, webViewIntent).setup().get()
        val webView = browser.webView
        // The URL the SDK handed to loadUrl. The shadow loads nothing, so the test fetches this
        // page itself.
        val page = shadowOf(webView).lastLoadedUrl

        // the web engine: the page's form, sent with the account id, is answered by a redirect
        val form = (URL(page).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
        // Takes the hidden redirect_uri and state inputs from the form's HTML and undoes the
        // &quot; escaping. For example, value="{&quot;a&quot;:1}" becomes {"a":1}.
        val hidden = Regex("name=\"(redirect_uri|state)\" value=\"([^\"]*)\"").findAll(form)
            .associate { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"") }
        // The form posts to the page's path without its query. Redirects are not followed, so the
        // 302's Location can be read.
        val post = URL(page.substringBefore('?')).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { out ->
            out.write((hidden + ("id" to account)).entries.joinToString("&") { (k, v) ->
                k + "=" + URLEncoder.encode(v, "UTF-8")
            }.toByteArray())
        }
        assertEquals(302, post.responseCode)
        // redirectTo may rewrite the redirect here, which lets the tests feed the SDK a bad code
        // or state.
        val location = redirectTo(post.getHeaderField("Location"))
        // Built by hand as a main-frame GET redirect, as the engine would report it to
        // WebViewClient, because the shadow web view never navigates.
        val navigation = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the SDK's client takes the redirect over instead of loading it, and it does
        // so by starting RedirectActivity.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation))

        // the redirect goes through RedirectActivity back to the sign-in screen
        val redirectIntent = shadowOf(browser).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, redirectIntent.component!!.className)
        // create alone is enough, because RedirectActivity starts the next activity during its
        // creation.
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, redirectIntent).create().get()
        val back = shadowOf(redirect).nextStartedActivity
        assertEquals(RpCookieAuthenticationActivity::class.java.name, back.component!!.className)
        browser.finish()
        // newIntent delivers the redirect before resume, the order the platform uses when it
        // brings an activity already on the stack back.
        signIn.newIntent(back).resume()
        // The sign-in screen finishes on success and failure alike. Its code and intent are then
        // passed to MainActivity by hand, matched to signInIntent.
        waitFor { signIn.get().isFinishing }
        assertTrue(signIn.get().isFinishing)
        val result = shadowOf(signIn.get()).resultIntent
        shadowOf(activity).receiveResult(signInIntent, shadowOf(signIn.get()).resultCode, result)
        return result
    }

    /**
     * The latest dialog of any kind. It is null when there is none or when it is not an androidx
     * AlertDialog.
     */
    private fun shownDialog(): AlertDialog? = ShadowAlertDialog.getLatestDialog() as? AlertDialog

    @Test
    fun guestSignsInAndHomeShowsTheMember() {
        val result = signInAs("stubuser01")
        // 0 means success. The default of -1 makes a missing extra fail the check.
        assertEquals(0, result.getIntExtra("result", -1))
        // the app takes the RP cookie for its one-time code and checks it on every domain
        val viewModel = activity.getMainViewModel()
        // Waits for either outcome, so an error fails the assertNull at once instead of timing
        // out.
        waitFor { viewModel.pendingIntentLive.value != null || viewModel.errorLive.value != null }
        assertNull(viewModel.errorLive.value)
        assertNotNull(viewModel.pendingIntentLive.value)
        val cookie = CookieManager.getInstance().getCookie("https://127.0.0.1/aif/pub/rpapl/v1.0/rpcookieset")
        // The cookie is also the failure message, so a failure shows what was set. Only its prefix
        // is checked.
        assertTrue(cookie, cookie.orEmpty().contains("g_smt_pasrp=M0001."))

        // the app server's login page opens; the web engine loads it with the RP cookie, and the
        // session it answers with is saved as the page finishes
        val loginUrl = activity.getHomeViewModel().loginUrl
        var screen: WebViewFragment? = null
        waitFor {
            screen = activity.getCurrentFragment() as? WebViewFragment
            // The screen counts as open only once its web view has been asked for loginUrl. The
            // safe calls keep the wait going while the fragment or its binding is still missing.
            screen?.binding?.let { shadowOf(it.webView).lastLoadedUrl == loginUrl } == true
        }
        val webView = screen!!.binding!!.webView
        assertEquals(loginUrl, shadowOf(webView).lastLoadedUrl)
        val page = URL(loginUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        // The cookies the CookieManager holds for the login URL are sent the way a browser sends
        // them. The 302's Set-Cookie is then stored back before onPageFinished.
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(loginUrl))
        assertEquals(302, page.responseCode)
        CookieManager.getInstance().setCookie(loginUrl, page.getHeaderField("Set-Cookie"))
        shadowOf(webView).webViewClient.onPageFinished(webView, loginUrl)

        // back on home: the member's layout and d-points
        activity.onBackPressedDispatcher.onBackPressed()
        var home: HomeFragment? = null
        // home is reread on each poll, since going back may bring a different fragment instance.
        // "1,200", with its grouping comma, is the header's text once the member's points have
        // loaded.
        waitFor {
            home = homeOf(activity)
            home?.mainBinding?.homeHeader?.findViewById<TextView>(R.id.title_one)?.text?.toString() == "1,200"
        }
        val points = home!!.mainBinding!!.homeHeader.findViewById<TextView>(R.id.title_one)!!
        assertEquals("1,200", points.text.toString())
        // The footer holding the guest login action is gone once a member is signed in.
        assertEquals(View.GONE, home!!.mainBinding!!.footerBinding.root.visibility)
    }

    @Test
    fun anUpdateOfTheAppClearsTheSignIn() {
        signInAs("stubuser01")
        val viewModel = activity.getMainViewModel()
        waitFor { viewModel.pendingIntentLive.value != null }
        val rpCookieUrl = "https://127.0.0.1/aif/pub/rpapl/v1.0/rpcookieset"
        assertTrue(CookieManager.getInstance().getCookie(rpCookieUrl).orEmpty().contains("g_smt_pasrp="))

        // the system's broadcast to the app once it is updated
        val app = RuntimeEnvironment.getApplication()
        // Addressed to this package only. Idling the main looper runs the receiver before the
        // checks below.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(CookieManager.getInstance().getCookie(rpCookieUrl))
        assertNull(AuthHelper.rpOtp)
        assertNull(AuthHelper.pendingUri)
    }

    @Test
    fun aWrongCodeIsRefused() {
        // the redirect comes back with a one-time code the sign-in server did not issue
        val result = signInAs("stubuser01") { it.replace(Regex("rpotp=[^&]*"), "rpotp=not-issued") }
        assertEquals(0, result.getIntExtra("result", -1))
        val viewModel = activity.getMainViewModel()
        waitFor { viewModel.errorLive.value != null }
        assertEquals(ErrorType.DAccountAuthError, viewModel.errorLive.value)
        assertNull(viewModel.pendingIntentLive.value)
        val cookie = CookieManager.getInstance().getCookie("https://127.0.0.1/aif/pub/rpapl/v1.0/rpcookieset")
        assertTrue(cookie.orEmpty(), !cookie.orEmpty().contains("g_smt_pasrp="))
    }

    @Test
    fun aRedirectWithAnotherStateIsRefused() {
        // the redirect's state is not the one the sign-in request sent (the SDK's check of its answer)
        val result = signInAs("stubuser01") { it.replace(Regex("state=[^&]*"), "state=tampered") }
        // Here the SDK itself rejects the answer, so the result carries STATE_MISMATCH's code. The
        // default of 0 makes a missing extra fail.
        assertEquals(AuthErrors.STATE_MISMATCH.code, result.getIntExtra("result", 0))
        waitFor { shownDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.daccount_auth_error),
            shownDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(activity.getMainViewModel().pendingIntentLive.value)
        val cookie = CookieManager.getInstance().getCookie("https://127.0.0.1/aif/pub/rpapl/v1.0/rpcookieset")
        assertTrue(cookie.orEmpty(), !cookie.orEmpty().contains("g_smt_pasrp="))
    }

    @Test
    fun aRefusedSignInShowsTheDAccountError() {
        // the sign-in page turns the account away: the redirect comes back with error=access_denied
        val result = signInAs("no-such-account")
        // Any non-zero code counts, and it leads to the same d account error dialog as a
        // mismatched state.
        assertTrue(result.getIntExtra("result", 0) != 0)
        waitFor { shownDialog()?.isShowing == true }
        val dialog = shownDialog()!!
        assertEquals(activity.getString(R.string.daccount_auth_error),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(activity.getMainViewModel().pendingIntentLive.value)
    }
}

/*
 * Exercises how the app handles My Page and the notices dialog for a returning user under
 * Robolectric. Tests launch home, open a web screen through navigateToUrl or the header's notices
 * button, then send the page to a link through pageGoesTo or call the shadow web view's client
 * callbacks by hand, as the web engine would. The app's answer is read back as the last script
 * evaluated, the last URL or data loaded, the next started activity, the requested permissions or
 * the nav destination. MediaStoreStandIn and MediaDocumentsStandIn are registered per test to
 * answer the photo lookups.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.AppConfig
import com.ixvano.android.dcarshare.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import org.koin.android.ext.android.get
import app.skb.AppPreferences
import app.skb.ExaminationDefaults
import app.skb.ServiceUrls
import java.io.File
import java.time.Duration
import java.util.TimeZone

/**
 * The web screens for a returning user against the stand-in server, whose white list (loaded at
 * the start) names the pages: a page's script calls reach the app and its answers the page, a
 * picked photo or one the camera took reaches the page that asked (a refused permission opens the
 * camera dialog), a page's PDF is written and shared, a notices page that does not finish shows the
 * load-failure page, a site's basic auth is answered, the
 * notices dialog's pages get the date and time picker, and the car share's use start and
 * extension links reach the use start dialog and the key box session.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebScreensTest : ReturningUserTest() {

    /**
     * Assigned by launchHome; navHost and every helper read it, so each test calls launchHome
     * first, directly or through photoTakenForThePage.
     */
    private lateinit var activity: MainActivity

    /**
     * Read afresh each time, from whichever activity launchHome made last.
     */
    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * FileProvider keeps each authority's roots for the process (one storage on a device); each test
     * here has its own storage folder, so the roots of an earlier test's are dropped.
     */
    @Before
    fun forgetTheFileProvidersRoots() {
        // sCache is a private static map of FileProvider, reachable only by reflection; once it is
        // emptied, FileProvider builds its roots again from this test's folder when it next makes
        // a URI, as the camera and PDF tests need.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    private fun launchHome() {
        activity = launchReturningUser()
        // Home's view must exist before its header or view model is used.
        waitFor { homeOf(activity)?.view != null }
    }

    /** The notices dialog that the home header's notices button opens, once it shows. */
    private fun noticesDialog(): MultipleWebViewDialogFragment {
        // The header's information_layout opens the notices dialog; the fragment is added
        // asynchronously after the click.
        homeOf(activity)!!.mainBinding!!.homeHeader.findViewById<View>(R.id.information_layout)!!.performClick()
        var notices: MultipleWebViewDialogFragment? = null
        waitFor {
            // The candidate is taken again on every check.
            notices = navHost.childFragmentManager.fragments.filterIsInstance<MultipleWebViewDialogFragment>().firstOrNull()
            // It is only returned once its binding exists, so callers can read its web view and
            // tabs.
            notices?.binding != null
        }
        return notices!!
    }

    /** The web view of the web screen on top, once it shows. */
    private fun webScreen(): WebViewFragment {
        var screen: WebViewFragment? = null
        waitFor {
            // Only the fragment on top counts, and only if it is a web view fragment; while a
            // dialog is on top this wait keeps going.
            screen = navHost.childFragmentManager.fragments.lastOrNull() as? WebViewFragment
            screen?.binding != null
        }
        return screen!!
    }

    /**
     * Back home and My Page again: the new page loads itself and shows with no dialog over it, and
     * is handed no answer to the old page's call.
     */
    private fun myPageAgainShowsNoDialog() {
        // Kept to tell the old page apart from the new fragment.
        val page = webScreen()
        // Popping goes back home, so navigating to My Page again creates another WebViewFragment
        // instead of reusing this one.
        navHost.navController.popBackStack()
        val myPage = activity.getHomeViewModel().myPageUrl
        activity.navigateToUrl(myPage)
        // The popped fragment can stay in the list for a while, so the wait is for a resumed
        // fragment that is not the old page.
        waitFor { navHost.childFragmentManager.fragments.any { it is WebViewFragment && it !== page && it.isResumed } }
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
        // webScreen now finds the new fragment, since it is the last in the list.
        val webView = webScreen().binding!!.webView
        assertEquals(myPage, shadowOf(webView).lastLoadedUrl)
        // A new web view has evaluated no script yet, so null here shows the old page's answer was
        // not handed on.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aPagesScriptCallReachesTheAppAndItsAnswerThePage() {
        launchHome()
        val myPage = activity.getHomeViewModel().myPageUrl
        activity.navigateToUrl(myPage)
        val webView = webScreen().binding!!.webView
        assertEquals(myPage, shadowOf(webView).lastLoadedUrl)

        // The page asks the app to take a page of its own site into the white list.
        val help = "http://127.0.0.1:18080/help/index.html"
        // targetUrl is host, port and path with a trailing wildcard and no scheme; the app answers
        // the page with notifyAddUrlWhiteList('1').
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/addUrlWhiteList?type=navigation&targetUrl=127.0.0.1:18080/help/*"))
        waitFor { shadowOf(webView).lastEvaluatedJavascript != null }
        assertEquals("notifyAddUrlWhiteList('1')", shadowOf(webView).lastEvaluatedJavascript)
        // A link to it now opens in the app.
        activity.navigateToUrl(help)
        // webScreen is looked up on each check, because the navigation can put a new web view
        // fragment on top.
        waitFor { shadowOf(webScreen().binding!!.webView).lastLoadedUrl == help }
        assertEquals(help, shadowOf(webScreen().binding!!.webView).lastLoadedUrl)
        myPageAgainShowsNoDialog()
    }

    @Test
    fun aReturnsCompletionClosesAndTellsThePage() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        // B02's return has its confirmation in the remote config: after the return, the completion.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/showReturnConfirmationModal?businessPersonCode=B02&type=afterReturn"))
        // The link's businessPersonCode and type come back to the page only when the dialog is
        // closed.
        var dialog: ReturnCompletionDialogFragment? = null
        waitFor {
            dialog = navHost.childFragmentManager.fragments.filterIsInstance<ReturnCompletionDialogFragment>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // The page is told after the close button, with the same code and type the link carried.
        dialog!!.requireDialog().findViewById<View>(R.id.close_button)!!.performClick()
        waitFor { shadowOf(webView).lastEvaluatedJavascript != null }
        assertEquals("notifyShowReturnConfirmationModal('B02','afterReturn')", shadowOf(webView).lastEvaluatedJavascript)
        // The dialog is gone and nothing else navigated, so the web view is current again.
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
        myPageAgainShowsNoDialog()
    }

    @Test
    fun aLecturePagesToItsEndAndItsCloseTellsThePage() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        // The remote config's lecture L01 has two pages.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/showLectureModal?id=L01"))
        // Found among the nav host's children once its dialog shows.
        var lecture: LectureDialogFragment? = null
        waitFor {
            lecture = navHost.childFragmentManager.fragments.filterIsInstance<LectureDialogFragment>().firstOrNull()
            lecture?.dialog?.isShowing == true
        }
        // The lecture's binding holds the title and the buttons that turn its pages.
        val tabs = lecture!!.binding
        assertEquals("予約した車を探す", tabs.titleView.text.toString())
        // On the first page the end button, buttonTwo, is hidden; buttonThree goes to the next
        // page.
        assertEquals(View.GONE, tabs.buttonTwo.visibility)
        // Next shows the last page, whose end button closes the lecture.
        tabs.buttonThree.performClick()
        // Turning the page is asynchronous, so the end button's visibility is waited for.
        waitFor { tabs.buttonTwo.visibility == View.VISIBLE }
        assertEquals("スマホで解錠する", tabs.titleView.text.toString())
        // The end button closes the lecture; the page then gets notifyShowLectureModal with the
        // lecture's id.
        tabs.buttonTwo.performClick()
        waitFor { shadowOf(webView).lastEvaluatedJavascript != null }
        assertEquals("notifyShowLectureModal('L01')", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
        myPageAgainShowsNoDialog()
    }

    @Test
    fun aMembersNoticesOpenWithTheMessageTabs() {
        launchHome()
        // The member is signed in to the car share (the login status home loads at its start).
        val member = activity.get<ExaminationDefaults>()
        // pairLiveData is null until the login status arrives; its first is true for this
        // signed-in member.
        waitFor { member.pairLiveData.value != null }
        assertEquals(true, member.pairLiveData.value?.first)
        // The header's notices open the notices page over home, a modal page of the white list.
        val binding = noticesDialog().binding!!
        val urls = activity.get<ServiceUrls>()
        // The dialog loads the notices URL that ServiceUrls gives.
        assertEquals(urls.informationUrl, shadowOf(binding.webView).lastLoadedUrl)
        // onPageStarted is called by hand for the notices URL, in place of the web engine; the tab
        // checks below come after it.
        shadowOf(binding.webView).webViewClient.onPageStarted(binding.webView, urls.informationUrl, null)
        // Its top page shows the tabs, the notices tab chosen.
        assertEquals(View.VISIBLE, binding.messageTabs.root.visibility)
        // viewB and viewD mark the chosen tab: viewB for the notices, viewD for the messages.
        assertEquals(View.VISIBLE, binding.messageTabs.viewB.visibility)
        assertEquals(View.GONE, binding.messageTabs.viewD.visibility)
        // The messages tab loads the message list in the same dialog.
        binding.messageTabs.viewC.performClick()
        // The message list loads in the dialog's own web view; no new dialog opens.
        assertEquals(urls.newsListUrl, shadowOf(binding.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, binding.messageTabs.viewD.visibility)
        assertEquals(View.GONE, binding.messageTabs.viewB.visibility)
    }

    @Test
    fun aLinkOnTheWhiteListOpensInTheAppAndOneOffItOutside() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        // A page of the white list ("/mygarage*", with the header) loads in the app's web view.
        val notice = "http://127.0.0.1:18080/mygarage#!/rental"
        // false: the app leaves a white-listed page for the web view to load instead of taking the
        // link over.
        assertFalse(webView.pageGoesTo(notice))
        // The web engine loads it, and the page shows with the header.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl(notice)
        // reloadLayout is the header that pages listed with the header show.
        val header = webScreen().binding!!.reloadLayout
        waitFor { header.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, header.root.visibility)

        // A page off the list opens outside the app.
        val outside = "https://www.example.org/terms"
        // true: an off-list link is taken over and handed to the system.
        assertTrue(webView.pageGoesTo(outside))
        var browser: Intent? = null
        waitFor {
            // nextStartedActivity takes the intent off the queue, so each check looks for a new
            // start.
            browser = shadowOf(activity).nextStartedActivity
            browser != null
        }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertEquals(outside, browser!!.dataString)
        // The web view did not load the outside page: its last URL is still notice.
        assertEquals(notice, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aPageThatDoesNotLoadShowsTheErrorPageAndItsRetryLoadsIt() {
        launchHome()
        val myPage = activity.getHomeViewModel().myPageUrl
        activity.navigateToUrl(myPage)
        val binding = webScreen().binding!!
        val webView = binding.webView
        // The web engine reports that the page's host could not be reached.
        shadowOf(webView).webViewClient.onReceivedError(webView, mainFrame(myPage), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        // The failed web view is hidden and headerLayout shows the error page in its place.
        assertEquals(View.GONE, webView.visibility)
        assertEquals(View.VISIBLE, binding.headerLayout.root.visibility)

        // The retry reloads the page; this time the engine starts it and the error page gives way.
        binding.headerLayout.button.performClick()
        // reloadInvocations counts WebView.reload calls: the retry reloads once rather than
        // loading the URL anew.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        // A page start for the same URL is what clears the error page.
        shadowOf(webView).webViewClient.onPageStarted(webView, myPage, null)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, binding.headerLayout.root.visibility)
    }

    @Test
    fun aNoticesPageThatDoesNotFinishIn15SecondsShowsTheLoadFailurePage() {
        launchHome()
        val webView = noticesDialog().binding!!.webView
        // The web engine starts the page and never finishes it.
        shadowOf(webView).webViewClient.onPageStarted(webView, activity.get<ServiceUrls>().informationUrl, null)
        // Main-looper time only moves when idled forward, so the 15 seconds are stepped by hand.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(14))
        // After 14 seconds nothing has been put in place of the page; lastLoadDataWithBaseURL
        // records what loadDataWithBaseURL was last given.
        assertNull(shadowOf(webView).lastLoadDataWithBaseURL)
        // At 15 seconds the load stops and the dialog shows its load-failure page.
        looper.idleFor(Duration.ofSeconds(1))
        // The timeout's work can pass through more queued steps, so it is waited for after the
        // last second.
        waitFor { shadowOf(webView).lastLoadDataWithBaseURL != null }
        // The failure page's markup carries its Japanese message.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("読み込みに失敗しました"))
    }

    @Test
    fun aSitesBasicAuthIsAnsweredWithTheAppsCredentials() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        var answer: Pair<String, String>? = null
        // proceed records what the app answers with; if the app cancelled instead, answer would
        // stay null and the check below would fail.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) {
                answer = username to password
            }
        }
        // The web engine meets the site's basic auth: the app's configuration (skip, with an id
        // and password) answers it, and no dialog asks the user.
        val dialogBefore = ShadowAlertDialog.getLatestDialog()
        // Called directly with a host and realm, as the web engine would call it.
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "stand-in")
        val basicAuth = activity.get<AppConfig>().basicAuth
        // The id and password must be exactly those in AppConfig's basicAuth.
        assertEquals(basicAuth.id to basicAuth.password, answer)
        // The same latest dialog as before: no alert dialog was made for the user to fill in.
        assertSame(dialogBefore, ShadowAlertDialog.getLatestDialog())
    }

    @Test
    fun aDateAndTimeAskedForInTheNoticesDialogReachItsPage() {
        // Saved before the zone changes, so finally restores it even if an assertion fails.
        val zone = TimeZone.getDefault()
        // The picker reads the page's times on a device in Japan's time zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            launchHome()
            val webView = noticesDialog().binding!!.webView
            // No type parameter here, unlike My Page's start picker; only the page is checked for
            // the answer.
            assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/showDateTimePicker?elementId=start" +
                "&minimumDateTime=2030-01-10%2000:00&maximumDateTime=2030-01-20%2023:45" +
                "&dateTime=2030-01-12%2010:30&minuteInterval=15"))
            var picker: DateTimePickerDialogFragment? = null
            waitFor {
                picker = navHost.childFragmentManager.fragments.filterIsInstance<DateTimePickerDialogFragment>().firstOrNull()
                picker?.dialog?.isShowing == true
            }
            // OK is pressed with the wheels as they opened, so the answer carries the page's own
            // 10:30 on the 12th.
            picker!!.requireDialog().findViewById<View>(R.id.quanorex_floating_ok_text_view)!!.performClick()
            val answer = "notifyInputDateTime('start','2030','1','12','10','30')"
            waitFor { shadowOf(webView).lastEvaluatedJavascript == answer }
            assertEquals(answer, shadowOf(webView).lastEvaluatedJavascript)
            // After the picker closes, the notices dialog is current again, not a web view
            // fragment.
            waitFor { navHost.navController.currentDestination?.id == R.id.multipleWebViewDialogFragment }
            assertEquals(R.id.multipleWebViewDialogFragment, navHost.navController.currentDestination?.id)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aShareUseStartLinkWithNoShareInUseOpensTheUseStartDialog() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        // Type=0 here against Type=2 for the extension link; CarInfo and EndDate are kept from the
        // link.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=0" +
            "&CarInfo=C0005&EndDate=2030-01-12%2011:00"))
        // No share is in use yet: the use start dialog opens over the page, and the car and the
        // end the link named are kept for the use.
        waitFor { navHost.navController.currentDestination?.id == R.id.skbUseStartDialogFragment }
        assertEquals(R.id.skbUseStartDialogFragment, navHost.navController.currentDestination?.id)
        val preferences = activity.get<AppPreferences>()
        // EndDate is kept decoded: %20 has become the space in the stored end.
        assertEquals("C0005", preferences.getToyotaShareCarInfo())
        assertEquals("2030-01-12 11:00", preferences.getToyotaShareUseEnd())
    }

    @Test
    fun aShareExtensionLinkStartsTheKeyBoxsEntryForItsReservation() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        // Its lastLendManagementId is null until an entry starts, so R0001 below shows the link
        // started it.
        val manager = activity.getUpdateScheduler()
        assertNull(manager.lastLendManagementId)
        // The same reservation R0001 and car as the use start link, with Type=2.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/TOYOTAShareLink?lendManagementId=R0001&Type=2" +
            "&CarInfo=C0005&EndDate=2030-01-12%2012:00"))
        // The key box session starts the entry for the link's reservation (the key's request for
        // the extension, SkbKeyRequestCoroutine).
        waitFor { manager.lastLendManagementId == "R0001" }
        assertEquals("R0001", manager.lastLendManagementId)
        // The reservation id is kept in the preferences as well.
        assertEquals("R0001", activity.get<AppPreferences>().getToyotaShareReserveId())
    }

    /**
     * My Page asks for a photo from the gallery for its element "license", and the picker hands back
     * [picked], a photo that the device's media store keeps (as its id 42): the page gets the photo.
     */
    private fun aPhotoPickedAsReachesThePage(picked: String) {
        val webView = webScreen().binding!!.webView
        // The photo lives in the app's external pictures folder; its path is what the provider's
        // _data column gives back.
        val photo = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "car.jpg")
        // Ten fixed bytes; the page's answer carries them in Base64 with NO_WRAP.
        photo.writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70))
        // path is a companion field shared by every instance, so it must be set before the
        // provider is queried.
        MediaStoreStandIn.path = photo.path
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

        // appType=3 asks for a gallery pick: the app starts an activity for a result.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/selectPicture?elementId=license&appType=3"))
        var picker: Intent? = null
        waitFor {
            // peekNextStartedActivityForResult leaves the request in place, so its intent can be
            // answered with receiveResult.
            picker = shadowOf(activity).peekNextStartedActivityForResult()?.intent
            picker != null
        }
        // The result carries only the URI; the app has to resolve it to a file through a provider.
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.parse(picked)))
        // The answer: element id, the file's path and its bytes in Base64 with no line breaks.
        val answer = "notifySelectPicture('license','${photo.path}','${Base64.encodeToString(photo.readBytes(), Base64.NO_WRAP)}')"
        waitFor { shadowOf(webView).lastEvaluatedJavascript == answer }
        assertEquals(answer, shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aPickedPhotoReachesThePageThatAsked() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        // A media store URI whose last segment is the id 42.
        aPhotoPickedAsReachesThePage("content://media/external/images/media/42")
    }

    @Test
    fun aPhotoPickedFromTheDocumentsIsFoundInTheMediaStoreByItsId() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        // The documents' provider names the photo by its document id and gives no file path.
        Robolectric.setupContentProvider(MediaDocumentsStandIn::class.java, "com.android.providers.media.documents")
        // %3A decodes to a colon, so the document id is image:42.
        aPhotoPickedAsReachesThePage("content://com.android.providers.media.documents/document/image%3A42")
    }

    /**
     * Has the page ask for a photo from the camera for its element "license" with [appType] and
     * the camera take it; gives the picture's file once the page has it.
     */
    private fun photoTakenForThePage(appType: Int): File {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/selectPicture?elementId=license&appType=$appType"))
        var camera: Intent? = null
        waitFor {
            camera = shadowOf(activity).peekNextStartedActivityForResult()?.intent
            camera != null
        }
        // The camera is started with ACTION_IMAGE_CAPTURE, and its intent must carry EXTRA_OUTPUT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera!!.action)
        // The camera writes its picture where the app told it to (the file provider's pictures
        // folder), and answers with no data.
        @Suppress("DEPRECATION")
        val output = camera!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Only the output URI's last segment is used; the file goes under the pictures folder the
        // file provider's URI points into.
        val path = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).path
        val picture = byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)
        // The test writes the file in the camera's place before answering.
        File(path).writeBytes(picture)
        // RESULT_OK with no data: the app must read the picture from the output it gave.
        shadowOf(activity).receiveResult(camera!!, Activity.RESULT_OK, null)
        val answer = "notifySelectPicture('license','$path','${Base64.encodeToString(picture, Base64.NO_WRAP)}')"
        waitFor { shadowOf(webView).lastEvaluatedJavascript == answer }
        assertEquals(answer, shadowOf(webView).lastEvaluatedJavascript)
        // Returned so the callers can check whether the file is kept.
        return File(path)
    }

    @Test
    fun aPhotoTakenByTheCameraReachesThePageThatAsked() {
        // With appType 1 the file is still there once the page has it.
        assertTrue(photoTakenForThePage(1).exists())
    }

    @Test
    fun aPhotoTakenForAPageThatAsksItsDeletionIsDeletedOnceThePageHasIt() {
        val photo = photoTakenForThePage(2)
        // The file is deleted after the answer reaches the page, so its absence is waited for.
        waitFor { !photo.exists() }
        assertFalse(photo.exists())
    }

    @Test
    fun aPageAskingForBluetoothOpensItsPermissionDialogWhoseButtonAsksForIt() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        // permissionType=BLUETOOTH opens the Bluetooth permission dialog over the page.
        assertTrue(webScreen().binding!!.webView.pageGoesTo("dcmdcs://com.ixvano.dcs/getPermissionState?permissionType=BLUETOOTH"))
        var dialog: BluetoothPermissionDialogFragment? = null
        waitFor {
            dialog = navHost.childFragmentManager.fragments.filterIsInstance<BluetoothPermissionDialogFragment>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // its button closes it and asks for Bluetooth's permissions
        dialog!!.binding!!.actionButton.performClick()
        // lastRequestedPermission stays null until the activity asks; scan comes before connect in
        // the request.
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The dialog closed and left the web view fragment current.
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aRefusedPhotoPermissionOpensTheCameraDialogWhoseButtonOpensTheSettings() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        // Below Android 12 a photo needs the storage permission, which the user refuses.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        // SDK_INT is set by reflection; finally sets it to VANILLA_ICE_CREAM whether or not the
        // request came.
        try {
            // The link is followed while SDK_INT reads R, so the request is for the storage
            // permission.
            assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/selectPicture?elementId=license&appType=1"))
            waitFor { shadowOf(activity).lastRequestedPermission != null }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        // The recorded request keeps its code and permissions after SDK_INT changes back.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The refusal is delivered by hand with the request's own code, as the system would
        // deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        var dialog: CameraPermissionDialogFragment? = null
        waitFor {
            dialog = navHost.childFragmentManager.fragments.filterIsInstance<CameraPermissionDialogFragment>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // Its button closes it and opens the app's page of the system settings.
        dialog!!.binding!!.actionButton.performClick()
        // The settings are opened by the dialog's button, not by the refusal itself.
        assertTheAppsSettingsOpen()
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
    }

    /** The system settings' page of this app, not another's, opens next. */
    private fun assertTheAppsSettingsOpen() {
        var settings: Intent? = null
        waitFor {
            // nextStartedActivity takes the intent off the queue, so each check looks for a new
            // start.
            settings = shadowOf(activity).nextStartedActivity
            settings != null
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings!!.action)
        // The data names this app's package, so the settings open at its own page and not another
        // app's.
        assertEquals("package:com.ixvano.android.dcarshare", settings!!.dataString)
    }

    @Test
    fun aPageChangingThePushSettingWithNotificationsOffOpensTheAppsSettings() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        // Notifications are turned off in the shadow NotificationManager before the page asks to
        // change the setting.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The link has no parameters; with notifications off the app opens its settings page.
        assertTrue(webScreen().binding!!.webView.pageGoesTo("dcmdcs://com.ixvano.dcs/changePushNotificationSetting"))
        assertTheAppsSettingsOpen()
    }

    @Test
    @Config(shadows = [ShadowWebViewContentStandIn::class, ShadowPdfDocumentStandIn::class])
    fun aPagesPdfIsWrittenAndShared() {
        launchHome()
        activity.navigateToUrl(activity.getHomeViewModel().myPageUrl)
        val webView = webScreen().binding!!.webView
        // type=pdf with fileName receipt: the file written is receipt.pdf.
        assertTrue(webView.pageGoesTo("dcmdcs://com.ixvano.dcs/openShareSheet?type=pdf&fileName=receipt"))
        // chosenFrom gives the share intent read below.
        val share = chosenFrom(activity)
        // A send of one PDF stream, not a view.
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        @Suppress("DEPRECATION")
        assertEquals("content://com.ixvano.android.dcarshare.provider/pictures/receipt.pdf",
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // The file lies where the content URI's pictures path points, in the external pictures
        // folder.
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "receipt.pdf")
        // Only the first four bytes are read: a PDF file starts with %PDF.
        assertEquals("%PDF", String(pdf.readBytes().copyOf(4)))
    }
}

/**
 * The device's media store: it knows where a picked photo's file lies (its _data column), the
 * photo 42 asked for by its id too.
 */
class MediaStoreStandIn : ContentProvider() {
    /**
     * Shared by every instance, so the test sets it before registering the provider.
     */
    companion object {
        var path: String? = null
    }

    /**
     * Nothing to set up; true reports the provider as created.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_data")).apply {
            // One _data row when the query has no selection or asks for exactly the id 42; any
            // other selection gets an empty cursor, so a lookup by a wrong id finds no file.
            if (selection == null || selectionArgs?.toList() == listOf("42")) addRow(arrayOf(path))
        }

    /**
     * Every URI is reported as an image, whatever it names.
     */
    override fun getType(uri: Uri): String = "image/jpeg"
    /**
     * Writes are not supported: insert gives no URI, and delete and update change no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** The media documents' provider: a document it names has no file path (_data) of its own. */
class MediaDocumentsStandIn : ContentProvider() {
    override fun onCreate() = true

    /**
     * Every query gets one row whose _data is null, whatever it asks, so the app cannot take a
     * file path from this provider.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf<Any?>(null)) }

    /**
     * Every URI is reported as an image.
     */
    override fun getType(uri: Uri): String = "image/jpeg"
    /**
     * Writes are not supported here either: no URI, no rows changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

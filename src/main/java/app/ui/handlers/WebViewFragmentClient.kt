package app.ui.handlers

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import callbacks.TaskCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.J1_2
import com.ixvano.android.dcarshare.common.NetworkConstant
import com.ixvano.android.dcarshare.common.ServiceType
import com.ixvano.android.dcarshare.common.WebViewType
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.BluetoothPermissionDialogFragment
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment
import logging.AppLog
import viewext.setOnSingleClickListener
import java.io.ByteArrayInputStream
import java.util.Locale

/**
 * Drives the fragment's screen state from WebView callbacks: error layout, loading indicator,
 * header title and the store-review trigger after a reservation page.
 */
class WebViewFragmentClient(val fragment: WebViewFragment): WebViewClient() {
    override fun onReceivedError(
        view: WebView,
        req: WebResourceRequest,
        rerr: WebResourceError
    ) {
        AppLog.debug("${rerr.errorCode}, ${req.url}")
        // Only main-frame failures swap in the error layout; a failed image or script inside an
        // otherwise loaded page leaves the WebView showing.
        if (req.isForMainFrame) {
            fragment.handleNavigationEvent(View.GONE)
            fragment.binding?.run {
                webView.visibility = View.GONE
                headerLayout.layoutPage.visibility = View.VISIBLE
            }
        }
    }
    override fun onReceivedHttpAuthRequest(
        view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?
    ) {
        // Credentials are sent automatically only when skipping is enabled and both id and
        // password are non-empty; otherwise the user is asked through the activity's dialog.
        if (fragment.appConfig.basicAuth.skip &&
            fragment.appConfig.basicAuth.id.isNotEmpty() &&
            fragment.appConfig.basicAuth.password.isNotEmpty()
        ) {
            AppLog.debug()
            handler.proceed(
                fragment.appConfig.basicAuth.id,
                fragment.appConfig.basicAuth.password
            )

        } else {
            (fragment.requireActivity() as MainActivity).showHttpAuthDialog(handler, host, realm)
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Subresources and requests without a URL are never intercepted; returning null lets the
        // WebView load them normally.
        if (request.url == null || request.isForMainFrame == false) {
            return null
        }
        val call = request.url.toString()
        AppLog.debug(call)
        // Main-frame requests the view model does not allow get an empty page
        if (!fragment.sharedViewModel.validateSslCert(request.url.toString())) {
            // An empty plain-text body replaces the page instead of letting the blocked request
            // reach the network.
            return WebResourceResponse(
                NetworkConstant.MineTypeTextPlain.rawValue, NetworkConstant.EncodingTypeUtf.rawValue,
                ByteArrayInputStream("".toByteArray())
            )

        }

        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val call = request.url.toString()
        AppLog.debug("shouldOverrideUrlLoading: $call")

        // The URL is recorded before the view model decides, so the view model sees it even when
        // loading is overridden.
        fragment.sharedViewModel.apply {
            pendingFilePath = call
            browserStarted = true
        }
        // True means the app handled the URL itself and the WebView must not load it.
        val isOverride: Boolean = fragment.sharedViewModel.handleUrlLoad(call, WebViewType.WebView)
        return isOverride
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        AppLog.debug("onPageFinished: $url")
        // The cookie is saved on both page start and page finish, so cookies set while the page
        // loads are kept as well.
        fragment.sharedViewModel.saveSessionCookie(url)
        fragment.sharedViewModel.apply {
            pendingFilePath = url
            browserStarted = true
        }
        val currentScreen = fragment.mainActivity.getCurrentFragment()
        if (currentScreen is WebViewFragment || currentScreen is BluetoothPermissionDialogFragment) {
            fragment.handleNavigationEvent(View.GONE)
        }

        // The page has finished, so the pending restart job is cancelled and cleared so a later
        // page start can begin a fresh one.
        fragment.restartJob?.cancel()
        fragment.restartJob = null

        // Counts new car-share reservations and asks for a store review every configured number of them
        val reviewHelper = fragment.sharedViewModel.reviewHelper
        val uri = Uri.parse(url)
        val host = Uri.parse(reviewHelper.environment.baseUrl).host
        // Evaluates to true only for a new, not yet counted car-share reservation on the
        // configured host's "/reserved" page whose count hits a multiple of the configured
        // interval; every other path falls through to false.
        val needReview = run {
            if (uri.host == host && uri.path == "/reserved") {
                AppLog.debug("hasNeedReview:url=$url")
                val reserveType = uri.getQueryParameter("reserveType")
                if (reserveType == null) {
                    AppLog.debug()
                } else if (reserveType != ServiceType.B2cOrix.rawValue &&
                    reserveType != ServiceType.B2cCommon.rawValue
                ) {
                    AppLog.debug("not quanorex. $reserveType")
                } else {
                    val reserveId = uri.getQueryParameter("reserveId")
                    if (reserveId == null) {
                        AppLog.debug()
                    } else if (!reserveId.startsWith("00")) {
                        AppLog.debug("not new. $reserveId")
                    } else {
                        AppLog.debug()
                        // The same reservation id seen twice in a row, for example on a reload, is
                        // counted once.
                        if (reserveId == reviewHelper.lastReserveId) {
                            AppLog.debug()
                        } else {
                            reviewHelper.lastReserveId = reserveId
                            val preferences = reviewHelper.preferences
                            val savedCount = preferences.completedReservationCount
                            // A saved value of -1 means nothing has been counted yet, so the first
                            // reservation stores 1.
                            val count = if (savedCount == -1) 1 else savedCount + 1
                            preferences.completedReservationCount = count
                            AppLog.debug()
                            val reservationCount =
                                reviewHelper.configRepository.remoteAppConfig.storeReview?.reservationCount
                            if (reservationCount != null) {
                                // A zero interval would divide by zero, so it disables the prompt.
                                // With an interval of 3, counts 3, 6 and 9 ask for a review.
                                if (reservationCount != 0) {
                                    val isTarget = count % reservationCount == 0
                                    AppLog.debug()
                                    return@run isTarget
                                }
                                AppLog.debug()
                            } else {
                                AppLog.debug()
                            }
                        }
                    }
                }
            }
            false
        }

        if (needReview) {
            AppLog.debug()
            val activity = fragment.mainActivity
            AppLog.debug()
            val baseContext = activity.baseContext
            val context = baseContext.applicationContext ?: baseContext
            val reviewManager = J1_2(J3.f_2(context))
            val reviewService = reviewManager.b as J3.f_2
            val playCoreLogger = J3.f_2.c
            playCoreLogger.a("requestInAppReview (%s)", reviewService.b)
            // Without a service connection the request is completed at once with a failed status
            // carrying error code -1, and no review flow is shown.
            val request = if (reviewService.a == null) {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e(
                        "PlayCore",
                        K3.f_2.c(playCoreLogger.a, "Play Store app is either not installed or not the official version")
                    )
                }
                val errorMessages = L3.a_2.a
                val reviewError = String.format(
                    Locale.getDefault(), "Review Error(%d): %s", -1,
                    if (!errorMessages.containsKey(-1)) ""
                    else (errorMessages[-1] as String) +
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                            (L3.a_2.b[-1] as String) + ")"
                )
                T3.b_2.s(C2.k(Status(-1, reviewError, null, null)))
            } else {
                val source = c3.i_2()
                val connection = reviewService.a
                val requestTask = J3.d_2(reviewService, source, source, 0)
                // The task source is registered under the connection's lock before the request is
                // posted to the connection's handler.
                synchronized(connection.f) {
                    connection.e.add(source)
                    source.a.b(J1_2(connection, 7, source))
                }
                synchronized(connection.f) {
                    if (connection.k.getAndIncrement() > 0) {
                        val connectionLogger = connection.b
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", K3.f_2.c(connectionLogger.a, "Already connected to the service."))
                        }
                    }
                }
                connection.a().post(J3.d_2(connection, source, requestTask, 1))
                source.a
            }
            // Both branches yield a task, so the result callback is attached the same way whether
            // the request was posted or failed at once.
            request.b(TaskCallback(reviewManager, 12, activity))
        }

    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppLog.debug("onPageStarted: $url")

        fragment.sharedViewModel.saveSessionCookie(url)

        fragment.binding?.apply {
            headerLayout.layoutPage.visibility = View.GONE
            webView.visibility = View.VISIBLE
        }
        // Shows the loading state at each page start; onPageFinished or a main-frame error hides
        // it again.
        fragment.handleNavigationEvent(View.VISIBLE)
        fragment.startLoadingJob()

        val (screenType, screenTitle) = fragment.sharedViewModel.getPageTypeAndTitle(url)

        // Only pages of the "with header" type show the title bar, and they rebind its back button
        // and title on each page start.
        when (screenType) {
            WebViewType.WebView -> {

                fragment.binding?.reloadLayout?.layoutTitle?.visibility = View.GONE
            }
            WebViewType.WebViewWithHeader -> {
                fragment.binding?.reloadLayout?.layoutTitle?.visibility = View.VISIBLE
                fragment.binding?.reloadLayout?.commonHeaderIconBack
                    ?.setOnSingleClickListener(WebViewClickAction(fragment, 0))
                fragment.binding?.reloadLayout?.textTitle?.text = screenTitle
            }
            else -> Unit
        }
    }

}

/*
 * Hooks a WebViewFragment into the web view's loading lifecycle. onPageStarted shows the web view,
 * hides the error header, shows navigation, restarts the fragment's coroutine and sets up the
 * reload bar by page type. onReceivedError reverses that for main-frame failures. onPageFinished
 * hides navigation again, cancels the restart job and may ask for a store review. URL decisions
 * and certificate checks go to the shared view model, and both page callbacks store the session
 * cookie. Basic-auth challenges are answered with stored credentials or a dialog.
 */
package app.ui.handlers

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixvano.android.dcarshare.common.NetworkConstant
import com.ixvano.android.dcarshare.common.ServiceType
import com.ixvano.android.dcarshare.common.WebViewType
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.BluetoothPermissionDialogFragment
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment
import util.setOnSingleClickListener
import java.io.ByteArrayInputStream
import timber.log.Timber

class WebViewFragmentClient(val fragment: WebViewFragment): WebViewClient() {
    override fun onReceivedError(
        view: WebView,
        req: WebResourceRequest,
        rerr: WebResourceError
    ) {
        Timber.d("${rerr.errorCode}, ${req.url}")
        // Failures of images, scripts and other subresources are only logged, and the page stays
        // visible.
        if (req.isForMainFrame) {
            fragment.handleNavigationEvent(View.GONE)
            fragment.binding?.run {
                webView.visibility = View.GONE
                headerLayout.root.visibility = View.VISIBLE
            }
        }
    }
    override fun onReceivedHttpAuthRequest(
        view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?
    ) {
        // All three checks must pass. An enabled skip flag with an empty id or password still
        // shows the dialog.
        if (fragment.appConfig.basicAuth.skip &&
            fragment.appConfig.basicAuth.id.isNotEmpty() &&
            fragment.appConfig.basicAuth.password.isNotEmpty()
        ) {
            Timber.d("proceed with the stored basic auth")
            handler.proceed(
                fragment.appConfig.basicAuth.id,
                fragment.appConfig.basicAuth.password
            )

        } else {
            (fragment.requireActivity() as MainActivity).showHttpAuthDialog(handler, host, realm)
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Returning null lets the WebView load the request itself. Subframe requests, and
        // main-frame URLs that pass the check, are left untouched.
        if (request.url == null || request.isForMainFrame == false) {
            return null
        }
        val call = request.url.toString()
        Timber.d(call)
        // Main-frame requests the view model does not allow get an empty page
        if (!fragment.sharedViewModel.validateSslCert(request.url.toString())) {
            // The blocked URL is answered locally from an in-memory stream, so nothing is fetched
            // for it.
            return WebResourceResponse(
                NetworkConstant.MineTypeTextPlain.rawValue, NetworkConstant.EncodingTypeUtf.rawValue,
                ByteArrayInputStream("".toByteArray())
            )

        }

        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val call = request.url.toString()
        Timber.d("shouldOverrideUrlLoading: $call")

        // The URL is stored before handleUrlLoad is called, just as onPageFinished stores the
        // finished URL.
        fragment.sharedViewModel.apply {
            pendingFilePath = call
            browserStarted = true
        }
        // true makes the WebView cancel this load; false lets it continue.
        val isOverride: Boolean = fragment.sharedViewModel.handleUrlLoad(call, WebViewType.WebView)
        return isOverride
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished: $url")
        fragment.sharedViewModel.saveSessionCookie(url)
        fragment.sharedViewModel.apply {
            pendingFilePath = url
            browserStarted = true
        }
        val currentScreen = fragment.parentActivity.getCurrentFragment()
        // Navigation is hidden only when a WebViewFragment or the Bluetooth permission dialog is
        // the current fragment.
        if (currentScreen is WebViewFragment || currentScreen is BluetoothPermissionDialogFragment) {
            fragment.handleNavigationEvent(View.GONE)
        }

        // Cancels the job and drops the reference, so a second finish without a new start finds
        // null here.
        fragment.restartJob?.cancel()
        fragment.restartJob = null

        // Counts new car-share reservations and asks for a store review every configured number of them
        val reviewHelper = fragment.sharedViewModel.reviewHelper
        val uri = Uri.parse(url)
        val host = Uri.parse(reviewHelper.appConfig.baseUrl).host
        // Yields true only on the single path that returns isTarget. Every other branch ends at
        // the false at the bottom.
        val needReview = run {
            // Only the /reserved path on the configured base URL's host counts; any other host or
            // path skips every check.
            if (uri.host == host && uri.path == "/reserved") {
                Timber.d("hasNeedReview:url=$url")
                val reserveType = uri.getQueryParameter("reserveType")
                if (reserveType == null) {
                    Timber.d("no reserveType")
                } else if (reserveType != ServiceType.B2cOrix.rawValue &&
                    reserveType != ServiceType.B2cCommon.rawValue
                ) {
                    Timber.d("not quanorex. $reserveType")
                } else {
                    val reserveId = uri.getQueryParameter("reserveId")
                    if (reserveId == null) {
                        Timber.d("no reserveId")
                    } else if (!reserveId.startsWith("00")) {
                        Timber.d("not new. $reserveId")
                    } else {
                        Timber.d("new reservation. $reserveId")
                        // Remembering the last id keeps a reload of the same page from counting
                        // the same reservation twice.
                        if (reserveId == reviewHelper.lastReserveId) {
                            Timber.d("already counted. $reserveId")
                        } else {
                            reviewHelper.lastReserveId = reserveId
                            val preferences = reviewHelper.repository
                            val savedCount = preferences.reservationCount
                            // A stored -1 means no count yet, so the first reservation gives 1; a
                            // stored 4 becomes 5.
                            val count = if (savedCount == -1) 1 else savedCount + 1
                            preferences.reservationCount = count
                            Timber.d("reservation count=$count")
                            val reservationCount =
                                reviewHelper.remoteConfigLookup.remoteAppConfig.storeReview?.reservationCount
                            if (reservationCount != null) {
                                if (reservationCount != 0) {
                                    // With an interval of 3, counts 3, 6 and 9 ask for a review
                                    // and the others do not. An interval of 0 is skipped before
                                    // the modulo, so there is no division by zero.
                                    val isTarget = count % reservationCount == 0
                                    Timber.d("review target=$isTarget")
                                    return@run isTarget
                                }
                                Timber.d("review interval is 0")
                            } else {
                                Timber.d("no review interval")
                            }
                        }
                    }
                }
            }
            false
        }

        if (needReview) {
            Timber.d("request review")
            val activity = fragment.parentActivity
            Timber.d("request review flow")
            val baseContext = activity.baseContext
            // Falls back to the base context when it has no application context.
            val context = baseContext.applicationContext ?: baseContext
            val reviewManager = ReviewManagerFactory.create(context)
            // Without a connection to the Play Store the request fails at once, and no review flow
            // is shown.
            val request = reviewManager.requestReviewFlow()
            // The review flow is launched only when the request succeeds.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(activity, task.result)
                }
            }
        }

    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("onPageStarted: $url")

        fragment.sharedViewModel.saveSessionCookie(url)

        fragment.binding?.apply {
            // Undoes what onReceivedError set for a failed main frame.
            headerLayout.root.visibility = View.GONE
            webView.visibility = View.VISIBLE
        }
        fragment.handleNavigationEvent(View.VISIBLE)
        fragment.restartCoroutine()

        // The page type decides whether the reload bar shows. For WebViewWithHeader, its image
        // runs handleBack on a single click and its title shows screenTitle. Any other type leaves
        // the bar as it was.
        val (screenType, screenTitle) = fragment.sharedViewModel.getPageTypeAndTitle(url)

        when (screenType) {
            WebViewType.WebView -> {

                fragment.binding?.reloadLayout?.root?.visibility = View.GONE
            }
            WebViewType.WebViewWithHeader -> {
                fragment.binding?.reloadLayout?.root?.visibility = View.VISIBLE
                fragment.binding?.reloadLayout?.image
                    ?.setOnSingleClickListener { fragment.handleBack() }
                fragment.binding?.reloadLayout?.title?.text = screenTitle
            }
            else -> Unit
        }
    }

}

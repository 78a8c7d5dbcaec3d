/*
 * Extends WebView page handling for the dialog fragment. Basic-auth challenges are answered with
 * stored credentials or passed to the activity's dialog. Each page start shows the overlay and
 * arms a timeout job that loads an inline error page. Page start also sets the header, title and
 * message tabs from the view model's page type and tab info. Page finish clears the overlay and
 * the timer, and a main-frame error shows the reload layout. Main-frame requests that fail the
 * view model's certificate check receive an empty text response.
 */
package app.ui.handlers

import android.graphics.Bitmap
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.NetworkConstant
import com.ixvano.android.dcarshare.common.WebViewType
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import timber.log.Timber

 /**
 * WebViewClientを実装してページ読み込み処理を拡張
 * @param dialogFragment 親のDialogFragment
 */
class MultipleWebViewClient(
    private val dialogFragment: MultipleWebViewDialogFragment
) : WebViewClient() {
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?
    ) {
        // Stored credentials are used only when skip is set and both id and password are
        // non-empty. Otherwise the activity's dialog receives the handler and must proceed or
        // cancel it.
        if (dialogFragment.appConfig.basicAuth.skip && dialogFragment.appConfig.basicAuth.id.isNotEmpty() && dialogFragment.appConfig.basicAuth.password.isNotEmpty()) {
            Timber.d("proceed with the stored basic auth")
            handler.proceed(
                dialogFragment.appConfig.basicAuth.id,
                dialogFragment.appConfig.basicAuth.password
            )
        } else {
            (dialogFragment.requireActivity() as MainActivity).showHttpAuthDialog(
                handler,
                host,
                realm
            )
        }
    }

    /**
     * ページロード開始時の処理
     * @param view 対象WebView
     * @param url 読み込むURL
     * @param favicon favicon
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("onPageStarted: $url")
        MultipleWebViewDialogFragment.updateBackIcon(dialogFragment, url)
        dialogFragment.messageViewModel.saveSessionCookie(url)
        // A new load hides the reload layout shown by onReceivedError and makes the WebView
        // visible again.
        dialogFragment.binding?.let { binding ->
            binding.reloadLayout.root.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
        dialogFragment.setOverlayVisibility(View.VISIBLE)
        // Any timeout job left from a previous load is cancelled first, so ioScope holds at most
        // one timer.
        dialogFragment.ioScope?.cancel(null)
        dialogFragment.ioScope = null

        dialogFragment.ioScope = dialogFragment.lifecycleScope.launch {
            // HTTP_TIMEOUT is multiplied by 1000 because delay takes milliseconds; a value of 30
            // gives a 30000 ms timer. When a page finishes in time, onPageFinished cancels the
            // timer before it fires.
            kotlinx.coroutines.delay(DQuanoRexApplication.HTTP_TIMEOUT.toLong() * 1000)
            // If the fragment has no context when the timer fires, nothing is changed.
            dialogFragment.context?.let { context ->
                withContext(Dispatchers.Main) {
                    Timber.d("page load timed out")
                    dialogFragment.binding?.webView?.stopLoading()
                    dialogFragment.binding?.webView?.invalidate()
                    val errorHtml = """
                            <html>
                            <head><meta name="viewport" content="width=device-width, initial-scale=1"></head>
                            <body>
                            <div style="display: flex; gap: 2px; align-items: center;">
                            <div><img src="file:///android_asset/ic_url_load_fail.png" width="100" height="80" style="vertical-align: middle;">
                            </div>
                            <div>読み込みに失敗しました</div>
                            <hr style="border: none; border-top: 1px solid #ccc; margin: 2px 0;">
                            <div style="background-color: rgb(245 245 245); padding: 4px; border-radius: 4px;">復旧するまでしばらくお待ちください</div>
                            </div>
                            </body>
                            </html>
                        """.trimIndent()
                    dialogFragment.binding?.webView?.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null)
                }
            }
        }
        // Header and tab changes apply only to the Multiple and MultipleWithHeader page types.
        // Other types return here, after the timer is already armed.
        val (appType, title) = dialogFragment.messageViewModel.getPageTypeAndTitle(url)
        if (appType != WebViewType.Multiple && appType != WebViewType.MultipleWithHeader) return
        // With tab info, the header is shown, and the title appears only when showTitle is set.
        // Tabs appear only when showTab is set and the pair LiveData's first value is true; a null
        // value keeps them hidden.
        dialogFragment.messageViewModel.getMessageTabInfo(url)?.let { tabInfo ->
            dialogFragment.binding?.let { binding ->
                val bannerBinding = binding.messageTabs
                val headerBinding = binding.headerBinding
                headerBinding.root.visibility = View.VISIBLE
                headerBinding.titleText.text = if (tabInfo.showTitle) {
                    title
                } else ""
                bannerBinding.root.visibility =
                    if (tabInfo.showTab && (dialogFragment.messageViewModel.tabBean.pairLiveData.value?.first == true)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                dialogFragment.updateMessageTabs(tabInfo.type)
            }
        } ?: run {
            dialogFragment.binding?.let { binding ->
                val bannerBinding = binding.messageTabs
                val headerBinding = binding.headerBinding
                headerBinding.root.visibility =
                    if (appType == WebViewType.MultipleWithHeader) View.VISIBLE else View.GONE
                headerBinding.titleText.text = title
                bannerBinding.root.visibility = View.GONE
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // The URL and the started flag are recorded before the view model decides. Returning true
        // stops the WebView from loading the URL itself.
        val url = request.url.toString()
        Timber.d("shouldOverrideUrlLoading: $url")
        dialogFragment.messageViewModel.pendingFilePath = url
        dialogFragment.messageViewModel.browserStarted = true
        return dialogFragment.messageViewModel.handleUrlLoad(url, WebViewType.Multiple)
    }

    /**
     * ページロード完了時の処理
     * @param view 対象のWebView
     * @param url 読み込み完了したURL
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished: $url")
        // Repeats the bookkeeping from shouldOverrideUrlLoading and cancels the timer armed in
        // onPageStarted, so the inline error page never replaces a page that has finished.
        dialogFragment.messageViewModel.saveSessionCookie(url)
        dialogFragment.messageViewModel.pendingFilePath = url
        dialogFragment.messageViewModel.browserStarted = true
        dialogFragment.setOverlayVisibility(View.GONE)
        dialogFragment.ioScope?.cancel(null)
        dialogFragment.ioScope = null
        dialogFragment.messageViewModel.getMessageTabInfo(url)?.let {
            // On a top page the back history is cleared, then the back icon is recomputed from the
            // emptied history.
            if (it.topPage) {
                dialogFragment.binding?.webView?.clearHistory()
                MultipleWebViewDialogFragment.updateBackIcon(dialogFragment, url)
            }
        }
    }

    /**
     * WebView内で読み込むリソースをインターセープト
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Only main-frame requests are checked; for everything else the method returns null and
        // the WebView loads normally. A failed check replaces the page with an empty plain-text
        // body in UTF-8.
        request.let { req ->
            if (req.url != null && req.isForMainFrame) {
                Timber.d(req.url.toString())
                if (!dialogFragment.messageViewModel.validateSslCert(req.url.toString())) {
                    val interceptResponse = WebResourceResponse(
                        NetworkConstant.MineTypeTextPlain.rawValue, // 返却する MIME タイプ (null可)
                        NetworkConstant.EncodingTypeUtf.rawValue, // 返却する encoding (null可)
                        ByteArrayInputStream("".toByteArray())
                    )
                    return interceptResponse // インターセプトレスポンスを返す
                }
            }
        }
        return null
    }

    /**
     * エラー発生時の処理
     * - エラー表示画面の表示
     */
    override fun onReceivedError(
        view: WebView,
        req: WebResourceRequest,
        rerr: WebResourceError
    ) {
        val errorCode = rerr.errorCode
        Timber.d("Error Code: $errorCode, URL: ${req.url}")
        // Subresource errors are only logged. A main-frame error hides the overlay and the WebView
        // and shows the reload layout, which the next onPageStarted hides again.
        if (req.isForMainFrame) {
            dialogFragment.setOverlayVisibility(View.GONE)
            dialogFragment.binding?.let {
                it.webView.visibility = View.GONE
                it.reloadLayout.root.visibility = View.VISIBLE
            }
        }
    }
}

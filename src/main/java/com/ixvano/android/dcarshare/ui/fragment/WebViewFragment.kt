/*
 * Hosts web pages in a WebView and connects them to native screens through the activity-scoped
 * UrlRouterViewModel. onCreateView subscribes to each of the view model's events with a handler
 * object, mostly FragmentActionHandler chosen by an integer. It then configures the WebView and
 * decides whether to restore saved state or load a URL. Back presses go through handleBack, which
 * prefers the page history before leaving. saveWebViewState stores a Bundle in the view model's
 * savedState, and the next onCreateView restores it once and clears it.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.model.data.AppConfig
import app.skb.ServiceUrls
import app.banner.BannerTouchListener
import app.databinding.ScreenReloadWebBinding
import app.ui.SkbUseStartDialogAction
import timber.log.Timber
import app.navigation.FragmentNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.FragmentActionHandler
import app.ui.handlers.GeolocationPermissionClient
import app.ui.handlers.WebViewCommand
import app.ui.handlers.WebViewFragmentArgs
import app.ui.handlers.WebViewFragmentClient
import app.ui.handlers.WebViewPdfPrintAction
import app.ui.handlers.WebViewPermissionCallback
import app.ui.handlers.WebViewTypeHandler
import util.observeNonNull
import util.setOnSingleClickListener
import app.quanorex.viewmodel.ToastErrorViewModel
import app.quanorex.viewmodel.UrlRouterViewModel
import web.UserAgentHelper

class WebViewFragment : BaseQuanoRexFragment() {

    @JvmField
    var binding: ScreenReloadWebBinding? = null
    /**
     * args.url and args.backFromNative decide what onCreateView loads, and args.url also limits
     * how far handleBack walks the history.
     */
    val args by navArgs<WebViewFragmentArgs>()
    val appConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfig>() }
    /**
     * Supplies sorryUrl, which handleBack compares against the current page.
     */
    private val urlHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ServiceUrls>() }
    @get:JvmName("getSharedViewModel")
    internal val sharedViewModel: UrlRouterViewModel by activityViewModel()
    @JvmField
    val navigator: Lazy<ToastErrorViewModel> = activityViewModel()

    /** Where the last touch on the page was lifted (x, y); the picture menu opens there. */
    @JvmField
    var webState: Pair<Float, Float>? = null

    @JvmField
    var savedStatus: Int? = null

    /**
     * Result launchers are registered as property initialisers because registerForActivityResult
     * must be called before the fragment is created; results go to the shared view model.
     * They pass through WebViewPermissionCallback on the way.
     */
    val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WebViewPermissionCallback(this, 0) as ActivityResultCallback<ActivityResult>
        )

    /**
     * Opens the system photo picker; the callback receives a null Uri when nothing is picked.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            WebViewPermissionCallback(this, 1) as ActivityResultCallback<Uri?>
        )

    /**
     * Requests several permissions at once; the result maps each permission name to whether it was
     * granted.
     */
    val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            WebViewPermissionCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>
        )

    /**
     * Makes WebViews in the process render the whole document rather than only the visible part;
     * it has to run before any WebView is created, so it is called in the initializer.
     */
    init {
        WebView.enableSlowWholeDocumentDraw()
    }

    /**
     * [BACK]操作時の処理。
     * 過去に表示したページがある場合、そのページに戻る。
     * 存在しない場合はフラグメントを閉じる。
     */
    override fun exitFragment() {
        handleBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ScreenReloadWebBinding.inflate(inflater, container, false)
        // Copied into a local once so the many lambdas below share the same instance.
        val sharedViewModel = sharedViewModel

        // Every observer is bound to viewLifecycleOwner, so each new view subscribes afresh and
        // old subscriptions end with the old view; the integer passed to FragmentActionHandler
        // selects the action it performs.
        observeNonNull(sharedViewModel.unusedEvent2, viewLifecycleOwner) { visibility ->
            FragmentActionHandler(this, 7).invoke(visibility)
        }
        // The arguments here are in the opposite order from the shareFileNameEvent observer, which
        // selects a different WebViewPdfPrintAction constructor.
        observeNonNull(sharedViewModel.sslErrorEvent, viewLifecycleOwner) { unit ->
            WebViewPdfPrintAction(binding, this).invoke(unit)
        }
        observeNonNull(sharedViewModel.startupErrorEvent, viewLifecycleOwner) { errorType ->
            FragmentActionHandler(this, 18).invoke(errorType)
        }
        observeNonNull(sharedViewModel.toastEvent, viewLifecycleOwner) { toastData ->
            FragmentActionHandler(this, 19).invoke(toastData)
        }
        observeNonNull(sharedViewModel.navigationEvent, viewLifecycleOwner) { type ->
            WebViewTypeHandler(this).invoke(type)
        }
        observeNonNull(sharedViewModel.datePickerEvent, viewLifecycleOwner) { date ->
            FragmentActionHandler(this, 0).invoke(date)
        }
        observeNonNull(sharedViewModel.dateTimePickerEvent, viewLifecycleOwner) { date ->
            FragmentActionHandler(this, 22).invoke(date)
        }
        observeNonNull(sharedViewModel.idmUnlockEvent, viewLifecycleOwner) { idm ->
            FragmentActionHandler(this, 1).invoke(idm)
        }
        observeNonNull(sharedViewModel.unusedEvent3, viewLifecycleOwner) {
            FragmentActionHandler(this, 2).invoke(it)
        }
        observeNonNull(sharedViewModel.unusedEvent4, viewLifecycleOwner) {
            FragmentActionHandler(this, 3).invoke(it)
        }
        // WebViewCommand with 0 receives the base URL, and with 1 (below) receives the script from
        // modalEvent.
        observeNonNull(sharedViewModel.baseUrlEvent, viewLifecycleOwner) { baseUrl ->
            WebViewCommand(binding, 0).invoke(baseUrl)
        }
        // A new view's page never asked for the last page's answer (a modal page above and the page
        // under it both still get each answer given while they show).
        sharedViewModel.modalEvent.value = null
        observeNonNull(sharedViewModel.modalEvent, viewLifecycleOwner) { script ->
            WebViewCommand(binding, 1).invoke(script)
        }
        observeNonNull(sharedViewModel.missingPermissionEvent, viewLifecycleOwner) { permissionsAndCode ->
            FragmentActionHandler(this, 4).invoke(permissionsAndCode)
        }
        observeNonNull(sharedViewModel.bluetoothSettingEvent, viewLifecycleOwner) {
            FragmentActionHandler(this, 5).invoke(it)
        }
        observeNonNull(sharedViewModel.shareFileNameEvent, viewLifecycleOwner) { fileName ->
            WebViewPdfPrintAction(this, binding).invoke(fileName)
        }
        observeNonNull(sharedViewModel.browserEvent, viewLifecycleOwner) { intentAndUrl ->
            FragmentActionHandler(this, 6).invoke(intentAndUrl)
        }
        observeNonNull(sharedViewModel.fallbackEvent, viewLifecycleOwner) { unit ->
            FragmentActionHandler(this, 8).invoke(unit)
        }
        // Four observers also call notifyParentActivity after their handler has run: blankEvent,
        // galleryEvent, appSettingsEvent and closeWebViewEvent.
        observeNonNull(sharedViewModel.blankEvent, viewLifecycleOwner) { intent ->
            FragmentActionHandler(this, 9).invoke(intent)
            notifyParentActivity()
        }
        observeNonNull(sharedViewModel.galleryEvent, viewLifecycleOwner) { unit ->
            FragmentActionHandler(this, 10).invoke(unit)
            notifyParentActivity()
        }
        observeNonNull(sharedViewModel.appSettingsEvent, viewLifecycleOwner) { intent ->
            FragmentActionHandler(this, 11).invoke(intent)
            notifyParentActivity()
        }
        observeNonNull(sharedViewModel.unusedEvent, viewLifecycleOwner) {
            FragmentActionHandler(this, 12).invoke(it)
        }
        observeNonNull(sharedViewModel.closeWebViewEvent, viewLifecycleOwner) { type ->
            FragmentActionHandler(this, 13).invoke(type)
            notifyParentActivity()
        }
        observeNonNull(sharedViewModel.backScreenEvent, viewLifecycleOwner) { url ->
            FragmentActionHandler(this, 14).invoke(url)
        }
        observeNonNull(sharedViewModel.returnConfirmationEvent, viewLifecycleOwner) { args ->
            FragmentActionHandler(this, 15).invoke(args)
        }
        observeNonNull(sharedViewModel.returnCompletionEvent, viewLifecycleOwner) {
            FragmentActionHandler(this, 16).invoke(it)
        }
        observeNonNull(sharedViewModel.lectureModalEvent, viewLifecycleOwner) { args ->
            FragmentActionHandler(this, 17).invoke(args)
        }

        binding.webView.apply {
            settings.apply {
                // Fixes text at 100 percent so page text does not follow the system font scale.
                textZoom = 100
                javaScriptEnabled = true
                domStorageEnabled = true
                setGeolocationEnabled(true)

                // The helper is given the WebView's default user agent and returns the string sent
                // with every request.
                userAgentString = UserAgentHelper.buildUserAgent(
                    context,
                    userAgentString
                )
                // Uses the cache according to the HTTP caching headers of each response.
                cacheMode = WebSettings.LOAD_DEFAULT
                Timber.d("")
            }

            // Chrome callbacks go to GeolocationPermissionClient; together with
            // setGeolocationEnabled above, pages can ask for location.
            webChromeClient = GeolocationPermissionClient(1)

            CookieManager.getInstance().apply {
                // WebView rejects third-party cookies by default on newer Android versions, so
                // pages that rely on cookies from other domains need this.
                setAcceptThirdPartyCookies(binding.webView, true)
            }

            // Keeps parents from taking touch gestures so the page gets its own scrolling;
            // returning false lets the WebView handle the event normally.
            // The touch listener records where the touch was lifted (webState) and returns false.
            val touchListener = BannerTouchListener(this@WebViewFragment, 4, this)
            setOnTouchListener { view, event ->
                requestDisallowInterceptTouchEvent(true)
                touchListener.onTouch(view, event)
            }
            // Page-loading callbacks go to WebViewFragmentClient, which receives this fragment.
            webViewClient = WebViewFragmentClient(this@WebViewFragment)
        }

        // WebViewの状態
        val webViewState = sharedViewModel.savedState

        binding.webView.apply {
            // Three cases are tried in order: the Bundle from saveWebViewState, then
            // restoredState, then a fresh load. For example, with no saved state and an empty
            // args.url, appConfig.baseUrl is loaded.
            if (webViewState != null) {
                // ブラウザ機能によるブラウザ復元
                Timber.d("")
                restoreState(webViewState)
                // Cleared so that a later onCreateView does not restore the same Bundle a second
                // time.
                sharedViewModel.savedState = null

                // ネイティブ画面からの復帰でなければ初期URLを開く
                if (!args.backFromNative && args.url.isNotEmpty()) {
                    // When backFromNative is true or args.url is empty, the restored page is kept
                    // as it is.
                    Timber.d("")
                    loadUrl(args.url)
                }
            } else if (sharedViewModel.restoredState != null) {
                // 保存済みの状態から復元
                if (args.url == "https://faq.vehicle-share.example/faq/show/1192?site_domain=default") {
                    // このURLは状態を復元せずに読み込み直す
                    loadUrl(args.url)
                } else {
                    // Unlike savedState, restoredState is not cleared here, so every new view
                    // restores it again and reopens the dialog.
                    restoreState(sharedViewModel.restoredState!!)
                    notifyParentActivity()
                    FragmentNavigator.navigate(this@WebViewFragment, SkbUseStartDialogAction(false))
                }
            } else {
                Timber.d("")
                loadUrl(args.url.ifEmpty { appConfig.baseUrl })
            }
        }

        // The header button reloads only the current page and does not reset history.
        binding.headerLayout.button.setOnSingleClickListener {
            binding.webView.reload()
        }

        // Stored last, so handleBack returns early until the view has been fully set up.
        this.binding = binding

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Turns the view model's whitelist check back on once this fragment leaves its activity.
        sharedViewModel.setWhiteListCheck(true)
    }

    fun handleBack() {
        val binding = binding ?: return

        // While overlayVisibility is 0, the back press is ignored.
        if (overlayVisibility == 0) return

        val webView = binding.webView
        // Order matters: the sorry page finishes the whole activity even when it has history.
        // History is used only away from args.url. For example, opened at A and then moved to B,
        // back returns to A; back at A leaves the fragment.
        when {
            webView.url == urlHolder.sorryUrl -> {
                Timber.d("")
                parentActivity.finish()
            }
            webView.canGoBack() && webView.url != args.url -> {
                Timber.d("")
                webView.goBack()
            }
            else -> {
                Timber.d("")
                FragmentNavigator.navigateBack(this)
            }
        }
    }

    fun handleNavigationEvent(eventType: Int) {
        // With SkbUseStartDialogFragment on top, any event only notifies the activity. Otherwise 0
        // resets the activity, 4 and 8 notify it, and other values do nothing.
        val fragment = parentActivity.getCurrentFragment()
        if (fragment != null && fragment is SkbUseStartDialogFragment) {
            notifyParentActivity()
            return
        }
        when (eventType) {
            0 -> resetParentActivity()
            4, 8 -> notifyParentActivity()
        }
    }

    companion object {
        @JvmStatic
        fun saveWebViewState(webViewFragment: WebViewFragment) {
            // Does nothing once the view is gone. The Bundle goes into the activity-scoped view
            // model, so it outlives this fragment and the next onCreateView restores it.
            webViewFragment.binding?.webView?.let { webView ->
                Timber.d("")
                Bundle()
                    .apply {
                        webView.saveState(this)
                    }
                    .also {
                        webViewFragment.sharedViewModel.savedState = it
                    }
            }
        }
    }

}

package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.X_2
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.d_2
import com.ixvano.android.dcarshare.model.data.AppConfig
import data.UrlHolder
import app.databinding.ScreenReloadWebBinding
import app.ui.SkbUseStartDialogAction
import java.util.UUID
import log.LoggerHolder
import navigation.FragmentNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.GeolocationPermissionClient
import app.ui.handlers.WebViewFragmentArgs
import app.ui.handlers.WebViewFragmentClient
import util.PanelAnimationUtil
import viewmodel.NavigationManager
import app.quanorex.viewmodel.UrlRouterViewModel
import web.UserAgentBuilder

/**
 * Hosts the app's web content and answers events from the activity-scoped UrlRouterViewModel,
 * passing values back to the page through JavaScript commands.
 */
class WebViewFragment : BaseQuanoRexFragment() {

    private var binding: ScreenReloadWebBinding? = null
    val args by navArgs<WebViewFragmentArgs>()
    val appConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfig>() }
    private val urlHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UrlHolder>() }
    val sharedViewModel: UrlRouterViewModel by activityViewModel()
    private val navigator: NavigationManager by viewModel()

    private var webState: Pair<UUID, UUID>? = null

    private var savedStatus: Int? = null

    /**
     * Result launchers are registered as property initialisers because registerForActivityResult
     * must be called before the fragment is created; results go to the shared view model.
     */
    private val filePickerLauncher =
        registerForActivityResult(X_2(3)) { result ->
            sharedViewModel.onFilePickerResult(result)
        }

    private val permissionLauncher =
        registerForActivityResult(X_2(1)) { result ->
            sharedViewModel.onPermissionResult(result)
        }

    private val cameraLauncher =
        registerForActivityResult(X_2(2)) { result ->
            sharedViewModel.onPhotoTakenResult(result)
        }

    init {
        // Lets the WebView draw its whole document instead of only the visible part, which must be
        // set before any WebView is created.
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
        val sharedViewModel = sharedViewModel

        // Observers use viewLifecycleOwner so they stop when the view is destroyed and are not
        // added twice when the view is recreated.
        d_2.y(sharedViewModel.unusedEvent2, viewLifecycleOwner) { bool ->
            handleDownload(bool)
        }
        d_2.y(sharedViewModel.sslErrorEvent, viewLifecycleOwner) { sslErrorHandler ->
            handleSslError(sslErrorHandler, binding)
        }
        d_2.y(sharedViewModel.loadingEvent, viewLifecycleOwner) { isLoading ->
            handleLoading(isLoading)
        }
        d_2.y(sharedViewModel.toastEvent, viewLifecycleOwner) { toastData ->
            handleToast(toastData)
        }
        // The value is placed inside single quotes in the script, so a quote in it would break the
        // call.
        d_2.y(sharedViewModel.deviceInfo.deviceInfoFirst, viewLifecycleOwner) { macAddress ->
            handleJavaScriptCommand(binding, binding.webView) {
                "deviceInfoBluetoothAddressCallback('$macAddress')"
            }
        }
        d_2.y(sharedViewModel.deviceInfo.deviceInfoSecond, viewLifecycleOwner) { devicePushToken ->
            handleDevicePush(devicePushToken)
            notifyParentActivity()
        }
        d_2.y(sharedViewModel.deviceInfo.deviceInfoThird, viewLifecycleOwner) {
            handleDeviceInfoToken(it)
        }
        d_2.y(sharedViewModel.navigationEvent, viewLifecycleOwner) { type ->
            handleAction(type)
        }
        d_2.y(sharedViewModel.datePickerEvent, viewLifecycleOwner) { date ->
            handleDatePicker(date)
        }
        d_2.y(sharedViewModel.dateTimePickerEvent, viewLifecycleOwner) { date ->
            handleDateTimePicker(date)
        }
        d_2.y(sharedViewModel.idmUnlockEvent, viewLifecycleOwner) { idm ->
            handleIdmUnlock(idm)
        }
        d_2.y(sharedViewModel.unusedEvent3, viewLifecycleOwner) {
            handleIdmLock()
        }
        d_2.y(sharedViewModel.unusedEvent4, viewLifecycleOwner) {
            handleIdmCheck()
        }
        d_2.y(sharedViewModel.baseUrlEvent, viewLifecycleOwner) { baseUrl ->
            handleJavaScriptCommand(binding, binding.webView) {
                "baseUrl('${baseUrl}')"
            }
        }
        d_2.y(sharedViewModel.modalEvent, viewLifecycleOwner) { (message, date) ->
            handleJavaScriptCommand(binding, binding.webView) {
                "from_native_to_modal?message=${message}&datetime=${date}"
            }
        }
        d_2.y(sharedViewModel.missingPermissionEvent, viewLifecycleOwner) { (code, permissions) ->
            handleMissingPermissions(code, permissions)
        }
        d_2.y(sharedViewModel.bluetoothSettingEvent, viewLifecycleOwner) {
            handleBluetoothSetting()
        }
        d_2.y(sharedViewModel.shareFileNameEvent, viewLifecycleOwner) { (fileNamePrefix) ->
            handleShareFileName(
                binding,
                fileNamePrefix,
                parentActivity
            )
        }
        d_2.y(sharedViewModel.browserEvent, viewLifecycleOwner) { url ->
            handleBrowser(url)
        }
        d_2.y(sharedViewModel.fallbackEvent, viewLifecycleOwner) { url ->
            handleFallback(url)
        }
        d_2.y(sharedViewModel.blankEvent, viewLifecycleOwner) { url ->
            handleBlank(url)
            notifyParentActivity()
        }
        d_2.y(sharedViewModel.galleryEvent, viewLifecycleOwner) { bool ->
            handleFilePicker(bool)
            notifyParentActivity()
        }
        d_2.y(sharedViewModel.appSettingsEvent, viewLifecycleOwner) { url ->
            if (handleAppSettingsEvent(url))
                notifyParentActivity()
        }
        d_2.y(sharedViewModel.unusedEvent, viewLifecycleOwner) {
            handleDialog(it)
        }
        d_2.y(sharedViewModel.closeWebViewEvent, viewLifecycleOwner) { type ->
            handleCloseWebView(type)
            notifyParentActivity()
        }
        d_2.y(sharedViewModel.backScreenEvent, viewLifecycleOwner) { type ->
            handleBackToPane(type)
        }
        d_2.y(sharedViewModel.returnConfirmationEvent, viewLifecycleOwner) { whiteListName ->
            checkWhiteListApp(whiteListName)
        }
        d_2.y(sharedViewModel.returnCompletionEvent, viewLifecycleOwner) {
            checkWhiteListApp(it)
        }
        // Uses the stored field rather than the local binding; it is null until onCreateView
        // finishes and again after the view is gone, so the command is then dropped.
        d_2.y(sharedViewModel.lectureModalEvent, viewLifecycleOwner) { time ->
            this.binding?.let {
                handleJavaScriptCommand(it, it.webView) {
                    "ds_lecture_modal('$time')"
                }
            }
        }

        binding.webView.apply {
            settings.apply {
                // Fixes text scale at 100% so the system font size does not change the page
                // layout.
                textZoom = 100
                javaScriptEnabled = true
                domStorageEnabled = true
                setGeolocationEnabled(true)

                userAgentString = UserAgentBuilder.build(
                    context,
                    userAgentString
                )
                cacheMode = WebSettings.LOAD_DEFAULT
                LoggerHolder.logger.debug()
            }

            webChromeClient = GeolocationPermissionClient()

            CookieManager.getInstance().apply {
                setAcceptThirdPartyCookies(binding.webView, true)
            }

            // Keeps parents from taking touch gestures so the page gets its own scrolling;
            // returning false lets the WebView handle the event normally.
            setOnTouchListener { _, _ ->
                requestDisallowInterceptTouchEvent(true)
                false
            }
            webViewClient = WebViewFragmentClient(this@WebViewFragment)
        }

        // WebViewの状態
        val webViewState = sharedViewModel.savedState

        // Restore order: a state saved by saveWebViewState first, then restoredState, then a fresh
        // load of args.url or the base URL if it is empty.
        binding.webView.apply {
            if (webViewState != null) {
                // ブラウザ機能によるブラウザ復元
                LoggerHolder.logger.debug()
                restoreState(webViewState)
                // Cleared after one use so a later view creation does not restore the same page
                // again.
                sharedViewModel.savedState = null

                // ネイティブ画面からの復帰でなければ初期URLを開く
                if (!args.backFromNative && args.url.isNotEmpty()) {
                    LoggerHolder.logger.debug()
                    loadUrl(args.url)
                }
            } else if (sharedViewModel.restoredState != null) {
                // 保存済みの状態から復元
                if (args.url == "https://faq.vehicle-share.example/faq/show/1192?site_domain=default") {
                    // このURLは状態を復元せずに読み込み直す
                    loadUrl(args.url)
                } else {
                    restoreState(sharedViewModel.restoredState!!)
                    notifyParentActivity()
                    FragmentNavigator.navigate(this@WebViewFragment, SkbUseStartDialogAction(false))
                }
            } else {
                LoggerHolder.logger.debug()
                loadUrl(args.url.ifEmpty { appConfig.baseUrl })
            }
        }

        PanelAnimationUtil.setOnClick(binding.headerLayout.reloadBtn) {
            binding.webView.reload()
        }

        this.binding = binding

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Turns the white-list check back on when the fragment leaves its activity.
        sharedViewModel.setWhiteListCheck(true)
    }

    /**
     * Back order: on the sorry page the whole activity closes; otherwise go back in history unless
     * the page is the start URL; otherwise leave the fragment.
     */
    fun handleBack() {
        val binding = binding ?: return

        // Back is ignored while overlayVisibility is 0.
        if (overlayVisibility == 0) return

        val webView = binding.webView
        when {
            webView.url == urlHolder.sorryUrl -> {
                LoggerHolder.logger.debug()
                parentActivity.finish()
            }
            webView.canGoBack() && webView.url != args.url -> {
                LoggerHolder.logger.debug()
                webView.goBack()
            }
            else -> {
                LoggerHolder.logger.debug()
                FragmentNavigator.popBack(this)
            }
        }
    }

    /**
     * When SkbUseStartDialogFragment is on top, the parent is only notified and eventType is
     * ignored. Type 0 resets the parent, 4 and 8 notify it, and other values do nothing.
     */
    fun handleNavigationEvent(eventType: Int) {
        val fragment = parentActivity.findCurrentFragment()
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
            webViewFragment.binding?.webView?.let { webView ->
                LoggerHolder.logger.debug()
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

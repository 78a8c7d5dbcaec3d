package com.ixvano.android.dcarshare.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import app.banner.BannerTouchListener
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.MessageTabType
import com.ixvano.android.dcarshare.model.data.AppConfig
import com.ixvano.android.dcarshare.ui.MainActivity
import app.databinding.WebViewBinding
import extensions.setClickListener
import app.ui.handlers.BaseScreenFragment
import handlers.ErrorPageState
import app.ui.handlers.FragmentResultHandler
import app.ui.handlers.GeolocationPermissionClient
import app.ui.handlers.MultipleWebViewClient
import app.ui.handlers.MultipleWebViewHandler
import handlers.ReloadWebView
import app.ui.handlers.ScrollListener
import app.ui.handlers.WebViewAction
import handlers.WebViewDialog
import handlers.WebViewModel
import app.ui.handlers.WebViewOpener
import app.ui.handlers.WebViewScriptRunner
import kotlinx.coroutines.Job
import logging.Logger
import navigation.navigateBack
import observer.BindingObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.navigation.TouchBlockListener
import viewmodel.MainViewModel
import app.quanorex.viewmodel.UrlRouterViewModel
import web.UserAgentHelper

class MultipleWebViewDialogFragment : BaseScreenFragment() {

    private var binding: WebViewBinding? = null
    private val webViewModel: WebViewModel by navArgs()
    private val appConfig by inject<AppConfig>()
    private val messageViewModel: UrlRouterViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private var job: Job? = null
    private var uiState: Pair<Int, String>? = null
    private var retryCount = 0
    private var pendingTabIndex: Int? = null
    /**
     * The launchers are registered as property initializers, since registration must happen before
     * the fragment is created; each handler is told apart by its index: 0 file chooser, 1
     * permissions, 2 camera capture.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 0)
    )
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), FragmentResultHandler(this, 1)
    )
    private val captureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(), FragmentResultHandler(this, 2)
    )

    companion object {
        // Goes back in the web history, or closes the dialog when there is nothing to go back to
        fun handleBack(instance: MultipleWebViewDialogFragment) {

            instance.binding?.let { binding ->
                if (binding.overlay.visibility == View.VISIBLE) return

                val webView = binding.webView

                // Going back is allowed only while the page shown is not the entry URL, so the
                // history before the entry page never surfaces and the dialog closes from the
                // entry page instead.
                if (webView.canGoBack() && webView.url != instance.webViewModel.url) {
                    Logger.log("✅ canGoBack = true → goBack()")
                    webView.goBack()
                } else {
                    Logger.log("🔙 No history → navigateBack()")
                    instance.navigateBack()
                }
            }
        }

        // Shows the header back icon only on non-top pages that have web history; a route whose
        // tab info marks it as a top page always hides the icon, even with history behind it.
        fun updateBackIcon(instance: MultipleWebViewDialogFragment, route: String?) {
            instance.binding?.let { binding ->
                val messageTabInfo = instance.messageViewModel.getMessageTabInfo(route)

                val webViewHeader = binding.headerBinding

                // A null tab info for the route counts as not a top page, so visibility then
                // follows canGoBack.
                if (messageTabInfo?.topPage == true) {

                    webViewHeader.multipleHeaderIconBack.visibility = View.GONE
                } else {
                    webViewHeader.multipleHeaderIconBack.visibility =
                        if (binding.webView.canGoBack()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WebViewDialog(this@MultipleWebViewDialogFragment, requireContext(), 1).apply {
            onBackPressedDispatcher.addCallback(
                this, ErrorPageState(this@MultipleWebViewDialogFragment, 1)
            )
        }
    }

    private val backPressCallback by lazy(ReloadWebView(this@MultipleWebViewDialogFragment, 0))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed while the
        // fragment may live on.
        val binding = WebViewBinding.inflate(inflater, container, false)
        binding.apply {

            messageViewModel.apply {
                unusedEvent2.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 7))
                sslErrorEvent.observe(viewLifecycleOwner, BindingObserver(binding, 9, this@MultipleWebViewDialogFragment))
                permissionEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 8))
                toastEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 9))
                navigationEvent.observe(viewLifecycleOwner, WebViewOpener(this@MultipleWebViewDialogFragment))
                datePickerEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 10))
                dateTimePickerEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 11))
                idmUnlockEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 12))
                unusedEvent3.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 13))
                baseUrlEvent.observe(viewLifecycleOwner, WebViewScriptRunner(binding, 0))
                modalEvent.observe(viewLifecycleOwner, WebViewScriptRunner(binding, 1))
                missingPermissionEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 0))
                browserEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 1))
                fallbackEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 2))
                blankEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 3))
                galleryEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 4))
                appSettingsEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 5))
                closeWebViewEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 6))
            }

            webView.setOnScrollChangeListener(ScrollListener(this@MultipleWebViewDialogFragment, 0))

            val settings = webView.settings
            // Fixed at 100 so the system font size setting does not rescale page text.
            settings.textZoom = 100
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            // Derived from the WebView's default user agent string, not a fixed one.
            settings.userAgentString = UserAgentHelper.buildUserAgent(webView.context, settings.userAgentString)
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.webChromeClient = GeolocationPermissionClient(0)
            val cookieManager = CookieManager.getInstance()
            // Third-party cookies are enabled per WebView, so this applies only to this webView
            // instance.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            webView.setOnTouchListener(BannerTouchListener(this@MultipleWebViewDialogFragment, 3, webView))
            webView.webViewClient = MultipleWebViewClient(this@MultipleWebViewDialogFragment)
            // Falls back to the configured base URL when no URL was passed in
            webView.loadUrl(webViewModel.url.takeIf(String::isNotEmpty) ?: appConfig.baseUrl)
            reloadLayout.reloadBtn.setClickListener(WebViewAction(this@MultipleWebViewDialogFragment, binding, 0))
            // The overlay consumes touches so the page underneath cannot be tapped while it is
            // shown.
            overlay.setOnTouchListener(TouchBlockListener(1))
            headerBinding.apply {
                multipleHeaderIconBack.setClickListener(ReloadWebView(this@MultipleWebViewDialogFragment, 1))
                multipleHeaderIconClose.setClickListener(ReloadWebView(this@MultipleWebViewDialogFragment, 2))
            }

            messageTabs.apply {

                messageTabInformation.setClickListener(WebViewAction(this@MultipleWebViewDialogFragment, binding, 1))
                messageTabMessage.setClickListener(WebViewAction(this@MultipleWebViewDialogFragment, binding, 2))
            }
        }

        // Stored only after every listener is wired, so the companion helpers and the tab and
        // overlay setters see a null binding and do nothing until the view is fully built.
        this.binding = binding
        return binding.root
    }

    // Refreshes the home screen underneath once this dialog goes away
    override fun onDetach() {
        super.onDetach()
        ((requireActivity() as MainActivity).currentFragment as? HomeFragment)?.apply {

            mainBinding?.let { binding ->
                binding.homeHeader?.let { homeViewBinding ->
                    homeViewBinding.refreshAndReloadDpointWhenEnabled(homeViewModel)
                }
            }

            // The flag is cleared before refreshing, so a second detach does not refresh the home
            // screen again.
            if (isMultiWebViewShowing) {
                Logger.log(TAG)
                isMultiWebViewShowing = false
                homeViewModel.refresh()
            }
            (hostActivity().application as DQuanoRexApplication).let { application ->
                if (!application.label.isNullOrEmpty()) {
                    handleLaunchUrl(application.label!!)
                    application.label = null
                    homeViewModel.lastCameraPosition = null
                }
            }
        }
        // Runs on every detach, whichever screen is on top.
        messageViewModel.setWhiteListCheck(true)
    }

    /**
     * Exactly one tab is shown bold with its indicator visible; any other tab type leaves both as
     * they are. Does nothing once the binding is null.
     */
    fun updateMessageTabs(tab: MessageTabType) {
        binding?.messageTabs?.apply {
            when (tab) {
                MessageTabType.INFORMATION -> {
                    messageTabInformationText.setTypeface(null, Typeface.BOLD)
                    messageTabInformationIndicator.visibility = View.VISIBLE
                    messageTabMessageText.setTypeface(null, Typeface.NORMAL)
                    messageTabMessageIndicator.visibility = View.GONE
                }

                MessageTabType.MESSAGE -> {
                    messageTabInformationText.setTypeface(null, Typeface.NORMAL)
                    messageTabInformationIndicator.visibility = View.GONE
                    messageTabMessageText.setTypeface(null, Typeface.BOLD)
                    messageTabMessageIndicator.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Takes a View visibility constant; ignored when no view is bound.
     */
    fun setOverlayVisibility(visibility: Int) {
        binding?.overlay?.visibility = visibility
    }

}

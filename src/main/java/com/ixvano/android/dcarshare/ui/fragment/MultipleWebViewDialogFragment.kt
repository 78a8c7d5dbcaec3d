/*
 * Shows web content in a dialog. The page is the URL passed in through navigation arguments, or
 * the configured base URL when that is empty. In onCreateView it inflates the binding and
 * subscribes handler objects to events from an activity-scoped view model, for as long as the view
 * exists. It then configures the WebView, loads the page, and wires up the header, the overlay and
 * the two message tabs. The binding is stored only at the end of that setup, and each helper that
 * reads it does nothing while it is null. On detach it refreshes the home screen underneath, hands
 * over any pending launch URL and re-enables the whitelist check.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import app.banner.BannerTouchListener
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.MessageTabType
import com.ixvano.android.dcarshare.model.data.AppConfig
import com.ixvano.android.dcarshare.ui.MainActivity
import app.databinding.WebViewBinding
import util.setOnSingleClickListener
import app.ui.handlers.BaseScreenFragment
import handlers.ErrorPageState
import app.ui.handlers.FragmentResultHandler
import app.ui.handlers.GeolocationPermissionClient
import app.ui.handlers.MultipleWebViewClient
import app.ui.handlers.MultipleWebViewHandler
import app.ui.handlers.DialogArgumentsProvider
import app.ui.handlers.ScrollListener
import app.ui.handlers.WebViewAction
import handlers.WebViewDialog
import handlers.WebViewModel
import app.ui.handlers.WebViewOpener
import app.ui.handlers.WebViewScriptRunner
import kotlinx.coroutines.Job
import timber.log.Timber
import app.navigation.FragmentNavigator
import observer.BindingObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.navigation.TouchBlockListener
import app.quanorex.viewmodel.LoginLauncher
import app.quanorex.viewmodel.UrlRouterViewModel
import web.UserAgentHelper

class MultipleWebViewDialogFragment : BaseScreenFragment() {

    /**
     * Null until the end of onCreateView, and public so that outside handler objects can reach the
     * views.
     */
    var binding: WebViewBinding? = null
    /**
     * Its url is the first page loaded and also the point at which handleBack stops going back and
     * closes the dialog.
     */
    private val webViewModel: WebViewModel by navArgs()
    val appConfig by inject<AppConfig>()
    @get:JvmName("getMessageViewModel")
    internal val messageViewModel: UrlRouterViewModel by activityViewModel()
    private val mainViewModel: LoginLauncher by activityViewModel()
    var ioScope: Job? = null
    @JvmField
    var uiState: Pair<Float, Float>? = null
    @JvmField
    var retryCount = 0
    @JvmField
    var pendingTabIndex: Int? = null
    /**
     * The launchers are registered as property initializers, since registration must happen before
     * the fragment is created; each handler is told apart by its index: 0 file chooser, 1 picked
     * image, 2 permissions.
     */
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 0) as ActivityResultCallback<ActivityResult>
    )
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), FragmentResultHandler(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )
    /**
     * The callback takes a nullable Uri because the media picker returns null when nothing is
     * chosen.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(), FragmentResultHandler(this, 1) as ActivityResultCallback<Uri?>
    )

    companion object {
        // Goes back in the web history, or closes the dialog when there is nothing to go back to
        fun handleBack(instance: MultipleWebViewDialogFragment) {

            instance.binding?.let { binding ->
                if (binding.overlay.visibility == View.VISIBLE) return

                val webView = binding.webView

                // Example: start at A and follow a link to B; the URL is B, so goBack returns to
                // A. Back on A, the URL equals the start URL, so the dialog closes even if older
                // history exists.
                if (webView.canGoBack() && webView.url != instance.webViewModel.url) {
                    Timber.d("✅ canGoBack = true → goBack()")
                    webView.goBack()
                } else {
                    Timber.d("🔙 No history → navigateBack()")
                    FragmentNavigator.navigateBack(instance)
                }
            }
        }

        // A null route is looked up as an empty string; with no binding nothing changes.
        fun updateBackIcon(instance: MultipleWebViewDialogFragment, route: String?) {
            instance.binding?.let { binding ->
                val messageTabInfo = instance.messageViewModel.getMessageTabInfo(route.orEmpty())

                val webViewHeader = binding.headerBinding

                // When the tab info is missing or topPage is false, the icon follows whether the
                // WebView has history.
                if (messageTabInfo?.topPage == true) {

                    webViewHeader.firstImage.visibility = View.GONE
                } else {
                    webViewHeader.firstImage.visibility =
                        if (binding.webView.canGoBack()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back callback is registered with the dialog as its lifecycle owner, so it is removed
        // together with the dialog.
        return WebViewDialog(this@MultipleWebViewDialogFragment, requireContext(), 1).apply {
            onBackPressedDispatcher.addCallback(
                this, ErrorPageState(this@MultipleWebViewDialogFragment, 1)
            )
        }
    }

    /**
     * Built on first read by the provider with index 0, then cached.
     */
    private val backPressCallback by lazy(DialogArgumentsProvider(this@MultipleWebViewDialogFragment, 0))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // It is not attached to the container here; the fragment returns the root view instead.
        val binding = WebViewBinding.inflate(inflater, container, false)
        binding.apply {

            messageViewModel.apply {
                unusedEvent2.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 7))
                sslErrorEvent.observe(viewLifecycleOwner, BindingObserver(binding, 9, this@MultipleWebViewDialogFragment))
                startupErrorEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 8))
                toastEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 9))
                val webViewOpener = WebViewOpener(this@MultipleWebViewDialogFragment)
                // Null values are skipped, so a cleared event never opens anything.
                navigationEvent.observe(viewLifecycleOwner) { if (it != null) webViewOpener.invoke(it) }
                datePickerEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 10))
                dateTimePickerEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 11))
                idmUnlockEvent.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 12))
                unusedEvent3.observe(viewLifecycleOwner, MultipleWebViewHandler(this@MultipleWebViewDialogFragment, 13))
                // Both runners share this binding; index 0 serves base URL events and index 1
                // serves modal events.
                val urlLoader = WebViewScriptRunner(binding, 0)
                baseUrlEvent.observe(viewLifecycleOwner) { if (it != null) urlLoader.invoke(it) }
                val scriptRunner = WebViewScriptRunner(binding, 1)
                // A new view's page never asked for the last page's answer, as in WebViewFragment.
                modalEvent.value = null
                // Because the value was just cleared and nulls are skipped, only values posted
                // after this view exists reach the script runner.
                modalEvent.observe(viewLifecycleOwner) { if (it != null) scriptRunner.invoke(it) }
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
            // Fixed at 100 so the system font scale does not resize page text.
            settings.textZoom = 100
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            // Built on top of the WebView's default user agent, not in place of it.
            settings.userAgentString = UserAgentHelper.buildUserAgent(webView.context, settings.userAgentString)
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.webChromeClient = GeolocationPermissionClient(0)
            val cookieManager = CookieManager.getInstance()
            // Third-party cookies are enabled per WebView, so this applies to this view only.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            webView.setOnTouchListener(BannerTouchListener(this@MultipleWebViewDialogFragment, 3, webView))
            webView.webViewClient = MultipleWebViewClient(this@MultipleWebViewDialogFragment)
            // Falls back to the configured base URL when no URL was passed in
            webView.loadUrl(webViewModel.url.takeIf(String::isNotEmpty) ?: appConfig.baseUrl)
            reloadLayout.button.setOnSingleClickListener(WebViewAction(this@MultipleWebViewDialogFragment, binding, 0))
            // Gives the overlay its own touch listener while it covers the page.
            overlay.setOnTouchListener(TouchBlockListener(1))
            headerBinding.apply {
                firstImage.setOnSingleClickListener(DialogArgumentsProvider(this@MultipleWebViewDialogFragment, 1))
                secondImage.setOnSingleClickListener(DialogArgumentsProvider(this@MultipleWebViewDialogFragment, 2))
            }

            messageTabs.apply {

                viewA.setOnSingleClickListener(WebViewAction(this@MultipleWebViewDialogFragment, binding, 1))
                viewC.setOnSingleClickListener(WebViewAction(this@MultipleWebViewDialogFragment, binding, 2))
            }
        }

        // Assigned last, so the companion helpers and the methods below do nothing until the view
        // is fully wired.
        this.binding = binding
        return binding.root
    }

    // Refreshes the home screen underneath once this dialog goes away
    override fun onDetach() {
        super.onDetach()
        ((requireActivity() as MainActivity).getCurrentFragment() as? HomeFragment)?.apply {

            // The flag makes the refresh run once per display of this dialog.
            if (isMultiWebViewShowing) {
                Timber.d("onDetach")
                isMultiWebViewShowing = false
                homeViewModel.refresh()
            }
            (requireActivity().application as DQuanoRexApplication).let { application ->
                if (!application.pendingUrl.isNullOrEmpty()) {
                    // The pending URL is cleared after it is handled so it is not launched again,
                    // and the saved camera position is dropped.
                    handleLaunchUrl(application.pendingUrl!!)
                    application.pendingUrl = null
                    homeViewModel.lastCameraPosition = null
                }
            }
        }
        // Runs whether or not the current fragment is HomeFragment.
        messageViewModel.setWhiteListCheck(true)
    }

    /**
     * INFORMATION bolds textA, shows viewB and hides viewD; MESSAGE does the mirror image. Any
     * other tab leaves the views as they are, and with no binding nothing happens.
     */
    fun updateMessageTabs(tab: MessageTabType) {
        binding?.messageTabs?.apply {
            when (tab) {
                MessageTabType.INFORMATION -> {
                    textA.setTypeface(null, Typeface.BOLD)
                    viewB.visibility = View.VISIBLE
                    textB.setTypeface(null, Typeface.NORMAL)
                    viewD.visibility = View.GONE
                }

                MessageTabType.MESSAGE -> {
                    textA.setTypeface(null, Typeface.NORMAL)
                    viewB.visibility = View.GONE
                    textB.setTypeface(null, Typeface.BOLD)
                    viewD.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    fun setOverlayVisibility(visibility: Int) {
        // Setting VISIBLE here also makes handleBack ignore back presses until the overlay is
        // hidden again.
        binding?.overlay?.visibility = visibility
    }

}

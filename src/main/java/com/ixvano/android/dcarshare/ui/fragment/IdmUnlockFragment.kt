/*
 * Shows a web page about unlocking inside a WebView whose URLs come from NavigationViewModel.
 * onAttach reads the screen ids and the operator id from the request URL. onCreateView sets up the
 * web view, asks the view model to navigate to screenId (or IdmUnlock's id), and loads each URL
 * the model emits. goBack navigates to backScreenId the same way, or posts an error to the
 * activity-shared ToastErrorViewModel when there is none. A view-model error also triggers goBack.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ScreenId
import app.databinding.WebViewBinding2
import app.core.Logger
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.IdmUnlockArgs2
import app.ui.handlers.IdmUnlockLambda
import app.ui.handlers.IdmUnlockWebViewClient
import app.skb.UrlValidator
import web.UserAgentHelper.buildUserAgent
import app.quanorex.viewmodel.ToastErrorViewModel
import app.quanorex.viewmodel.NavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setOnSingleClickListener as setOnClickListeners

/**
 * 解錠案内のWebView画面
 */
class IdmUnlockFragment : BaseQuanoRexFragment() {
    /**
     * From dr0064ScreenId; when it is null, both the title and the first navigation fall back to
     * ScreenId.IdmUnlock.
     */
    private var screenId: String? = null
    /**
     * From dr0064NextScreenId; null when it is absent.
     */
    @JvmField
    var nextScreenId: String? = null
    /**
     * From dr0064BackScreenId; goBack's only route other than the error dialog.
     */
    private var backScreenId: String? = null
    @JvmField
    var businessOperatorId: String? = null

    @JvmField
    val args = navArgs<IdmUnlockArgs2>()

    // NavigationViewModel and ToastErrorViewModel take constructor arguments, so they come from
    // Koin: the first is scoped to this fragment, the second shared with the activity.
    val viewModel: NavigationViewModel by viewModel()
    @JvmField
    val unlockViewModel: Lazy<ToastErrorViewModel> = activityViewModel()

    /**
     * The URL check of the pages the web view loads, created only on first use, because
     * requireContext needs the fragment to be attached.
     */
    @JvmField
    val webViewLazy =
        lazy {
            UrlValidator(requireContext())
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Uses the same query-parameter scheme as the registration screen but with dr0064 keys;
        // missing keys leave their fields null.
        Uri.parse(args.value.request.url).let {
            screenId = it.getQueryParameter("dr0064ScreenId")
            nextScreenId = it.getQueryParameter("dr0064NextScreenId")
            backScreenId = it.getQueryParameter("dr0064BackScreenId")
            businessOperatorId = it.getQueryParameter("BusinessOperatorId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        DataBindingUtil.inflate<WebViewBinding2>(
            inflater,
            R.layout.fragment_idm_unlock,
            container,
            false,
        ).apply {
            with(viewModel) {
                navigationEvent.observe(viewLifecycleOwner) {
                    // Each emitted value is cast to String and loaded as the next page.
                    webView.loadUrl(it as String)
                }

                errorEvent.observe(viewLifecycleOwner) {
                    // Any error from the view model sends the screen back, unless the overlay is
                    // showing.
                    goBack()
                } }
            headerBinding.image.setOnClickListeners {
                goBack()
            }

            webView.apply {
                // The cache, disk files included, is cleared on each view creation, so pages load
                // fresh.
                this.clearCache(true)

                settings.javaScriptEnabled = true // Webサイトの読み込み（JavaScript有効化）
                settings.domStorageEnabled = true // DOMストレージを有効化

                // Read before it is replaced, so buildUserAgent receives the WebView's default
                // string.
                val userAgent = this.settings.userAgentString
                settings.userAgentString = buildUserAgent(context, userAgent)
                settings.cacheMode = WebSettings.LOAD_DEFAULT

                // Page events of this web view go to IdmUnlockWebViewClient, which holds a
                // reference to this fragment.
                this.webViewClient = IdmUnlockWebViewClient(this@IdmUnlockFragment)
            }

            // Example: with no dr0064ScreenId, the title and the first page both use
            // ScreenId.IdmUnlock's raw value.
            val id = screenId ?: ScreenId.IdmUnlock.rawValue
            headerBinding.title.text =
                viewModel.getTitleFromWhiteList(
                    id,
                )
            viewModel.navigate(id, businessOperatorId)

            actionButton.setOnClickListeners(IdmUnlockLambda(this@IdmUnlockFragment, 1))
        }.root

    override fun exitFragment() {
        goBack()
    }

    /**
     * Header taps, exitFragment and view-model errors all come here.
     */
    fun goBack() {
        // overlayが表示されていたら何もしない
        if (overlayVisibility == View.VISIBLE) {
            return
        }
        // 前画面に戻る
        backScreenId?.also {
            viewModel.navigate(it, businessOperatorId)
        } ?: run {
            // When there is no back screen id, a warning is logged and the error dialog is shown.
            Logger.warn()
            unlockViewModel.value.postError(ErrorType.IdmUnlockNetWorkError)
        }
    }
}

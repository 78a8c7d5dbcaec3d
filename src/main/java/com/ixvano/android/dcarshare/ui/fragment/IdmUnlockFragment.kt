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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ScreenId
import app.databinding.WebViewBinding2
import logholder.LoggerHolder
import navutil.navigateSafely
import servererror.ServerErrorDirections
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.IdmUnlockArgs2
import app.ui.handlers.IdmUnlockWebViewClient
import useragent.buildUserAgent
import app.quanorex.viewmodel.NavigationViewModel
import viewutil.setOnClickListeners

/**
 * 解錠案内のWebView画面
 */
class IdmUnlockFragment : BaseQuanoRexFragment() {
    private var screenId: String? = null
    private var nextScreenId: String? = null
    private var backScreenId: String? = null
    private var businessOperatorId: String? = null

    private val args: IdmUnlockArgs2 by navArgs()

    private val viewModel: NavigationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[NavigationViewModel::class.java]
    }
    private val unlockViewModel: UnlockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[UnlockViewModel::class.java]
    }

    /**
     * The WebView is created only on first use, because requireContext needs the fragment to be
     * attached.
     */
    private val webViewLazy =
        lazy {
            WebView(requireContext())
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The query parameters are read before the view is created, because onCreateView uses
        // screenId right away.
        Uri.parse(args.request.url).let {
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
                    // Every navigation event loads its URL into the WebView, so server-chosen
                    // screens show up here.
                    webView.loadUrl(it)
                }

                errorEvent.observe(viewLifecycleOwner) {
                    goBack()
                } }
            headerBinding.commonHeaderIconBack.setOnClickListeners {
                goBack()
            }

            webView.apply {
                // The cache is cleared so each visit loads the guide pages fresh.
                this.clearCache(true)

                settings.javaScriptEnabled = true // Webサイトの読み込み（JavaScript有効化）
                settings.domStorageEnabled = true // DOMストレージを有効化

                val userAgent = this.settings.userAgentString
                // The app's tag is appended to the default user agent string instead of replacing
                // it.
                settings.userAgentString = buildUserAgent(context, userAgent)
                settings.cacheMode = WebSettings.LOAD_DEFAULT

                this.webViewClient = IdmUnlockWebViewClient(this@IdmUnlockFragment)
            }

            // When the URL has no dr0064ScreenId, the IdmUnlock screen is used for both the title
            // and the first page.
            val id = screenId ?: ScreenId.IdmUnlock.rawValue
            headerBinding.title.text =
                viewModel.getTitleFromWhiteList(
                    id,
                )
            // The observers above are attached before this call, so its navigationEvent is
            // received.
            viewModel.navigate(id, businessOperatorId)

            nextButton.setOnClickListeners {
                findNavController().navigate(
                    NavMainDirections.actionBleUnlockDialogFragment(
                        url = args.request.url,
                    ),
                )
            }
        }.root

    override fun exitFragment() {
        goBack()
    }

    fun goBack() {
        // overlayが表示されていたら何もしない
        if (overlayVisibility == View.VISIBLE) {
            return
        }
        // 前画面に戻る
        backScreenId?.also {
            // The back destination is loaded into the WebView through the navigation event, not
            // popped from the back stack.
            viewModel.navigate(it, businessOperatorId)
        } ?: run {
            // When there is no back screen id, a warning is logged and the server error dialog is
            // shown.
            LoggerHolder.logger.w()
            navigateSafely(ServerErrorDirections.action(1, null, true))
        }
    }
}

/*
 * Shows the app's open source license page in a WebView, with a header whose back image returns to
 * the previous screen. A WebViewAssetLoader serves the app's assets under /assets/ and its
 * resources under /res/ on the loader's default domain. The loader is handed to a
 * WebViewInterceptClient, which becomes the WebView's client, and the page is then loaded from
 * that domain.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebViewAssetLoader
import com.ixvano.android.dcarshare.R
import androidx.databinding.DataBindingUtil
import app.databinding.WebHeaderBinding
import util.setOnSingleClickListener
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.WebViewInterceptClient

/**
 * オープンソースライセンスWebView画面。
 *
 * **主な操作**:
 * - 戻るボタン → 前の画面に戻る
 *
 * WebViewを使用してアセット内のライセンスHTMLを表示する。
 */
class OpenSourceLicenseFragment : BaseQuanoRexFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the superclass is ignored; the data-bound layout below is used
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<WebHeaderBinding>(inflater, R.layout.fragment_open_source_license, container, false)
        binding.headerCommon.let {
            it.title.text = getString(R.string.account_license_open_source_license)
            it.image.setOnSingleClickListener {
                findNavController().navigateUp()
            }
        }
        binding.webView.apply {
            // No domain is set, so the loader uses its default one. The URL loaded below must use
            // that domain and the /assets/ prefix to map to the bundled file.
            val assetLoader = WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(requireContext()))
                .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(requireContext()))
                .build()
            val webViewInterceptClient = WebViewInterceptClient(assetLoader)
            webViewClient = webViewInterceptClient
            // This maps to license.html in the app's assets folder through the AssetsPathHandler
            // registered above.
            loadUrl("https://appassets.androidplatform.net/assets/license.html")
        }
        return binding.root
    }
}

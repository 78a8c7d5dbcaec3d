/*
 * Builds the about-app screen from a data-bound layout. It shows a header with a back control, the
 * app name, a fixed version line and three rows, each running an AboutAppAction. Every exit,
 * whether from the header button or through exitFragment, is routed through
 * navigateToLatestVersion. That method reads the navigation arguments to decide between going back
 * and opening the web view.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import app.databinding.FourPanelBinding
import app.navigation.FragmentNavigator
import org.koin.android.ext.android.get
import app.ui.handlers.AboutAppAction
import app.ui.handlers.AboutAppFragmentArgs
import app.ui.handlers.AboutAppToWebViewAction
import app.ui.handlers.BaseQuanoRexFragment
import app.skb.ServiceUrls
import util.setOnSingleClickListener

/**
 * アプリについてFragment
 */
class AboutAppFragment : BaseQuanoRexFragment() {

    /**
     * 画面名
     */
    override val screenName = "アプリについて"

    /**
     * 画面遷移引数
     */
    val viewModel by navArgs<AboutAppFragmentArgs>()

    /**
     * アプリ基本設定
     */
    @JvmField
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ServiceUrls>() }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FourPanelBinding>(inflater, R.layout.four_panel, group, false).also {
            it.headerCommon.title.text = this.getString(R.string.about_app_title)
            val backButton = it.headerCommon.image
            // The header button takes the same route as any other exit, so the choice of
            // destination lives only in navigateToLatestVersion.
            backButton.setOnSingleClickListener {
                exitFragment()
            }

            it.summaryText.text = this.getString(R.string.app_name)

            // Formats as name(number), giving 8.22.0(822000).
            it.detailText.text = String.format("%s(%s)", "8.22.0", 822000)

            // The rows open the store's page of the app, the terms of use and the licences.
            it.rowA.setOnSingleClickListener(AboutAppAction(this, 1))

            // Selectors 1, 2 and 3 go to rowA, rowC and rowB, so the row letters and the numbers
            // are in different orders.
            it.rowC.setOnSingleClickListener(AboutAppAction(this, 2))

            it.rowB.setOnSingleClickListener(AboutAppAction(this, 3))
        }

        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun exitFragment() {
        // Back goes through navigateToLatestVersion.
        navigateToLatestVersion()
    }

    /**
     * 遷移引数に応じて戻るか次の画面へ遷移する
     */
    fun navigateToLatestVersion() {
        // fromDrawer takes priority over backUrl. If neither applies, the web view opens with
        // an empty URL and a true flag.
        if (viewModel.fromDrawer) {
            FragmentNavigator.navigateBack(this)
        } else if (viewModel.backUrl.isNotEmpty()) {
            val preAction = AboutAppToWebViewAction(viewModel.backUrl, false)
            FragmentNavigator.navigate(this, preAction)
        } else {
            val webViewAction =
                AboutAppToWebViewAction("", true)
            FragmentNavigator.navigate(this, webViewAction)
        }
    }
}

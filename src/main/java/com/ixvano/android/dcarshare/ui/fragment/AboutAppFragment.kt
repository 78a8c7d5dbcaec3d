package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import app.databinding.FourPanelBinding
import navigation.navigateTo
import navigation.popBack
import org.koin.android.ext.android.get
import app.ui.handlers.AboutAppFragmentArgs
import app.ui.handlers.AboutAppToWebViewAction
import app.ui.handlers.BaseQuanoRexFragment
import app.skb.AppPreferences
import util.setOnSingleClickListener

/**
 * アプリについてFragment
 */
class AboutAppFragment : BaseQuanoRexFragment() {

    /**
     * 画面名
     */
    val screenName = "アプリについて"

    /**
     * 画面遷移引数
     */
    val viewModel by navArgs<AboutAppFragmentArgs>()

    /**
     * アプリ基本設定
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppPreferences>() }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FourPanelBinding>(inflater, R.layout.four_panel, group, false).also {
            it.commonHeader.commonHeaderTitle.text = this.getString(R.string.about_app_title)
            val backButton = it.commonHeader.commonHeaderIconBack
            backButton.setOnSingleClickListener {
                exitFragment()
            }

            it.textAppName.text = this.getString(R.string.app_name)

            // This version text is fixed in code, for example "8.22.0(822000)", and does not come
            // from package info.
            it.textAppVersion.text = String.format("%s(%s)", "8.22.0", 822000)

            it.layoutLatestVersion.setOnSingleClickListener {
                navigateToLatestVersion()
            }

            it.layoutUsageCondition.setOnSingleClickListener {
                val webViewAction =
                    AboutAppToWebViewAction(this.getString(R.string.info_url_about_app_usage_condition), false)
                navigateTo(webViewAction)
            }

            it.layoutOpenSourceLicense.setOnSingleClickListener {
                val webViewAction =
                    AboutAppToWebViewAction(
                        this.getString(R.string.info_url_about_app_open_source_license),
                        false
                    )
                navigateTo(webViewAction)
            }
        }

        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun getScreenName(): String {
        return screenName
    }

    /**
     * {@inheritDoc}
     */
    override fun exitFragment() {
        // Back and the latest-version row behave the same: both go through
        // navigateToLatestVersion.
        navigateToLatestVersion()
    }

    /**
     * 遷移引数に応じて戻るか次の画面へ遷移する
     */
    fun navigateToLatestVersion() {
        // popBackOnExit takes priority over nextUrl. If neither applies, the web view opens with
        // an empty URL and a true flag.
        if (viewModel.popBackOnExit) {
            popBack()
        } else if (viewModel.nextUrl.isNotEmpty()) {
            val preAction = com.bumptech.glide.c_2.a(viewModel.nextUrl)
            navigateTo(preAction)
        } else {
            val webViewAction =
                AboutAppToWebViewAction("", true)
            navigateTo(webViewAction)
        }
    }
}

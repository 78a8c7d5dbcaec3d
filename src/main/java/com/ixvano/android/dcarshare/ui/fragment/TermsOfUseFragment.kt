/*
 * Shows the terms of use in a web view under a header, with an optional agree button. onCreateView
 * installs SwitchableWebViewClient in mode 1 and wires the header's back image and the agree
 * button to TermsOfUseAction kinds 0 and 1. It then loads the static page URL from ServiceUrls.
 * The view model, ServiceUrls and the navigation arguments are all resolved lazily through the
 * other TermsOfUseAction kinds, 4, 2 and 3. The binding is public so TermsOfUseAction can step
 * back through the web history, and it is null outside the view's lifetime.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import app.analytics.SwitchableWebViewClient
import app.databinding.WebHeaderBinding2
import app.quanorex.viewmodel.SettingsViewModel2
import app.skb.ServiceUrls
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.TermsOfUseAction
import app.ui.handlers.TermsOfUseArgs
import com.ixvano.android.dcarshare.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setOnSingleClickListener

/**
 * The terms of use (the nav graph's termsOfUseFragment), opened from the service outline, the
 * re-agreement and the about screen: its layout fragment_terms_of_use, with the web view driven by
 * SwitchableWebViewClient's terms mode. The agree button (shown unless isShowStartBtn is false)
 * records the agreement and goes on to the home screen, and back goes back in the web history
 * first (TermsOfUseAction kinds 1 and 0).
 */
@Suppress("UNCHECKED_CAST")
class TermsOfUseFragment : BaseQuanoRexFragment() {

    /** Read by TermsOfUseAction (back in the web history). */
    @JvmField
    var binding: WebHeaderBinding2? = null

    /** The terms' view model, the fragment's own (TermsOfUseAction's last kind is its owner). */
    @JvmField
    val legalViewModel: Lazy<SettingsViewModel2> =
        viewModel(ownerProducer = TermsOfUseAction(this, 4) as () -> ViewModelStoreOwner)

    /**
     * Resolved on first use under SYNCHRONIZED, so the supplier runs only once even if several
     * threads read it.
     */
    private val serviceUrls: Lazy<ServiceUrls> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, TermsOfUseAction(this, 2) as () -> ServiceUrls)

    /**
     * NavArgsLazy builds the arguments from the bundle that kind 3 supplies, the first time
     * onCreateView reads them.
     */
    private val args: Lazy<TermsOfUseArgs> =
        NavArgsLazy(TermsOfUseArgs::class, TermsOfUseAction(this, 3) as () -> Bundle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val termsBinding: WebHeaderBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_terms_of_use, container, false)
        // Installed before loadUrl, so the very first page load already goes through this client.
        termsBinding.webView.webViewClient = SwitchableWebViewClient(1, this)
        termsBinding.headerInclude.title.setText(R.string.about_usage_condition)
        termsBinding.headerInclude.image.setOnSingleClickListener(TermsOfUseAction(this, 0))
        // The agree button (the layout's start_btn slot).
        termsBinding.leftView.isVisible = args.value.isShowStartBtn
        // The listener is set even when the button is hidden, but a view that is not visible
        // receives no taps.
        termsBinding.leftView.setOnSingleClickListener(TermsOfUseAction(this, 1))
        binding = termsBinding
        // Loaded only after binding is stored, so a TermsOfUseAction that runs while the page
        // loads finds a binding.
        termsBinding.webView.loadUrl(serviceUrls.value.appStaticPageUrl)
        return termsBinding.root
    }

    /** The back key goes back in the web history first, as the header's back button does. */
    override fun exitFragment() {
        TermsOfUseAction(this, 0).invoke()
    }

    override fun onDestroyView() {
        // Cleared before super, so TermsOfUseAction sees null once the view is being destroyed.
        binding = null
        super.onDestroyView()
    }
}

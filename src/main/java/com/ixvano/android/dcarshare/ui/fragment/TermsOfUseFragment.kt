package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.SwitchableWebViewClient
import app.databinding.WebHeaderBinding2
import app.ui.handlers.BaseQuanoRexFragment
import com.ixvano.android.dcarshare.R

/**
 * The terms of use (the nav graph's termsOfUseFragment), where the splash screen leads on a first
 * start: its layout fragment_terms_of_use, with the web view driven by SwitchableWebViewClient's
 * terms mode. Its agreement (app/ui/handlers/TermsOfUseAction) waits for the terms view model,
 * which no file holds yet.
 */
class TermsOfUseFragment : BaseQuanoRexFragment() {

    /** Read by TermsOfUseAction (back in the web history). */
    @JvmField
    var binding: WebHeaderBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val termsBinding: WebHeaderBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_terms_of_use, container, false)
        termsBinding.webView.webViewClient = SwitchableWebViewClient(1, this)
        binding = termsBinding
        return termsBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

/*
 * Shows a text-and-button screen for agreeing to the terms again. Both clicks go to
 * ReAgreementProvider, with index 0 for the label and 1 for the button. The fragment also reports
 * that it handles back presses itself.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TextButtonBinding
import util.setOnSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.ReAgreementProvider
import app.quanorex.viewmodel.SettingsViewModel2

class ReAgreementOfTermsFragment : BaseQuanoRexFragment() {

    /**
     * The base class's view is discarded; the root of the newly inflated layout is what this
     * fragment shows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return TextButtonBinding.inflate(inflater, container, false).apply {
            // The terms link and the agree button.
            label.setOnSingleClickListener(ReAgreementProvider(this@ReAgreementOfTermsFragment, 0))
            actionButton.setOnSingleClickListener(ReAgreementProvider(this@ReAgreementOfTermsFragment, 1))
        }.root
    }

    /** The terms' view model, the fragment's own; read by ReAgreementProvider. */
    @JvmField
    val viewModel: Lazy<SettingsViewModel2> = viewModel()

    /**
     * Returns true so back presses are treated as handled by this screen.
     */
    override fun handlesBackPress() = true
}

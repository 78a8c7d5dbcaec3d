package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TextButtonBinding
import extensions.onClick
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.BackPressFragment
import viewmodel.TermsViewModel

/**
 * Terms re-agreement screen; handlesBackPress returning true keeps the user from leaving with the
 * back key.
 */
class ReAgreementOfTermsFragment : BackPressFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return TextButtonBinding.inflate(inflater, container, false).apply {
            linkText.onClick { viewModel.showTerms() }
            startBtn.onClick { viewModel.showReAgreementDialog() }
        }.root
    }

    private val viewModel: TermsViewModel by activityViewModel()

    override fun handlesBackPress() = true
}

/*
 * Shows a two-button confirmation screen, inflated from fragment_force_stop into a
 * DualButtonBinding. The first and second buttons run ForceStopHandler with codes 0 and 1, while
 * code 2 builds the handler behind the lazy viewModel. Reading viewModel.value inside onCreateView
 * creates that model and calls loadMessage before the view is returned. handlesBackPress returns
 * true, and onResume calls notifyParentActivity on every resume.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixvano.android.dcarshare.R
import app.databinding.DualButtonBinding
import app.quanorex.viewmodel.ConfigViewModel
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.ForceStopHandler
import util.setOnSingleClickListener

/**
 * 強制停止確認メッセージ画面のFragmentクラス
 */
internal class ForceStopFragment : BaseQuanoRexFragment() {
    /** The error page's URL, which the detail button opens (ForceStopHandler reads it). */
    @JvmField
    val viewModel: Lazy<ConfigViewModel> = lazy(ForceStopHandler(this, 2) as () -> ConfigViewModel)

    override fun handlesBackPress() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout id is given explicitly, so fragment_force_stop is inflated into the
        // DualButtonBinding type.
        return DataBindingUtil.inflate<DualButtonBinding>(
            inflater,
            R.layout.fragment_force_stop,
            container,
            false,
        ).apply {
            firstButton.setOnSingleClickListener {
                ForceStopHandler(this@ForceStopFragment, 0).invoke()
            }
            secondButton.setOnSingleClickListener {
                ForceStopHandler(this@ForceStopFragment, 1).invoke()
            }
            // The error page's URL, for the detail button.
            viewModel.value.loadMessage()
        }.root
    }

    override fun onResume() {
        super.onResume()
        // No progress overlay stays over this screen on each resume.
        notifyParentActivity()
    }
}

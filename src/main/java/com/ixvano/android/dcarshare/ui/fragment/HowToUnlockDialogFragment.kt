/*
 * Shows a full-width, non-cancelable guide dialog about unlocking, with an image view and a button
 * that run HowToUnlockLambda codes 0 and 1. It holds the activity's FirstUseBannerViewModel and a
 * Koin-injected AnalyticsLogger under the name navigator. The binding is built and wired before
 * super.onCreateDialog returns the dialog. That dialog then takes the binding's root as content
 * and gets a full-width, content-high window.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.ixvano.android.dcarshare.R
import app.databinding.ImageButtonAltBinding
import app.quanorex.viewmodel.FirstUseBannerViewModel
import app.skb.AnalyticsLogger
import app.ui.handlers.BackPressFragment
import app.ui.handlers.HowToUnlockLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.setOnSingleClickListener

/**
 * ロック解錠に関する案内モーダル
 */
class HowToUnlockDialogFragment : BackPressFragment() {
    /**
     * Null before onCreateDialog; it is read null-safely when the content is set.
     */
    internal var binding: ImageButtonAltBinding? = null
    /**
     * The activity scope lets the host screen receive the guide page request.
     */
    @JvmField
    val viewModel: Lazy<FirstUseBannerViewModel> = activityViewModel()
    /**
     * Koin resolves it on the first access of value.
     */
    @JvmField
    val navigator: Lazy<AnalyticsLogger> = inject()

    override fun getTheme(): Int {
        return R.style.QuanoRex_DialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            ImageButtonAltBinding.inflate(layoutInflater).apply {
                imageView.setOnSingleClickListener(HowToUnlockLambda(this@HowToUnlockDialogFragment, 0))
                button.setOnSingleClickListener(HowToUnlockLambda(this@HowToUnlockDialogFragment, 1))
            }
        // Back and outside taps do nothing; only close gets out of the dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            binding?.root?.let { setContentView(it) }
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}

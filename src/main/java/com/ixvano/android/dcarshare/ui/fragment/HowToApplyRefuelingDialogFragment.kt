/*
 * Shows a full-width guide dialog about refueling, with an image and a button wired to
 * HowToRefuelingLambda codes 0 and 1. The dialog shares FirstUseBannerViewModel with its activity
 * and holds a Koin-injected AnalyticsLogger named navigator. onCreateDialog first inflates and
 * wires the binding. It then sets that binding as the content of the dialog the superclass builds
 * and stretches the window to full width.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.ixvano.android.dcarshare.R
import app.databinding.ImageButtonBinding2
import app.quanorex.viewmodel.FirstUseBannerViewModel
import app.skb.AnalyticsLogger
import app.ui.handlers.BackPressFragment
import app.ui.handlers.HowToRefuelingLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.setOnSingleClickListener

/**
 * 給油に関する案内モーダル
 */
class HowToApplyRefuelingDialogFragment : BackPressFragment() {
    /**
     * Null until onCreateDialog assigns it.
     */
    internal var binding: ImageButtonBinding2? = null
    /**
     * Scoped to the activity so the screen behind the dialog sees the guide page request.
     */
    @JvmField
    val viewModel: Lazy<FirstUseBannerViewModel> = activityViewModel()
    /**
     * Koin resolves the logger lazily, only on the first read of navigator.value.
     */
    @JvmField
    val navigator: Lazy<AnalyticsLogger> = inject()

    override fun getTheme(): Int {
        return R.style.QuanoRex_DialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            ImageButtonBinding2.inflate(layoutInflater).apply {
                imageView.setOnSingleClickListener(HowToRefuelingLambda(this@HowToApplyRefuelingDialogFragment, 0))
                button.setOnSingleClickListener(HowToRefuelingLambda(this@HowToApplyRefuelingDialogFragment, 1))
            }
        // Cancel is turned off; the dialog closes only through close.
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

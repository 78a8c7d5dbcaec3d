package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixvano.android.dcarshare.R
import app.databinding.ImageButtonBinding2
import app.ui.handlers.BackPressFragment
import viewutil.setOnClickListeners

/**
 * 給油に関する案内モーダル
 */
class HowToApplyRefuelingDialogFragment : BackPressFragment() {
    internal var binding: ImageButtonBinding2? = null
    /**
     * Scoped to the activity so the screen behind the dialog sees the payment method request.
     */
    private val viewModel: HowToRefuelingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[HowToRefuelingViewModel::class.java]
    }
    private val navController by lazy { findNavController() }

    override fun getTheme(): Int {
        return R.style.QuanoRex_DialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            ImageButtonBinding2.inflate(layoutInflater).apply {
                close.setOnClickListeners {
                    navController.navigateUp()
                }
                mainLineButton.setOnClickListeners {
                    viewModel.gotoPaymentMethod()
                }
            }
        // Cancel is turned off; the dialog closes only through close or after the main button's
        // action.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            // The content view is set before the layout is sized, so the full width applies to
            // this content.
            binding?.root?.let { setContentView(it) }
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}

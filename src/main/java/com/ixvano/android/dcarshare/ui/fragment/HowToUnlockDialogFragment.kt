package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixvano.android.dcarshare.R
import app.databinding.ImageButtonAltBinding
import app.ui.handlers.BackPressFragment
import viewutil.setOnClickListeners

/**
 * ロック解錠に関する案内モーダル
 */
class HowToUnlockDialogFragment : BackPressFragment() {
    internal var binding: ImageButtonAltBinding? = null
    /**
     * The activity scope lets the host screen receive the registration request after this dialog
     * closes.
     */
    private val viewModel: HowToUnlockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[HowToUnlockViewModel::class.java]
    }
    private val navController by lazy { findNavController() }

    override fun getTheme(): Int {
        return R.style.QuanoRex_DialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            ImageButtonAltBinding.inflate(layoutInflater).apply {
                close.setOnClickListeners {
                    navController.navigateUp()
                }
                mainLineButton.setOnClickListeners {
                    viewModel.gotoIdmRegistration()
                }
            }
        // Back and outside taps do nothing; only close or the main button get out of the dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            binding?.root?.let { setContentView(it) }
            // The width is set to match the parent after the content view is set, since the
            // theme's default width may be narrower.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}

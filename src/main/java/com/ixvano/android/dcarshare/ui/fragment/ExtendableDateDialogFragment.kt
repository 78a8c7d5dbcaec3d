/*
 * Shows a full-width, non-cancelable dialog with one button whose click navigates up.
 * onCreateDialog inflates and wires the button's binding first, then sets it as the content of the
 * dialog the superclass builds. After that, the window is stretched to the screen's width and
 * sized to its content's height.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixvano.android.dcarshare.R
import app.databinding.SingleButtonBinding
import app.ui.handlers.BackPressFragment
import util.setOnSingleClickListener

internal class ExtendableDateDialogFragment : BackPressFragment() {
    private var binding: SingleButtonBinding? = null

    override fun getTheme(): Int {
        return R.style.QuanoRex_DialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            SingleButtonBinding.inflate(layoutInflater).apply {
                mainButton.setOnSingleClickListener { findNavController().navigateUp() }
            }
        // Back and outside taps are ignored, so the button is the only way out.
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

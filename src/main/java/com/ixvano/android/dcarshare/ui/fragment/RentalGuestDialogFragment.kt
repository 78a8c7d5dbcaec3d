/*
 * Shows a full-width dialog that cannot be cancelled and has one button, which dismisses it.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import app.databinding.AbstractSingleButtonBinding
import com.ixvano.android.dcarshare.R
import util.setOnSingleClickListener
import app.ui.handlers.BackPressFragment

/**
 * レンタルゲスト向けのダイアログフラグメントです。
 */
class RentalGuestDialogFragment : BackPressFragment() {
    private var binding: AbstractSingleButtonBinding? = null

    override fun getTheme() = R.style.ThemeOverlay_MyWeCa_Dialog_Fullscreen

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated before the dialog is created so its root can be set as the
        // dialog's content.
        binding = AbstractSingleButtonBinding.inflate(
            layoutInflater, null, false
        ).apply {
            actionButton.setOnSingleClickListener { dismiss() }
        }
        // Back presses and outside taps do not close the dialog, so only the button dismisses it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            binding?.root?.let { setContentView(it) }
            window?.let {
                // Full screen width, with height following the content.
                it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}

/*
 * Shows a dialog that cannot be cancelled, whose only button runs a BluetoothPermissionLambda with
 * selector 0. The layout is inflated in onCreateDialog, kept in binding, and set as the content of
 * the dialog the superclass builds, stretched to full width.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.ixvano.android.dcarshare.R
import app.quanorex.viewmodel.UrlRouterViewModel
import app.databinding.ButtonBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.BackPressFragment
import app.ui.handlers.BluetoothPermissionLambda
import util.setOnSingleClickListener

/**
 * Bluetooth権限許可確認ダイアログ
 */
class BluetoothPermissionDialogFragment : BackPressFragment() {

    /**
     * DataBinding
     */
    var binding: ButtonBinding? = null

    /**
     * ViewModel
     */
    @JvmField
    internal val viewModelLazy: Lazy<UrlRouterViewModel> = activityViewModel()

    /**
     * {@inheritDoc}
     */
    override fun getTheme(): Int {
        return R.style.DialogStyle
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // Inflated before super.onCreateDialog so it can be kept on the fragment and set as the
        // dialog's content right after.
        val binding = ButtonBinding.inflate(layoutInflater)
        // Closes and asks for the Bluetooth permission through the web screen (its missing
        // permission event).
        binding.actionButton.setOnSingleClickListener(BluetoothPermissionLambda(this, 0))
        this.binding = binding
        // 戻るボタンは使用不可
        isCancelable = false
        val dialog = super.onCreateDialog(bundle)
        this.binding?.root?.let { dialog.setContentView(it) }
        val window = dialog.window
        // The width and height apply to the dialog window, so it spans the screen and is only as
        // tall as the layout.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}

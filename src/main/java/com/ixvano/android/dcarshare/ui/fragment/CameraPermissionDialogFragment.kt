/*
 * Shows a dialog that cannot be cancelled, with two buttons, each handled by a
 * CameraPermissionLambda with selector 0 or 1. It is built on the dialog that DialogFragment
 * creates with the DialogStyle theme. It also holds the injected preferences, an AnalyticsLogger
 * and the activity-scoped UrlRouterViewModel, each resolved on first access.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixvano.android.dcarshare.R
import app.databinding.ImageButtonBinding
import app.quanorex.viewmodel.UrlRouterViewModel
import app.skb.AnalyticsLogger
import app.ui.handlers.CameraPermissionLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.skb.AppPreferences
import util.setOnSingleClickListener

/**
 * カメラ権限許可確認ダイアログ
 */
class CameraPermissionDialogFragment : DialogFragment() {

    /**
     * DataBinding
     */
    var binding: ImageButtonBinding? = null

    /**
     * アプリ基本設定
     */
    val preferences: AppPreferences by inject()

    /**
     * Holds the injected AnalyticsLogger, resolved from Koin on first access.
     */
    @JvmField
    val viewModelLazy: Lazy<AnalyticsLogger> = inject()

    /**
     * ViewModel
     */
    @JvmField
    internal val viewModelLazy2: Lazy<UrlRouterViewModel> = activityViewModel()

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
        val binding = ImageButtonBinding.inflate(layoutInflater)
        // The main button closes and opens the app's settings page, where the camera can be allowed.
        binding.actionButton.setOnSingleClickListener(CameraPermissionLambda(this, 0))
        // The close button uses selector 1, which tells it apart from the main button inside the
        // shared handler type.
        binding.closeButton.setOnSingleClickListener(CameraPermissionLambda(this, 1))

        this.binding = binding
        // 戻るボタンは使用不可
        isCancelable = false
        val dialog = super.onCreateDialog(bundle)
        this.binding?.root?.let { dialog.setContentView(it) }
        val window = dialog.window
        // Spans the screen width and sizes the height to the layout.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }
}

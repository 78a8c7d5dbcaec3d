package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import databinding.LocationPermissionBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import services.AnalyticsTracker
import util.onNormalClick
import viewmodel.PermissionRequestHandler

/**
 * Explains why location access is needed. OK asks the activity to show the settings dialog, and
 * Cancel just closes.
 */
class LocationPermissionDialogFragment: DialogFragment() {

    private var binding: LocationPermissionBinding? = null

    private val analyticsTracker: AnalyticsTracker by inject()

    private val permissionHandler: PermissionRequestHandler by activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = LocationPermissionBinding.inflate(layoutInflater).apply {
            //OKボタンを押したらアプリの権限設定画面へ遷移する
            mainLineButton.onNormalClick {
                // The emit happens before dismiss so the request reaches the activity-scoped
                // handler, which outlives this dialog.
                permissionHandler.shouldShowSettingDialog.emit()
                dismiss()
            }
            //Cancelボタンを押したらダイアログを閉じる
            subLineButton.onNormalClick{
                dismiss()
            }
        }

        // Only the two buttons close the dialog, so the user must make an explicit choice.
        isCancelable = false

        return super.onCreateDialog(savedInstanceState).apply {
            binding?.root?.let { setContentView(it) }
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            window?.setLayout(-1,-2)
        }
    }

    // ダイアログのテーマ
    override fun getTheme(): Int = 2131952481
}

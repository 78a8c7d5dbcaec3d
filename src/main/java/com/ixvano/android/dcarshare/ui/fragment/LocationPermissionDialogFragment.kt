package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.databinding.LocationPermissionBinding
import app.quanorex.viewmodel.HomeController
import app.skb.AnalyticsLogger
import app.ui.handlers.LocationPermissionLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.setOnSingleClickListener

/**
 * Explains why location access is needed. OK closes and asks for the location permission; the
 * other button closes and records the denial.
 */
class LocationPermissionDialogFragment: DialogFragment() {

    private var binding: LocationPermissionBinding? = null

    @JvmField
    val lazyLocationState: Lazy<AnalyticsLogger> = inject()

    @JvmField
    val lazyPermissionHandler: Lazy<HomeController> = activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = LocationPermissionBinding.inflate(layoutInflater).apply {
            // The request goes to the activity-scoped handler, which outlives this dialog.
            mainLineButton.setOnSingleClickListener(LocationPermissionLambda(this@LocationPermissionDialogFragment, 0))
            //Cancelボタンを押したらダイアログを閉じる
            subLineButton.setOnSingleClickListener(LocationPermissionLambda(this@LocationPermissionDialogFragment, 1))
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

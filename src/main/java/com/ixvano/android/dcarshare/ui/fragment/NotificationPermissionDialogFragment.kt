package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixvano.android.dcarshare.R
import databinding.NotificationPermissionDialogBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.MainViewModel

class NotificationPermissionDialogFragment : DialogFragment() {

    override fun getTheme(): Int = R.style.RoundedCornerDialogStyle

    private var binding: NotificationPermissionDialogBinding? = null
    private val lazy: Lazy<MainViewModel> = activityViewModel()

    /**
     * The dialog cannot be dismissed by back press or an outside tap, so the user must choose one
     * of the two buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = NotificationPermissionDialogBinding.inflate(layoutInflater, null, false).apply {
            btnAllowed.setOnClickListener {
                // The permission request goes through the activity-scoped view model, so it still
                // runs after this dialog is dismissed.
                lazy.value.requestNotificationPermission()
                dismiss()
            }
            btnNotAllow.setOnClickListener {
                dismiss()
            }
        }
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            binding?.root?.let {
                setContentView(it)
            }
            // Applied after setContentView so the width fills the screen while the height wraps
            // the content.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}

/*
 * Shows a fixed-width dialog asking about notification permission, with an allow button and a
 * not-allow button. Each button is wired to a NotificationPermissionClickListener that carries its
 * own index. The dialog cannot be cancelled, so it closes only through those buttons. An
 * activity-scoped HomeController is exposed through lazy.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixvano.android.dcarshare.R
import app.databinding.NotificationPermissionDialogBinding
import app.quanorex.viewmodel.HomeController
import app.ui.handlers.NotificationPermissionClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NotificationPermissionDialogFragment : DialogFragment() {

    override fun getTheme(): Int = R.style.RoundedCornerDialogStyle

    private var binding: NotificationPermissionDialogBinding? = null
    @JvmField
    val lazy: Lazy<HomeController> = activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent, because the dialog window becomes the root once setContentView
        // runs.
        binding = NotificationPermissionDialogBinding.inflate(layoutInflater, null, false).apply {
            btnAllowed.setOnClickListener(NotificationPermissionClickListener(this@NotificationPermissionDialogFragment, 0))
            btnNotAllow.setOnClickListener(NotificationPermissionClickListener(this@NotificationPermissionDialogFragment, 1))
        }
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            binding?.root?.let {
                setContentView(it)
            }
            // Applied after the content is set, so the dialog spans the full width and is only as
            // tall as its content.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}

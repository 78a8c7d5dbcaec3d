/*
 * Shows a dialog that cannot be cancelled and displays an image whose path comes from the
 * navigation arguments, and it logs a screen view on each resume. The close button is handled by
 * ReturnCompletionAction, which is given this fragment.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import com.bumptech.glide.Glide
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import app.databinding.AbstractIconButtonBinding
import com.ixvano.android.dcarshare.R
import app.skb.AnalyticsLogger
import app.skb.ServiceUrls
import util.setOnSingleClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.BackPressFragment
import app.ui.handlers.ReturnCompletionAction
import ui.ReturnCompletionDialogFragmentArgs
import app.quanorex.viewmodel.UrlRouterViewModel

/**
 * 返却完了のダイアログフラグメントです。
 */
class ReturnCompletionDialogFragment : BackPressFragment() {
    private val contentSource: ServiceUrls by inject()

    /**
     * Exposed with the JVM getter name getSession for code outside this class.
     */
    @get:JvmName("getSession")
    internal val session: UrlRouterViewModel by activityViewModel()

    private lateinit var binding: AbstractIconButtonBinding

    override fun getTheme() = R.style.ThemeOverlay_MyWeCa_Dialog_Fullscreen

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = AbstractIconButtonBinding.inflate(
            layoutInflater, null, false
        ).apply {
            closeButton.setOnSingleClickListener(ReturnCompletionAction(this@ReturnCompletionDialogFragment))
            // Compute the URL and load it
            val url = contentSource.baseUrl.run {
                // The last path segment of baseUrl is dropped and the first image path is
                // appended. For example, a base of "x/y/z" with image "/a.png" gives "x/y/a.png".
                // first() throws if the image list is empty.
                substringBeforeLast('/') + contentViewModel.content.contentImages.first()
            }
            // The image is loaded into closeIcon itself, not into a separate image view.
            Glide.with(closeIcon).load(url).into(closeIcon)
        }
        // Only the close button can end the dialog; back presses and outside taps are ignored.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
            window?.let {
                it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the dialog logs the screen view again.
        analytics.logScreenView("返却説明-完了（カレコ）", "ReturnCompletionDialogFragment")
    }

    private val analytics: AnalyticsLogger by inject()

    /**
     * Read in onCreateDialog; navArgs throws if the fragment has no arguments.
     */
    val contentViewModel: ReturnCompletionDialogFragmentArgs by navArgs()
}

/*
 * Shows a dialog that cannot be cancelled, holding the long-plan tip kept by the injected
 * BlockageHolder. It displays the tip's title and its description, with an icon drawn in place of
 * a placeholder token. The single button only dismisses the dialog.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ixvano.android.dcarshare.R
import app.databinding.TextButtonBaseBinding
import org.koin.android.ext.android.inject
import app.ui.handlers.BackPressFragment
import app.skb.BlockageHolder
import util.setOnSingleClickListener

/**
 * ちょのり長時間プラン確認ダイアログ
 */
class ChokunoriLongPlanDialogFragment : BackPressFragment() {

    /**
     * DataBinding
     */
    var binding: TextButtonBaseBinding? = null

    /**
     * 長時間プランのTips保持
     */
    val viewModel: BlockageHolder by inject()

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
        val binding = DataBindingUtil.inflate<TextButtonBaseBinding>(
            layoutInflater,
            R.layout.dialog_chokunori_long_plan,
            null,
            false
        )
        // A missing tip or a missing title shows an empty heading instead of failing.
        binding.titleView.text = viewModel.longPlanTips?.title ?: ""
        // Turns each literal backslash-n pair in the stored text into a real line break. A missing
        // description gives empty text, so no span is added.
        val information = viewModel.longPlanTips?.description?.replace("\\n", "\n") ?: ""
        val tips1 = "{{iconsCarStatusOver6HBlown}}"
        // Only the first occurrence is found; any later copies of the token stay as plain text.
        val index = information.indexOf(tips1)
        // テキスト中のプレースホルダを画像に置き換える
        if (index < 0) {
            binding.bodyView.text = information
        } else {
            val spannableString = SpannableString(information)
            val imageSpan = R.drawable.ic_icons_carstatus_over6hrs_blown_32.let {
                ImageSpan(requireContext(), it)
            }
            // The span covers the whole 29-character token; for example, index 5 spans 5 to 34.
            // The placeholder's characters are drawn as the icon instead of as text.
            spannableString.setSpan(imageSpan, index, index + tips1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.bodyView.text = spannableString
        }
        binding.actionButton.setOnSingleClickListener {
            dismiss()
        }
        this.binding = binding
        // 戻るボタンは使用不可
        isCancelable = false
        val dialog = super.onCreateDialog(bundle)
        this.binding?.root?.let { dialog.setContentView(it) }
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}

package com.ixvano.android.dcarshare.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ButtonTextBinding
import util.setOnSingleClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.skb.AnalyticsLogger

/**
 * Full overlay with a cancel button; non-null attrs means XML inflation.
 */
class LoadingWithCancel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), KoinComponent {
    val binding = ButtonTextBinding.inflate(LayoutInflater.from(context), this, true)
    private val analyticsClient by inject<AnalyticsLogger>()

    var currentText = ""
    var pendingText: String? = null

    /**
     * Each call replaces the previous click listener; the tap is logged before the listener runs.
     * The overlay is hidden, with its pending runnable removed, before the listener runs too.
     */
    fun setCancelListener(listener: () -> Unit) {
        binding.actionButton.setOnSingleClickListener {
            AnalyticsLogger.logClickOther(analyticsClient, "キャンセル-ローディング（共通）")
            binding.root.removeCallbacks(delayedAction)
            binding.root.visibility = View.INVISIBLE
            listener.invoke()
        }
    }

    /**
     * Shows pendingText, or an empty title when it is null.
     */
    @JvmField
    val delayedAction = Runnable {
        currentText = pendingText ?: ""
        binding.label.text = currentText
    }

    init {
        // Consume touches so views underneath the overlay stay untouchable
        binding.root.setOnTouchListener { _, _ -> true }
    }
}

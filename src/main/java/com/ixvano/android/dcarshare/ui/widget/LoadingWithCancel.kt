package com.ixvano.android.dcarshare.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ButtonTextBinding
import extensions.setOnClickThrottleFirst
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

    private var currentText = ""
    private var pendingText: String? = null

    /**
     * Each call replaces the previous click listener; the tap is logged before the listener runs.
     */
    fun setCancelListener(listener: () -> Unit) {
        binding.cancelButton.setOnClickThrottleFirst {
            analyticsClient.log(LogType.TAP, LogSeg.LEDOUT_CANCEL)
            listener.invoke()
        }
    }

    /**
     * Shows pendingText, or an empty title when it is null.
     */
    private val cancelHandler = Runnable {
        currentText = pendingText ?: ""
        binding.titleView.text = currentText
    }

    init {
        // Consume touches so views underneath the overlay stay untouchable
        binding.root.setOnTouchListener { _, _ -> true }
    }
}

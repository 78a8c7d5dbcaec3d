/*
 * A button bar that shows one caption and one button for each examination status, and forwards
 * button taps through ExaminationStatusAction objects. setStatus drives all visibility, and NG and
 * NG_EKYC share a caption but show different buttons. Analytics and service URLs are injected
 * lazily through Koin. Because those fields are private, the companion accessors expose them to
 * the actions.
 */
package com.ixvano.android.dcarshare.ui.widget

import actions.ExaminationStatusListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixvano.android.dcarshare.common.ExaminationStatus
import app.databinding.AbstractButtonBarBinding
import util.setOnSingleClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.skb.AnalyticsLogger
import app.skb.ServiceUrls
import app.ui.support.ExaminationStatusAction

class ExaminationStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), KoinComponent {
    private val binding = AbstractButtonBarBinding.inflate(LayoutInflater.from(context),this, true)
    private val analyticsClient by inject<AnalyticsLogger>()
    private val appUrl by inject<ServiceUrls>()

    var listener: ExaminationStatusListener? = null

    /**
     * Each button logs a tap event (the three not-passed buttons share one label) and reaches the
     * listener through its ExaminationStatusAction.
     */
    init {
        // The index follows status order, not button numbering: 0 is IN_PROGRESS (optionButton2),
        // 1 is NG (optionButton3), 2 is NG_EKYC (optionButton4), 3 is EXPIRED_LICENSE
        // (optionButton1) and 4 is OK (optionButton5). This matches the visibility rules in
        // setStatus.
        binding.optionButton2.setOnSingleClickListener(ExaminationStatusAction(this, 0))
        binding.optionButton3.setOnSingleClickListener(ExaminationStatusAction(this, 1))
        binding.optionButton4.setOnSingleClickListener(ExaminationStatusAction(this, 2))
        binding.optionButton1.setOnSingleClickListener(ExaminationStatusAction(this, 3))
        binding.optionButton5.setOnSingleClickListener(ExaminationStatusAction(this, 4))
    }

    fun setStatus(status: ExaminationStatus) {
        // Every caption and button is set on each call, so a status change hides the previous
        // ones. A status not tested here hides them all.
        binding.captionLabel2.isVisible = status == ExaminationStatus.IN_PROGRESS
        binding.captionLabel3.isVisible = status == ExaminationStatus.NG || status == ExaminationStatus.NG_EKYC
        binding.captionLabel1.isVisible = status == ExaminationStatus.EXPIRED_LICENSE
        binding.captionLabel4.isVisible = status == ExaminationStatus.OK

        binding.optionButton2.isVisible = status == ExaminationStatus.IN_PROGRESS
        binding.optionButton4.isVisible = status == ExaminationStatus.NG_EKYC
        binding.optionButton3.isVisible = status == ExaminationStatus.NG
        binding.optionButton1.isVisible = status == ExaminationStatus.EXPIRED_LICENSE
        binding.optionButton5.isVisible = status == ExaminationStatus.OK
    }

    companion object {
        /** The view's analytics client, for its click actions. */
        @JvmStatic
        fun readAnalyticsClient(layout: ExaminationStatusLayout): AnalyticsLogger = layout.analyticsClient

        /** The view's service URLs, for its click actions. */
        @JvmStatic
        fun readAppUrl(layout: ExaminationStatusLayout): ServiceUrls = layout.appUrl
    }
}

package com.ixvano.android.dcarshare.ui.widget

import actions.ExaminationStatusListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixvano.android.dcarshare.common.Analytics
import com.ixvano.android.dcarshare.common.ExaminationStatus
import app.databinding.AbstractButtonBarBinding
import util.setOnSingleClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.skb.AnalyticsLogger
import app.skb.ServiceUrls

/**
 * Inflation attaches the button bar directly to this frame; the attrs argument is non-null, so the
 * view is meant to be inflated from XML.
 */
class ExaminationStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), KoinComponent {
    private val binding = AbstractButtonBarBinding.inflate(LayoutInflater.from(context),this, true)
    private val analyticsClient by inject<AnalyticsLogger>()
    private val appUrl by inject<ServiceUrls>()

    var listener: ExaminationStatusListener? = null

    /**
     * Each button only logs a tap event (the three not-passed buttons share one label); listener is
     * never called from here.
     */
    init {
        // Throttled clicks keep a quick double tap from logging the same event twice.
        binding.buttonInProgress.setOnSingleClickListener {
            AnalyticsLogger.clickLink(analyticsClient, Analytics.Label.EXAMINATION_STATUS_IN_PROGRESS)
        }
        binding.buttonNg.setOnSingleClickListener {
            AnalyticsLogger.clickLink(analyticsClient, Analytics.Label.EXAMINATION_STATUS_NG)
        }
        binding.buttonNgEkyc.setOnSingleClickListener {
            AnalyticsLogger.clickLink(analyticsClient, Analytics.Label.EXAMINATION_STATUS_NG)
        }
        binding.buttonExpiredLicense.setOnSingleClickListener {
            AnalyticsLogger.clickLink(analyticsClient, Analytics.Label.EXAMINATION_STATUS_NG)
        }
        binding.buttonOk.setOnSingleClickListener {
            AnalyticsLogger.clickOther(analyticsClient, Analytics.Label.EXAMINATION_STATUS_OK)
        }
    }

    /**
     * Exactly one status view and one button end up visible for each of these five statuses; any
     * other status hides them all.
     */
    fun setStatus(status: ExaminationStatus) {
        binding.statusInProgress.isVisible = status == ExaminationStatus.IN_PROGRESS
        // NG and NG_EKYC share one status view but keep separate buttons, so the analytics can
        // tell them apart.
        binding.statusNg.isVisible = status == ExaminationStatus.NG || status == ExaminationStatus.NG_EKYC
        binding.statusExpiredLicense.isVisible = status == ExaminationStatus.EXPIRED_LICENSE
        binding.statusOk.isVisible = status == ExaminationStatus.OK

        binding.buttonInProgress.isVisible = status == ExaminationStatus.IN_PROGRESS
        binding.buttonNgEkyc.isVisible = status == ExaminationStatus.NG_EKYC
        binding.buttonNg.isVisible = status == ExaminationStatus.NG
        binding.buttonExpiredLicense.isVisible = status == ExaminationStatus.EXPIRED_LICENSE
        binding.buttonOk.isVisible = status == ExaminationStatus.OK
    }
}

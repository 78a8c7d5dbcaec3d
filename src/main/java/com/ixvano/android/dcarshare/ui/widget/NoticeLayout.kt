package com.ixvano.android.dcarshare.ui.widget

import actions.NoticeListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixvano.android.dcarshare.api.response.Notices
import com.ixvano.android.dcarshare.common.Analytics
import app.databinding.FourTextIconBinding
import util.setOnSingleClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.skb.AnalyticsLogger

/**
 * Banner for one notice; clicks forward the stored notice, which stays null until setData is
 * called.
 */
class NoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), KoinComponent {
    private val binding = FourTextIconBinding.inflate(LayoutInflater.from(context), this, true)
    private val analyticsClient by inject<AnalyticsLogger>()

    var notice: Notices.Notice? = null
    var listener: NoticeListener? = null

    init {
        // Close and body taps log different segments and call different listener methods, both
        // passing the current notice.
        binding.close.setOnSingleClickListener {
            AnalyticsLogger.clickOther(analyticsClient, Analytics.Label.NOTICE_CLOSE)
            listener?.onCloseClicked(notice)
        }
        binding.root.setOnSingleClickListener {
            AnalyticsLogger.clickLink(analyticsClient, Analytics.Label.NOTICE)
            listener?.onClicked(notice)
        }
    }

    fun setData(notice: Notices.Notice) {
        this.notice = notice
        // The title view shows the notice's date and the detail view its title.
        binding.titleText.text = notice.date
        binding.detailText.text = notice.title
        binding.tag.isVisible = notice.isEmergency
    }
}

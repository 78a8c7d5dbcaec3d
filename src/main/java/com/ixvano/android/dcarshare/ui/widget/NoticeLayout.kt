/*
 * A banner for one notice: setData stores the notice, fills its date and title, and shows the
 * subtitle only for emergencies. The close icon and the whole banner get separate click actions
 * built on this layout. The companion exposes the private injected analytics client to those
 * actions.
 */
package com.ixvano.android.dcarshare.ui.widget

import actions.NoticeListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixvano.android.dcarshare.api.response.Notices
import app.databinding.FourTextIconBinding
import util.setOnSingleClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.skb.AnalyticsLogger
import app.ui.support.NoticeCloseAction
import app.ui.support.NoticeOpenAction

class NoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), KoinComponent {
    private val binding = FourTextIconBinding.inflate(LayoutInflater.from(context), this, true)
    private val analyticsClient by inject<AnalyticsLogger>()

    var notice: Notices.Notice? = null
    var listener: NoticeListener? = null

    init {
        // Close and body taps log different segments and reach the listener through different
        // actions, both with the current notice.
        binding.iconView.setOnSingleClickListener(NoticeCloseAction(this))
        // The icon handles its own taps, so a tap on it runs the close action and not the root's
        // open action.
        binding.root.setOnSingleClickListener(NoticeOpenAction(this))
    }

    fun setData(notice: Notices.Notice) {
        // Stored before the views are filled; until the first call, notice stays null.
        this.notice = notice
        binding.detailText.text = notice.date
        binding.titleText.text = notice.title
        binding.subtitleText.isVisible = notice.isEmergency
    }

    companion object {
        /** The banner's analytics client, for its click actions. */
        @JvmStatic
        fun readAnalyticsClient(layout: NoticeLayout): AnalyticsLogger = layout.analyticsClient
    }
}

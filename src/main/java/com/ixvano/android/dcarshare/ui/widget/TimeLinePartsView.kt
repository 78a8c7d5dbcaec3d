/*
 * Draws one hour of timeline as colored bars across the view's full width. setTimelineData stores
 * the segments and invalidates the view, and onDraw then paints each segment as a full-height
 * rectangle colored by its slot status, so later segments cover earlier ones where they overlap.
 */
package com.ixvano.android.dcarshare.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixvano.android.dcarshare.R
import app.skb.SlotStatus
import app.skb.TimelineSegment

class TimeLinePartsView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        // A FrameLayout with no background skips onDraw unless told it draws.
        setWillNotDraw(false)
    }

    private var timeDataList: List<TimelineSegment> = emptyList()
    fun setTimelineData(list: List<TimelineSegment>) {
        timeDataList = list
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        timeDataList.forEach { timeData ->
            val paint = Paint()
            // SRC_OVER is normal source-over blending, so each bar is drawn over what lies beneath
            // it.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            val color = when (timeData.status) {
                SlotStatus.AVAILABLE -> context.getColor(R.color.timeline_blue)
                SlotStatus.NONE -> context.getColor(R.color.timeline_green)
                SlotStatus.UNAVAILABLE -> context.getColor(R.color.timeline_orange)
                SlotStatus.OVERLAP -> context.getColor(R.color.timeline_red)
            }
            paint.setColor(color)
            val height = height.toFloat()
            // 1時間(60分)を横幅いっぱいとして分単位の位置に換算する
            val startPixel = if (timeData.startMinute == 0) 0.0f else (width / (60.0 / timeData.startMinute)).toFloat()
            val endPixel = if (timeData.endMinute == 0) 0.0f else (width / (60.0 / timeData.endMinute)).toFloat()
            canvas.drawRect(startPixel, 0.0f, endPixel, height, paint)
        }
    }
}

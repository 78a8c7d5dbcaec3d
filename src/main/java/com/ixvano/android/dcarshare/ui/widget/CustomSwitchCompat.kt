/*
 * A SwitchCompat whose track and thumb are replaced by drawables built around this view.
 * onSizeChanged then sizes the track to the whole view and the thumb to half its width. The view
 * also carries two text paints and a helper that draws a label centered in given bounds.
 * getThumbLabel picks textOn or textOff by checked state.
 */
package com.ixvano.android.dcarshare.ui.widget

import app.ui.support.RoundRectOutlineProvider
import app.ui.support.SwitchBackgroundDrawable
import app.ui.support.SwitchLabelsDrawable
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.ixvano.android.dcarshare.R

class CustomSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : androidx.appcompat.widget.SwitchCompat(context, attrs) {

    val labelPaint = Paint().apply {
        isAntiAlias = true
        textSize = resources.getDimension(R.dimen.label_size)
        color = context.getColor(R.color.txt_900)
    }
    val boldPaint = Paint().apply {
        isAntiAlias = true
        textSize = resources.getDimension(R.dimen.track_label_size)
        typeface = Typeface.DEFAULT_BOLD
        color = context.getColor(R.color.txt_900)
    }

    init {
        // Clears the default background so only the custom track and thumb are drawn.
        background = null
        trackDrawable =
            SwitchLabelsDrawable(this)
        thumbDrawable =
            SwitchBackgroundDrawable(
                this,
            )
    }

    fun getThumbLabel() = if (isChecked) textOn else textOff

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        (trackDrawable as GradientDrawable).setSize(w, h)
        (thumbDrawable as GradientDrawable).setSize(w / 2, h)
        outlineProvider = RoundRectOutlineProvider(w, w / 2f, h)
    }

    // Draws the label centered inside the given bounds.
    fun drawCenteredLabel(
        canvas: Canvas,
        bounds: Rect,
        paint: Paint,
        label: CharSequence?,
    ) {
        // A null label draws nothing. The rect starts at the origin, so centerX and centerY are
        // half the text width and height. For example, width 40, ascent -12 and descent 4 (height
        // 16), in bounds centered at (50, 20), give left 50 - 20 = 30 and baseline 20 - 8 + 12 =
        // 24.
        label?.let { text ->
            RectF().apply {
                right = paint.measureText(text, 0, text.length)
                bottom = paint.descent() - paint.ascent()
                left += bounds.centerX() - centerX()
                top += bounds.centerY() - centerY() - paint.ascent()
                canvas.drawText(text.toString(), left, top, paint)
            }
        }
    }
}

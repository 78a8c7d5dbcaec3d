/*
 * A pill-shaped track drawable for the custom switch, filled and outlined with the off colours. On
 * each bounds change it splits its area into left and right halves, then draws the off label
 * centred in the left half and the on label in the right, both with the switch's label paint.
 */
package app.ui.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.ui.widget.CustomSwitchCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rounded track drawable for CustomSwitchCompat that draws the off and on labels side by side
 */
public final class SwitchLabelsDrawable extends GradientDrawable {

    public final CustomSwitchCompat switchView;
    /**
     * Left half of the bounds, used for the off label. It is recomputed in onBoundsChange.
     */
    public final Rect offLabelBounds = new Rect();
    /**
     * Right half of the bounds, used for the on label. It is recomputed in onBoundsChange.
     */
    public final Rect onLabelBounds = new Rect();

    /**
     * Creates a new SwitchLabelsDrawable
     * @param switchView The parent CustomSwitchCompat view
     */
    public SwitchLabelsDrawable(CustomSwitchCompat switchView) {
        super();

        this.switchView = switchView;
        Context ctx = switchView.getContext();
        setColor(ctx.getColor(R.color.switch_off));
        setStroke((int)switchView.getResources().getDimension(R.dimen.switch_label_off_border), ctx.getColor(R.color.switch_off_border));
    }

    @Override
    public void onBoundsChange(Rect r) {
        Intrinsics.checkNotNullParameter(r, "r");
        super.onBoundsChange(r);
        // A radius of half the height makes the ends round. For example, a height of 60 gives 30.
        setCornerRadius(r.height() / 2.0f);
        Rect offR = offLabelBounds;
        offR.set(r);
        // This halves the right coordinate, not the width. With bounds (0,0,200,60), the off rect
        // becomes (0,0,100,60).
        offR.right /= 2;
        Rect onR = onLabelBounds;
        onR.set(offR);
        // The on rect is a copy shifted right by the off rect's right edge. Continuing the
        // example, it becomes (100,0,200,60).
        onR.offset(offR.right, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.draw(canvas);

        CustomSwitchCompat swc = switchView;
        {
            Paint p = swc.getLabelPaint();
            Rect bounds = this.offLabelBounds;
            CharSequence text = swc.getTextOff();
            // The off text goes in the left half and the on text in the right, both drawn over the
            // filled shape.
            swc.drawCenteredLabel(canvas, bounds, p, text);
        }
        {
            Paint p = swc.getLabelPaint();
            Rect bounds = this.onLabelBounds;
            CharSequence text = swc.getTextOn();
            swc.drawCenteredLabel(canvas, bounds, p, text);
        }
        swc.invalidate();
        swc.requestLayout();
    }
}

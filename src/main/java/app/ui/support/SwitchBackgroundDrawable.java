/*
 * A pill-shaped background drawable for the custom switch, filled and outlined with the on
 * colours, which draws the switch's thumb label centred within its bounds using the switch's bold
 * paint.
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
 * Rounded background drawable for CustomSwitchCompat that draws the switch's label centered on it
 */
public final class SwitchBackgroundDrawable extends GradientDrawable {

    public final CustomSwitchCompat switchView;
    /**
     * A copy of the last bounds, kept so draw() can centre the label without reading them back
     * from the drawable.
     */
    public final Rect bounds = new Rect();

    /**
     * Creates a new SwitchBackgroundDrawable
     * @param switchView The parent CustomSwitchCompat view
     */
    public SwitchBackgroundDrawable(CustomSwitchCompat switchView) {
        super();

        this.switchView = switchView;
        Context ctx = switchView.getContext();
        // Fill and stroke are set once from resources at construction, so later theme or resource
        // changes are not picked up.
        setColor(ctx.getColor(R.color.switch_on));
        setStroke((int)switchView.getResources().getDimension(R.dimen.switch_label_on_border), ctx.getColor(R.color.switch_on_border));
    }

    @Override
    public void onBoundsChange(Rect r) {
        Intrinsics.checkNotNullParameter(r, "r");
        super.onBoundsChange(r);
        // Half the height gives fully round ends. For example, bounds 60 px high get a radius of
        // 30.
        setCornerRadius(r.height() / 2.0f);
        // Must run on each bounds change, or draw() would centre the label in stale bounds.
        bounds.set(r);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.draw(canvas);

        CustomSwitchCompat swc = switchView;
        Paint p = swc.getBoldPaint();
        {
            Rect bounds = this.bounds;
            CharSequence text = swc.getThumbLabel();
            // The label is drawn after super.draw, so it sits on top of the filled shape.
            swc.drawCenteredLabel(canvas, bounds, p, text);
        }
        swc.invalidate();
        swc.requestLayout();
    }
}

/*
 * Holds the paints, clip path and gradient arrays for a shimmer, and updateColors derives its
 * colors from one mask color. The static color and stop arrays are shared by every instance, and
 * each stop array has one stop per color slot.
 */
package app.shimmer;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShimmerGradient {

    public final Path clipPath = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint highlightPaint = new Paint();

    public final Paint fillPaint;
    public final Paint borderPaint;

    public final static int[] shimmerColors = new int[3];
    public final static int[] sweepColors = new int[4];
    public final static float[] sweepStops = new float[] {0f, 0.0f, 0.5f, 1.0f};
    public final static float[] shimmerStops = new float[] {0f, 0.5f, 1.0f};

    public int tintColor;
    public int midColor;
    public int shadowColor;

    public ShimmerGradient() {
        // Field initializers have already created highlightPaint, so updateColors can set its
        // color before fillPaint is assigned.
        this.updateColors(Color.BLACK);
        transparentPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint(fillPaint);
    }

    // Derives the three gradient colors from the base color with decreasing alpha.
    public final void updateColors(int maskColor) {
        // For BLACK (0xFF000000) this gives tint 0x44000000, mid 0x14000000 and a fully
        // transparent shadow.
        tintColor = ColorUtils.setAlphaComponent(maskColor, 68);
        midColor = ColorUtils.setAlphaComponent(maskColor, 20);
        shadowColor = ColorUtils.setAlphaComponent(maskColor, 0);
        highlightPaint.setColor(tintColor);
    }
}

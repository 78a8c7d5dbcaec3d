/*
 * Draws the map's scale bar: a background drawable whose width in pixels stands for a round ground
 * distance, with a ScaleTextView label. setMetersPerPixel stores the map's current ground
 * resolution, and updateScale picks the distance and width from it. placeScale sets gravity and
 * margins and then runs updateScale. That order matters because each new params object starts at a
 * placeholder width of 300.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * CLASS TO HANDLE SCALE BAR VIEW IN ACTIVITY USING 9-PATCH IMAGE.
 */
final class ScaleBarView extends FrameLayout {

    private int barHeight;
    private int minBarWidth;
    private int padding;
    private ScaleTextView scaleText;
    /**
     * Candidate distances in metres, largest first; updateScale depends on this order.
     */
    private final int[] scaleSteps = new int[] {2000000, 1000000, 500000,
            200000, 100000, 50000, 20000, 10000, 5000, 2000, 1000, 500, 200,
            100, 50, 20, 10, 5};
    /**
     * Ground metres covered by one screen pixel; it stays 0 until setMetersPerPixel is called.
     */
    private double metersPerPixel = 0.;

    private void init(final Context c) {
        this.scaleText = new ScaleTextView(c);
        this.scaleText.setTextColor(0xff000000);
        this.scaleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        this.scaleText.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams _params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.scaleText.setLayoutParams(_params);
        this.addView(this.scaleText);
        this.setBackgroundResource(R.drawable.scale);
        final Resources _resources = this.getResources();
        // Bar height, minimum width and padding are 30, 150 and 6 dp, converted to pixels for the
        // display density.
        this.barHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, _resources
                        .getDisplayMetrics());
        // The 300 width is a placeholder that updateScale overwrites.
        _params = new FrameLayout.LayoutParams(300, this.barHeight);
        _params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        this.setLayoutParams(_params);
        this.minBarWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 150, _resources
                        .getDisplayMetrics());
        this.padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, _resources.getDisplayMetrics());
    }

    /**
     * METHOD TO UPDATE SCALE BAR AND ADJUST ITS WIDTH AUTOMATICALLY.
     *
     * @param visible
     */
    public final void updateScale(final boolean visible) {
        final FrameLayout.LayoutParams _params = (FrameLayout.LayoutParams) this
                .getLayoutParams();
        int _size = 0;
        // Tries distances from the largest down and stops at the first whose bar is narrower than
        // the minimum width. For example, at 10 m per pixel with a 150-pixel minimum, 2 km is 200
        // pixels and 1 km is 100 pixels, so 1 km is chosen at 100 pixels.
        for (_size = 0; _size < this.scaleSteps.length; _size++) {
            _params.width = (int) Math.round(this.scaleSteps[_size]
                    / this.metersPerPixel);
            if (_params.width < this.minBarWidth) {
                break;
            }
        }
        // If every bar stays at or above the minimum, the loop ends past the array and the last
        // step, 5 m, is used; its width was the last one computed.
        if (_size >= this.scaleSteps.length) {
            _size = this.scaleSteps.length - 1;
        }
        // Steps of 1000 m or more are labelled in whole kilometres, e.g. 20000 becomes "20km".
        if (this.scaleSteps[_size] >= 1000) {
            this.scaleText.setText(this.scaleSteps[_size] / 1000 + "km");
        } else {

            this.scaleText.setText(this.scaleSteps[_size] + "m");
        }
        // Padding is added after the step is chosen, so it does not affect which distance is
        // picked.
        _params.width += this.padding;
        this.setLayoutParams(_params);
        // This only reveals a hidden bar; it never hides one.
        if (visible && this.getVisibility() == View.INVISIBLE) {
            this.setVisibility(View.VISIBLE);
            this.bringToFront();
        }
    }

    /**
     * METHOD TO SET THE METERS PER PIXEL AND UPDATE THE SCALE BAR.
     *
     * @param metersPerPixel
     * @param visible
     */
    public final void setMetersPerPixel(final double metersPerPixel,
            final boolean visible) {
        this.metersPerPixel = metersPerPixel;
        this.updateScale(visible);
    }

    /**
     * METHOD TO PLACE SCALE BAR VIEW IN THE RIGHT POSITION PER USER MAP
     * PREFERENCES. NOTE THAT WHEN BANNER INFO IS NULL, DEFAULT BOTTOM-LEFT
     * POSITION WILL BE USED.
     *
     * @param compassGravity
     * @param banners
     * @param visible
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public final void placeScale(final int compassGravity,
            final Margins banners, final boolean visible, final int left,
            final int top, final int right, final int bottom) {

        if (visible) {
            // Fresh params drop earlier margins, so margins do not pile up over repeated calls.
            final FrameLayout.LayoutParams _layoutParams = new LayoutParams(300,
                    this.barHeight);
            if (banners != null) {
                _layoutParams.gravity = compassGravity;
                _layoutParams.setMargins(banners.left, banners.top, banners.right,
                        banners.bottom);
            } else {
                // Default position is bottom-left
                _layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            }

            int _left = left;
            int _top = top;
            int _bottom = bottom;
            int _right = right;
            // Centered axes only take half of the extra margins
            if ((_layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                _top = top / 2;
                _bottom = bottom / 2;
            }
            if ((_layoutParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                _left = left / 2;
                _right = right / 2;
            }
            _layoutParams.setMargins(_layoutParams.leftMargin + _left,
                    _layoutParams.topMargin + _top, _layoutParams.rightMargin
                            + _right, _layoutParams.bottomMargin
                            + _bottom);

            this.setLayoutParams(_layoutParams);
            // Recomputes the bar width, which the new params reset to 300.
            this.updateScale(visible);
            this.setVisibility(View.VISIBLE);

            this.bringToFront();

        } else {
            this.setVisibility(View.INVISIBLE);
        }
    }

    public ScaleBarView(final Context c) {
        super(c);
        this.init(c);
    }

};

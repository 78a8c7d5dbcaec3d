/*
 * Converts between screen pixels and LatLng through JniBridge for one MapView, and builds the
 * visible region from the padded viewport corners. Padding only affects getVisibleRegion, not the
 * two point conversions.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;

import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;
import com.bratetor.android.zms.maps.model.VisibleRegion;

public final class Projection {
    private final MapView mapView;

    public Projection(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Padding in pixels; when every side is zero, the whole viewport counts as visible.
     */
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;

    public final void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public LatLng fromScreenLocation(Point screen) {
        return JniBridge.screen2LatLng(mapView.getViewId(), screen.x, screen.y);
    }

    /**
     * Example: a 1080x1920 viewport with top padding 100 and bottom padding 200 samples the
     * corners (0,100), (1080,100), (1080,1720) and (0,1720). The bounds include all four converted
     * corners, so they cover them whatever shape they form on the map.
     */
    public VisibleRegion getVisibleRegion() {
        int left = paddingLeft;
        int top = paddingTop;
        int right = mapView.getViewportWidth() - paddingRight;
        int bottom = mapView.getViewportHeight() - paddingBottom;
        LatLng topLeft = JniBridge.screen2LatLng(mapView.getViewId(), left, top);
        LatLng topRight = JniBridge.screen2LatLng(mapView.getViewId(), right, top);
        LatLng bottomRight = JniBridge.screen2LatLng(mapView.getViewId(), right, bottom);
        LatLng bottomLeft = JniBridge.screen2LatLng(mapView.getViewId(), left, bottom);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(topLeft).include(topRight).include(bottomRight).include(bottomLeft);
        LatLngBounds latLngBounds = builder.build();
        return new VisibleRegion(bottomLeft, bottomRight, topLeft, topRight, latLngBounds);
    }

    public Point toScreenLocation(LatLng latLng) {
        return JniBridge.LatLng2Screen(mapView.getViewId(), latLng.latitude, latLng.longitude);
    }
}

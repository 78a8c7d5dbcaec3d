/*
 * Wraps one map polygon with an outer ring and optional holes. The constructor copies the options,
 * requires at least three outer points, and registers the entity through JniBridge.setPolygon,
 * throwing IllegalArgumentException if the native side rejects it. Property setters store the
 * value, forward it to the native layer keyed by the UUID id and request a redraw; setClickable
 * stays on the Java side. Point and hole changes always resend the full geometry, with both arrays
 * together.
 */
package com.bratetor.android.zms.maps;

import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.Polygon;
import com.bratetor.android.zms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class PolygonEntity implements MapController.PolygonOverlay {
    private final String entityId = UUID.randomUUID().toString();
    public Polygon polygon;
    private final MapView mapView;

    private boolean removed = false;
    private boolean clickable;
    /**
     * Start empty and are replaced only when the options supply lists, so a polygon without holes
     * sends an empty hole array.
     */
    private ArrayList points = new ArrayList();
    private ArrayList holes = new ArrayList();
    /**
     * Defaults that the constructor overwrites from the options.
     */
    private int fillColor = 0;
    private boolean visible = true;
    private int strokeColor;
    private float strokeWidth;
    private int zIndex;

    public final void refresh() {
        if (removed) return;
        mapView.requestRender();
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    /**
     * Converts each hole list into its own array. For example, holes of 4 and 5 points give a
     * two-element outer array with inner lengths 4 and 5.
     */
    public LatLng[][] getHolesArray() {
        LatLng[][] latLngs = new LatLng[holes.size()][];
        for (int i = 0; i < holes.size(); ++i) {
            latLngs[i] = (LatLng[]) ((List) holes.get(i)).toArray(new LatLng[((List) holes.get(i)).size()]);
        }
        return latLngs;
    }

    @Override
    public String getId() {
        return entityId;
    }

    public LatLng[] getPointsArray() {
        return (LatLng[]) points.toArray(new LatLng[points.size()]);
    }

    @Override
    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public final void setFillColor(int color) {
        // The fill goes through setUserPolyColor, while the stroke color uses setUserLineColor.
        fillColor = color;
        JniBridge.setUserPolyColor(mapView.getViewId(), entityId, fillColor);
        refresh();
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public final void remove() {
        // Flagged before removal so refresh stops requesting renders; the final render is
        // requested directly.
        removed = true;
        mapView.removeOverlayObject(entityId);
        JniBridge.removePolygon(mapView.getViewId(), entityId);
        mapView.requestRender();
    }

    @Override
    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
        refresh();
    }

    @Override
    public final ArrayList getHoles() {
        return new ArrayList(holes);
    }

    @Override
    public final ArrayList getPoints() {
        return new ArrayList(points);
    }

    @Override
    public final void setHoles(List<? extends List<LatLng>> holes) {
        // Sends the new holes together with the current points, because the native update takes
        // the whole shape; a false result is reported as IllegalArgumentException.
        this.holes = new ArrayList(holes);
        if (! JniBridge.setUserPolygon(mapView.getViewId(), entityId, getPointsArray(), getHolesArray())) {
            throw new IllegalArgumentException();
        }
        refresh();
    }

    @Override
    public final void setPoints(List<LatLng> points) {
        // Same whole-shape update as setHoles, this time paired with the current holes.
        this.points = new ArrayList(points);
        if (! JniBridge.setUserPolygon(mapView.getViewId(), entityId, getPointsArray(), getHolesArray())) {
            throw new IllegalArgumentException();
        }
        refresh();
    }

    @Override
    public final void setStrokeColor(int color) {
        strokeColor = color;
        JniBridge.setUserLineColor(mapView.getViewId(), entityId, strokeColor);
        refresh();
    }

    @Override
    public final void setStrokeWidth(float width) {
        strokeWidth = width;
        JniBridge.setUserLineWidth(mapView.getViewId(), entityId, strokeWidth);
        refresh();
    }

    @Override
    public final void setVisible(boolean visible) {
        this.visible = visible;
        JniBridge.setUserVisible(mapView.getViewId(), entityId, this.visible);
        refresh();
    }

    @Override
    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        JniBridge.setUserZIndex(mapView.getViewId(), entityId, this.zIndex);
        refresh();
    }

    public PolygonEntity(MapView mapView, PolygonOptions polygonOptions) {
        this.mapView = mapView;
        if (polygonOptions.getPoints() != null) {
            points = new ArrayList(polygonOptions.getPoints());
        }
        if (polygonOptions.getHoles() != null) {
            holes = new ArrayList(polygonOptions.getHoles());
        }
        clickable = polygonOptions.isClickable();
        fillColor = polygonOptions.getFillColor();
        strokeColor = polygonOptions.getStrokeColor();
        strokeWidth = polygonOptions.getStrokeWidth();
        zIndex = polygonOptions.getZIndex();
        visible = polygonOptions.isVisible();
        // Checked before native registration; a rejection by setPolygon also throws, once the
        // fields are already filled.
        if (points.size() < 3) {
            throw new IllegalArgumentException();
        }
        if (! JniBridge.setPolygon(mapView.getViewId(), this)) {
            throw new IllegalArgumentException();
        }
        refresh();
    }
}

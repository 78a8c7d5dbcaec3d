/*
 * Wraps one map polyline. The constructor copies the points and style from PolylineOptions,
 * requires at least two points and registers the entity through JniBridge.setPolyline. Setters
 * store the value, send that single property to the native layer keyed by the entity's UUID, and
 * request a redraw; setClickable is the exception and is stored only locally. remove flags the
 * entity, drops it from the view's shapes and deletes it natively.
 */
package com.bratetor.android.zms.maps;

import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.Polyline;
import com.bratetor.android.zms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class PolylineEntity implements MapController.PolylineOverlay {
    private final String entityId = UUID.randomUUID().toString();
    public Polyline polyline;
    private final MapView mapView;

    private boolean removed = false;
    private boolean clickable;
    /**
     * Private copy of the vertex list; getPoints hands out a further copy.
     */
    private ArrayList points;
    private int color;
    private float width;
    private int zIndex;
    private boolean visible;

    public PolylineEntity(MapView mapView, PolylineOptions polylineOptions) {
        this.mapView = mapView;
        if (polylineOptions.getPoints() != null) {
            points = new ArrayList(polylineOptions.getPoints());
        }
        clickable = polylineOptions.isClickable();
        color = polylineOptions.getColor();
        width = polylineOptions.getWidth();
        zIndex = polylineOptions.getZIndex();
        visible = polylineOptions.isVisible();
        // Validated before registration, so a line with fewer than two points never reaches the
        // native layer.
        if (points.size() < 2) {
            throw new IllegalArgumentException();
        }
        JniBridge.setPolyline(mapView.getViewId(), this);
        refresh();
    }

    private void refresh() {
        // After remove, setters no longer request renders.
        if (removed) return;
        mapView.requestRender();
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getId() {
        return entityId;
    }

    /**
     * Array form of the vertices, sent by setPoints through setUserLine.
     */
    public LatLng[] getPointsArray() {
        return (LatLng[]) points.toArray(new LatLng[points.size()]);
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public int getZIndex() {
        return zIndex;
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
        // Set first so refresh is skipped; the render after native removal is requested directly.
        removed = true;
        mapView.removeShape(entityId);
        JniBridge.removePolyline(mapView.getViewId(), entityId);
        mapView.requestRender();
    }

    @Override
    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
        refresh();
    }

    @Override
    public final ArrayList getPoints() {
        return new ArrayList(points);
    }

    @Override
    public final void setPoints(List<LatLng> points) {
        // Replaces the whole vertex list and resends every point, not just the changed ones.
        this.points = new ArrayList(points);
        JniBridge.setUserLine(mapView.getViewId(), entityId, getPointsArray());
        refresh();
    }

    @Override
    public final void setColor(int color) {
        this.color = color;
        JniBridge.setUserLineColor(mapView.getViewId(), entityId, this.color);
        refresh();
    }

    @Override
    public final void setWidth(float width) {
        this.width = width;
        JniBridge.setUserLineWidth(mapView.getViewId(), entityId, width);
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
}

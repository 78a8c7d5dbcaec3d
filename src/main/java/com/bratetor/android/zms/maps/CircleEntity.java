/*
 * A Java-side handle for one circle drawn by native code. It is validated and registered with
 * JniBridge at construction, and each later setter pushes its one changed property to native code
 * under entityId and then asks the map to redraw. Fields mirror what was sent, and the getters
 * read them without calling native code. After remove, refreshMap stops asking for redraws, while
 * remove itself drops the entity from MapView and from native code and then redraws once.
 */
package com.bratetor.android.zms.maps;

import com.bratetor.android.zms.maps.model.Circle;
import com.bratetor.android.zms.maps.model.CircleOptions;
import com.bratetor.android.zms.maps.model.LatLng;

import java.util.UUID;

final class CircleEntity implements Delegates.CircleDelegate {

    public Circle circle;
    private LatLng center;
    private boolean clickable;
    private int fillColor;
    /**
     * A new random id for each instance. It is the key for every per-property native call, for
     * removeCircle, and for MapView.removeEntity.
     */
    private final String entityId = UUID.randomUUID().toString();
    private final MapView mapView;
    private boolean removed;
    private double radius;
    private int strokeColor;
    private float strokeWidth;
    private int zIndex;
    private boolean visible;

    public CircleEntity(MapView mapView, CircleOptions options) {
        this.removed = false;
        this.mapView = mapView;
        // The center is copied, so later changes to the options' LatLng do not reach this circle;
        // a null center is rejected below.
        if (options.getCenter() != null) {
            this.center = new LatLng(options.getCenter().latitude, options.getCenter().longitude);
        }
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
        this.zIndex = options.getZIndex();
        this.clickable = options.isClickable();
        this.visible = options.isVisible();
        // Both checks come after every field is assigned and before setCircle, so an invalid
        // circle, such as radius 0 or a null center, throws without anything being sent to native
        // code.
        if(radius<=0){
        	throw new IllegalArgumentException();
        }
        if(center==null){
        	throw new IllegalArgumentException();
        }
        JniBridge.setCircle(this.mapView.getViewId(), this);
        refreshMap();
    }


    /**
     * Called after each native update. It does nothing once remove has set removed, so a stray
     * setter call does not trigger a redraw.
     */
    public final void refreshMap() {
        if (this.removed) {
            return;
        }
        this.mapView.requestRender();
    }


    @Override
    public final void setCenter(LatLng paramLatLng) {
        // Stores a copy of the point, and sends the center and the current radius together, since
        // setUserCircle takes both.
        this.center = new LatLng(paramLatLng.latitude, paramLatLng.longitude);
        JniBridge.setUserCircle(this.mapView.getViewId(), this.entityId, this.center, this.radius);
        refreshMap();
    }

    @Override
    public final void setClickable(boolean paramBoolean) {
        // Stored only on the Java side; unlike the other setters, it makes no native call and no
        // redraw.
        this.clickable = paramBoolean;
    }

    @Override
    public final void setFillColor(int paramInt) {
        this.fillColor = paramInt;
        JniBridge.setUserPolyColor(this.mapView.getViewId(), this.entityId, this.fillColor);
        refreshMap();
    }

    @Override
    public final void setRadius(double paramDouble) {
        this.radius = paramDouble;
        // Sends the new radius with the stored center. center cannot be null here, because the
        // constructor rejects that case.
        JniBridge.setUserCircle(this.mapView.getViewId(), this.entityId, this.center, this.radius);
        refreshMap();
    }

    @Override
    public final void setStrokeColor(int paramInt) {
        this.strokeColor = paramInt;
        JniBridge.setUserLineColor(this.mapView.getViewId(), this.entityId, this.strokeColor);
        refreshMap();
    }

    @Override
    public final void setStrokeWidth(float paramFloat) {
        this.strokeWidth = paramFloat;
        JniBridge.setUserLineWidth(this.mapView.getViewId(), this.entityId, this.strokeWidth);
        refreshMap();
    }

    @Override
    public final void setVisible(boolean paramBoolean) {
        this.visible = paramBoolean;
        JniBridge.setUserVisible(this.mapView.getViewId(), this.entityId, this.visible);
        refreshMap();
    }

    @Override
    public final void setZIndex(int paramInt) {
        this.zIndex = paramInt;
        JniBridge.setUserZIndex(this.mapView.getViewId(), this.entityId, this.zIndex);
        refreshMap();
    }

    @Override
    public LatLng getCenter() {
        // Returns a new LatLng, so callers cannot change the stored center through the returned
        // object.
        return new LatLng(this.center.latitude, this.center.longitude);
    }

    @Override
    public int getFillColor() {
        return this.fillColor;
    }

    @Override
    public double getRadius() {
        return this.radius;
    }

    @Override
    public int getStrokeColor() {
        return this.strokeColor;
    }

    @Override
    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public int getZIndex() {
        return this.zIndex;
    }

    @Override
    public String getId() {
        return this.entityId;
    }

    @Override
    public boolean isClickable() {
        return this.clickable;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public final void remove() {
        // The flag is set first, so refreshMap calls that follow on this object do nothing. The
        // explicit requestRender below then redraws once without the circle.
        this.removed = true;
        this.mapView.removeEntity(this.entityId);
        JniBridge.removeCircle(this.mapView.getViewId(), this.entityId);
        this.mapView.requestRender();
    }
}

/*
 * A mutable value object that describes one camera change. proc says which kind of change it is,
 * and each kind reads only some of the fields. The constructor gives every field except point a
 * non-null default: origin coordinates, an empty-built CameraPosition, zero bounds, zero sizes and
 * proc None. Readers therefore get default values, not null, for the fields a kind does not use.
 * CameraUpdateFactory fills only the fields for its chosen kind, so, for example, a LatLngZoom
 * update still carries zero scroll, zero zoomDelta and None-free defaults elsewhere.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private CameraPosition cameraPosition;
    private LatLng latLng;
    private LatLngBounds latLngBounds;
    /**
     * Read together with proc LatLngBounds; the LatLngBoundsWH kind leaves it at 0 and uses width
     * and height.
     */
    private int padding;
    /**
     * The only field with no default; it stays null unless setPoint runs, as with zoomBy without a
     * point.
     */
    private Point point;
    /**
     * Selects which of the other fields describe this update; it is None until a setter or the
     * factory changes it.
     */
    private Proc proc;
    /**
     * Absolute target level, used by the ZoomTo and LatLngZoom kinds. zoomDelta holds the relative
     * step used by ZoomBy, for example +1.0 for zoomIn.
     */
    private double zoom;
    private int width;
    private int height;
    /**
     * Scroll offsets are floats, unlike the integer width, height and padding; only the Scroll
     * kind sets them.
     */
    private float scrollX;
    private float scrollY;
    private double zoomDelta;

    /**
     * Bounds default to a zero-size box at (0, 0), not null, so getLatLngBounds never returns null
     * unless null is set explicitly.
     */
    public CameraUpdate() {
        this.latLng = new LatLng(0.0D, 0.0D);
        this.cameraPosition = new CameraPosition.Builder().build();
        this.proc = Proc.None;
        this.latLngBounds = new LatLngBounds(new LatLng(0.0D, 0.0D), new LatLng(0.0D, 0.0D));
        this.padding = 0;
        this.width = 0;
        this.height = 0;
        this.zoom = 0.0D;
        this.scrollX = 0.0F;
        this.scrollY = 0.0F;
        this.zoomDelta = 0.0D;
    }

    public final void setHeight(int paramInt) {
    	this.height = paramInt;
    }

    public final void setPadding(int paramInt) {
    	this.padding = paramInt;
    }

    public final void setProc(Proc paramProc) {
        this.proc = paramProc;
    }

    public final void setScrollX(float paramFloat) {
    	this.scrollX = paramFloat;
    }

    public final void setScrollY(float paramFloat) {
    	this.scrollY = paramFloat;
    }

    public final void setWidth(int paramInt) {
    	this.width = paramInt;
    }

    public final void setZoom(double paramDouble) {
    	this.zoom = paramDouble;
    }

    public final void setZoomDelta(double paramDouble) {
        this.zoomDelta = paramDouble;
    }

    public final CameraPosition getCameraPosition() {
        return this.cameraPosition;
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final LatLngBounds getLatLngBounds() {
        return this.latLngBounds;
    }

    public final Point getPoint() {
        return this.point;
    }

    public final Proc getProc() {
        return this.proc;
    }

    public final double getZoom() {
        return this.zoom;
    }

    public final double getZoomDelta() {
        return this.zoomDelta;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final int getWidth() {
        return this.width;
    }

    public final float getScrollX() {
        return this.scrollX;
    }

    public final float getScrollY() {
        return this.scrollY;
    }

    public final void setCameraPosition(CameraPosition paramCameraPosition) {
        this.cameraPosition = paramCameraPosition;
    }

    public final void setLatLng(LatLng paramLatLng) {
        this.latLng = paramLatLng;
    }

    public final void setLatLngBounds(LatLngBounds paramLatLngBounds) {
        this.latLngBounds = paramLatLngBounds;
    }

    public final void setPoint(Point paramPoint) {
        this.point = paramPoint;
    }

    /**
     * None is the constructor default. Each other constant matches one factory method, except
     * ZoomBy, which zoomBy, zoomIn and zoomOut share.
     */
    public enum Proc {
        CameraPosition,LatLng, LatLngBounds, LatLngBoundsWH, LatLngZoom, Scroll, ZoomBy, ZoomTo,None
    }
}

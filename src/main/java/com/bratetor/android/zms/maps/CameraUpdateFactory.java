/*
 * Static builders for camera updates. Each call makes a new CameraUpdate, sets only the fields its
 * kind needs, and tags the update with the matching Proc so a reader knows which fields apply.
 * Every other field keeps the constructor default. zoomIn and zoomOut are zoomBy with fixed deltas
 * of +1 and -1 and no anchor point. Updates are never shared between calls, so changing a returned
 * object affects no other update.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    /**
     * Padding variant. width and height stay 0, and the update is tagged LatLngBounds, not
     * LatLngBoundsWH.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds paramLatLngBounds, int paramInt) {
        CameraUpdate result = new CameraUpdate();
        result.setLatLngBounds(paramLatLngBounds);
        result.setPadding(paramInt);
        result.setProc(CameraUpdate.Proc.LatLngBounds);
        return result;
    }

    /**
     * Size variant: the first int is the width and the second the height. padding stays 0 under
     * proc LatLngBoundsWH.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds paramLatLngBounds, int paramInt1, int paramInt2) {
        CameraUpdate result = new CameraUpdate();
        result.setLatLngBounds(paramLatLngBounds);
        result.setWidth(paramInt1);
        result.setHeight(paramInt2);
        result.setProc(CameraUpdate.Proc.LatLngBoundsWH);
        return result;
    }

    /**
     * Relative zoom with no anchor, so point stays null. For example, zoomBy(-0.5) gives zoomDelta
     * -0.5 and proc ZoomBy.
     */
    public static CameraUpdate zoomBy(double paramDouble) {
        CameraUpdate result = new CameraUpdate();
        result.setZoomDelta(paramDouble);
        result.setProc(CameraUpdate.Proc.ZoomBy);
        return result;
    }

    /**
     * The same kind as the one-argument zoomBy; only the non-null point sets it apart, for example
     * zoomBy(2.5, p) gives zoomDelta 2.5, point p, proc ZoomBy.
     */
    public static CameraUpdate zoomBy(double paramDouble, Point paramPoint) {
        CameraUpdate result = new CameraUpdate();
        result.setZoomDelta(paramDouble);
        result.setPoint(paramPoint);
        result.setProc(CameraUpdate.Proc.ZoomBy);
        return result;
    }

    public static CameraUpdate newCameraPosition(CameraPosition paramCameraPosition) {
        CameraUpdate result = new CameraUpdate();
        result.setCameraPosition(paramCameraPosition);
        result.setProc(CameraUpdate.Proc.CameraPosition);
        return result;
    }

    public static CameraUpdate newLatLng(LatLng paramLatLng) {
        CameraUpdate result = new CameraUpdate();
        result.setLatLng(paramLatLng);
        result.setProc(CameraUpdate.Proc.LatLng);
        return result;
    }

    /**
     * Sets an absolute zoom as well as the target. zoomTo sets only the zoom and leaves latLng at
     * (0, 0).
     */
    public static CameraUpdate newLatLngZoom(LatLng paramLatLng, double paramDouble) {
        CameraUpdate result = new CameraUpdate();
        result.setLatLng(paramLatLng);
        result.setZoom(paramDouble);
        result.setProc(CameraUpdate.Proc.LatLngZoom);
        return result;
    }

    /**
     * The first argument becomes scrollX and the second scrollY; all zoom fields stay 0.
     */
    public static CameraUpdate scrollBy(float paramFloat1, float paramFloat2) {
        CameraUpdate result = new CameraUpdate();
        result.setScrollX(paramFloat1);
        result.setScrollY(paramFloat2);
        result.setProc(CameraUpdate.Proc.Scroll);
        return result;
    }

    /**
     * ズームレベルを +1 する CameraUpdate を返す<br>
     *
     * @return CameraUpdate
     */
    public static CameraUpdate zoomIn() {
        CameraUpdate result = new CameraUpdate();
        result.setZoomDelta(1.0D);
        result.setProc(CameraUpdate.Proc.ZoomBy);
        return result;
    }

    /**
     * Mirrors zoomIn with a delta of -1.0, still under ZoomBy, so readers tell the direction only
     * by the sign.
     */
    public static CameraUpdate zoomOut() {
        CameraUpdate result = new CameraUpdate();
        result.setZoomDelta(-1.0D);
        result.setProc(CameraUpdate.Proc.ZoomBy);
        return result;
    }

    public static CameraUpdate zoomTo(double paramDouble) {
        CameraUpdate result = new CameraUpdate();
        result.setZoom(paramDouble);
        result.setProc(CameraUpdate.Proc.ZoomTo);
        return result;
    }
}

/*
 * Keeps the Java-side state of one ground overlay, an image laid over a rectangle on the map, and
 * mirrors changes to the native engine through JniBridge under a random UUID. The constructor
 * copies the options, checks them, fills in whichever of location-and-size or bounds is missing,
 * then registers the entity and requests a render. Most setters store the value, send it with a
 * JniBridge.setUser* call keyed by view id and overlay id, then call refresh(); setClickable only
 * stores it. Location, width, height and bounds are kept in step: a change to one side is
 * recomputed into the other through computeBounds or boundsToMeters.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Bitmap;

import com.bratetor.android.zms.maps.model.GroundOverlay;
import com.bratetor.android.zms.maps.model.GroundOverlayOptions;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;

import java.util.UUID;

/**
 * anchorU and anchorV, location, width and height all feed computeBounds, which is why the
 * constructor reads the anchor before any bounds are derived.
 */
final class GroundOverlayEntity implements MapController.GroundOverlayDelegate {
    /**
     * Treated by computeBounds as a fraction of the overlay size: 0.5 puts location at the middle
     * of that axis, 0 or 1 at an edge.
     */
    private float anchorU;
    private float anchorV;
    private float bearing;
    private boolean clickable;
    private LatLngBounds bounds;
    /**
     * Size on the ground in meters, not pixels; when only bounds are known both sides come from
     * boundsToMeters.
     */
    private float height;
    /**
     * This entity's own mutable copy of the caller's bitmap; it recycles the copy on replacement
     * and on remove(), which also leaves it null.
     */
    private Bitmap image;
    private LatLng location;
    private final MapView mapView;
    /**
     * Random id that names this overlay in every mapView and JniBridge call; fixed for the
     * entity's life.
     */
    private final String overlayId = UUID.randomUUID().toString();
    /**
     * Set by remove(); from then on refresh() no longer requests renders.
     */
    private boolean removed = false;
    private float transparency;
    private int zIndex;
    private boolean visible;
    private float width;
    public GroundOverlay groundOverlay;

    /**
     * Setters still store values and call JniBridge after remove(), but through this guard they no
     * longer trigger a redraw.
     */
    private void refresh() {
        if (this.removed) {
            return;
        }
        this.mapView.requestRender();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public float getBearing() {
        return this.bearing;
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public LatLngBounds getBounds() {
        return new LatLngBounds(this.bounds.southwest, this.bounds.northeast);
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final float getHeight() {
        return this.height;
    }

    public float getAnchorU() {
        return this.anchorU;
    }

    public float getAnchorV() {
        return this.anchorV;
    }

    /**
     * Returns packed ARGB ints in row-major order with a stride of width, so a 4x3 image gives 12
     * entries with pixel (x, y) at y*4 + x. Like getImageWidth and getImageHeight it reads image,
     * which is null after remove().
     */
    public int[] getImage() {
        int width = this.image.getWidth();
        int height = this.image.getHeight();
        int[] pixels = new int[width * height];
        this.image.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    public int getImageHeight() {
        return this.image.getHeight();
    }

    public int getImageWidth() {
        return this.image.getWidth();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public String getId() {
        return this.overlayId;
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public LatLng getPosition() {
        // Builds a new LatLng from the stored doubles, so the caller never holds the internal
        // instance.
        return new LatLng(this.location.latitude, this.location.longitude);
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public float getTransparency() {
        return this.transparency;
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final float getWidth() {
        return this.width;
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public int getZIndex() {
        return this.zIndex;
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public boolean isClickable() {
        return this.clickable;
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public boolean isVisible() {
        return this.visible;
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void remove() {
        // removed is set first, so later refresh() calls do nothing; the explicit requestRender
        // below still redraws once without the overlay.
        this.removed = true;
        this.mapView.removeMapObject(this.overlayId);
        if (this.image != null) {
            this.image.recycle();
        }
        this.image = null;
        JniBridge.removeGroundOverlay(this.mapView.getViewId(), this.overlayId);
        this.mapView.requestRender();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setBearing(float bearing) {
        this.bearing = bearing;
        // Bearing is stored and sent on its own; it does not change bounds, width or height.
        JniBridge.setUserBearing(this.mapView.getViewId(), this.overlayId, this.bearing);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setClickable(boolean clickable) {
        // Only stored locally; no JniBridge call is made for clickability.
        this.clickable = clickable;
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException();
        }
        // A side over 1024 pixels is rejected before the old image is recycled, so a failed call
        // keeps the current image in place.
        if (bitmap.getWidth() > 1024 || bitmap.getHeight() > 1024) {
            throw new IllegalArgumentException();
        }
        if (this.image != null) {
            this.image.recycle();
        }
        // Bitmap.copy makes a new mutable bitmap of the same config, so later edits to the
        // caller's bitmap don't reach the overlay and recycling this copy doesn't touch the
        // caller's.
        this.image = bitmap.copy(bitmap.getConfig(), true);
        int width = this.image.getWidth();
        int height = this.image.getHeight();
        int[] pixels = new int[width * height];
        this.image.getPixels(pixels, 0, width, 0, 0, width, height);
        // Only the pixels are replaced; width, height and bounds keep their meter values even when
        // the new image has a different aspect ratio.
        JniBridge.setUserImage(this.mapView.getViewId(), this.overlayId, width, height, pixels);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException();
        }
        // Width and height are kept and the rectangle is rebuilt around the new point according to
        // the anchor.
        this.location = new LatLng(latLng.latitude, latLng.longitude);
        this.bounds = computeBounds(this.location, this.width, this.height);
        JniBridge.setUserBounds(this.mapView.getViewId(), this.overlayId, this.bounds);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setBounds(LatLngBounds latLngBounds) {
        if (latLngBounds == null) {
            throw new IllegalArgumentException();
        }
        // location becomes the centre of the box whatever the anchor is, and the size in meters is
        // re-derived from its spans.
        this.bounds = new LatLngBounds(latLngBounds.southwest, latLngBounds.northeast);
        this.location = this.bounds.getCenter();
        double[] meters = boundsToMeters(this.bounds);
        this.width = (float) meters[0];
        this.height = (float) meters[1];
        JniBridge.setUserBounds(this.mapView.getViewId(), this.overlayId, this.bounds);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setSize(float width, float height) {
        // Both sides are taken as given, unlike setWidth, which ties height to the image aspect
        // ratio.
        this.width = width;
        this.height = height;
        this.bounds = computeBounds(this.location, this.width, this.height);
        JniBridge.setUserBounds(this.mapView.getViewId(), this.overlayId, this.bounds);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setTransparency(float transparency) {
        this.transparency = transparency;
        JniBridge.setUserTransparency(this.mapView.getViewId(), this.overlayId, transparency);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setVisible(boolean visible) {
        this.visible = visible;
        JniBridge.setUserVisible(this.mapView.getViewId(), this.overlayId, visible);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setWidth(float width) {
        this.width = width;
        if (this.image != null) {
            // Float times int keeps the division in float: a 200x100 image with width 50 gives
            // height 50*100/200 = 25. With no image, as after remove(), the previous height is
            // kept.
            this.height = (this.width * this.image.getHeight()) / this.image.getWidth();
        }
        this.bounds = computeBounds(this.location, this.width, this.height);
        JniBridge.setUserBounds(this.mapView.getViewId(), this.overlayId, this.bounds);
        refresh();
    }

    @Override // com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate
    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        JniBridge.setUserZIndex(this.mapView.getViewId(), this.overlayId, zIndex);
        refresh();
    }

    public GroundOverlayEntity(MapView mapView, GroundOverlayOptions groundOverlayOptions) {
        this.mapView = mapView;
        // The anchor has to be set before computeBounds runs further down.
        this.anchorU = groundOverlayOptions.getAnchorU();
        this.anchorV = groundOverlayOptions.getAnchorV();
        this.bearing = groundOverlayOptions.getBearing();
        this.clickable = groundOverlayOptions.isClickable();
        // Bounds, image and location are copied only when present; a missing one stays null and is
        // resolved after the checks.
        if (groundOverlayOptions.getBounds() != null) {
            this.bounds = new LatLngBounds(groundOverlayOptions.getBounds().southwest, groundOverlayOptions.getBounds().northeast);
        }
        this.height = groundOverlayOptions.getHeight();
        this.width = groundOverlayOptions.getWidth();
        if (groundOverlayOptions.getImage() != null) {
            this.image = groundOverlayOptions.getImage().copy(groundOverlayOptions.getImage().getConfig(), true);
        }
        if (groundOverlayOptions.getLocation() != null) {
            this.location = new LatLng(groundOverlayOptions.getLocation().latitude, groundOverlayOptions.getLocation().longitude);
        }
        this.transparency = groundOverlayOptions.getTransparency();
        this.zIndex = groundOverlayOptions.getZIndex();
        this.visible = groundOverlayOptions.isVisible();
        // Either bounds or location is required, plus an image no larger than 1024 pixels on
        // either side; all checks run before setGroundOverlay, so rejected options register
        // nothing natively.
        if (this.bounds == null && this.location == null) {
            throw new IllegalArgumentException();
        }
        if (this.image == null) {
            throw new IllegalArgumentException();
        }
        if (this.image.getWidth() > 1024 || this.image.getHeight() > 1024) {
            throw new IllegalArgumentException();
        }
        // When both are given, location wins: the supplied bounds are replaced by ones rebuilt
        // from location, width, height and the anchor.
        if (this.location != null) {
            // A height of -1 means derive it from the image aspect ratio, the same formula as
            // setWidth.
            if (this.height == -1.0f) {
                this.height = (this.width * this.image.getHeight()) / this.image.getWidth();
            }
            this.bounds = computeBounds(this.location, this.width, this.height);
        } else {
            // Bounds-only case: location is the box centre and width and height come from its
            // spans.
            this.location = this.bounds.getCenter();
            double[] meters = boundsToMeters(this.bounds);
            this.width = (float) meters[0];
            this.height = (float) meters[1];
        }
        // Registration comes last, after every field has been resolved.
        JniBridge.setGroundOverlay(mapView.getViewId(), this);
        refresh();
    }

    // Width and height of the bounds in meters.
    private static double[] boundsToMeters(LatLngBounds latLngBounds) {
        // The east-west scale uses the centre latitude: one degree of longitude is cos(lat) times
        // 2π·6378137/360 ≈ 111319.49 m, so at 60° a 0.01° span is about 556.6 m.
        double latitude = latLngBounds.getCenter().latitude;
        double longitudeSpan = latLngBounds.northeast.longitude - latLngBounds.southwest.longitude;
        // Height uses the same 111319.49 m per degree of latitude, with no cosine factor.
        return new double[]{Math.cos(latitude * 0.017453292519943295d) * 6.378137E06d * 2.0d * 3.141592653589793d / 360.0d
                * longitudeSpan, (latLngBounds.northeast.latitude - latLngBounds.southwest.latitude) * 111319.49079327358d};
    }

    // Bounds of a width x height (meters) rectangle placed at the location according to the anchor.
    private LatLngBounds computeBounds(LatLng latLng, double width, double height) {
        // Projects location to meters (x scaled by cos of its latitude, y at 111319.49 m per
        // degree), shifts to the rectangle centre by the anchor, adds half sizes and projects
        // back.
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        double x = Math.cos(latitude * 0.017453292519943295d) * 6.378137E06d * 2.0d * 3.141592653589793d / 360.0d
                * longitude;
        double centerLatitude = latLng.latitude;
        // With anchorU 0.5 the centre is the location; with anchorU 0 the centre moves width/2
        // east, making location the west edge.
        double centerX = x - (this.anchorU - 0.5d) * width;
        // anchorV has the opposite sign: anchorV 0 puts the centre height/2 south, making location
        // the north edge, so anchor (0, 0) is the north-west corner.
        double centerY = (this.anchorV - 0.5d) * height + centerLatitude * 111319.49079327358d;
        double halfHeight = height / 2.0d;
        double halfWidth = width / 2.0d;
        // Both edges divide by the same scale used for x, since centerLatitude equals
        // latLng.latitude; e.g. 1000 m wide at the equator with anchorU 0.5 puts west and east
        // about 0.00449° either side of the location.
        double west = (centerX - halfWidth)
                / (Math.cos(centerLatitude * 0.017453292519943295d) * 6.378137E06d * 2.0d * 3.141592653589793d / 360.0d);
        double east = (centerX + halfWidth)
                / (Math.cos(latLng.latitude * 0.017453292519943295d) * 6.378137E06d * 2.0d * 3.141592653589793d / 360.0d);
        LatLng southwest = new LatLng((centerY - halfHeight) / 111319.49079327358d, west);
        LatLng northeast = new LatLng((centerY + halfHeight) / 111319.49079327358d, east);
        return new LatLngBounds(southwest, northeast);
    }
}

/*
 * Describes an immutable map camera made of a target, zoom, tilt and bearing. It can be built
 * fluently, read from XML layout attributes, or sent through a Parcel. The public constructor is
 * the only place values are adjusted: tilt is clamped to 0..30 and bearing is wrapped by 360. The
 * Builder, fromLatLngZoom and createFromAttributes all pass through that constructor. The Parcel
 * path restores fields exactly as written without adjusting them, so writeToParcel and the private
 * Parcel constructor must keep the same field order.
 */
package com.bratetor.android.zms.maps.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.bratetor.android.zms.maps.R;

public final class CameraPosition implements Parcelable
{
    /**
     * Mutable collector of camera values. build() passes them through the adjusting constructor,
     * so a tilt of 45 set here comes out as 30.
     */
    public static final class Builder {
        private float bearing;

        private LatLng target;

        private float tilt;

        private double zoom;

        /**
         * Defaults describe the origin at zoom 0 with no tilt or rotation.
         */
        public Builder() {
            this.bearing = 0.0F;
            this.target = new LatLng(0.0D, 0.0D);
            this.tilt = 0.0F;
            this.zoom = 0.0D;
        }

        /**
         * Takes an existing camera's already adjusted values; the same LatLng reference is used,
         * not a new one.
         */
        public Builder(CameraPosition cameraPosition) {
            this.bearing = cameraPosition.bearing;
            this.target = cameraPosition.target;
            this.tilt = cameraPosition.tilt;
            this.zoom = cameraPosition.zoom;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(this.target, this.zoom, this.tilt, this.bearing);
        }

        public Builder target(LatLng latlng) {
            this.target = latlng;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }
    }
    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {

        public CameraPosition createFromParcel(Parcel in) {
            return new CameraPosition(in);
        }

        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };
    public final float bearing;
    public final LatLng target;
    public final float tilt;
    public final double zoom;

    /**
     * Tilt and bearing are stored after adjustment, while zoom and target are kept as given,
     * including a null target.
     */
    public CameraPosition(LatLng latlng, double zoom, float tilt, float bearing) {
        // Negative tilt becomes 0; the upper clamp to 30 follows further down.
        tilt = tilt < 0.0F ? 0.0F : tilt;
        // Normalize the bearing into [0, 360)
        float normalizedBearing = bearing % 360.0F;
        // Java's % keeps the sign of the dividend, so negative input needs the 360 offset. For
        // example, -90 % 360 is -90, which becomes 270, while 450 becomes 90.
        if (bearing >= 0.0F) {
            normalizedBearing = bearing % 360.0F;
        } else {
            normalizedBearing = 360.0F + normalizedBearing;
        }
        if (tilt > 30.0) {
            tilt = 30.0F;
        }
        this.target = latlng;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = normalizedBearing;
    }

    /**
     * Reads in the same order writeToParcel writes: bearing, target, tilt, zoom. These values
     * bypass the clamping done by the public constructor.
     */
    private CameraPosition(Parcel parcel) {
        this.bearing = parcel.readFloat();
        this.target = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader());
        this.tilt = parcel.readFloat();
        this.zoom = parcel.readDouble();
    }

    /**
     * Tilt and bearing stay at the Builder default of 0.
     */
    public static CameraPosition fromLatLngZoom(LatLng latlng, double zoom) {
        return CameraPosition.builder().target(latlng).zoom(zoom).build();
    }

    /**
     * Each attribute falls back to 0 when absent. Latitude and longitude are read as floats and
     * widened, so they carry only float precision. The TypedArray is recycled before the camera is
     * built, and the values still go through the adjusting constructor.
     */
    public static CameraPosition createFromAttributes(Context context, AttributeSet attrs) {
        TypedArray mapOptions = context.obtainStyledAttributes(attrs, R.styleable.ZDCMapOptions);
        float bearing = mapOptions.getFloat(R.styleable.ZDCMapOptions_cameraBearing, 0.0F);
        double lat = mapOptions.getFloat(R.styleable.ZDCMapOptions_cameraTargetLat, 0.0F);
        double lng = mapOptions.getFloat(R.styleable.ZDCMapOptions_cameraTargetLng, 0.0F);
        float tilt = mapOptions.getFloat(R.styleable.ZDCMapOptions_cameraTilt, 0.0F);
        double zoom = mapOptions.getFloat(R.styleable.ZDCMapOptions_cameraZoom, 0.0F);
        mapOptions.recycle();
        LatLng target = new LatLng(lat, lng);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Floats and the double are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0
     * differ. The target uses its own equals, and null matches only null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CameraPosition cameraPosition = (CameraPosition) obj;
        if (Float.floatToIntBits(this.bearing) != Float.floatToIntBits(cameraPosition.bearing)) {
            return false;
        }
        if (this.target == null) {
            if (cameraPosition.target != null) {
                return false;
            }
        } else if (!this.target.equals(cameraPosition.target)) {
            return false;
        }
        if (Float.floatToIntBits(this.tilt) != Float.floatToIntBits(cameraPosition.tilt)) {
            return false;
        }
        return Double.doubleToLongBits(this.zoom) == Double.doubleToLongBits(cameraPosition.zoom);
    }

    public int hashCode()
        {
            // Zoom is folded from 64 to 32 bits by XOR of its halves. Fields are combined with
            // multiplier 31 in the same set equals uses, keeping equal cameras equal in hash.
            long zoomHash = Double.doubleToLongBits(this.zoom);
            return ((((Float.floatToIntBits(this.bearing) + 31) * 31 +
                    (this.target == null ? 0 : this.target.hashCode()) ) *31 +
                        Float.floatToIntBits(this.tilt)) * 31 + (int)(zoomHash ^ zoomHash >>> 32));
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + this.target + ", zoom=" + this.zoom + ", tilt=" + this.tilt + ", bearing=" + this.bearing + "}";
    }

    /**
     * Order must mirror the private Parcel constructor; change both together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.bearing);
        parcel.writeParcelable(this.target, flags);
        parcel.writeFloat(this.tilt);
        parcel.writeDouble(this.zoom);
    }

    public static Builder builder() {
         return new Builder();
    }

    /**
     * Starts from previous's values so callers can change one field, e.g.
     * builder(pos).zoom(15).build().
     */
    public static Builder builder(CameraPosition previous) {
        return new Builder(previous);
    }
}

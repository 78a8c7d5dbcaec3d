/*
 * Immutable geographic coordinate in degrees. The public constructor clamps latitude to
 * ±85.05112878 and wraps longitude into [-180, 180). It is Parcelable, and equals and hashCode are
 * built on the exact bit patterns of both doubles.
 */
package com.bratetor.android.zms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable
{
    /**
     * Limit used for clamping: 95.0 becomes 85.05112878, and -100.0 becomes -85.05112878 through
     * the matching minimum.
     */
    private static double MaxLatitude = 85.05112878;
    private static double MinLatitude = -85.05112878;

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>()
    {
        @Override
        public LatLng createFromParcel(Parcel in)
        {
            return new LatLng(in);
        }

        @Override
        public LatLng[] newArray(int size)
        {
            return new LatLng[size];
        }
    };

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude)
    {
        if (latitude > MaxLatitude)
            latitude = MaxLatitude;

        if (latitude < MinLatitude)
            latitude = MinLatitude;

        this.latitude = latitude;
        this.longitude = NormalizeDegrees(longitude);
    }

    /**
     * Restores both doubles exactly as written, without clamping or wrapping them again.
     */
    private LatLng(Parcel in)
    {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * Shifts by whole turns of 360 until the value lies in [-180, 180], then maps 180 to -180 so
     * each meridian has a single form. For example, 190 becomes -170, and 540 drops to 180 and
     * then becomes -180.
     */
    private double NormalizeDegrees(double degrees)
    {
        while (degrees < -180.0)
            degrees += 360.0;

        while (degrees > 180.0)
            degrees -= 360.0;

        if (degrees == 180.0)
            degrees = -180.0;

        return degrees;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ((o == null) || (o.getClass() != this.getClass())) return false;

        LatLng latlng = (LatLng) o;

        // Comparing long bits instead of using == makes NaN equal to NaN and 0.0 unequal to -0.0,
        // which matches what hashCode derives from the same bits.
        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(latlng.latitude))
            return false;
        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(latlng.longitude))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        long temp;
        int result;
        temp = Double.doubleToLongBits(latitude);
        result = 31 + (int) (temp ^ (temp >>> 32));

        result = 31 * result + (int) ((temp = Double.doubleToLongBits(longitude)) ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}

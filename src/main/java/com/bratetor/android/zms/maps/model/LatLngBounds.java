/*
 * Axis-aligned box with two LatLng corners, southwest and northeast. Its Builder turns any number
 * of points into the smallest box that holds them by taking the minimum and maximum latitude and
 * longitude. including() rebuilds a box from its corners plus one point, getCenter() takes the
 * midpoint of the corners, and contains() tests each axis against the corners. The type is
 * immutable and Parcelable, writing and reading the two corners in the same order.
 */
package com.bratetor.android.zms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LatLngBounds implements Parcelable
{
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>()
    {
        @Override
        public LatLngBounds createFromParcel(Parcel in)
        {
            return new LatLngBounds(in);
        }

        @Override
        public LatLngBounds[] newArray(int size)
        {
            return new LatLngBounds[size];
        }
    };

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast)
    {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    private LatLngBounds(Parcel in)
    {
        // Java evaluates arguments left to right, so the first LatLng read becomes southwest and
        // the second becomes northeast, the same order writeToParcel uses.
        this(in.readParcelable(LatLng.class.getClassLoader()),
            in.readParcelable(LatLng.class.getClassLoader()));
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Both tests are inclusive, so a point lying on any edge or corner counts as inside.
     */
    public boolean contains(LatLng point)
    {
        if (this.southwest.latitude > point.latitude ||
                this.northeast.latitude < point.latitude)
        {
            return false;
        }

        if (this.southwest.longitude > point.longitude ||
                this.northeast.longitude < point.longitude)
        {
            return false;
        }

        return true;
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
        // The public constructor accepts null corners, so each corner is compared with a null
        // check on both sides.
        if ((o == null) || (o.getClass() != LatLngBounds.class)) return false;

        LatLngBounds bound = (LatLngBounds) o;
        if (this.southwest == null)
        {
            if (bound.southwest != null)
                return false;
        }
        else if (!this.southwest.equals(bound.southwest)) return false;

        if (this.northeast == null)
        {
            if (bound.northeast != null)
                return false;
        }
        else if (!this.northeast.equals(bound.northeast)) return false;

        return true;
    }

    /**
     * Takes the midpoint of each axis. For example, southwest (10, 20) and northeast (30, 60) give
     * (20 / 2 + 10, 40 / 2 + 20) = (20, 40). The result goes through the LatLng constructor, so it
     * is clamped and wrapped.
     */
    public LatLng getCenter()
    {
        double lat = this.northeast.latitude - this.southwest.latitude;
        lat = lat / 2 + this.southwest.latitude;
        double lng = this.northeast.longitude - this.southwest.longitude;
        lng = lng / 2 + this.southwest.longitude;

        return new LatLng(lat, lng);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime
                * result
                + ((southwest == null) ? 0 : southwest.hashCode());
        result = prime * result
                + ((northeast == null) ? 0 : northeast.hashCode());
        return result;
    }

    /**
     * Skips null corners, then builds from the remaining corners and the new point. For example,
     * including (40, 0) in (10, 20)-(30, 60) yields (10, 0)-(40, 60).
     */
    public LatLngBounds including(LatLng point)
    {
        Builder builder = builder();
        if (southwest != null) builder.include(southwest);
        if (northeast != null) builder.include(northeast);
        return builder.include(point).build();
    }

    @Override
    public String toString()
    {
        return "LatLngBounds{" +
                "southwest=" + southwest +
                ", northeast=" + northeast +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(this.southwest, flags);
        dest.writeParcelable(this.northeast, flags);
    }

    public static final class Builder
    {
        /**
         * Holds every included point in order. The list is never cleared, so build() can be called
         * again after more include() calls and then covers every point added so far.
         */
        private ArrayList<LatLng> points;

        public Builder()
        {
            points = new ArrayList<LatLng>();
        }

        public LatLngBounds build()
        {
            // Without this check, the seed values below would pass straight through to the corners
            // of the box.
            if (points.size() == 0)
                throw new IllegalStateException("no points have been included.");

            // The seeds start at the opposite extremes so the first point replaces all four. For
            // example, a single point (35, 139) sets both latitudes to 35 and both longitudes to
            // 139.
            double minlat = 90.0;
            double maxlat = -90.0;
            double minlon = 180.0;
            double maxlon = -180.0;

            for (int i = 0; i < points.size(); i++)
            {
                LatLng point = this.points.get(i);
                if (point.latitude < minlat)
                {
                    minlat = point.latitude;
                }

                if (point.latitude > maxlat)
                {
                    maxlat = point.latitude;
                }

                if (point.longitude < minlon)
                {
                    minlon = point.longitude;
                }

                if (point.longitude > maxlon)
                {
                    maxlon = point.longitude;
                }
            }

            return new LatLngBounds(new LatLng(minlat, minlon), new LatLng(maxlat, maxlon));
        }

        public LatLngBounds.Builder include(LatLng point)
        {
            this.points.add(point);
            return this;
        }
    }
}

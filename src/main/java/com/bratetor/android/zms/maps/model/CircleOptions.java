/*
 * Holds the settings for a new circle, set through chained methods and readable through getters.
 * The settings are center, radius, fill and stroke colors, stroke width, z-index, visibility and
 * clickability. The object can be sent through a Parcel, so writeToParcel and the private Parcel
 * constructor must handle fields in the same order. Visibility and clickability live in
 * one-element boolean arrays so they can be written with writeBooleanArray and read back into the
 * existing arrays.
 */
package com.bratetor.android.zms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CircleOptions implements Parcelable
{
    public static final Parcelable.Creator<CircleOptions> CREATOR = new Parcelable.Creator<CircleOptions>()
    {
        @Override
        public CircleOptions createFromParcel(Parcel in)
        {
            return new CircleOptions(in);
        }

        @Override
        public CircleOptions[] newArray(int size)
        {
            return new CircleOptions[size];
        }
    };
    private final String TAG = "CircleOptions";

    private int m_color;
    private LatLng m_center;
    private double m_radius;
    private int m_strokeColor;
    private float m_strokeWidth;
    /**
     * Single-slot arrays: index 0 holds the flag, and the length must stay 1 for the Parcel read
     * to match.
     */
    private boolean[] m_clickable;
    private boolean[] m_visible;
    private int m_zIndex;

    /**
     * Defaults are an origin center, radius 1, and fill 0x00000000 (all ARGB channels zero, so
     * fully transparent). The stroke is opaque black and 10 wide, z-index is 0, and the circle
     * starts visible and not clickable.
     */
    public CircleOptions()
    {
        m_center = new LatLng(0, 0);
        m_radius = 1;
        m_color = 0x00000000;
        m_strokeColor = 0xFF000000;
        m_strokeWidth = 10;
        m_zIndex = 0;
        m_visible = new boolean[] { true };
        m_clickable = new boolean[] { false };
    }

    /**
     * Defaults are set first so the flag arrays exist before readBooleanArray fills them.
     * readBooleanArray needs an array of the written length, here 1.
     */
    private CircleOptions(Parcel in)
    {
        m_center = new LatLng(0, 0);
        m_radius = 1;
        m_color = 0x00000000;
        m_strokeColor = 0xFF000000;
        m_strokeWidth = 10;
        m_zIndex = 0;
        m_visible = new boolean[] { true };
        m_clickable = new boolean[] { false };

        // Read order must match writeToParcel: center, radius, fill, stroke color, stroke width,
        // z-index, visible, clickable.
        m_center = (LatLng) in.readParcelable(LatLng.class.getClassLoader());
        m_radius = in.readDouble();
        m_color = in.readInt();
        m_strokeColor = in.readInt();
        m_strokeWidth = in.readFloat();
        m_zIndex = in.readInt();
        in.readBooleanArray(m_visible);
        in.readBooleanArray(m_clickable);
    }

    public CircleOptions center(LatLng center)
    {
        m_center = center;
        return this;
    }

    public CircleOptions clickable(boolean clickable)
    {
        // Writes into the existing array slot rather than replacing the array.
        m_clickable[0] = clickable;
        return this;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public CircleOptions fillColor(int color)
    {
        m_color = color;
        return this;
    }

    public LatLng getCenter()
    {
        return m_center;
    }

    public int getFillColor()
    {
        return m_color;
    }

    public double getRadius()
    {
        return m_radius;
    }

    public int getStrokeColor()
    {
        return m_strokeColor;
    }

    public float getStrokeWidth()
    {
        return m_strokeWidth;
    }

    public int getZIndex()
    {
        return m_zIndex;
    }

    public boolean isClickable()
    {
        return m_clickable[0];
    }

    public boolean isVisible()
    {
        return m_visible[0];
    }

    public CircleOptions radius(double radius)
    {
        m_radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color)
    {
        m_strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width)
    {
        m_strokeWidth = width;
        return this;
    }

    public CircleOptions visible(boolean visible)
    {
        m_visible[0] = visible;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(m_center, flags);
        dest.writeDouble(m_radius);
        dest.writeInt(m_color);
        dest.writeInt(m_strokeColor);
        dest.writeFloat(m_strokeWidth);
        dest.writeInt(m_zIndex);
        dest.writeBooleanArray(m_visible);
        dest.writeBooleanArray(m_clickable);
    }

    public CircleOptions zIndex(int zIndex)
    {
        m_zIndex = zIndex;
        return this;
    }
}

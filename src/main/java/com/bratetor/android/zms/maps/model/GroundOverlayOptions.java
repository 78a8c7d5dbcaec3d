/*
 * Collects the settings for a new ground overlay through chained methods: image, placement,
 * anchor, bearing, transparency, z-index, visibility and clickability. Placement is set either as
 * a location with a width and optional height, or as a LatLngBounds, and setting one clears the
 * other. The object can be parceled, so writeToParcel and the private Parcel constructor must keep
 * the same field order. The boolean flags sit in one-element arrays so they can be read back into
 * existing storage.
 */
package com.bratetor.android.zms.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class GroundOverlayOptions implements Parcelable
{
    /**
     * Marks the height as unset; the width-only position call stores it.
     */
    public static final float NO_DIMENSION = -1f;
    public static final Parcelable.Creator<GroundOverlayOptions> CREATOR = new Parcelable.Creator<GroundOverlayOptions>()
    {
        @Override
        public GroundOverlayOptions createFromParcel(Parcel source)
        {
            return new GroundOverlayOptions(source);
        }

        @Override
        public GroundOverlayOptions[] newArray(int size)
        {
            return new GroundOverlayOptions[size];
        }
    };

    private Bitmap m_bitmap;
    private LatLngBounds m_bounds;
    private LatLng m_location;
    /**
     * Both sizes start at 0 until a position call sets them.
     */
    private float m_height = 0;
    private float m_width = 0;
    /**
     * Anchor is given as fractions of the image, so 0.5 on each axis is its center.
     */
    private float m_anchor_u = 0.5F;
    private float m_anchor_v = 0.5F;

    /**
     * One-element arrays: index 0 holds the flag, and the length must stay 1 to match the parceled
     * array.
     */
    private boolean[] m_clickable = { false };
    private float m_bearing = 0;
    private float m_transparency = 0;
    private int m_zIndex = 0;
    private boolean[] m_visible = { true };

    public GroundOverlayOptions()
    {
        super();
    }

    /**
     * Field initializers run before this body, so both flag arrays already exist at length 1 for
     * readBooleanArray. The read order is anchor u, anchor v, bearing, clickable, bounds, height,
     * width, bitmap, location, transparency, z-index, visible.
     */
    private GroundOverlayOptions(Parcel in)
    {
        m_anchor_u = in.readFloat();
        m_anchor_v = in.readFloat();
        m_bearing = in.readFloat();
        in.readBooleanArray(m_clickable);
        m_bounds = (LatLngBounds) in.readParcelable(LatLngBounds.class.getClassLoader());
        m_height = in.readFloat();
        m_width = in.readFloat();
        m_bitmap = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
        m_location = (LatLng) in.readParcelable(LatLng.class.getClassLoader());
        m_transparency = in.readFloat();
        m_zIndex = in.readInt();
        in.readBooleanArray(m_visible);
    }

    /**
     * Each coordinate is clamped to 0..1 on its own, so anchor(1.5F, -0.2F) stores (1, 0).
     */
    public GroundOverlayOptions anchor(float u, float v)
    {
        m_anchor_u = u;
        m_anchor_v = v;
        if (m_anchor_u > 1.0F)
        {
            m_anchor_u = 1.0F;
        }
        if (m_anchor_u < 0F)
        {
            m_anchor_u = 0F;
        }
        if (m_anchor_v > 1.0F)
        {
            m_anchor_v = 1.0F;
        }
        if (m_anchor_v < 0F)
        {
            m_anchor_v = 0F;
        }
        return this;
    }

    public GroundOverlayOptions bearing(float bearing)
    {
        m_bearing = bearing;
        return this;
    }

    public GroundOverlayOptions clickable(boolean clickable)
    {
        m_clickable[0] = clickable;
        return this;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public float getAnchorU()
    {
        return m_anchor_u;
    }

    public float getAnchorV()
    {
        return m_anchor_v;
    }

    public float getBearing()
    {
        return m_bearing;
    }

    public LatLngBounds getBounds()
    {
        return m_bounds;
    }

    public float getHeight()
    {
        return m_height;
    }

    public Bitmap getImage()
    {
        return m_bitmap;
    }

    public LatLng getLocation()
    {
        return m_location;
    }

    public float getTransparency()
    {
        return m_transparency;
    }

    public float getWidth()
    {
        return m_width;
    }

    public int getZIndex()
    {
        return m_zIndex;
    }

    public GroundOverlayOptions image(Bitmap bitmap)
    {
        m_bitmap = bitmap;
        return this;
    }

    public boolean isClickable()
    {
        return m_clickable[0];
    }

    public boolean isVisible()
    {
        return m_visible[0];
    }

    public GroundOverlayOptions position(LatLng location, float width, float height)
    {
        m_location = location;
        m_width = width;
        m_height = height;
        // Choosing a point placement drops any earlier bounds.
        m_bounds = null;
        return this;
    }

    public GroundOverlayOptions position(LatLng location, float width)
    {
        m_location = location;
        m_width = width;
        // Height is stored as NO_DIMENSION (-1).
        m_height = GroundOverlayOptions.NO_DIMENSION;
        m_bounds = null;
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds)
    {
        m_bounds = bounds;
        // Choosing bounds drops any earlier point location; width and height keep their previous
        // values.
        m_location = null;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency)
    {
        m_transparency = transparency;
        return this;
    }

    public GroundOverlayOptions visible(boolean visible)
    {
        m_visible[0] = visible;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Mirrors the Parcel constructor's read order; change both together.
        dest.writeFloat(m_anchor_u);
        dest.writeFloat(m_anchor_v);
        dest.writeFloat(m_bearing);
        dest.writeBooleanArray(m_clickable);
        dest.writeParcelable(m_bounds, flags);
        dest.writeFloat(m_height);
        dest.writeFloat(m_width);
        dest.writeParcelable(m_bitmap, flags);
        dest.writeParcelable(m_location, flags);
        dest.writeFloat(m_transparency);
        dest.writeInt(m_zIndex);
        dest.writeBooleanArray(m_visible);
    }

    public GroundOverlayOptions zIndex(int zIndex)
    {
        m_zIndex = zIndex;
        return this;
    }
}

/*
 * Holds the settings for one map label: a position, a draw position, a list of icon bitmaps, a
 * bearing, a z-index, clickable, visible and force flags, and a list of LabelTextInfo text
 * entries. Callers build it by chaining setters that each return this. It travels through Parcel:
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in the same order, so a new field must go in the same place in
 * both.
 */
package com.bratetor.android.zms.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class LabelOptions implements Parcelable
{
    final private String TAG = "LabelOptions";

    private LatLng m_position;
    private int m_drawPosition = 0;
    /**
     * getIcons returns this live list, so a caller that changes the returned list changes these
     * options.
     */
    private List<Bitmap> m_icons = new ArrayList<Bitmap>();
    private float m_bearing = (float) 0.0;
    private int m_zIndex = 0;
    /**
     * The three flags sit in one-element arrays because Parcel.readBooleanArray fills an existing
     * array and throws when the stored length differs from the target's length. Keeping the length
     * at one lets the parcel constructor read straight into these fields.
     */
    private boolean[] m_clickable = new boolean[] {false};
    private boolean[] m_visible = new boolean[] {true};
    private boolean[] m_force = new boolean[] {false};
    private List<LabelTextInfo> m_textInfo = new ArrayList<LabelTextInfo>();

    public static final Parcelable.Creator<LabelOptions> CREATOR = new Parcelable.Creator<LabelOptions> ()
    {
        @Override
        public LabelOptions createFromParcel(Parcel in)
        {
            return new LabelOptions(in);
        }

        @Override
        public LabelOptions[] newArray(int size)
        {
            return new LabelOptions[size];
        }
    };

    public LabelOptions()
    {
    }

    private LabelOptions(Parcel in)
    {
        m_position = (LatLng) in.readParcelable(LatLng.class.getClassLoader());
        m_drawPosition = in.readInt();

        // readList appends to the list, which is still empty here because field initializers run
        // before this constructor body.
        in.readList(m_icons, Bitmap.class.getClassLoader());
        m_bearing = in.readFloat();
        m_zIndex = in.readInt();
        in.readBooleanArray(m_visible);
        // The clickable flag follows the visible flag, matching the order in writeToParcel.
        in.readBooleanArray(m_clickable);
        in.readBooleanArray(m_force);

        in.readList(m_textInfo, LabelTextInfo.class.getClassLoader());
    }

    public LabelOptions addIcon(Bitmap icon)
    {
        m_icons.add(icon);
        return this;
    }


    public LabelOptions addIcons(List<Bitmap> icons)
    {
        m_icons.addAll(icons);
        return this;
    }

    public LabelOptions addLabelTextInfo(LabelTextInfo infoIn)
    {
        m_textInfo.add(infoIn);
        return this;
    }

    public LabelOptions addLabelTextInfos(List<LabelTextInfo> infoIn)
    {
        m_textInfo.addAll(infoIn);
        return this;
    }

    public LabelOptions bearing(float bearing)
    {
        m_bearing = bearing;
        return this;
    }

    public LabelOptions clickable(boolean clickable)
    {
        m_clickable[0] = clickable;
        return this;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public LabelOptions drawPosition(int position)
    {
        m_drawPosition = position;
        return this;
    }

    public LabelOptions force(boolean isForce)
    {
        m_force[0] = isForce;
        return this;
    }

    public float getBearing()
    {
        return m_bearing;
    }

    public int getDrawPosition()
    {
        return m_drawPosition;
    }

    public List<Bitmap> getIcons()
    {
        return m_icons;
    }

    public List<LabelTextInfo> getLabelTextInfo()
    {
        return this.m_textInfo;
    }

    public LatLng getPosition()
    {
        return m_position;
    }

    public int getZIndex()
    {
        return m_zIndex;
    }

    public boolean isClickable()
    {
        return m_clickable[0];
    }

    public boolean isForce()
    {
        return m_force[0];
    }

    public boolean isVisible()
    {
        return m_visible[0];
    }

    public LabelOptions position(LatLng position)
    {
        m_position  = position;
        return this;
    }

    /***
     * This value is [true] at default.
     */
    public LabelOptions visible(boolean isVisible)
    {
        m_visible[0] = isVisible;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(m_position, flags);
        dest.writeInt(m_drawPosition);

        // Each bitmap is written as a Parcelable value inside the list, and the reading side
        // restores them with Bitmap's class loader.
        dest.writeList(m_icons);
        dest.writeFloat(m_bearing);
        dest.writeInt(m_zIndex);
        dest.writeBooleanArray(m_visible);
        dest.writeBooleanArray(m_clickable);
        dest.writeBooleanArray(m_force);

        dest.writeList(m_textInfo);

    }

    public LabelOptions zIndex(int zIndex)
    {
        m_zIndex = zIndex;
        return this;
    }
}

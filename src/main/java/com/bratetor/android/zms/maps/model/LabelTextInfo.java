/*
 * Describes the look of one text entry of a label: the string, a language code, text colour and
 * size, fill colour, a margin point, a corner value, line and border colour and size, and a write
 * direction, with defaults set where the fields are declared. Fluent setters each change one field
 * and return this, and the copy constructor duplicates another instance. equals and hashCode cover
 * every field. writeToParcel and the private Parcel constructor move the fields in one fixed order
 * that both must keep.
 */
package com.bratetor.android.zms.maps.model;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class LabelTextInfo implements Parcelable
{
    private String m_text = "";
    private String m_lang = "jpn";
    /**
     * Colours are packed ARGB ints from android.graphics.Color, so the defaults give opaque black
     * text with no fill, line or border colour.
     */
    private int m_textColor = Color.BLACK;
    private int m_textSize = 10;
    private int m_fillColor = Color.TRANSPARENT;
    /**
     * No caller ever holds this Point. The setter stores a new Point built from its argument, and
     * the getter hands out a new one, so changing a Point after passing it in or getting it back
     * leaves this object untouched.
     */
    private Point m_margine = new Point();
    private float m_corner = (float) 0.0;
    private int m_lineColor = Color.TRANSPARENT;
    private int m_lineSize = 0;
    private int m_borderColor = Color.TRANSPARENT;
    private int m_borderSize = 0;
    private int m_writeDirection = 0;

    public static final Creator<LabelTextInfo> CREATOR = new Creator<LabelTextInfo>()
    {
        @Override
        public LabelTextInfo createFromParcel(Parcel in)
        {
            return new LabelTextInfo(in);
        }

        @Override
        public LabelTextInfo[] newArray(int size)
        {
            return new LabelTextInfo[size];
        }
    };

    public LabelTextInfo()
    {

    }

    /**
     * Copies through the getters. getMargine already returns a fresh Point, so the copy and the
     * source never share a margin object, and later edits to one leave the other alone.
     */
    public LabelTextInfo(final LabelTextInfo infoIn)
    {
        m_text = infoIn.getText();
        m_lang = infoIn.getLanguage();
        m_textColor = infoIn.getTextColor();
        m_textSize = infoIn.getTextSize();
        m_fillColor = infoIn.getFillColor();
        m_margine = infoIn.getMargine();
        m_corner = infoIn.getCorner();
        m_lineColor = infoIn.getLineColor();
        m_lineSize = infoIn.getLineSize();
        m_borderColor = infoIn.getBorderColor();
        m_borderSize = infoIn.getBorderSize();
        m_writeDirection = infoIn.getWriteDirection();
    }

    private LabelTextInfo(Parcel in)
    {
        m_text = in.readString();
        m_lang = in.readString();
        m_textColor = in.readInt();
        m_textSize = in.readInt();
        m_fillColor = in.readInt();
        // readParcelable gives back null when null was written for the margin, so m_margine can be
        // null after unparcelling; equals and hashCode both check for that.
        m_margine = in.readParcelable(Point.class.getClassLoader());
        m_corner = in.readFloat();
        m_lineColor = in.readInt();
        m_lineSize = in.readInt();
        m_borderColor = in.readInt();
        m_borderSize = in.readInt();
        m_writeDirection = in.readInt();
    }

    public LabelTextInfo borderColor(int color)
    {
        m_borderColor = color;
        return this;
    }

    public LabelTextInfo borderSize(int size)
    {
        m_borderSize = size;
        return this;
    }

    public LabelTextInfo corner(float corner)
    {
        m_corner = corner;
        return this;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        // Comparing getClass() keeps equality symmetric, and since the class is final only exact
        // LabelTextInfo instances can match.
        if ((obj == null) || (obj.getClass() != this.getClass())) return false;

        LabelTextInfo matching = (LabelTextInfo) obj;
        if (this.m_textColor != matching.m_textColor) return false;
        if (this.m_textSize != matching.m_textSize) return false;
        if (this.m_fillColor != matching.m_fillColor) return false;
        // Unlike ==, Float.compare counts NaN as equal to NaN and +0.0 as different from -0.0;
        // hashCode maps both zeros to 0, which still agrees with this test.
        if (Float.compare(this.m_corner, matching.m_corner) != 0) return false;
        if (this.m_lineColor != matching.m_lineColor) return false;
        if (this.m_lineSize != matching.m_lineSize) return false;
        if (this.m_borderColor != matching.m_borderColor) return false;
        if (this.m_borderSize != matching.m_borderSize) return false;
        if (this.m_writeDirection != matching.m_writeDirection) return false;
        // Text and language can be null after text(null) or language(null), so each side is
        // null-checked before String.equals is called.
        if (this.m_text != null ? !this.m_text.equals(matching.m_text) : matching.m_text != null) return false;
        if (this.m_lang != null ? !this.m_lang.equals(matching.m_lang) : matching.m_lang != null) return false;
        return m_margine != null ? m_margine.equals(matching.m_margine) : matching.m_margine == null;
    }

    public LabelTextInfo fillColor(int color)
    {
        m_fillColor = color;
        return this;
    }

    public int getBorderColor()
    {
        return m_borderColor;
    }

    public int getBorderSize()
    {
        return m_borderSize;
    }

    public float getCorner()
    {
        return m_corner;
    }

    public int getFillColor()
    {
        return m_fillColor;
    }

    public String getLanguage()
    {
        return m_lang;
    }

    public int getLineColor()
    {
        return m_lineColor;
    }

    public int getLineSize()
    {
        return m_lineSize;
    }

    public Point getMargine()
    {
        // Returns a new Point on each call; the int casts change nothing because Point's
        // coordinates are already ints.
        return new Point((int) m_margine.x, (int) m_margine.y);
    }

    public String getText()
    {
        return m_text;
    }

    public int getTextColor()
    {
        return m_textColor;
    }

    public int getTextSize()
    {
        return m_textSize;
    }

    public int getWriteDirection()
    {
        return m_writeDirection;
    }

    @Override
    public int hashCode()
    {
        // Folds in the same fields that equals compares, each as result = 31 * result + fieldHash,
        // with a null string or margin adding 0. For example, text "A" (hash 65) and a null
        // language give 65 * 31 + 0 = 2015 before the text colour is added.
        int result;
        result = m_text != null ? m_text.hashCode() : 0;
        result = 31 * result + (m_lang != null ? m_lang.hashCode() : 0);
        result = 31 * result + m_textColor;
        result = 31 * result + m_textSize;
        result = 31 * result + m_fillColor;
        result = 31 * result + (m_margine != null ? m_margine.hashCode() : 0);
        // Both +0.0f and -0.0f compare equal to +0.0f here, so either zero adds 0, and only a
        // nonzero corner uses its bit pattern.
        result = 31 * result + (m_corner != +0.0f ? Float.floatToIntBits(m_corner) : 0);
        result = 31 * result + m_lineColor;
        result = 31 * result + m_lineSize;
        result = 31 * result + m_borderColor;
        result = 31 * result + m_borderSize;
        result = 31 * result + m_writeDirection;
        return result;
    }

    public LabelTextInfo language(String lang)
    {
        m_lang = lang;
        return this;
    }

    public LabelTextInfo lineColor(int color)
    {
        m_lineColor = color;
        return this;
    }

    public LabelTextInfo lineSize(int size)
    {
        m_lineSize = size;
        return this;
    }

    /**
     * Reads x and y from the argument directly, so a null argument throws NullPointerException.
     */
    public LabelTextInfo margine(Point margin)
    {
        m_margine = new Point(margin.x, margin.y);
        return this;
    }

    public LabelTextInfo text(String text)
    {
        m_text = text;
        return this;
    }

    public LabelTextInfo textColor(int color)
    {
        m_textColor = color;
        return this;
    }

    public LabelTextInfo textSize(int size)
    {
        m_textSize = size;
        return this;
    }

    public LabelTextInfo writeDirection(int direction)
    {
        m_writeDirection = direction;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(m_text);
        dest.writeString(m_lang);
        dest.writeInt(m_textColor);
        dest.writeInt(m_textSize);
        dest.writeInt(m_fillColor);
        dest.writeParcelable(m_margine, flags);
        dest.writeFloat(m_corner);
        dest.writeInt(m_lineColor);
        dest.writeInt(m_lineSize);
        dest.writeInt(m_borderColor);
        dest.writeInt(m_borderSize);
        dest.writeInt(m_writeDirection);
    }
}

/*
 * Wraps a GroundOverlayDelegate, forwarding each getter, setter and removal to it without holding
 * state of its own. Equality and hashing follow the delegate, so two wrappers around equal
 * delegates count as one overlay. Placement can be changed either by a center position and size or
 * by bounds, each passed straight to the matching delegate call.
 */
package com.bratetor.android.zms.maps.model;

import android.graphics.Bitmap;

import com.bratetor.android.zms.maps.MapController.GroundOverlayDelegate;

public final class GroundOverlay
{
    private final String TAG = "GroundOverlay";

    private final GroundOverlayDelegate m_delegate;

    public GroundOverlay(GroundOverlayDelegate groderoverlayDelegate)
    {
        super();
        m_delegate = groderoverlayDelegate;
    }

    /**
     * Null delegates match only each other; otherwise the delegate's equals decides.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        GroundOverlay other = (GroundOverlay) obj;
        if (m_delegate == null)
        {
            if (other.m_delegate != null)
                return false;
        }
        else if (!m_delegate.equals(other.m_delegate))
            return false;
        return true;
    }

    public float getBearing()
    {
        return m_delegate.getBearing();
    }

    public LatLngBounds getBounds()
    {
        return m_delegate.getBounds();
    }

    public float getHeight()
    {
        return m_delegate.getHeight();
    }

    public String getId()
    {
        return m_delegate.getId();
    }

    public LatLng getPosition()
    {
        return m_delegate.getPosition();
    }

    public float getTransparency()
    {
        return m_delegate.getTransparency();
    }

    public float getWidth()
    {
        return m_delegate.getWidth();
    }

    public int getZIndex()
    {
        return m_delegate.getZIndex();
    }

    @Override
    public int hashCode()
    {
        // A fixed offset plus the delegate hash (0 when null), so equal wrappers get equal hashes.
        return 1126227000 + ((m_delegate == null) ? 0 : m_delegate.hashCode());
    }

    public boolean isClickable()
    {
        return m_delegate.isClickable();
    }

    public boolean isVisible()
    {
        return m_delegate.isVisible();
    }

    public void remove()
    {
        m_delegate.remove();
    }

    public void setBearing(float bearing)
    {
        m_delegate.setBearing(bearing);
    }

    public void setClickable(boolean clickable)
    {
        m_delegate.setClickable(clickable);
    }

    /**
     * Sets width and height together through the delegate's setSize.
     */
    public void setDimensions(float width, float height)
    {
        m_delegate.setSize(width, height);
    }

    /**
     * Only the width is passed; the height is left to the delegate.
     */
    public void setDimensions(float width)
    {
        m_delegate.setWidth(width);
    }

    public void setImage(Bitmap bitmap)
    {
        m_delegate.setImage(bitmap);
    }

    public void setPosition(LatLng latLng)
    {
        m_delegate.setPosition(latLng);
    }

    /**
     * Hands the whole bounds to the delegate's setBounds instead of a point and size.
     */
    public void setPositionFromBounds(LatLngBounds latLngBounds)
    {
        m_delegate.setBounds(latLngBounds);
    }

    /**
     * The value is passed unchanged; no range is applied here.
     */
    public void setTransparency(float f)
    {
        m_delegate.setTransparency(f);
    }

    public void setVisible(boolean visible)
    {
        m_delegate.setVisible(visible);
    }

    public void setZIndex(int zIndex)
    {
        m_delegate.setZIndex(zIndex);
    }

}

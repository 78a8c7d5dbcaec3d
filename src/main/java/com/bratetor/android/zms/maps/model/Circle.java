/*
 * Wraps a CircleDelegate and forwards every property read, write and removal to it, keeping no
 * state of its own. Two Circle objects are equal, and hash alike, when their delegates are equal.
 * Separate wrappers around one delegate therefore act as the same circle in sets and maps. The
 * delegate is given once in the constructor and cannot be replaced.
 */
package com.bratetor.android.zms.maps.model;

import com.bratetor.android.zms.maps.Delegates.CircleDelegate;

public final class Circle
{
    private final CircleDelegate m_delegate;

    public Circle(CircleDelegate circleDelegate)
    {
        super();
        m_delegate = circleDelegate;
    }

    /**
     * A null delegate matches only another null delegate; otherwise the delegate's own equals
     * decides.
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
        Circle other = (Circle) obj;
        if (m_delegate == null)
        {
            if (other.m_delegate != null)
                return false;
        }
        else if (!m_delegate.equals(other.m_delegate))
            return false;
        return true;
    }

    public LatLng getCenter()
    {
        return m_delegate.getCenter();
    }

    public int getFillColor()
    {
        return m_delegate.getFillColor();
    }

    public String getId()
    {
        return m_delegate.getId();
    }

    public double getRadius()
    {
        return m_delegate.getRadius();
    }

    public int getStrokeColor()
    {
        return m_delegate.getStrokeColor();
    }

    public float getStrokeWidth()
    {
        return m_delegate.getStrokeWidth();
    }

    public int getZIndex()
    {
        return m_delegate.getZIndex();
    }

    @Override
    public int hashCode()
    {
        // Yields 31 plus the delegate's hash, or 31 when the delegate is null, matching equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_delegate == null) ? 0 : m_delegate.hashCode());
        return result;
    }

    public boolean isClickable()
    {
        return m_delegate.isClickable();
    }

    public boolean isVisible()
    {
        return m_delegate.isVisible();
    }

    /**
     * Removal is handled by the delegate. Later calls on this wrapper still go to that same
     * delegate.
     */
    public void remove()
    {
        m_delegate.remove();
    }

    public void setCenter(LatLng center)
    {
        m_delegate.setCenter(center);
    }

    public void setClickable(boolean clickable)
    {
        m_delegate.setClickable(clickable);
    }

    public void setFillColor(int color)
    {
        m_delegate.setFillColor(color);
    }

    public void setRadius(double radius)
    {
        m_delegate.setRadius(radius);
    }

    public void setStrokeColor(int color)
    {
        m_delegate.setStrokeColor(color);
    }

    public void setStrokeWidth(float width)
    {
        m_delegate.setStrokeWidth(width);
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

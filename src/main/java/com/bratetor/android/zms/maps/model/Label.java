/*
 * Wraps a LabelDelegate and forwards all property access and removal to it. The properties are
 * position, bearing, draw position, z-index, visibility, clickability, the force flag, icons and
 * text info. The wrapper holds only the delegate, which is fixed at construction. Equality and
 * hashing follow the delegate, so wrappers around equal delegates behave as one label in
 * collections.
 */
package com.bratetor.android.zms.maps.model;

import android.graphics.Bitmap;

import com.bratetor.android.zms.maps.MapController.LabelDelegate;

import java.util.List;

public final class Label
{

    private final String TAG = "Label";
    private final LabelDelegate m_delegate;

    public Label(LabelDelegate labelDelegate)
    {
        super();
        m_delegate = labelDelegate;
    }

    /**
     * A null delegate matches only another null; otherwise the delegate's equals decides.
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
        Label other = (Label) obj;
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

    public int getDrawPosition()
    {
        return m_delegate.getDrawPosition();
    }

    public String getId()
    {
        return m_delegate.getId();
    }

    public List<LabelTextInfo> getLabelTextInfo()
    {
        return m_delegate.getLabelTextInfos();
    }

    public LatLng getPosition()
    {
        return m_delegate.getPosition();
    }

    public int getZIndex()
    {
        return m_delegate.getZIndex();
    }

    @Override
    public int hashCode()
    {
        // A fixed offset plus the delegate hash (0 for null), consistent with equals.
        return -2026549395 + ((m_delegate == null) ? 0 : m_delegate.hashCode());
    }

    public boolean isClickable()
    {
        return m_delegate.isClickable();
    }

    public boolean isForce()
    {
        return m_delegate.isForce();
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

    public void setDrawPosition(int drawPosition)
    {
        m_delegate.setDrawPosition(drawPosition);
    }

    public void setForce(boolean force)
    {
        m_delegate.setForce(force);
    }

    /**
     * The list is handed to the delegate as given.
     */
    public void setIcons(List<Bitmap> list)
    {
        m_delegate.setIcons(list);
    }

    /**
     * The list is passed straight to setLabelTextInfos; getLabelTextInfo reads it back through
     * getLabelTextInfos.
     */
    public void setLabelTextInfo(List<LabelTextInfo> list)
    {
        m_delegate.setLabelTextInfos(list);
    }

    public void setPosition(LatLng position)
    {
        m_delegate.setPosition(position);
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

/*
 * Thin handle for one map marker. Every getter and setter, as well as the info-window and remove
 * calls, forwards directly to the MarkerDelegate given at construction, and the Marker keeps no
 * other state. Equality and hashing also come from the delegate, so two Marker objects wrapping
 * equal delegates compare equal and hash alike.
 */
package com.bratetor.android.zms.maps.model;

import android.graphics.Bitmap;

import com.bratetor.android.zms.maps.MapController.MarkerDelegate;

public final class Marker
{
    final private String TAG = "Marker";

    /**
     * Every call goes through this reference; it is set in the constructor and no method here
     * reassigns it.
     */
    private MarkerDelegate m_delegate;

    public Marker(MarkerDelegate delegate)
    {
        this.m_delegate = delegate;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Only exact Marker instances can match, and a null delegate equals only another null
        // delegate.
        if ((o == null) || (o.getClass() != Marker.class)) return false;

        Marker m = (Marker) o;

        if (this.m_delegate != null)
            return this.m_delegate.equals(m.m_delegate);
        else
            return m.m_delegate == null;
    }

    public float getAlpha()
    {
        return m_delegate.getAlpha();
    }

    public String getId()
    {
        return m_delegate.getId();
    }

    public LatLng getPosition()
    {
        return m_delegate.getPosition();
    }

    public float getRotation()
    {
        return m_delegate.getRotation();
    }

    public String getSnippet()
    {
        return m_delegate.getSnippet();
    }

    public String getTitle()
    {
        return m_delegate.getTitle();
    }

    @Override
    public int hashCode()
    {
        // Adding the delegate's hash to a constant offset keeps hashCode consistent with equals,
        // which also looks only at the delegate; a null delegate adds 0.
        return -1791063322 + (this.m_delegate != null ? this.m_delegate.hashCode() : 0);
    }

    /**
     * Forwards to the delegate's hide(), as showInfoWindow() forwards to show();
     * isInfoWindowShown() reads the open state back through isShown().
     */
    public void hideInfoWindow()
    {
        m_delegate.hide();
    }

    public boolean isInfoWindowShown()
    {
        return m_delegate.isShown();
    }

    public boolean isVisible()
    {
        return m_delegate.isVisible();
    }

    public void remove()
    {
        m_delegate.remove();
    }

    public void setAlpha(float alpha)
    {
        m_delegate.setAlpha(alpha);
    }

    public void setAnchor(float anchorU, float anchorV)
    {
        m_delegate.setAnchor(anchorU, anchorV);
    }

    public void setIcon(Bitmap icon)
    {
        m_delegate.setIcon(icon);
    }

    public void setInfoWindowAnchor(float anchorU, float anchorV)
    {
        m_delegate.setInfoWindowAnchor(anchorU, anchorV);
    }

    public void setInfoWindowPosition(float x, float y)
    {
        m_delegate.setInfoWindowPosition(x, y);
    }

    public void setPosition(LatLng position)
    {
        m_delegate.setPosition(position);
    }

    public void setRotation(float rotation)
    {
        m_delegate.setRotation(rotation);
    }

    public void setSnippet(String text)
    {
        m_delegate.setSnippet(text);
    }

    public void setTitle(String title)
    {
        m_delegate.setTitle(title);
    }

    public void setVisible(boolean visible)
    {
        m_delegate.setVisible(visible);
    }

    public void showInfoWindow()
    {
        m_delegate.show();
    }

}

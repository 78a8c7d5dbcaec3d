package com.bratetor.android.zms.maps.model;

import com.bratetor.android.zms.maps.MapController.PolylineOverlay;

import java.util.List;

/** Encapsulates a polyline on the map. */
public final class Polyline {
  /** The tag for debug. */
  private final String TAG = Polyline.class.getSimpleName();
  /** The delegate. */
  private final PolylineOverlay m_delegate;

  /**
   * Instantiates a new poly line.
   * @param polyline the polyline.
   */
  public Polyline(PolylineOverlay polyline) {
    // All accessors forward to this delegate; the wrapper holds no other state.
    m_delegate = polyline;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is decided only by the delegate, and the comparison stays null-safe when either
    // delegate is null.
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (Polyline.class != obj.getClass()) {
      return false;
    }
    Polyline other = (Polyline) obj;
    if (m_delegate == null) {
      if (other.m_delegate != null) {
        return false;
      }
    } else if (!m_delegate.equals(other.m_delegate)) {
      return false;
    }
    return true;
  }

  /**
   * Gets the color.

   * @return The color.
   */
  public int getColor() {
    return m_delegate.getColor();
  }

  /**
   * Gets the id of the {@link Polyline}.
   *
   * @return the id.
   */
  public String getId() {
    return m_delegate.getId();
  }

  /**
   * Gets the vertices of the {@link Polyline}.
   *
   * @return the vertices.
   */
  public List<LatLng> getPoints() {
    return m_delegate.getPoints();
  }

  /**
   * Gets the width of the {@link Polyline}, in screen pixels.
   *
   * @return the width.
   */
  public float getWidth() {
    return m_delegate.getWidth();
  }

  /**
   * Gets the z-index of this {@link Polyline}.
   *
   * @return the z-index.
   */
  public int getZIndex() {
    return m_delegate.getZIndex();
  }

  @Override
  public int hashCode() {
    // Adds the delegate's hash to a fixed offset, matching equals. A null delegate gives just the
    // offset.
    return -2050762271 + ((m_delegate == null) ? 0 : m_delegate.hashCode());
  }

  /**
   * Indicates whether the {@link Polyline} is clickable.
   *
   * @return the clickable flag.
   */
  public boolean isClickable() {
    return m_delegate.isClickable();
  }

  /**
   * Indicates if the {@link Polyline} is visible.
   *
   * @return the "visible" flag.
   */
  public boolean isVisible() {
    return m_delegate.isVisible();
  }

  /** Removes this {@link Polyline} from the map. */
  public void remove() {
    m_delegate.remove();
  }

  /**
   * Sets whether the {@link Polyline} is clickable.
   *
   * @param fls the clickable flag.
   */
  public void setClickable(boolean fls) {
    m_delegate.setClickable(fls);
  }

  /**
   * Sets the color of the Polyline, as 32-bit ARGB color.
   *
   * @param color The color.
   */
  public void setColor(int color) {
    // The colour is passed through unchanged as a 32-bit ARGB int.
    m_delegate.setColor(color);
  }

  /**
   * Sets the vertices of the {@link Polyline}.
   *
   * @param points the replacement vertices.
   */
  public void setPoints(List<LatLng> points) {
    // The list goes straight to the delegate; no copy is made here.
    m_delegate.setPoints(points);
  }

  /**
   * Sets the visibility of the {@link Polyline}.
   *
   * @param visible the "visible" flag.
   */
  public void setVisible(boolean visible) {
    m_delegate.setVisible(visible);
  }

  /**
   * Sets the width of the {@link Polyline}, in screen pixels.
   *
   * @param width the width.
   */
  public void setWidth(float width) {
    m_delegate.setWidth(width);
  }

  /**
   * Sets the z-index of this Polyline.
   *
   * @param zIndex the z-index.
   */
  public void setZIndex(int zIndex) {
    m_delegate.setZIndex(zIndex);
  }
}

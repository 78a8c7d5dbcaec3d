package com.bratetor.android.zms.maps.model;

import com.bratetor.android.zms.maps.MapController.PolygonOverlay;

import java.util.List;

/** Encapsulates a polygon on the map. */
public final class Polygon {
  /** The tag for debug. */
  private final String TAG = Polygon.class.getSimpleName();
  /** The delegate. */
  private final PolygonOverlay m_delegate;

  /**
   * Instantiates a new polygon.
   *
   * @param dlg the delegate.
   */
  public Polygon(PolygonOverlay dlg) {
    // Every getter and setter forwards to this delegate, so state lives in the delegate and not in
    // this wrapper.
    m_delegate = dlg;
  }

  @Override
  public boolean equals(Object obj) {
    // Two Polygon wrappers are equal exactly when their delegates are equal, so separate wrappers
    // around one delegate compare equal.
    if (obj == null) {
      return false;
    }
    // Uses an exact class match, so no other type ever compares equal to a Polygon.
    if (Polygon.class != obj.getClass()) {
      return false;
    }
    return m_delegate.equals(((Polygon) obj).m_delegate);
  }

  /**
   * Gets the fill color.
   *
   * @return The fill color.
   */
  public int getFillColor() {
    return m_delegate.getFillColor();
  }

  /**
   * Returns the polygon's holes, as lists of {@link LatLng} points.
   * <p>
   * The polygon's boundary points are specified by calling {@link #getPoints}.
   */
  public List<List<LatLng>> getHoles() {
    // Returns whatever the delegate returns; this wrapper makes no copy.
    return m_delegate.getHoles();
  }

  /**
   * Gets the id of the polygon.
   *
   * @return The id of the polygon.
   */
  public String getId() {
    return m_delegate.getId();
  }

  /**
   * Gets the boundary points of the polygon, as a list of {@link LatLng} points.
   * <p>
   * Hole paths are specified by {@link #getHoles}.
   *
   * @return The list of {@link LatLng} points of the polygon's border.
   */
  public List<LatLng> getPoints() {
    return m_delegate.getPoints();
  }

  /**
   * Gets the stroke color.
   *
   * @return color of stroke.
   */
  public int getStrokeColor() {
    return m_delegate.getStrokeColor();
  }

  /**
   * Gets the width of the stroke of the polygon, in screen pixels.
   *
   * @return the stroke width.
   */
  public float getStrokeWidth() {
    return m_delegate.getStrokeWidth();
  }

  /**
   * Gets the z-index of the polygon.
   *
   * @return the z-index.
   */
  public int getZIndex() {
    return m_delegate.getZIndex();
  }

  @Override
  public int hashCode() {
    // Hashes the delegate alone, which keeps hashCode consistent with equals.
    return m_delegate.hashCode();
  }

  /**
   * Gets the clickable flag.
   *
   * @return a flag indicating whether the polygon is clickable. {@code true} for clickable.
   */
  public boolean isClickable() {
    return m_delegate.isClickable();
  }

  /**
   * Gets the visibility flag.
   *
   * @return visibility flag {@code true} or {@code false}.
   */
  public boolean isVisible() {
    return m_delegate.isVisible();
  }

  /** Removes this polygon from the map. */
  public void remove() {
    m_delegate.remove();
  }

  /**
   * Sets the clickable flag.
   *
   * @param clickable sets flag indicating whether the polygon is clickable.
   *     {@code true} for clickable.
   */
  public void setClickable(boolean clickable) {
    m_delegate.setClickable(clickable);
  }

  /**
   * Sets the fill color.
   *
   * @param fillColor The fill color.
   */
  public void setFillColor(int fillColor) {
    m_delegate.setFillColor(fillColor);
  }

  /**
   * Sets the polygon's holes, as lists of {@link LatLng} points.
   * <p>
   * The polygon's boundary points are specified by calling {@link #setPoints(List)}.
   *
   * @param holes A list of hole paths specified by a list of {@link LatLng} points.
   */
  public void setHoles(List<? extends List<LatLng>> holes) {
    // Holes are passed straight to the delegate; any check on them happens there.
    m_delegate.setHoles(holes);
  }

  /**
   * Sets the polygon's boundary points as a list of {@link LatLng} points.
   * <p>
   * Hole paths are specified by {@link #setHoles(List)}
   *
   * @param points A list of {@link LatLng} points.
   */
  public void setPoints(List<LatLng> points) {
    m_delegate.setPoints(points);
  }

  /**
   * Sets the stroke color.
   * <p>
   * This is the color of the border drawn along the outline of the polygon
   *
   * @param strokeColor The stroke color.
   */
  public void setStrokeColor(int strokeColor) {
    m_delegate.setStrokeColor(strokeColor);
  }

  /**
   * Sets the width of the stroke of the polygon, in screen pixels.
   *
   * @param strokeWidth the stroke width.
   */
  public void setStrokeWidth(float strokeWidth) {
    m_delegate.setStrokeWidth(strokeWidth);
  }

  /**
   * Set the visibility for the object.
   *
   * @param visible the status.
   */
  public void setVisible(boolean visible) {
    m_delegate.setVisible(visible);
  }

  /**
   * Sets the z-index for the object.
   *
   * @param zIndex the zIndex.
   */
  public void setZIndex(int zIndex) {
    m_delegate.setZIndex(zIndex);
  }
}

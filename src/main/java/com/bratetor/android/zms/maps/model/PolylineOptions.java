package com.bratetor.android.zms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Defines options for a {@link Polyline}. */
public final class PolylineOptions implements Parcelable {
  /** The creator. */
  public static final Creator<PolylineOptions> CREATOR = new Creator<PolylineOptions>() {
    @Override
    public PolylineOptions createFromParcel(Parcel parcel) {
      return new PolylineOptions(parcel);
    }
    @Override
    public PolylineOptions[] newArray(int size) {
      return new PolylineOptions[size];
    }
  };
  /** The tag for debug. */ 
  private final String TAG = PolylineOptions.class.getSimpleName();
  /** The polyline. */
  private List<LatLng> m_latlng;
  /** Indicates if the polyline is clickable or not. */  
  private boolean[] m_clickable;
  /** The color. */
  private int m_color;  
  /** The width. */
  private float m_width;
  /** The z-index. */
  private int m_zIndex;
  /** Indicates if object should be drawn or not. */
  private boolean[] m_visible;
  
  /** Instantiates a new polyline options. */
  public PolylineOptions() {
    // Defaults: no points, not clickable, opaque black 0xFF000000, width 10, z-index 0, visible.
    m_latlng       = new ArrayList<>();
    m_clickable    = new boolean[] {false};
    m_color        = 0xFF000000;
    m_width        = 10.0f;
    m_zIndex       = 0;
    m_visible      = new boolean[] {true};
  }

  /**
   * Instantiates a new polyline options from a {@link Parcel}.
   *
   * @param parcel the {@link Parcel}
   */
  private PolylineOptions(Parcel parcel) {
    // Defaults are set first. m_visible must already be a length-1 array for readBooleanArray to
    // fill.
    m_latlng    = new ArrayList<>();
    m_clickable = new boolean[] {false};
    m_color     = 0xFF000000;
    m_width     = 10;
    m_zIndex    = 0;
    m_visible   = new boolean[] {true};
    
    // Layout read here: points, colour, width, z-index, visible, clickable. It must stay in the same
    // order as writeToParcel.
    parcel.readList(m_latlng, LatLng.class.getClassLoader());
    m_color     = parcel.readInt();
    m_width     = parcel.readFloat();
    m_zIndex    = parcel.readInt();
    parcel.readBooleanArray(m_visible);
    parcel.readBooleanArray(m_clickable);
  }

  /**
   * Adds a point to the {@link PolylineOptions}.
   *
   * @param point the point
   * @return {@code this} for easy chaining of calls
   */
  public PolylineOptions add(LatLng point) {
    // Points are appended in call order, which is the drawing order of the vertices. Duplicates
    // are kept.
    m_latlng.add(point);
    return this;
  }

  /**
   * Adds points to the {@link PolylineOptions}.
   *
   * @param points the points
   * @return {@code this} for easy chaining of calls
   */
  public PolylineOptions add(LatLng... points) {
    // A null varargs array throws NullPointerException. An empty one adds nothing.
    for (LatLng point : points) {
      m_latlng.add(point);
    }
    return this;
  }

  /**
   * Adds points to the {@link PolylineOptions}.
   *
   * @param points the points
   * @return {@code this} for easy chaining of calls
   */
  public PolylineOptions addAll(Iterable<LatLng> points) {
    // Each element is appended individually, so the caller's iterable itself is not retained.
    for (LatLng point : points) {
      m_latlng.add(point);
    }
    return this;
  }

  /**
   * Sets the clickable flag. If not set, then the default is false.
   *
   * @param fls the status.
   */
  public PolylineOptions clickable(boolean fls) {
    m_clickable[0] = fls;
    return this;
  }

  /**
   * Sets the "color". If not set, then the default is opaque black (0xff000000).
   *
   * @param color the color.
   */
  public PolylineOptions color(int color) {
    m_color = color;
    return this;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Gets the color.
   *
   * @return the color.
   */
  public int getColor() {
    return m_color;
  }

  /**
   * Gets the vertices of the {@link Polyline}.
   *
   * @return the vertices.
   */
  public List<LatLng> getPoints() {
    // Returns the live internal list; changes made through it change these options.
    return m_latlng;
  }

  /**
   * Gets the width of the polyline.
   *
   * @return the width.
   */
  public float getWidth() {
    return m_width;
  }

  /**
   * Gets the z-index.
   *
   * @return the z-index.
   */
  public int getZIndex() {
    return m_zIndex;
  }

  /**
   * Gets the clickable flag.
   *
   * @return the clickable flag.
   */
  public boolean isClickable() {
    return m_clickable[0];
  }

  /**
   * Gets the "visible" value.
   *
   * @return the "visible" value.
   */
  public boolean isVisible() {
    return m_visible[0];
  }

  /**
   * Sets the "visible" flag.
   *
   * @param visible the status.
   */
  public PolylineOptions visible(boolean visible) {
    m_visible[0] = visible;
    return this;
  }

  /**
   * Sets the width in screen pixels.
   *
   * @param width the width.
   */
  public PolylineOptions width(float width) {
    m_width = width;
    return this;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order is the wire format: points, colour, width, z-index, visible, clickable.
    parcel.writeList(m_latlng);
    parcel.writeInt(m_color);
    parcel.writeFloat(m_width);
    parcel.writeInt(m_zIndex);
    // The visible flag is written as a length-1 array, and the reader expects exactly that length.
    parcel.writeBooleanArray(m_visible);
    parcel.writeBooleanArray(m_clickable);
  }

  /**
   * Sets the z-index for the object.
   *
   * @param zIndex the z-index.
   */
  public PolylineOptions zIndex(int zIndex) {
    m_zIndex = zIndex;
    return this;
  }
}

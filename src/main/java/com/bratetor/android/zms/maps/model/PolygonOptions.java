package com.bratetor.android.zms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Defines options for a polygon. */
public final class PolygonOptions implements Parcelable {
  /** The creator. */
  public static final Creator<PolygonOptions> CREATOR = new Creator<PolygonOptions>() {
    @Override
    public PolygonOptions createFromParcel(Parcel parcel) {
      return new PolygonOptions(parcel);
    }
    @Override
    public PolygonOptions[] newArray(int size) {
      return new PolygonOptions[size];
    }
  };
  
  /** The tag for debug. */  
  private final String TAG = PolygonOptions.class.getSimpleName();
  /** The outer shape. */
  private List<LatLng> m_outer;
  /** The shapes, or holes. */
  private List<List<LatLng>> m_inner;
  /** Indicates if the polygon is clickable or not. */
  private boolean[] m_clickable;
  /** The color. */
  private int m_color;
  /** The stroke/border color. */
  private int m_strokeColor;
  /** The stroke width. */
  private float m_strokeWidth;
  /** The z-index. */
  private int m_zIndex;
  /** Indicates if object should be drawn or not. */
  private boolean[] m_visible;

  /** Instantiates a new polygon options. */
  public PolygonOptions() {
    // Defaults: no points, no holes, not clickable, fill 0 (transparent), stroke opaque black
    // 0xFF000000, stroke width 10, z-index 0, visible.
    m_outer        = new ArrayList<>();
    m_inner        = new ArrayList<>();
    // Flags are held in one-element arrays so they can pass through the boolean array methods of
    // Parcel.
    m_clickable    = new boolean[] {false};
    m_color        = 0;
    m_strokeColor  = 0xFF000000;
    m_strokeWidth  = 10;
    m_zIndex       = 0;
    m_visible      = new boolean[] {true};
  }

  /**
   * Instantiates a new polygon options from a {@link Parcel}.
   *
   * @param parcel the {@link Parcel}
   */
  private PolygonOptions(Parcel parcel) {
    // Defaults are set first so fields keep sane values. m_visible must be a length-1 array before
    // readBooleanArray fills it.
    m_outer        = new ArrayList<>();
    m_inner        = new ArrayList<>(); 
    m_clickable    = new boolean[] {false};
    m_color        = 0;
    m_strokeColor  = 0xFF000000;
    m_strokeWidth  = 10;
    m_zIndex       = 0;
    m_visible      = new boolean[] {true};
    
    // Layout read here: outer points, hole count, one list per hole, fill colour, stroke colour,
    // stroke width, z-index, clickable, visible. It must mirror writeToParcel field for field.
    parcel.readList(m_outer, LatLng.class.getClassLoader());
    // The hole count is read first, and exactly that many lists follow. A count of 0 leaves
    // m_inner empty.
    int size = parcel.readInt();
    for (int i=0; i < size; i++) {
      // Each hole gets its own new list, so holes never share storage.
      List<LatLng> list = new ArrayList<>();
      parcel.readList(list, LatLng.class.getClassLoader());
      m_inner.add(list);
    }
    m_color       = parcel.readInt();
    m_strokeColor = parcel.readInt();
    m_strokeWidth = parcel.readFloat();
    m_zIndex      = parcel.readInt();
    parcel.readBooleanArray(m_clickable);
    parcel.readBooleanArray(m_visible);
  }

  /**
   * Adds a point to the {@link PolygonOptions}.
   *
   * @param point the point
   * @return {@code this} for easy chaining of calls
   */
  public PolygonOptions add(LatLng point) {
    // Points are appended in call order, which becomes the boundary order. Duplicates are kept.
    m_outer.add(point);
    return this;
  }

  /**
   * Adds points to the {@link PolygonOptions}.
   *
   * @param points the points
   * @return {@code this} for easy chaining of calls
   */
  public PolygonOptions add(LatLng... points) {
    // Passing a null array throws NullPointerException from the for-each loop. An empty array adds
    // nothing.
    for (LatLng point : points) {
      m_outer.add(point);
    }
    return this;
  }

  /**
   * Adds points to the {@link PolygonOptions}.
   *
   * @param points the points
   * @return {@code this} for easy chaining of calls
   */
  public PolygonOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      m_outer.add(point);
    }
    return this;
  }

  /**
   * Adds a <strong>hole</strong> with the boundary specified by the {@code points}.
   *
   * @param points the points.
   * @return {@code this} for easy chaining of calls
   */
  public PolygonOptions addHole(Iterable<LatLng> points) {
    // Copies the points into a new list, so later changes to the caller's iterable do not alter
    // this hole.
    List<LatLng> hole = new ArrayList<>();
    for (LatLng point : points) {
      hole.add(point);
    }
    // Holes keep the order in which they were added. An empty iterable still adds an empty hole.
    m_inner.add(hole);
    return this;
  }

  /**
   * Sets the clickable flag. If not set, then the default is false.
   *
   * @param fls the status.
   */
  public PolygonOptions clickable(boolean fls) {
    m_clickable[0] = fls;
    return this;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Sets the fill color. If not set, then the default is 0x0 (transparent).
   *
   * @param color the fill color.
   */
  public PolygonOptions fillColor(int color) {
    m_color = color;
    return this;
  }

  /**
   * Gets the fill color.
   *
   * @return the fill color.
   */
  public int getFillColor() {
    return m_color;
  }

  /**
   * Returns the polygon's holes, as lists of {@link LatLng} points.
   * <p>
   * The polygon's boundary points are specified by calling {@link #getPoints}.
   */
  public List<List<LatLng>> getHoles() {
    // Returns the internal list itself, so changes made through it change these options.
    return m_inner;
  }

  /**
   * Gets the boundary points of the polygon, as a list of {@link LatLng} points.
   * <p>
   * Hole paths are specified by {@link #getHoles}.
   *
   * @return The list of {@link LatLng} points of the polygon's border.
   */
  public List<LatLng> getPoints() {
    // Returns the internal boundary list itself, not a copy.
    return m_outer;
  }

  /**
   * Gets the stroke color.
   *
   * @return the stroke color.
   */
  public int getStrokeColor() {
    return m_strokeColor;
  }

  /**
   * Gets the width of the stroke.
   *
   * @return the width in screen pixels.
   */
  public float getStrokeWidth() {
    return m_strokeWidth;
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
   * Sets the stroke color.
   * <p>
   * This is the color of the border drawn along the outline of the polygon
   * <p>
   * If not set, then the default is opaque black (0xff000000).
   *
   * @param color the stroke color.
   */
  public PolygonOptions strokeColor(int color) {
    m_strokeColor = color;
    return this;
  }

  /**
   * Sets the width of the stroke of the polygon, in screen pixels.
   * <p>
   * If not set, then the default is 10.
   *
   * @param width the stroke width.
   */
  public PolygonOptions strokeWidth(float width) {
    m_strokeWidth = width;
    return this;
  }

  /**
   * Sets the "visible" flag.
   *
   * @param fls the status of the "visible" flag
   */
  public PolygonOptions visible(boolean fls) {
    m_visible[0] = fls;
    return this;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(m_outer);
    // The hole count goes first so the reader knows how many hole lists follow.
    parcel.writeInt(m_inner.size());
    for (List<LatLng> list : m_inner) {
      parcel.writeList(list);
    }
    parcel.writeInt(m_color);
    parcel.writeInt(m_strokeColor);
    parcel.writeFloat(m_strokeWidth);
    parcel.writeInt(m_zIndex);
    parcel.writeBooleanArray(m_clickable);
    // Writes the length-1 visible array last. The reader relies on this position and length.
    parcel.writeBooleanArray(m_visible);
  }

  /**
   * Sets the zIndex for the polygon.
   *
   * @param zIndex the zIndex.
   */
  public PolygonOptions zIndex(int zIndex) {
    m_zIndex = zIndex;
    return this;
  }
}

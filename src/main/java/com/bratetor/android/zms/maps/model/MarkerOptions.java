package com.bratetor.android.zms.maps.model;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/** Defines options for a Marker. */
public final class MarkerOptions implements Parcelable {
  /** The creator. */
  public static final Creator<MarkerOptions> CREATOR = new Creator<MarkerOptions>() {
    // Rebuilds options from a parcel produced by writeToParcel, through the private parcel
    // constructor.
    @Override
    public MarkerOptions createFromParcel(Parcel parcel) {
      return new MarkerOptions(parcel);
    }

    @Override
    public MarkerOptions[] newArray(int size) {
      return new MarkerOptions[size];
    }
  };
  private final String TAG = MarkerOptions.class.getSimpleName();
  /** The alpha. */
  private float m_alpha;
  /** The anchorUV. */
  private PointF m_anchorUV;
  /** The boolean on/off variable. */
  private boolean[] m_visible;
  /** The position. */
  private LatLng m_position;
  /** The rotation. */
  private float m_rotation;
  /** The infoWindowAnchorUV. */
  private PointF m_infoWindowAnchorUV;
  /** The infoWindowPositionUV. */
  private PointF m_infoWindowPositionUV;
  /** Title displayed on the info window. */
  private String m_title;
  /** Snippet displayed on the info window. */
  private String m_snippet;
  /** A bitmap icon. */
  private Bitmap m_icon;

  /**
   * Instantiates a new marker options.
   */
  public MarkerOptions() {
    // Defaults: fully opaque, icon anchored at its top-left corner, visible, at (0, 0), no
    // rotation, empty title and snippet, and no icon.
    m_alpha = 1;
    m_anchorUV = new PointF(0, 0);
    // The visibility flag is held in a one-element array so it can go through writeBooleanArray
    // and readBooleanArray.
    m_visible = new boolean[] {true};
    m_position = new LatLng(0.0, 0.0);
    m_rotation = 0;
    // The info window anchor defaults to the horizontal centre of the bottom edge, using the same
    // (u, v) convention as anchor.
    m_infoWindowAnchorUV = new PointF(0.5f, 1);
    m_infoWindowPositionUV = new PointF(0.5f, 0);
    m_title = "";
    m_snippet = "";
    m_icon = null;
  }

  /**
   * Instantiates a new marker options from a {@link Parcel}.
   *
   * @param parcel the {@link Parcel}
   */
  private MarkerOptions(Parcel parcel) {
    // Defaults are set first so every field has a value. m_visible must already exist with length
    // 1 before readBooleanArray fills it, because that call requires the array length to match the
    // length that was written.
    m_alpha = 1;
    m_anchorUV = new PointF(0, 0);
    m_visible = new boolean[] {true};
    m_position = new LatLng(0.0, 0.0);
    m_rotation = 0;
    m_infoWindowAnchorUV = new PointF(0.5f, 1);
    m_infoWindowPositionUV = new PointF(0.5f, 0);
    m_title = "";
    m_snippet = "";
    m_icon = null;
    // Reads must follow the exact order of writeToParcel: alpha, anchor, visible, position,
    // rotation, info window anchor, info window position, title, snippet, icon. Reordering either
    // side shifts every later field.
    m_alpha = parcel.readFloat();
    m_anchorUV = parcel.readParcelable(PointF.class.getClassLoader());
    parcel.readBooleanArray(m_visible);
    m_position = parcel.readParcelable(LatLng.class.getClassLoader());
    m_rotation = parcel.readFloat();
    m_infoWindowAnchorUV = parcel.readParcelable(PointF.class.getClassLoader());
    m_infoWindowPositionUV = parcel.readParcelable(PointF.class.getClassLoader());
    m_title = parcel.readString();
    m_snippet = parcel.readString();
    m_icon = parcel.readParcelable(Bitmap.class.getClassLoader());
  }

  /**
   * Sets the alpha for this marker. Alpha is a value ranging between 0 for completely transparent
   * and 1 for completely opaque.
   *
   * @param alpha a value ranging between 0 for completely transparent and 1 for completely opaque.
   */
  public MarkerOptions alpha(float alpha)  {
    // The value is clamped rather than rejected, so out-of-range input never throws.
    m_alpha = checkNormalizeValue(alpha);
    return this;
  }
  
  /**
   * Clamps to [0, 1]: 1.5 becomes 1, -0.2 becomes 0, and 0.3 is kept. NaN fails both comparisons
   * and is returned unchanged.
   */
  private float checkNormalizeValue(float value) {
    if (value > 1) {
      return 1;
    } else if (value < 0) {
      return 0;
    } else {
      return value;
    }
  }

  /**
   * Sets the anchor point for the marker.
   * <p>
   * The anchor specifies the point in the icon image that is anchored to the marker's position on the
   * Earth's surface.
   * <p>
   * Both arguments are clamped to the range [0, 1]. The anchor point (0, 0) corresponds to the top-left
   * corner of the image and (1, 1) to the bottom-right corner of the image.
   *
   * @param u x-coordinate of the anchor point, in the range [0, 1].
   * @param v y-coordinate of the anchor point, in the range [0, 1].
   */
  public MarkerOptions anchor(float u, float v) {
    // Updates the existing PointF in place instead of replacing it.
    m_anchorUV.set(checkNormalizeValue(u), checkNormalizeValue(v));
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }
  
  /**
   * Gets the alpha property. It returns a value that should range between 0 for completely transparent
   * and 1 for completely opaque.
   *
   * @return the alpha property.
   */
  public float getAlpha() {
    return m_alpha;
  }
  
  /**
   * Gets the U coordinate of the anchor point, in the range [0, 1].
   *
   * @return the u coordinate of the anchor.
   */
  public float getAnchorU() {
    return m_anchorUV.x;
  }
  
  /**
   * Gets the V coordinate of the anchor point, in the range [0, 1].
   *
   * @return the v coordinate of the anchor.
   */
  public float getAnchorV() {
    return m_anchorUV.y;
  }

  /**
   * Gets the icon image.
   *
   * @return the icon image.
   */
  public Bitmap getIcon() {
    return m_icon;
  }

  /**
   * Gets the U coordinate of the info window anchor point.
   *
   * @return the U coordinate of the info window anchor.
   */
  public float getInfoWindowAnchorU() {
    return m_infoWindowAnchorUV.x;
  }

  /**
   * Gets the V coordinate of the info window anchor point.
   *
   * @return the V coordinate of the info window anchor.
   */
  public float getInfoWindowAnchorV() {
    return m_infoWindowAnchorUV.y;
  }

  /**
   * Gets the U coordinate of the info window position.
   *
   * @return the U coordinate of the info window position.
   */
  public float getInfoWindowPositionU() {
    return m_infoWindowPositionUV.x;
  }

  /**
   * Gets the V coordinate of the info window position.
   *
   * @return the V coordinate of the info window position.
   */
  public float getInfoWindowPositionV() {
    return m_infoWindowPositionUV.y;
  }

  /**
   * Gets the location of the marker as {@link LatLng}.
   *
   * @return the {@link LatLng}.
   */
  public LatLng getPosition() {
    return m_position;
  }

  /**
   * Gets the clockwise rotation in degrees clockwise about the marker's anchor point.
   *
   * @return the rotation in degrees clockwise.
   */
  public float getRotation() {
    return m_rotation;
  }

  /**
   * Gets the snippet text.
   *
   * @return the snippet text.
   */
  public String getSnippet() {
    return m_snippet;
  }

  /**
   * Gets the title text.
   *
   * @return the title text.
   */
  public String getTitle() {
    return m_title;
  }

  /**
   * Sets the image to use as the icon for the marker.
   *
   * @param bitmap the bitmap image.
   */
  public MarkerOptions icon(Bitmap bitmap) {
    this.m_icon = bitmap;
    return this;
  }

  /**
   * Sets the anchor point for the info window.
   * <p>
   * Both arguments are clamped to the range [0, 1].
   *
   * @param u x-coordinate of the anchor point, in the range [0, 1].
   * @param v y-coordinate of the anchor point, in the range [0, 1].
   */
  public MarkerOptions infoWindowAnchor(float u, float v) {
    m_infoWindowAnchorUV.set(checkNormalizeValue(u), checkNormalizeValue(v));
    return this;
  }

  /**
   * Sets the position of the info window.
   * <p>
   * Both arguments are clamped to the range [0, 1].
   *
   * @param u x-offset of the window position, in the range [0, 1].
   * @param v y-offset of the window position, in the range [0, 1].
   */
  public MarkerOptions infoWindowPosition(float u, float v) {
    m_infoWindowPositionUV.set(checkNormalizeValue(u), checkNormalizeValue(v));
    return this;
  }

  /**
   * Gets the visibility flag.
   *
   * @return visibility flag {@code true} or {@code false}.
   */
  public boolean isVisible() {
    // Visibility is always element 0 of the one-element array.
    return m_visible[0];
  }

  /**
   * Sets the location for the marker.
   *
   * @param position the position.
   */
  public MarkerOptions position(LatLng position) {
    // The reference is stored as given, with no copy or null check.
    this.m_position = position;
    return this;
  }

  /**
   * Sets the clockwise rotation in degrees about the marker's anchor point.
   *
   * @param rotation the rotation.
   */
  public MarkerOptions rotation(float rotation) {
    // Rotation is not clamped or wrapped, so values beyond 360 or below 0 are kept as passed.
    this.m_rotation = rotation;
    return this;
  }

  /**
   * Sets the snippet, an additional text displayed below the title.
   *
   * @param snippet the snippet.
   */
  public MarkerOptions snippet(String snippet) {
    this.m_snippet = snippet;
    return this;
  }

  /**
   * Sets the title displayed in the info window for this marker.
   *
   * @param title the title.
   */
  public MarkerOptions title(String title) {
    this.m_title = title;
    return this;
  }

  /**
   * Sets the visibility for this marker. If the parameter is set to true, then this marker becomes
   * visible.
   *
   * @param visible the visible property.
   */
  public MarkerOptions visible(boolean visible) {
    m_visible[0] = visible;
    return this;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order is the wire format and must match the parcel constructor's read order exactly.
    parcel.writeFloat(m_alpha);
    parcel.writeParcelable(m_anchorUV, flags);
    // Writes the array length followed by the single flag. The reader expects length 1.
    parcel.writeBooleanArray(m_visible);
    parcel.writeParcelable(m_position, flags);
    parcel.writeFloat(m_rotation);
    parcel.writeParcelable(m_infoWindowAnchorUV, flags);
    parcel.writeParcelable(m_infoWindowPositionUV, flags);
    parcel.writeString(m_title);
    parcel.writeString(m_snippet);
    parcel.writeParcelable(m_icon, flags);
  }
}

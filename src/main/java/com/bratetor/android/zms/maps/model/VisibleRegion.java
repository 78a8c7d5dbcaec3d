/*
 * VisibleRegion holds four corner points of the visible map area plus an enclosing bounds as
 * immutable public fields, and can travel through a Parcel. writeToParcel and the private Parcel
 * constructor share one field order: farLeft, farRight, latLngBounds, nearLeft, nearRight. equals
 * and hashCode both cover all five fields and treat null fields consistently, so instances work as
 * keys in hash-based collections.
 */
package com.bratetor.android.zms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The VisibleRegion is the quadrilateral visible area of the map. */
public final class VisibleRegion implements Parcelable {
  /** The creator. */
  public static final Creator<VisibleRegion> CREATOR = new Creator<VisibleRegion>() {

    @Override
    public VisibleRegion createFromParcel(Parcel parcel) {
      // Delegates to the private constructor, which reads the fields back in the order
      // writeToParcel wrote them.
      return new VisibleRegion(parcel);
    }

    @Override
    public VisibleRegion[] newArray(int size) {
      return new VisibleRegion[size];
    }

  };
  /** The farLeft. */
  public final LatLng farLeft;
  /** The farRight. */
  public final LatLng farRight;
  /** The latLngBounds. */
  public final LatLngBounds latLngBounds;
  /** The nearLeft. */
  public final LatLng nearLeft;
  /** The nearRight. */
  public final LatLng nearRight;

  /**
   * Instantiates a new visible region.
   *
   * @param nearLeft nearLeft.
   * @param nearRight nearRight.
   * @param farLeft farLeft.
   * @param farRight farRight.
   * @param latLngBounds latLngBounds.
   */
  public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
    // References are stored as given, with no null checks, so any field may be null; equals,
    // hashCode and toString all tolerate that.
    this.nearLeft    = nearLeft;
    this.nearRight   = nearRight;
    this.farLeft     = farLeft;
    this.farRight    = farRight;
    this.latLngBounds = latLngBounds;
  }

  /**
   * Instantiates a new visible region from a {@link Parcel}.
   *
   * @param parcel the {@link Parcel}
   */
  private VisibleRegion(Parcel parcel) {
    // This read order matches writeToParcel, not the public constructor's argument order; changing
    // either side alone would assign values to the wrong corners.
    this.farLeft      = parcel.readParcelable(LatLng.class.getClassLoader());
    this.farRight     = parcel.readParcelable(LatLng.class.getClassLoader());
    this.latLngBounds = parcel.readParcelable(LatLngBounds.class.getClassLoader());
    this.nearLeft    = parcel.readParcelable(LatLng.class.getClassLoader());
    this.nearRight   = parcel.readParcelable(LatLng.class.getClassLoader());
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public boolean equals(Object obj) {
    // Comparing exact classes means only another VisibleRegion can ever be equal.
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (VisibleRegion.class != obj.getClass()) {
      return false;
    }
    VisibleRegion other = (VisibleRegion) obj;
    // Each field is checked in turn: two nulls count as equal, null against non-null does not, and
    // the first mismatch returns false.
    if (this.farLeft == null) {
      if (other.farLeft != null) {
        return false;
      }
    } else if (!this.farLeft.equals(other.farLeft)) {
      return false;
    }
    
    if (this.farRight == null) {
      if (other.farRight != null) {
        return false;
      }
    } else if (!this.farRight.equals(other.farRight)) {
      return false;
    }
    
    if (this.latLngBounds == null) {
      if (other.latLngBounds != null) {
        return false;
      }
    } else if (!this.latLngBounds.equals(other.latLngBounds)) {
      return false;
    }
    
    if (this.nearLeft == null) {
      if (other.nearLeft != null) {
        return false;
      }
    } else if (!this.nearLeft.equals(other.nearLeft)) {
      return false;
    }
    
    if (this.nearRight == null) {
      if (other.nearRight != null) {
        return false;
      }
    } else if (!this.nearRight.equals(other.nearRight)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same five fields as equals, with null adding 0. Example: with all fields null,
    // result goes 1, 31, 961, 29791, 923521, 28629151.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.farLeft      == null) ? 0 : this.farLeft.hashCode());
    result = prime * result + ((this.farRight     == null) ? 0 : this.farRight.hashCode());
    result = prime * result + ((this.latLngBounds == null) ? 0 : this.latLngBounds.hashCode());
    result = prime * result + ((this.nearLeft     == null) ? 0 : this.nearLeft.hashCode());
    result = prime * result + ((this.nearRight    == null) ? 0 : this.nearRight.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "VisibleRegion [farLeft=" + this.farLeft + 
        ", farRight=" + this.farRight + 
        ", latLngBounds=" + this.latLngBounds + 
        ", nearLeft=" + this.nearLeft + 
        ", nearRight=" + this.nearRight + "]";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order is the parcel format the private constructor depends on; the same flags are
    // passed to every nested Parcelable.
    parcel.writeParcelable(this.farLeft, flags);
    parcel.writeParcelable(this.farRight, flags);
    parcel.writeParcelable(this.latLngBounds, flags);
    parcel.writeParcelable(this.nearLeft, flags);
    parcel.writeParcelable(this.nearRight, flags);
  }
}

/*
 * Sizes a corner as a fixed fraction of the shorter side of the bounds it is given, with equality
 * and hashing based on that fraction alone.
 */
package shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
  public final float percent;

  public RelativeCornerSize(float percent) {
    this.percent = percent;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // For bounds 200 by 100 and percent 0.5 the corner is 50; a fraction above 1 gives a size
    // larger than the shorter side.
    return Math.min(bounds.width(), bounds.height()) * percent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RelativeCornerSize)) {
      return false;
    }
    RelativeCornerSize that = (RelativeCornerSize) o;
    return percent == that.percent;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {percent});
  }
}

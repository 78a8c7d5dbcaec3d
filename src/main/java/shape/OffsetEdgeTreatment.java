/*
 * Wraps another edge treatment and lowers the interpolation it is asked to draw at by a fixed
 * offset, passing the length, inset length and path through unchanged.
 */
package shape;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class OffsetEdgeTreatment extends EdgeTreatment {
  public final EdgeTreatment delegate;
  public final float offset;

  public OffsetEdgeTreatment(EdgeTreatment delegate, float offset) {
    this.delegate = delegate;
    this.offset = offset;
  }

  public boolean isEdgeTreatmentValid() {
    return true;
  }

  /**
   * Subtract {@link #offset} from the second argument before delegating to {@link #delegate}.
   */
  @Override
  public void getEdgePath(
      float length, float interpolation, float insetLength, ShapePath shapePath) {
    // Interpolation 1.0 with offset 0.25 reaches the delegate as 0.75; the difference is not
    // clamped, so it can go below zero.
    delegate.getEdgePath(length, interpolation - offset, insetLength, shapePath);
  }
}

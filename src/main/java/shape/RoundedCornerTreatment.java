/*
 * Draws a quarter-circle corner into a shape path and records a matching shadow operation, using
 * angle as the corner size and interpolation to scale it.
 */
package shape;

import common.CornerTreatment;

public final class RoundedCornerTreatment extends CornerTreatment {

  @Override
  public void getCornerPath(
      ShapePath shapePath,
      float angle,
      float interpolation) {
    shapePath.reset(0, interpolation * angle, 180, 90);
    // The diameter is twice the scaled size, so the arc's radius equals the y of the start point
    // set just above, and the arc begins where the path was restarted.
    final float diameter = interpolation * 2 * angle;
    PathArc arc = new PathArc(0, 0, diameter, diameter);
    arc.startAngle = 180;
    arc.sweepAngle = 90;
    shapePath.operations.add(arc);
    PathArcOperation arcOperation = new PathArcOperation(arc);
    shapePath.addConnectingShadow(180);
    shapePath.shadowCompatOperations.add(arcOperation);
    shapePath.endShadowAngle = 180 + 90;
    final float centerX = (0 + diameter) * 0.5f;
    final float centerY = (0 + diameter) * 0.5f;
    final float radius = (diameter - 0) / 2;
    final float startAngle = 180;
    final float sweepAngle = 90;
    // The end point is the point at 270 degrees on the arc's circle. With size 10 and
    // interpolation 1, the center (10, 10) and radius 10 give about (10, 0); with interpolation 0,
    // every point collapses to the origin.
    shapePath.endX = centerX + radius * (float) Math.cos(Math.toRadians(startAngle + sweepAngle));
    shapePath.endY = centerY + radius * (float) Math.sin(Math.toRadians(startAngle + sweepAngle));
  }
}

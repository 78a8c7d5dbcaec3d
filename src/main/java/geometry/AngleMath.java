/*
 * Sums the rotation of a two-finger gesture step by step from successive atan2 angles.
 */
package geometry;

/**
 * Angle helpers for the map's two-finger rotate gesture.
 */
public final class AngleMath {
    private AngleMath() {
    }

    /**
     * Adds the turn from lastAngle to angle (radians, as atan2 gives them) to accumulated, in the
     * unit that unitsPerRadian converts to. The turn is taken the short way round, so crossing
     * atan2's jump between +pi and -pi counts as a small turn, not a full one.
     */
    public static float accumulateRotation(float angle, float lastAngle, float unitsPerRadian, float accumulated) {
        double delta = angle - lastAngle;
        // Example: lastAngle 3.0 and angle -3.0 give -6.0, which is below -pi, so 2pi is added and
        // the step becomes about 0.28 rad the positive way.
        if (delta > Math.PI) {
            delta -= 2 * Math.PI;
        } else if (delta < -Math.PI) {
            delta += 2 * Math.PI;
        }
        return accumulated + (float) (delta * unitsPerRadian);
    }
}

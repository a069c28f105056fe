/*
 * Converts a polar point to its x coordinate. An angle of 0, a radius of 5 and an origin of 10
 * give 15.
 */
package math;

public final class PolarMath {
    /** x of the point at angle (radians) and radius around origin. */
    public static double polarX(double angle, double radius, double origin) {
        return Math.cos(angle) * radius + origin;
    }
}

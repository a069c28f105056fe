/*
 * Small canvas helpers; drawPath returns a fresh builder for ViewHelpers.setColor or parseColor.
 */
package common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Points on a circle and paths drawn on a canvas.
 */
public final class DrawHelpers {
    /** y of the point at angle (radians) and radius around origin. */
    public static double polarY(double angle, double radius, double origin) {
        // Example: angle π/2, radius 50 and origin 100 give 150; canvas y grows downward, so
        // positive angles lie below the origin.
        return Math.sin(angle) * radius + origin;
    }

    /** Draws path and starts a colour builder with prefix. */
    public static StringBuilder drawPath(Canvas canvas, Path path, Paint paint, String prefix) {
        canvas.drawPath(path, paint);
        // The builder starts as prefix, for example "#" or "#33", ready for the next colour.
        return new StringBuilder(prefix);
    }
}

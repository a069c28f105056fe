/*
 * A single helper that adds a line to an android Path. For example, a height of 100, a divisor of
 * 4 and a base of 10 end the line at y = 35.
 */
package m5;

import android.graphics.Path;

public final class PathUtils {
    /** Continues path straight down at x to base + height / divisor. */
    public static void lineToOffset(int height, float divisor, float base, Path path, float x) {
        path.lineTo(x, base + height / divisor);
    }
}

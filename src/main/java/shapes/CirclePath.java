package shapes;

import android.graphics.Path;

/**
 * A regular polygon inscribed in a circle, the first corner at the top.
 */
public final class CirclePath {
    public final Path path = new Path();

    public final void build(float centerX, float centerY, float radius, int sides) {
        path.reset();
        for (int i = 0; i < sides; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / sides;
            float px = (float) (centerX + radius * Math.cos(angle));
            float py = (float) (centerY + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
    }
}

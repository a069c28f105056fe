package com.google.android.gms.internal.measurement;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class a_2 {
    /** y of the point at angle (radians) and radius around origin. */
    public static double A(double angle, double radius, double origin) {
        return Math.sin(angle) * radius + origin;
    }

    /** Draws path and starts a builder with prefix. */
    public static StringBuilder n(Canvas canvas, Path path, Paint paint, String prefix) {
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }
}

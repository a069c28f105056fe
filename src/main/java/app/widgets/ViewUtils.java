/*
 * Small static helpers for drawing and view setup; the sidebar uses them for bubble geometry and
 * paint styling.
 */
package app.widgets;

import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.StringFormat;

public abstract class ViewUtils {
    /**
     * Gives offset + radius × cos(angle): 50 degrees in radians, radius 88 and offset 125 give
     * about 181.6.
     */
    public static double cosineOffset(double angle, double radius, double offset) {
        return (Math.cos(angle) * radius) + offset;
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix)
                .append(middle)
                .append(suffix)
                .toString();
    }

    /**
     * States 1 to 3 give false and 4 or 5 give true; any other value throws instead of returning.
     */
    public static boolean isFinalState(int state) {
        if (state == 1 || state == 2 || state == 3) {
            return false;
        }
        if (state != 4) {
            if (state != 5) {
                throw null;
            }
            return true;
        }
        return true;
    }

    /**
     * Sets the style on the paint as a side effect, then returns a builder that starts with base.
     */
    public static StringBuilder styledBuilder(Paint paint, Paint.Style style, String base) {
        paint.setStyle(style);
        return new StringBuilder(base);
    }

    public static void setLabel(TextView textView, RelativeLayout.LayoutParams layoutParams,
                                 int rule, int gravity, String text) {
        textView.setLayoutParams(layoutParams);
        layoutParams.addRule(rule);
        textView.setGravity(gravity);
        textView.setText(StringFormat.format(text));
    }
}

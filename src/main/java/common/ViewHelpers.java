/*
 * Stateless helpers for colours built from hex digits, texts from resources and RelativeLayout
 * params.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Colours, texts and layout params of the launcher's views.
 */
public final class ViewHelpers {
    /** Appends hex to prefix ("#" or "#" plus alpha) and gives the colour to paint. */
    public static void setColor(StringBuilder prefix, String hex, Paint paint) {
        // The builder is changed: after one call it holds the whole colour, so each colour needs a
        // new builder. Example: "#33" plus "FF0000" parses as red at alpha 0x33.
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    /** Appends hex to prefix ("#" or "#" plus alpha) and parses the colour. */
    public static int parseColor(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    /** Sets the text of view to the string resId. */
    public static void setText(Context context, int resId, TextView view) {
        view.setText(context.getString(resId));
    }

    /** Layout params of the given size with one rule. */
    public static RelativeLayout.LayoutParams layoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // Exactly one verb applies, such as CENTER_IN_PARENT.
        lp.addRule(rule);
        return lp;
    }

    /** Gives view layout params of the given size (-1 is MATCH_PARENT). */
    public static void setSize(int width, int height, RelativeLayout view) {
        // Replaces any earlier params together with their rules and margins; −2 is WRAP_CONTENT.
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}

package androidx.activity.result;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class b_2 {
    /** Appends hex to prefix ("#" or "#" plus alpha) and gives the colour to paint. */
    public static void w(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    /** Appends hex to prefix ("#" or "#" plus alpha) and parses the colour. */
    public static int g(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    /** Sets the text of view to the string resId. */
    public static void r(Context context, int resId, TextView view) {
        view.setText(context.getString(resId));
    }

    /** Layout params of the given size with one rule. */
    public static RelativeLayout.LayoutParams h(int width, int height, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(rule);
        return lp;
    }

    /** R8's outlined null/cast check of a value that is not used: does nothing visible. */
    public static void s(Object value) {
    }

    /** Gives view layout params of the given size (-1 is MATCH_PARENT). */
    public static void n(int width, int height, RelativeLayout view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}

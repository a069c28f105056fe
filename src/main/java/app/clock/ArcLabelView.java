/*
 * Draws two lines of weather text along one shared path, with the text read from weatherData by
 * refreshData. A redraw is requested only while attached; otherwise the text is just stored for
 * the next draw. Attaching marks the view live and posts a WidgetRefresh task with code 21 to run
 * 350 ms later.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import weather.GaugeListener;
import common.PrefsEditor;

public final class ArcLabelView extends RelativeLayout implements GaugeListener {
    public Path textPath;
    public Paint paint;
    public String firstLine, secondLine;
    public PrefsEditor weatherData;
    public float bottomY, topY;
    public float lineSpacing, lineHeight;
    public float touchX;

    public Typeface typeface;

    @Override
    public final void setThemeColor(String colorHex) {
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void refreshData() {
        secondLine = weatherData.getSecondLine();
        firstLine = weatherData.getFirstLine();
        if (attached) {
            invalidate();
        }
    }

    public boolean attached;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // new Handler() binds to the looper of the thread running this callback, so the delayed
        // task runs on that thread.
        new Handler().postDelayed(new WidgetRefresh(this, 21), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        canvas.drawTextOnPath(firstLine, textPath, 0, 0, paint);
        // A positive vOffset places text below the path: with lineSpacing 40 and lineHeight 12,
        // the second line sits 28 px under the first.
        canvas.drawTextOnPath(secondLine, textPath, 0, lineSpacing - lineHeight, paint);
    }

    public ArcLabelView(Context context) {
        super(context);
    }

    public static final int initialOffset = 0;
}

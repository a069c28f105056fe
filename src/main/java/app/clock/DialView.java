/*
 * Paints a quarter-circle dial: black base tracks, thin arcs and marker rings in the theme colour,
 * translucent coloured tracks, then black dot fills. Every ring is centred on (0, centerY), the
 * view's left edge, and swept from 270 to 360 degrees, so each one lies in the upper right
 * quadrant of its circle. Sizes, paint and arcBounds are public fields set from outside, and
 * onDraw uses radius, angle and dotX as scratch. setThemeColor stores the colour and redraws only
 * while attached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.LabelStyleable;

public final class DialView extends RelativeLayout implements LabelStyleable {
    public String colorHex;

    public RectF arcBounds;
    public Paint paint;

    /**
     * These pixel sizes, along with paint and arcBounds, must be assigned by the owner before the
     * first onDraw, because the constructor assigns none of them.
     */
    public int centerY;
    public int dotX;
    public int dotRadius;
    public int inset, strokeWidth;
    public int radius, outerRadius;
    public int markerSpan, ringGap;
    public int thinStroke, thickStroke;
    public int tickLength;

    public double angle;
    public boolean attached;

    public DialView(Context context) {
        super(context);

    }

    @Override
    public void setThemeColor(String colorHex) {
        this.colorHex = colorHex;
        // While the view is detached no invalidate is issued; onDraw reads colorHex on every pass,
        // so the next draw picks the colour up.
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeFace) { }
    @Override
    public void onResume() { }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Later draws paint over earlier ones, so the order of these blocks decides what stays
     * visible.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Track 1
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        // Worked example with outerRadius 100, inset 10, strokeWidth 20, ringGap 4 and thickStroke
        // 6: the black track is drawn at radius 90 with width 20, and the cap at radius 116 with
        // width 26.
        radius = outerRadius - inset;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.BLACK);
        // The bounds form a square of side 2 * radius around (0, centerY). The 270 to 360 sweep
        // keeps only the part right of x = 0 and above centerY.
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        canvas.drawArc (arcBounds, 270, 90, false, paint);

        // Cap 1
        radius = outerRadius + strokeWidth - ringGap;
        paint.setStrokeWidth(strokeWidth + thickStroke);
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        canvas.drawArc (arcBounds, 270, 90, false, paint);

        // Arc 1
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thinStroke);
        paint.setColor (Color.parseColor("#" + colorHex));
        // tickLength / 10 is integer division, so any tickLength below 10 adds nothing.
        radius = outerRadius + tickLength/10;
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        canvas.drawArc (arcBounds, 270, 90, false, paint);

        // Markers 1
        paint.setStrokeWidth(ringGap);
        radius = outerRadius - markerSpan/2;
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        // Angles are radians. Because they are negative, the sine lifts each dot above centerY
        // while the cosine keeps it right of the left edge. Both coordinates are truncated to int.
        // This pass uses STROKE style, so each dot is an outlined ring.
        angle = -0.3490658503988659;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        angle = -1.2217304763960306;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        // Arc 2
        paint.setStrokeWidth(thinStroke);
        radius = outerRadius + strokeWidth + strokeWidth/2;
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        canvas.drawArc (arcBounds, 270, 90, false, paint);

        // Markers 2
        paint.setStrokeWidth(ringGap);
        radius = outerRadius + strokeWidth - thinStroke;
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        angle = -0.2617993877991494;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        angle = -0.7853981633974483;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        angle = -1.3089969389957472;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        paint.setStrokeWidth(thinStroke);
        // Track 2
        radius = outerRadius - inset;
        paint.setStrokeWidth(strokeWidth + ringGap);
        // The 66 alpha prefix lets the black tracks beneath show through this coloured track.
        paint.setColor(Color.parseColor("#66" + colorHex));
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        canvas.drawArc (arcBounds, 270, 90, false, paint);


        // Cap 2
        radius = outerRadius + strokeWidth - ringGap;
        paint.setStrokeWidth(strokeWidth + inset);
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        canvas.drawArc (arcBounds, 270, 90, false, paint);


        // Markers 1
        paint.setStyle(Paint.Style.FILL);
        // Refills the same centres with solid black at the same dotRadius. This covers the inner
        // half of each earlier stroked ring and leaves only a coloured rim, ringGap / 2 wide,
        // outside it.
        paint.setColor(Color.BLACK);
        radius = outerRadius - markerSpan/2;
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        angle = -0.3490658503988659;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        angle = -1.2217304763960306;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        // Markers 2
        radius = outerRadius + strokeWidth - thinStroke;
        arcBounds.set (0 - radius, centerY - radius, radius, centerY + radius);
        angle = -0.2617993877991494;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        angle = -0.7853981633974483;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);

        angle = -1.3089969389957472;
        dotX = (int) (0 + (radius * Math.cos(angle)));
        canvas.drawCircle (dotX, (int) (centerY + (radius * Math.sin(angle))), dotRadius, paint);
    }
}

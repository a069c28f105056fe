/*
 * Draws a half-disc gauge marker: an outline stroke along the top half of the arcBounds oval, then
 * a translucent fill of the same region, both coloured from colorHex. setThemeColor stores a new
 * colour and asks for a redraw only while the view is attached, so a colour set earlier is used on
 * the first draw. The typeface and resume hooks do nothing here.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.LabelStyleable;
import common.ViewHelpers;

/**
 * Filled half-disc over the top of arcBounds, in the theme colour colorHex.
 */
public final class ArcIndicatorView extends RelativeLayout implements LabelStyleable {
    /**
     * arcBounds, paint and strokeWidth are not assigned in this class, so a caller must set them
     * before the first draw.
     */
    public RectF arcBounds;
    public Paint paint;
    public int strokeWidth;
    public String colorHex;

    @Override
    public final void setThemeColor(String colorHex) {
        this.colorHex = colorHex;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(final Typeface typeFace) {
    }

    @Override
    public final void onResume() {

    }

    public boolean attached;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);

        // outline in the plain colour, fill with "33" alpha
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // Start 180 with sweep 180 runs clockwise from the left edge of the oval over the top to
        // the right edge.
        canvas.drawArc(arcBounds, 180, 180, false, paint);

        paint.setStyle(Paint.Style.FILL);
        ViewHelpers.setColor(new StringBuilder("#33"), colorHex, paint);
        // With useCenter false the filled arc closes along its chord, which for a 180 degree sweep
        // gives the half-disc; it is drawn after the stroke, so it covers the stroke's inner half.
        canvas.drawArc(arcBounds, 180, 180, false, paint);
    }

    public ArcIndicatorView(Context context) {
        super(context);
    }
}

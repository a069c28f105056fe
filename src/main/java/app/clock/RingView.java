/*
 * Draws a decorative ring ornament in the two bottom corners of the view: an inner and an outer
 * quarter arc around each corner, tick marks joining the arcs, three translucent blocks in each
 * band, and a resource label curved along a smaller arc in the bottom-left corner. The constructor
 * derives every radius and the text size from the width it is given. Colour and typeface are
 * applied to the paints on each onDraw, so setThemeColor, setTypeface and onResume only store the
 * new value and then repaint. They repaint only while the attached flag, kept by the window attach
 * and detach callbacks, is true. onDraw reuses the centre, radius, angle and point fields as
 * scratch, so each figure sets them again before use.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.R;

import theme.LabelStyleable;

public final class RingView extends RelativeLayout implements LabelStyleable {
    /**
     * Text drawn along the small arc; it stays empty until the constructor loads the string
     * resource, and onResume reloads it.
     */
    public String label = "";

    /**
     * Shared by arcs, ticks and blocks; onDraw switches its style and colour between stroked lines
     * and filled blocks, so each section sets them before drawing.
     */
    public Paint linePaint;
    public Paint textPaint;
    /**
     * Both paths are reused for every figure and reset before each one is built.
     */
    public Path textPath;
    public Path linePath;

    /**
     * Reused square bounds for every arc: centre plus or minus the current radius on both axes.
     */
    public RectF arcBounds;

    /**
     * Radians, measured on the canvas where y grows downward, so a negative angle puts the point
     * above the centre.
     */
    public double angle;

    /**
     * onDraw places everything with these constructor values, not with the size the layout gives
     * the view.
     */
    public int width;
    public int height;

    /**
     * Scratch centre: onDraw sets it to the bottom-left corner (0, height) or the bottom-right
     * corner (width, height) before each group of figures.
     */
    public int centerX;
    public int centerY;

    /**
     * Scratch end point of the current tick or block corner, truncated toward zero to whole
     * pixels.
     */
    public int pointX;
    public int pointY;

    /**
     * Scratch radius, switched between innerRadius, outerRadius and width/12 as each figure is
     * built.
     */
    public int radius;

    public int innerRadius;
    public int outerRadius;
    public int strokeWidth;

    public String colorHex;
    public Typeface typeface;
    /**
     * Gates invalidate() in the setters so a view not in a window does not ask for a repaint.
     */
    public boolean attached = false;
    public final Context context;

    /**
     * w and h set the geometry for the view's whole life; nothing recomputes it if the view is
     * resized later.
     */
    public RingView(int w, int h, Context context, Typeface typeface, String colorHex) {
        super(context);

        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // When both sizes are zero this returns before the paints, paths, bounds and label are
        // created, so those stay null and the label stays empty.
        if ( w == 0 && h == 0 ) return;

        width = w;
        height = h;

        // Integer division: for w = 600, innerRadius is 85, outerRadius is 100 and strokeWidth is
        // 10, so the band between the arcs is 15 pixels wide.
        innerRadius = w/7;
        outerRadius = w/6;
        strokeWidth = (w/60);

        centerX = 0;
        centerY = h;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size scales with width: 600 / 25.0 gives 24 pixels.
        textPaint.setTextSize(w/25.0f);

        // text path
        textPath = new Path();

        arcBounds = new RectF();

        linePath = new Path();
        label = context.getResources().getString(R.string.apps);
    }

    @Override
    public final void setThemeColor(String colorHex) {
        // The string is not checked here; it is only parsed by Color.parseColor on the next draw,
        // so it must be hex digits that parse once prefixed with '#'.
        this.colorHex = colorHex;
        if ( attached ) invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        if ( attached ) invalidate();
    }

    @Override
    public final void onResume() {
        // Re-reads the same string resource on each resume, so the next draw shows whatever value
        // the resources now give.
        label = context.getResources().getString(R.string.apps);
        if ( attached ) invalidate();
    }

    /**
     * The flag is set after the superclass call on attach and cleared before it on detach.
     */
    @Override public final void onAttachedToWindow() { super.onAttachedToWindow(); attached = true; }
    @Override public final void onDetachedFromWindow() { attached = false; super.onDetachedFromWindow(); }
    @Override public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The paints are set up again on every draw, which is how colour and typeface changes from
        // the setters take effect.
        linePaint.setStyle(Paint.Style.STROKE);
        // Arcs and ticks use a third of strokeWidth: 10 / 3.0 is about 3.3 pixels for w = 600.
        linePaint.setStrokeWidth(strokeWidth/3.0f);
        linePaint.setColor(Color.parseColor("#"+colorHex));
        textPaint.setTypeface(typeface);
        linePaint.setTypeface(typeface);

        // Inner arc around the bottom-left corner
        centerX = 0;
        centerY = height;
        radius =  innerRadius;
        arcBounds.set(centerX - radius,  centerY - radius, centerX + radius, centerY + radius);
        // Start 270 is straight up from the corner and the sweep of 90 runs clockwise to 0, so
        // only the quarter inside the view is drawn; useCenter false keeps it an open arc.
        canvas.drawArc(arcBounds, 270, 90, false, linePaint);

        // Outer arc around the bottom-left corner
        radius =  outerRadius;
        arcBounds.set(centerX - radius,  centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 270, 90, false, linePaint);

        // Label along a smaller arc
        radius =  width/12;
        // width/12 (50 for w = 600) is smaller than innerRadius, so the label sits inside the
        // inner arc.
        arcBounds.set(centerX - radius,  centerY - radius, centerX + radius, centerY + radius);
        textPath.reset();
        // The text arc runs clockwise from 280 to 350 degrees, leaving 10 degrees clear at each
        // end of the quarter.
        textPath.addArc(arcBounds, 280.0f,70.0f);
        // Both offsets are zero, so the text baseline lies on the arc itself.
        canvas.drawTextOnPath(label, textPath, 0, 0, textPaint);



        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#"+colorHex));

        // Tick mark at -72 degrees
        angle = -1.2566370614359172;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);

        // Tick mark at -54 degrees
        angle = -0.9424777960769379;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);

        // Tick mark at -36 degrees
        angle = -0.6283185307179586;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);

        // Tick mark at -18 degrees
        angle = -0.3141592653589793;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);



        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#"+colorHex));

        // Inner arc around the bottom-right corner
        centerX = width;
        centerY = height;
        radius =  innerRadius;
        arcBounds.set(centerX - radius,  centerY - radius, centerX + radius, centerY + radius);
        // For the right corner the quarter inside the view runs from 180 (left) clockwise to 270
        // (up).
        canvas.drawArc(arcBounds, 180, 90, false, linePaint);

        // Outer arc around the bottom-right corner
        radius =  outerRadius;
        arcBounds.set(centerX - radius,  centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 180, 90, false, linePaint);

        // Tick mark at -108 degrees
        angle = -1.8849555921538759;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);

        // Tick mark at -126 degrees
        angle = -2.199114857512855;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);

        // Tick mark at -144 degrees
        angle = -2.5132741228718345;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);

        // Tick mark at -162 degrees
        angle = -2.827433388230814;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        canvas.drawPath(linePath, linePaint);



        // Translucent blocks between the arcs of the bottom-left corner
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Prefixing 66 to a six-digit colour gives #AARRGGBB with alpha 0x66 (102 of 255), a
        // translucent fill in the theme colour.
        linePaint.setColor(Color.parseColor("#66"+colorHex));

        centerX = 0;
        centerY = height;

        // Block from 270 to 288 degrees
        angle = 4.71238898038469;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);

        angle = 5.026548245743669;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        angle = 4.71238898038469;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        // Closing adds the last edge back to the first inner point, so the fill covers the whole
        // band segment.
        linePath.close();
        canvas.drawPath(linePath, linePaint);

        // Block from 306 to 324 degrees
        linePath.reset();
        angle = 5.340707511102648;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);

        angle = 5.654866776461628;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        angle = 5.340707511102648;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        linePath.close();
        canvas.drawPath(linePath, linePaint);

        // Block from 342 to 360 degrees
        linePath.reset();
        angle = 5.969026041820607;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);

        // 2 pi is 360 degrees, the same direction as 0, so this block ends where the left arcs
        // end.
        angle = 6.283185307179586;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        angle = 5.969026041820607;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        linePath.close();
        canvas.drawPath(linePath, linePaint);

        // Translucent blocks between the arcs of the bottom-right corner
        centerX = width;
        centerY = height;

        // Block from 180 to 198 degrees
        angle = 3.141592653589793;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);

        angle = 3.4557519189487724;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        angle = 3.141592653589793;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        linePath.close();
        canvas.drawPath(linePath, linePaint);

        // Block from 216 to 234 degrees
        linePath.reset();
        angle = 3.7699111843077517;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);

        angle = 4.084070449666731;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        angle = 3.7699111843077517;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        linePath.close();
        canvas.drawPath(linePath, linePaint);

        // Block from 252 to 270 degrees
        linePath.reset();
        angle = 4.39822971502571;
        radius =  innerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.reset();
        linePath.moveTo(pointX, pointY);

        // The last right block ends at 270 degrees, straight up, which is where the right arcs
        // end.
        angle = 4.71238898038469;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);
        radius =  outerRadius;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        angle = 4.39822971502571;
        pointX = (int) (centerX + (radius * Math.cos(angle)));
        pointY = (int) (centerY  + (radius * Math.sin(angle)));
        linePath.lineTo(pointX, pointY);

        linePath.close();
        canvas.drawPath(linePath, linePaint);
    }
}

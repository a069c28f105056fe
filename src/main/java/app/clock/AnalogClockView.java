/*
 * Draws a fixed, theme-coloured vector panel: a top banner with the localised settings label, two
 * quarter-circle gauges in the top corners, a central ring dial with ticks and a knob, and a lower
 * emblem with two feathered wings. The constructor turns the given width and height into integer
 * measures once. onDraw reads those measures and reuses one set of Paint, Path and RectF objects,
 * with centerX, centerY and drawRadius as scratch state, so each step depends on what the step
 * before it left set. setThemeColor, setTypeface and onResume only store new values, and the
 * attach callbacks decide whether a redraw is requested.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.LabelStyleable;
import m5.PathUtils;
import app.launcher.pager.DockTouchListener;
import common.ViewHelpers;

/**
 * Every measure comes from the constructor's width and height arguments. onDraw never reads
 * getWidth() or getHeight(), so laying the view out at another size does not rescale the drawing.
 */
public final class AnalogClockView extends RelativeLayout implements LabelStyleable {

    /**
     * Kept so onResume can read the settings string again; it is also handed to the touch
     * listener.
     */
    public final Context context;
    public Typeface typeface;
    public int width;
    public int height;
    /**
     * Base step of the layout: width / 60 with integer division. A width of 600 gives 10, and any
     * width under 60 gives 0, which makes every unit-based offset and stroke width 0.
     */
    public int unit;
    public int halfUnit;
    public int thinStroke;
    public int smallStroke;
    public int edgeOffset;
    public int halfWidth;
    public int thirdWidth;
    public int marginWidth;
    public int fifthWidth;
    /**
     * With the same 600 example, outerRadius is 100 and innerRadius is 600 / 7 = 85. These two
     * radii bound the corner gauges and the emblem.
     */
    public int outerRadius;
    public int innerRadius;
    public int eighthWidth;
    public int tickRadius;
    public int dotRadius;
    public int hourRadius;
    public int smallRadius;
    public int eighteenHeight;
    public int halfHeight;
    public int thirtyHeight;
    public int thirdHeight;
    public int sevenHeight;
    public int sixHeight;
    public int eightHeight;
    public int tenHeight;
    public int thirtyFiveHeight;
    public int twentyFourHeight;
    public int twentySevenHeight;
    public int fortyHeight;
    public int twoThirdsHeight;
    /**
     * Allocated once in the constructor and reset or reconfigured by each drawing step in onDraw,
     * so that no objects are created per frame.
     */
    public RectF arcRect;
    public Paint paint;
    public Path path;
    public Paint textPaint;
    public Path arcPath;
    /**
     * Radius unitTwo; it is set on paint only for the central bracket and removed by the
     * paint.reset() that follows it.
     */
    public CornerPathEffect cornerEffect;
    public int unitTwo;
    public int unitThree;
    public int unitFour;
    public int unitFive;
    public int unitSix;
    public int unitSeven;
    public int halfUnitFive;
    public int ticksOffsetA;
    public int midOffset;
    public int offsetB;
    public int offsetC;
    public int offsetD;
    /**
     * Joined to a prefix in every ViewHelpers.setColor call, so a change made by setThemeColor
     * reaches every coloured element on the next draw.
     */
    public String colorHex = "";
    public String settingsLabel = "";
    /**
     * Scratch centre and radius shared by all the polar point calculations in onDraw. Each section
     * sets these before it uses them, and several rely on values left by the section before.
     */
    public int centerX;
    public int centerY;
    public int drawRadius;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; the setters use it to decide
     * whether to call invalidate.
     */
    public boolean attached = false;
    /**
     * Sentinel size compared against both constructor dimensions.
     */
    public final static int NONE = 0;

    public AnalogClockView(int actualwidth, int actualheight, Context context, Typeface typeface, String colorHex) {
        super(context);

        this.context = context;
        this.typeface = typeface;

        // a zero-sized view skips all size-dependent setup
        // Setup is skipped only when both sizes are 0; a single zero dimension still runs it. The
        // paints, paths and arcRect that onDraw uses are created only in this branch. colorHex
        // and settingsLabel stay "" when it is skipped.
        if (actualwidth == NONE & actualheight == NONE) { } else {
            width = actualwidth;
            height = actualheight;
            this.colorHex = colorHex;
            // Worked values for a width of 600 and a height of 900: unit 10, unitTwo 20, halfUnit
            // 5, thinStroke 3, smallStroke 2, halfWidth 300, thirdWidth 200, marginWidth 150,
            // fifthWidth 120.
            unit = actualwidth / 60;
            unitTwo = unit * 2;
            unitThree = unit * 3;
            unitFour = unit * 4;
            unitFive = unit * 5;
            unitSix = unit * 6;
            unitSeven = unit * 7;
            // These are half-unit multiples built by integer division, so odd products truncate.
            // With unit 10: edgeOffset 15, halfUnitFive 25, midOffset 35, offsetB 45, offsetC 55,
            // ticksOffsetA 65, offsetD 75. The wing feathers step along these values.
            halfUnit = unit / 2;
            thinStroke = unit / 3;
            smallStroke = unit / 4;
            edgeOffset = unitThree / 2;
            halfUnitFive = unitFive / 2;
            ticksOffsetA = (unit * 13) / 2;
            midOffset = unitSeven / 2;
            offsetB = (unit * 9) / 2;
            offsetC = (unit * 11) / 2;
            offsetD = (unit * 15) / 2;
            halfWidth = actualwidth / 2;
            thirdWidth = actualwidth / 3;
            marginWidth = actualwidth / 4;
            fifthWidth = actualwidth / 5;
            // Radii as fractions of the width, truncated. With a width of 600: outerRadius 100,
            // innerRadius 85, eighthWidth 75, tickRadius 50, dotRadius 33, hourRadius 37,
            // smallRadius 30.
            outerRadius = actualwidth / 6;
            innerRadius = actualwidth / 7;
            eighthWidth = actualwidth / 8;
            tickRadius = actualwidth / 12;
            dotRadius = actualwidth / 18;
            hourRadius = actualwidth / 16;
            smallRadius = actualwidth / 20;
            int minRadius = actualwidth / 30;
            // Height fractions, truncated. With a height of 900: halfHeight 450, thirdHeight 300,
            // sevenHeight 128, sixHeight 150, eightHeight 112, tenHeight 90, eighteenHeight 50,
            // twentySevenHeight 33, thirtyFiveHeight 25, twentyFourHeight 37, thirtyHeight 30,
            // fortyHeight 22, twoThirdsHeight 600.
            halfHeight = actualheight / 2;
            thirdHeight = actualheight / 3;
            sevenHeight = actualheight / 7;
            sixHeight = actualheight / 6;
            eightHeight = actualheight / 8;
            tenHeight = actualheight / 10;
            eighteenHeight = actualheight / 18;
            twentySevenHeight = actualheight / 27;
            thirtyFiveHeight = actualheight / 35;
            twentyFourHeight = actualheight / 24;
            thirtyHeight = actualheight / 30;
            fortyHeight = actualheight / 40;
            twoThirdsHeight = (actualheight * 2) / 3;
            arcRect = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcPath = new Path();
            cornerEffect = new CornerPathEffect(unitTwo);
            // The string is resolved once here. onResume re-reads it so a change in the current
            // resources shows on the next draw.
            settingsLabel = context.getResources().getString(com.lw.uniquelauncher2.R.string.settings);
        }

        // The listener is installed whether or not the size setup ran.
        setOnTouchListener(new DockTouchListener(this, context, 2));
    }

    @Override
    public final void setThemeColor(final String colorHex) {
        // The new colour is used by the next onDraw. invalidate is requested only while attached; a
        // detached view just stores the value.
        this.colorHex = colorHex;
        if (attached) {
            invalidate();
        }
    }

    /**
     * The typeface reaches textPaint and paint at the start of the next onDraw, not at once.
     */
    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onResume() {
        // The label is read through the Context captured at construction, so the lookup follows
        // whatever resources that Context returns now.
        settingsLabel = this.context.getResources().getString(com.lw.uniquelauncher2.R.string.settings);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // The flag is raised after the superclass callback and, in onDetachedFromWindow, cleared
        // before it, so invalidate is requested only while the view is attached.
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Draws back to front in one fixed order. Later fills sit on top of earlier strokes, for
     * example the knob fill and the tinted centre circle. Each section sets the paint style,
     * colour and stroke width again because paint is shared. Geometry comes from the constructor
     * fields plus the scratch centre and radius, using Android canvas angles, where 0 degrees
     * points right and positive angles turn clockwise, since y grows downward.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thinStroke);
        // Each colour is rebuilt from colorHex with a prefix that changes per layer ("#A6", "#33",
        // "#66" or "#"). A fresh StringBuilder is passed on every call.
        ViewHelpers.setColor(new StringBuilder("#A6"), colorHex, paint);
        // top banner outline
        path.reset();
        path.moveTo(marginWidth, 0.0F);
        path.lineTo(marginWidth + unit, edgeOffset);
        path.lineTo(thirdWidth, edgeOffset);
        path.lineTo(thirdWidth + unitTwo, eighteenHeight);
        path.lineTo(halfWidth, eighteenHeight);
        path.lineTo((width - thirdWidth) - unitTwo, eighteenHeight);
        path.lineTo(width - thirdWidth, edgeOffset);
        path.lineTo((width - marginWidth) - unit, edgeOffset);
        path.lineTo(width - marginWidth, 0.0F);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(thinStroke);
        // Accent strokes in the "#"-prefixed colour retrace the two outer slanted segments, then
        // add short hooks at the inner corners. Each hook's x is pulled in by thinStroke.
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(marginWidth, 0.0F);
        path.lineTo(marginWidth + unit, edgeOffset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - marginWidth, 0.0F);
        path.lineTo((width - marginWidth) - unit, edgeOffset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(thirdWidth - unitTwo, edgeOffset);
        path.lineTo(thirdWidth, edgeOffset);
        path.lineTo((thirdWidth + unit) - thinStroke, thirtyFiveHeight);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width - thirdWidth) + unitTwo, edgeOffset);
        path.lineTo(width - thirdWidth, edgeOffset);
        path.lineTo((width - thirdWidth) - unit + thinStroke, thirtyFiveHeight);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(thirdWidth + unitFour, eighteenHeight);
        path.lineTo(thirdWidth + unitTwo, eighteenHeight);
        path.lineTo((thirdWidth + unit) + thinStroke, twentyFourHeight);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width - thirdWidth) - unitFour, eighteenHeight);
        path.lineTo((width - thirdWidth) - unitTwo, eighteenHeight);
        path.lineTo((width - thirdWidth) - unit - thinStroke, twentyFourHeight);
        canvas.drawPath(path, paint);
        // top banner fill
        paint.setStyle(Paint.Style.FILL);
        ViewHelpers.setColor(new StringBuilder("#33"), colorHex, paint);
        path.reset();
        path.moveTo(marginWidth, 0.0F);
        path.lineTo(marginWidth + unit, edgeOffset);
        path.lineTo(thirdWidth, edgeOffset);
        path.lineTo(thirdWidth + unitTwo, eighteenHeight);
        path.lineTo(halfWidth, eighteenHeight);
        path.lineTo((width - thirdWidth) - unitTwo, eighteenHeight);
        path.lineTo(width - thirdWidth, edgeOffset);
        path.lineTo((width - marginWidth) - unit, edgeOffset);
        path.lineTo(width - marginWidth, 0.0F);
        canvas.drawPath(path, paint);
        // top-left corner gauge
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // The gauge centre is the view's top-left corner. Only the 0 to 90 degree quarter,
        // pointing right and down, falls inside the view, which is why both arcs sweep exactly
        // that range.
        centerX = 0;
        centerY = 0;
        drawRadius = innerRadius;
        arcRect.set(0 - drawRadius, 0 - drawRadius, drawRadius, drawRadius);
        canvas.drawArc(arcRect, 0.0F, 90.0F, false, paint);
        drawRadius = outerRadius;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 0.0F, 90.0F, false, paint);
        // 72 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(1.2566370614359172) * drawRadius + centerX), (int) (Math.sin(1.2566370614359172) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(1.2566370614359172) * drawRadius + centerX), (int) (Math.sin(1.2566370614359172) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 54 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(0.9424777960769379) * drawRadius + centerX), (int) (Math.sin(0.9424777960769379) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(0.9424777960769379) * drawRadius + centerX), (int) (Math.sin(0.9424777960769379) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 36 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(0.6283185307179586) * drawRadius + centerX), (int) (Math.sin(0.6283185307179586) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(0.6283185307179586) * drawRadius + centerX), (int) (Math.sin(0.6283185307179586) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 18 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(0.3141592653589793) * drawRadius + centerX), (int) (Math.sin(0.3141592653589793) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(0.3141592653589793) * drawRadius + centerX), (int) (Math.sin(0.3141592653589793) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // top-right corner gauge
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // Mirror gauge centred on the top-right corner. Its arcs sweep 90 to 180 degrees, and its
        // dividers at 108, 126, 144 and 162 degrees are 180 minus the left gauge's 72, 54, 36 and
        // 18.
        centerX = width;
        centerY = 0;
        drawRadius = innerRadius;
        arcRect.set(centerX - drawRadius, 0 - drawRadius, centerX + drawRadius, drawRadius);
        canvas.drawArc(arcRect, 90.0F, 90.0F, false, paint);
        drawRadius = outerRadius;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 90.0F, 90.0F, false, paint);
        // 108 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(1.8849555921538759) * drawRadius + centerX), (int) (Math.sin(1.8849555921538759) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(1.8849555921538759) * drawRadius + centerX), (int) (Math.sin(1.8849555921538759) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 126 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(2.199114857512855) * drawRadius + centerX), (int) (Math.sin(2.199114857512855) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(2.199114857512855) * drawRadius + centerX), (int) (Math.sin(2.199114857512855) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 144 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(2.5132741228718345) * drawRadius + centerX), (int) (Math.sin(2.5132741228718345) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(2.5132741228718345) * drawRadius + centerX), (int) (Math.sin(2.5132741228718345) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 162 degrees
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(2.827433388230814) * drawRadius + centerX), (int) (Math.sin(2.827433388230814) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(2.827433388230814) * drawRadius + centerX), (int) (Math.sin(2.827433388230814) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // settings title
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(midOffset);
        // The label is drawn on a horizontal path from marginWidth to width - marginWidth at y =
        // unitFour. CENTER alignment centres it on the path, so it sits at halfWidth whatever its
        // length. With unit 10 the text size is midOffset = 35.
        path.reset();
        path.moveTo(marginWidth, unitFour);
        path.lineTo(width - marginWidth, unitFour);
        canvas.drawTextOnPath(settingsLabel, path, 0.0F, 0.0F, textPaint);
        textPaint.setTextSize(smallRadius);
        centerX = width;
        centerY = 0;
        drawRadius = width / 9;
        arcRect.set(width - drawRadius, 0 - drawRadius, width + drawRadius, drawRadius);

        arcPath.reset();
        arcPath.addArc(arcRect, 180.0F, -90.0F);
        // filled segments of the top-left gauge
        paint.setStrokeWidth(smallStroke);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        ViewHelpers.setColor(new StringBuilder("#66"), colorHex, paint);
        centerX = 0;
        centerY = 0;
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(1.5707963267948966) * drawRadius + centerX), (int) (Math.sin(1.5707963267948966) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(1.2566370614359172) * drawRadius + centerX), (int) (Math.sin(1.2566370614359172) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(1.2566370614359172) * drawRadius + centerX), (int) (Math.sin(1.2566370614359172) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(1.5707963267948966) * drawRadius + centerX), (int) (Math.sin(1.5707963267948966) * drawRadius + centerY));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(0.9424777960769379) * drawRadius + centerX), (int) (Math.sin(0.9424777960769379) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(0.6283185307179586) * drawRadius + centerX), (int) (Math.sin(0.6283185307179586) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(0.6283185307179586) * drawRadius + centerX), (int) (Math.sin(0.6283185307179586) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(0.9424777960769379) * drawRadius + centerX), (int) (Math.sin(0.9424777960769379) * drawRadius + centerY));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(0.3141592653589793) * drawRadius + centerX), (int) (Math.sin(0.3141592653589793) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(0.0) * drawRadius + centerX), (int) (Math.sin(0.0) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(0.0) * drawRadius + centerX), (int) (Math.sin(0.0) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(0.3141592653589793) * drawRadius + centerX), (int) (Math.sin(0.3141592653589793) * drawRadius + centerY));
        path.close();
        canvas.drawPath(path, paint);
        // filled segments of the top-right gauge
        centerX = width;
        centerY = 0;
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(1.5707963267948966) * drawRadius + centerX), (int) (Math.sin(1.5707963267948966) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(1.8849555921538759) * drawRadius + centerX), (int) (Math.sin(1.8849555921538759) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(1.8849555921538759) * drawRadius + centerX), (int) (Math.sin(1.8849555921538759) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(1.5707963267948966) * drawRadius + centerX), (int) (Math.sin(1.5707963267948966) * drawRadius + centerY));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(2.199114857512855) * drawRadius + centerX), (int) (Math.sin(2.199114857512855) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(2.5132741228718345) * drawRadius + centerX), (int) (Math.sin(2.5132741228718345) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(2.5132741228718345) * drawRadius + centerX), (int) (Math.sin(2.5132741228718345) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(2.199114857512855) * drawRadius + centerX), (int) (Math.sin(2.199114857512855) * drawRadius + centerY));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        drawRadius = innerRadius;
        path.reset();
        path.moveTo((int) (Math.cos(2.827433388230814) * drawRadius + centerX), (int) (Math.sin(2.827433388230814) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(3.141592653589793) * drawRadius + centerX), (int) (Math.sin(3.141592653589793) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(3.141592653589793) * drawRadius + centerX), (int) (Math.sin(3.141592653589793) * drawRadius + centerY));
        path.lineTo((int) (Math.cos(2.827433388230814) * drawRadius + centerX), (int) (Math.sin(2.827433388230814) * drawRadius + centerY));
        path.close();
        canvas.drawPath(path, paint);
        // central dial
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // Central dial centre is (halfWidth, thirdHeight), which is (300,300) in the example, with
        // radius dotRadius 33.
        canvas.drawCircle(halfWidth, thirdHeight, dotRadius, paint);
        // The corner effect rounds the bracket corners drawn next, with radius unitTwo.
        paint.setPathEffect(cornerEffect);
        centerX = halfWidth;
        centerY = thirdHeight;
        drawRadius = dotRadius;
        // The bracket leaves the circle at -45 degrees and runs right to width - outerRadius, down
        // to the +45 degree height, and back to the circle. In the example that is (323,276) to
        // (500,276) to (500,323) to (323,323).
        int bracketStartX = (int) (Math.cos(-0.7853981633974483) * drawRadius + centerX);
        int bracketStartY = (int) (Math.sin(-0.7853981633974483) * drawRadius + centerY);
        path.reset();
        float bracketTop = bracketStartY;
        path.moveTo(bracketStartX, bracketTop);
        path.lineTo(width - outerRadius, bracketTop);
        drawRadius = dotRadius;
        int bracketEndY = (int) (Math.sin(0.7853981633974483) * drawRadius + centerY);
        float bracketRight = width - outerRadius;
        float bracketBottom = bracketEndY;
        path.lineTo(bracketRight, bracketBottom);
        drawRadius = dotRadius;
        int bracketEndX = (int) (Math.cos(0.7853981633974483) * drawRadius + centerX);
        float bracketLeft = bracketEndX;
        path.lineTo(bracketLeft, bracketBottom);
        canvas.drawPath(path, paint);
        path.reset();
        // A second stroke along the bracket's bottom edge runs from its left end to width -
        // thirdWidth (400 in the example), over the first.
        path.moveTo(bracketLeft, bracketBottom);
        path.lineTo(width - thirdWidth, bracketBottom);
        canvas.drawPath(path, paint);
        // reset() clears the corner effect, which would otherwise round every later arc and line.
        // It also clears anti-aliasing, style, colour and stroke width, which is why the next
        // lines set each of them again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(smallStroke);
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        drawRadius = width / 14;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 32.0F, 162.0F, false, paint);
        // Both larger rings end at 291 degrees and leave the upper-right open. The divider that
        // follows starts on the fifthWidth ring, because drawRadius still holds fifthWidth, and
        // ends on the outerRadius ring at -68 degrees, just past those ends.
        drawRadius = fifthWidth;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 11.0F, 280.0F, false, paint);
        // -68 degrees
        path.reset();
        path.moveTo((int) (Math.cos(-1.1868238913561442) * drawRadius + centerX), (int) (Math.sin(-1.1868238913561442) * drawRadius + centerY));
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(-1.1868238913561442) * drawRadius + centerX), (int) (Math.sin(-1.1868238913561442) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        drawRadius = outerRadius;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 13.0F, 278.0F, false, paint);
        // 75 degrees
        path.reset();
        // Four short spokes from dotRadius out to width / 14 (33 to 42 in the example) at 75, 116,
        // 156 and 195 degrees.
        drawRadius = dotRadius;
        path.moveTo((int) (Math.cos(1.3089969389957472) * drawRadius + centerX), (int) (Math.sin(1.3089969389957472) * drawRadius + centerY));
        drawRadius = width / 14;
        path.lineTo((int) (Math.cos(1.3089969389957472) * drawRadius + centerX), (int) (Math.sin(1.3089969389957472) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 116 degrees
        path.reset();
        drawRadius = dotRadius;
        path.moveTo((int) (Math.cos(2.0245819323134224) * drawRadius + centerX), (int) (Math.sin(2.0245819323134224) * drawRadius + centerY));
        drawRadius = width / 14;
        path.lineTo((int) (Math.cos(2.0245819323134224) * drawRadius + centerX), (int) (Math.sin(2.0245819323134224) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 156 degrees
        path.reset();
        drawRadius = dotRadius;
        path.moveTo((int) (Math.cos(2.722713633111154) * drawRadius + centerX), (int) (Math.sin(2.722713633111154) * drawRadius + centerY));
        drawRadius = width / 14;
        path.lineTo((int) (Math.cos(2.722713633111154) * drawRadius + centerX), (int) (Math.sin(2.722713633111154) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // 195 degrees
        path.reset();
        drawRadius = dotRadius;
        path.moveTo((int) (Math.cos(3.4033920413889427) * drawRadius + centerX), (int) (Math.sin(3.4033920413889427) * drawRadius + centerY));
        drawRadius = width / 14;
        path.lineTo((int) (Math.cos(3.4033920413889427) * drawRadius + centerX), (int) (Math.sin(3.4033920413889427) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // Two thick bands, each unit wide and 40 degrees long, on the hourRadius ring at 36-76 and
        // 116-156 degrees.
        ViewHelpers.setColor(new StringBuilder("#66"), colorHex, paint);
        paint.setStrokeWidth(unit);
        drawRadius = hourRadius;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 36.0F, 40.0F, false, paint);
        canvas.drawArc(arcRect, 116.0F, 40.0F, false, paint);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(thinStroke);
        drawRadius = tickRadius;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 29.0F, 250.0F, false, paint);
        // scale ticks every 10 degrees
        for (int degrees = 42; degrees <= 262; degrees += 10) {
            drawRadius = tickRadius;
            double radians = degrees * 0.017453292519943295;
            int tickStartX = (int) (Math.cos(radians) * drawRadius + centerX);
            int tickStartY = (int) (Math.sin(radians) * drawRadius + centerY);
            path.reset();
            path.moveTo(tickStartX, tickStartY);
            drawRadius = width / 9;
            path.lineTo((int) (Math.cos(radians) * drawRadius + centerX), (int) (Math.sin(radians) * drawRadius + centerY));
            canvas.drawPath(path, paint);
        }
        // The marginWidth ring leaves a gap from 351 to 9 degrees. The bracket's half-height,
        // dotRadius times sin 45 (about 0.039 of the width), against a radius of a quarter of the
        // width gives an angle of about 9 degrees, so the bracket passes through that gap.
        drawRadius = marginWidth;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 9.0F, 342.0F, false, paint);
        drawRadius = marginWidth + unitFive;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        // Arc on radius marginWidth + unitTwo (170 in the example) from 15 to 165 degrees. The two
        // dots mark its ends, (464,344) and its mirror, with radius halfUnit.
        drawRadius = marginWidth + unitTwo;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 15.0F, 150.0F, false, paint);
        paint.setStyle(Paint.Style.FILL);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle((int) (Math.cos(0.2617993877991494) * drawRadius + centerX), (int) (Math.sin(0.2617993877991494) * drawRadius + centerY), halfUnit, paint);
        canvas.drawCircle((int) (Math.cos(2.8797932657906435) * drawRadius + centerX), (int) (Math.sin(2.8797932657906435) * drawRadius + centerY), halfUnit, paint);
        // knob at the bottom of the dial
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // The knob sits at 90 degrees on the same 170 radius, straight below the centre, at
        // (300,470) in the example.
        int knobX = (int) (Math.cos(1.5707963267948966) * drawRadius + centerX);
        int knobY = (int) (Math.sin(1.5707963267948966) * drawRadius + centerY);
        drawRadius = unit;
        // A 360 degree sweep strokes the full knob ring. The black fill that follows covers the
        // inner half of that stroke before the smaller dot is drawn.
        arcRect.set(knobX - drawRadius, knobY - drawRadius, knobX + drawRadius, drawRadius + knobY);
        canvas.drawArc(arcRect, 0.0F, 360.0F, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(knobX, knobY, drawRadius, paint);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle(knobX, knobY, drawRadius / 2.0F, paint);
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // Two arcs on radius marginWidth + unitFour (190) at 20-75 and 105-160 degrees, with dots
        // at their outer ends, 20 and 160. This leaves the 75 to 105 degree gap around the knob.
        drawRadius = marginWidth + unitFour;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 20.0F, 55.0F, false, paint);
        canvas.drawArc(arcRect, 105.0F, 55.0F, false, paint);
        paint.setStyle(Paint.Style.FILL);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        drawRadius = marginWidth + unitFour;
        canvas.drawCircle((int) (Math.cos(0.3490658503988659) * drawRadius + centerX), (int) (Math.sin(0.3490658503988659) * drawRadius + centerY), halfUnit, paint);
        drawRadius = marginWidth + unitFour;
        canvas.drawCircle((int) (Math.cos(2.792526803190927) * drawRadius + centerX), (int) (Math.sin(2.792526803190927) * drawRadius + centerY), halfUnit, paint);
        // connectors from the dial to the lower emblem
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        drawRadius = marginWidth + unitFour;
        // The first connector starts at 75 degrees on the 190 ring, then switches the centre to
        // the emblem at (halfWidth, twoThirdsHeight + fortyHeight), (300,622) in the example, and
        // ends on its outerRadius circle at -60.5 degrees.
        int connectorX = (int) (Math.cos(1.3089969389957472) * drawRadius + centerX);
        int connectorY = (int) (Math.sin(1.3089969389957472) * drawRadius + centerY);
        path.reset();
        path.moveTo(connectorX, connectorY);
        centerX = halfWidth;
        centerY = twoThirdsHeight + fortyHeight;
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(-1.0559241974565694) * drawRadius + centerX), (int) (Math.sin(-1.0559241974565694) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        centerX = halfWidth;
        centerY = twoThirdsHeight + fortyHeight;
        drawRadius = outerRadius;
        // The emblem arcs on outerRadius and eighthWidth cover 298.5-360 and 180-241.5 degrees,
        // the two upper quarters. They leave the top open, symmetric about 270, where both
        // connectors land.
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 298.5F, 61.5F, false, paint);
        canvas.drawArc(arcRect, 180.0F, 61.5F, false, paint);
        drawRadius = eighthWidth;
        arcRect.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcRect, 298.5F, 61.5F, false, paint);
        canvas.drawArc(arcRect, 180.0F, 61.5F, false, paint);
        // centerY must go back to the dial centre before the second start point is computed,
        // because the emblem section moved it. The second connector mirrors the first: from 105
        // degrees on the dial to -119.5 degrees on the emblem.
        centerY = thirdHeight;
        drawRadius = marginWidth + unitFour;
        int secondConnectorX = (int) (Math.cos(1.8325957145940461) * drawRadius + centerX);
        int secondConnectorY = (int) (Math.sin(1.8325957145940461) * drawRadius + centerY);
        path.reset();
        path.moveTo(secondConnectorX, secondConnectorY);
        centerX = halfWidth;
        centerY = twoThirdsHeight + fortyHeight;
        drawRadius = outerRadius;
        path.lineTo((int) (Math.cos(-2.0856684561332237) * drawRadius + centerX), (int) (Math.sin(-2.0856684561332237) * drawRadius + centerY));
        canvas.drawPath(path, paint);
        // right wing
        centerY = twoThirdsHeight + fortyHeight;
        drawRadius = outerRadius;
        // The right wing is anchored at 0 degrees on the emblem's outer circle, (400,622) in the
        // example. Its outline runs (475,655) (520,750) (430,750) (380,712) and back to (300,712)
        // on the centre line.
        int wingX = (int) (Math.cos(0.0) * drawRadius + centerX);
        int wingY = (int) (Math.sin(0.0) * drawRadius + centerY);
        path.reset();
        float wingTop = wingY;
        path.moveTo(wingX, wingTop);
        path.lineTo(eighthWidth + wingX, twentySevenHeight + wingY);
        path.lineTo(fifthWidth + wingX, sevenHeight + wingY);
        path.lineTo(smallRadius + wingX, sevenHeight + wingY);
        path.lineTo(wingX - unitTwo, tenHeight + wingY);
        path.lineTo(halfWidth, tenHeight + wingY);
        canvas.drawPath(path, paint);
        path.reset();
        // Seven feather strokes. Stroke k starts at wingX + k units and wingY + (k - 1)
        // half-units, and moves half a unit right and one unit up. With unit 10, the first goes
        // from (410,622) to (415,612).
        path.moveTo(unit + wingX, wingTop);
        path.lineTo(edgeOffset + wingX, wingY - unit);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unitTwo + wingX, halfUnit + wingY);
        path.lineTo(halfUnitFive + wingX, wingY - halfUnit);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unitThree + wingX, unit + wingY);
        path.lineTo(midOffset + wingX, wingTop);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unitFour + wingX, edgeOffset + wingY);
        path.lineTo(offsetB + wingX, halfUnit + wingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unitFive + wingX, unitTwo + wingY);
        path.lineTo(offsetC + wingX, unit + wingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unitSix + wingX, halfUnitFive + wingY);
        path.lineTo(ticksOffsetA + wingX, edgeOffset + wingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unitSeven + wingX, unitThree + wingY);
        path.lineTo(offsetD + wingX, unitTwo + wingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(eighthWidth + wingX, sixHeight + wingY);
        path.lineTo(smallRadius + wingX, sixHeight + wingY);
        path.lineTo(wingX - unitTwo, eightHeight + wingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(wingX - unitFive, eightHeight + wingY);
        path.lineTo(halfWidth, eightHeight + wingY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // The three dots sit on the ends of the two lower lines just drawn, with radius halfUnit.
        canvas.drawCircle(wingX - unitFive, eightHeight + wingY, halfUnit, paint);
        canvas.drawCircle(eighthWidth + wingX, sixHeight + wingY, halfUnit, paint);
        canvas.drawCircle(wingX - unitTwo, wingY + eightHeight, halfUnit, paint);
        // left wing
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        // drawRadius still holds outerRadius from the right wing, so the left anchor is the 180
        // degree point (200,622). Every x offset of the right wing is subtracted here instead of
        // added, mirroring it about halfWidth.
        int leftWingX = (int) (Math.cos(3.141592653589793) * drawRadius + centerX);
        int leftWingY = (int) (Math.sin(3.141592653589793) * drawRadius + centerY);
        path.reset();
        float leftWingTop = leftWingY;
        path.moveTo(leftWingX, leftWingTop);
        path.lineTo(leftWingX - eighthWidth, twentySevenHeight + leftWingY);
        path.lineTo(leftWingX - fifthWidth, sevenHeight + leftWingY);
        path.lineTo(leftWingX - smallRadius, sevenHeight + leftWingY);
        path.lineTo(unitTwo + leftWingX, tenHeight + leftWingY);
        path.lineTo(halfWidth, tenHeight + leftWingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - unit, leftWingTop);
        path.lineTo(leftWingX - edgeOffset, leftWingY - unit);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - unitTwo, halfUnit + leftWingY);
        path.lineTo(leftWingX - halfUnitFive, leftWingY - halfUnit);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - unitThree, unit + leftWingY);
        path.lineTo(leftWingX - midOffset, leftWingTop);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - unitFour, edgeOffset + leftWingY);
        path.lineTo(leftWingX - offsetB, halfUnit + leftWingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - unitFive, unitTwo + leftWingY);
        path.lineTo(leftWingX - offsetC, unit + leftWingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - unitSix, halfUnitFive + leftWingY);
        path.lineTo(leftWingX - ticksOffsetA, edgeOffset + leftWingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - unitSeven, unitThree + leftWingY);
        path.lineTo(leftWingX - offsetD, unitTwo + leftWingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftWingX - eighthWidth, sixHeight + leftWingY);
        path.lineTo(leftWingX - smallRadius, sixHeight + leftWingY);
        path.lineTo(unitTwo + leftWingX, eightHeight + leftWingY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unitFive + leftWingX, eightHeight + leftWingY);
        path.lineTo(halfWidth, eightHeight + leftWingY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle(unitFive + leftWingX, eightHeight + leftWingY, halfUnit, paint);
        canvas.drawCircle(leftWingX - eighthWidth, sixHeight + leftWingY, halfUnit, paint);
        canvas.drawCircle(leftWingX + unitTwo, leftWingY + eightHeight, halfUnit, paint);
        // A tinted disc is filled over the dial centre after all the dial strokes, so it lies on
        // top of them.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        ViewHelpers.setColor(new StringBuilder("#33"), colorHex, paint);
        canvas.drawCircle(halfWidth, thirdHeight, dotRadius, paint);
        // capsule outline to the right of the dial
        paint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(smallStroke);
        centerX = halfWidth;
        centerY = thirdHeight;
        drawRadius = dotRadius;
        // The capsule starts thirdWidth - unit to the right of the bracket's start point and
        // shares its top and bottom heights. In the example it spans (513,276) to (563,276), and
        // its right end bulges to width - dotRadius = 567 at y 300 through two quadratic curves.
        // Its left end bulges only halfUnit, to 518.
        int capsuleX = (int) (Math.cos(-0.7853981633974483) * drawRadius + centerX);
        int capsuleY = (int) (Math.sin(-0.7853981633974483) * drawRadius + centerY);
        path.reset();
        float capsuleStartX = capsuleX + thirdWidth - unit;
        float capsuleTop = capsuleY;
        path.moveTo(capsuleStartX, capsuleTop);
        path.lineTo(width - hourRadius, capsuleTop);
        int capsuleMidY = (int) (Math.sin(0.0) * drawRadius + centerY);
        float capsuleMid = capsuleMidY;
        path.quadTo(width - hourRadius, capsuleTop, width - dotRadius, capsuleMid);
        int capsuleBottomY = (int) (Math.sin(0.7853981633974483) * drawRadius + centerY);
        float capsuleBottom = capsuleBottomY;
        path.quadTo(width - dotRadius, capsuleMid, width - hourRadius, capsuleBottom);
        int capsuleLeftX = (int) (Math.cos(-0.7853981633974483) * drawRadius + centerX);
        path.lineTo(thirdWidth + capsuleLeftX - unit, capsuleBottom);
        int capsuleBase = thirdWidth + capsuleLeftX;
        path.quadTo(capsuleBase - unit, capsuleBottom, capsuleBase - halfUnit, capsuleMid);
        int capsuleEndY = (int) (Math.sin(-0.7853981633974483) * drawRadius + centerY);
        path.quadTo(capsuleBase - halfUnit, capsuleMid, capsuleBase - unit, capsuleEndY);
        canvas.drawPath(path, paint);
        path.reset();
        // Two lines start at (thirdWidth + hourRadius, halfHeight + thirtyHeight) and its mirror,
        // (237,480) and (363,480) in the example. PathUtils.lineToOffset is called with the same
        // arguments for both except x.
        path.moveTo(thirdWidth + hourRadius, halfHeight + thirtyHeight);
        float leftLineX = thirdWidth + hourRadius;
        float leftLineBase = halfHeight;
        PathUtils.lineToOffset(height, 11.0F, leftLineBase, path, leftLineX);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - thirdWidth - hourRadius, halfHeight + thirtyHeight);
        float rightLineX = width - thirdWidth - hourRadius;
        float rightLineBase = halfHeight;
        PathUtils.lineToOffset(height, 11.0F, rightLineBase, path, rightLineX);
        canvas.drawPath(path, paint);
        // capsule fill
        paint.setStyle(Paint.Style.FILL);
        ViewHelpers.setColor(new StringBuilder("#33"), colorHex, paint);
        paint.setStrokeWidth(smallStroke);
        centerX = halfWidth;
        centerY = thirdHeight;
        drawRadius = dotRadius;
        int fillX = (int) (Math.cos(-0.7853981633974483) * drawRadius + centerX);
        int fillY = (int) (Math.sin(-0.7853981633974483) * drawRadius + centerY);
        path.reset();
        float fillStartX = fillX + thirdWidth - unit;
        float fillTop = fillY;
        path.moveTo(fillStartX, fillTop);
        path.lineTo(width - hourRadius, fillTop);
        int fillMidY = (int) (Math.sin(0.0) * drawRadius + centerY);
        float fillMid = fillMidY;
        path.quadTo(width - hourRadius, fillTop, width - dotRadius, fillMid);
        int fillBottomY = (int) (Math.sin(0.7853981633974483) * drawRadius + centerY);
        float fillBottom = fillBottomY;
        path.quadTo(width - dotRadius, fillMid, width - hourRadius, fillBottom);
        int fillLeftX = (int) (Math.cos(-0.7853981633974483) * drawRadius + centerX);
        path.lineTo(thirdWidth + fillLeftX - unit, fillBottom);
        int fillBase = thirdWidth + fillLeftX;
        path.quadTo(fillBase - unit, fillBottom, fillBase - halfUnit, fillMid);
        int fillEndY = (int) (Math.sin(-0.7853981633974483) * drawRadius + centerY);
        path.quadTo(fillBase - halfUnit, fillMid, fillBase - unit, fillEndY);
        canvas.drawPath(path, paint);
    }
}

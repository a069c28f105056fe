/*
 * Draws a round temperature gauge: a translucent coloured arc whose length follows the current
 * reading, the reading as centred text, and seven scale labels in Celsius or Fahrenheit. All sizes
 * come from the parent width and height given to the constructor. refreshData calls updateDisplay,
 * which reads the unit and a Celsius temperature from prefs into unit, tempString and
 * mDisplayText, and then asks for a redraw. onDraw parses tempString again to size the arc, so the
 * arc stays empty until updateDisplay has run. Theme colour, typeface and refresh changes trigger
 * a redraw only while the view is attached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import common.AppTheme;
import common.PrefsEditor;
import app.launcher.pager.DockTouchListener;
import weather.GaugeListener;

/**
 * Round gauge drawing a colored arc whose sweep follows the temperature from prefs, the reading as
 * text, and Celsius or Fahrenheit scale labels. It invalidates itself only while attached.
 */
public final class TemperatureGauge extends RelativeLayout implements GaugeListener {

    public static final int ZERO = 0;

    /**
     * Supplies the unit and the current temperature; updateDisplay is the only reader.
     */
    public final PrefsEditor prefs;

    /**
     * Set to twice the parent width only so medumLength and shortLength can be derived from it.
     * onDraw then reuses it as a scratch distance from the centre, so after the first draw it
     * holds the last label's distance.
     */
    public int length;
    
    public int medumLength;
    
    public int shortLength;
    
    /**
     * The centre is half the parent width and height; the arc rect and every label point are
     * measured from it.
     */
    public int centerX;
    
    public int centerY;
    
    public int offSetX;
    
    /**
     * Scratch coordinates for label paths: centre plus length times the cosine and sine of
     * sweepAngle, truncated to int.
     */
    public int tickX;
    
    public int tickY;
    
    public int textSize;
    
    public int smallTextSize;
    
    /**
     * Base unit of one sixtieth of the parent width; the other tick and offset fields are
     * multiples or fractions of it, so the gauge scales with width.
     */
    public int tick;
    
    public int doubleTick;
    
    public int tripleTick;
    
    public Paint textPaint;
    
    public RectF rect;
    
    public int radius;
    
    public float ratio;
    
    /**
     * Holds degrees while the arc is drawn and radians while labels are placed, so its value after
     * onDraw is the last label angle.
     */
    public float sweepAngle;
    
    public int halfTick;
    
    public int thirdTick;
    
    public Typeface typeface;
    
    public String mDisplayText;
    
    /**
     * Celsius reading as text. updateDisplay and onDraw both pass it to Integer.parseInt, so
     * getCurrentTemp must yield an integral value.
     */
    public String tempString;
    
    public String colorHex;
    
    public Paint arcPaint;
    
    public Path path;
    
    public boolean attached;
    
    /**
     * "C" (any case) shows Celsius text and labels; any other value shows converted text and
     * Fahrenheit labels, but the arc is drawn only for "C" or "F".
     */
    public String unit;
    
    /**
     * offset1 and offset2 push the -20 and -40 labels down across their paths; with a 600 px width
     * they are 25 and 55.
     */
    public int offset1;
    
    public int offset2;

    /**
     * Worked example for a 600 by 400 parent: tick 10, doubleTick 20, tripleTick 30, halfTick 5,
     * thirdTick 3, offSetX 15, centre (300, 200), radius 160, medumLength 300, shortLength 200,
     * textSize 100, smallTextSize 50.
     */
    public TemperatureGauge(Context context, int parentWidth, int parentHeight, String colorHex, Typeface typeface, PrefsEditor prefs) {
        super(context);
        this.unit = "";
        this.tempString = "";
        this.mDisplayText = "";
        this.colorHex = "";
        this.attached = false;
        this.prefs = prefs;
        // Sizes, paints, path and rect are set only when at least one dimension is nonzero. With
        // both zero they stay null and every size stays 0.
        if (!(parentWidth == 0 && parentHeight == 0)) {
            this.tick = parentWidth / 60;
            this.doubleTick = this.tick * 2;
            this.tripleTick = this.tick * 3;
            this.halfTick = this.tick / 2;
            this.thirdTick = this.tick / 3;
            this.offSetX = this.tripleTick / 2;
            this.offset1 = (this.tick * 5) / 2;
            this.offset2 = (this.tick * 11) / 2;
            this.colorHex = colorHex;
            this.typeface = typeface;
            this.path = new Path();
            this.rect = new RectF();
            this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.arcPaint.setStyle(Style.STROKE);
            // Stroke width of tick/4 plus 7.5 ticks; with tick 10 it is 2.5 + 75 = 77.5 px,
            // centred on the radius line.
            this.arcPaint.setStrokeWidth(this.tick / 4.0f + ((float) (this.tick * 15)) / 2.0f);
            this.centerX = parentWidth / 2;
            this.centerY = parentHeight / 2;
            // A quarter of the width plus one tick; 600 px gives 160.
            this.radius = (parentWidth / 4) + this.tick;
            this.length = parentWidth * 2;
            this.medumLength = this.length / 4;
            this.shortLength = this.length / 6;
            this.textSize = parentWidth / 6;
            this.smallTextSize = parentWidth / 12;
            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setStyle(Style.FILL);
            this.textPaint.setAntiAlias(true);
            this.textPaint.setTextSize((float) this.textSize);
            this.textPaint.setTextAlign(Align.CENTER);
        }
        setOnTouchListener(new DockTouchListener(this, context, 3));
    }

    @Override
    public final void setThemeColor(String colorHex) {
        // The arc color: onDraw prefixes "#99", so it must be six hex digits or Color.parseColor
        // throws.
        this.colorHex = colorHex;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void refreshData(){
        // updateDisplay must run before invalidate so the next onDraw reads the new unit and
        // tempString.
        this.updateDisplay();
        if (this.attached) {
            this.invalidate();
        }
    }

    public final void updateDisplay() {
        this.unit = this.prefs.getUnit();
        // The stored temperature is treated as Celsius: it is shown as it is for "C" and converted
        // for any other unit.
        this.tempString = String.valueOf(this.prefs.getCurrentTemp());
        if ("C".equalsIgnoreCase(this.unit)) {
            this.mDisplayText = this.tempString + "°" + this.unit;
        } else {
            // For a unit of "F" and a stored 20, the text becomes the result of
            // celsiusToFahrenheit(20) followed by "°F".
            this.mDisplayText = AppTheme.celsiusToFahrenheit(Integer.parseInt(this.tempString)) + "°" + this.unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Posts a WidgetRefresh built with this view and 23, to run 350 ms later on the looper of
        // the thread that attached the view.
        new Handler().postDelayed(new WidgetRefresh(this, 23), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before super so later setThemeColor, setTypeface and refreshData calls stop invalidating.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int temperature;
        super.onDraw(canvas);
        // Rebuilt every draw, so a new colour shows on the next invalidate.
        this.arcPaint.setColor(Color.parseColor("#99" + this.colorHex));
        // The typeface is applied on every draw, so setTypeface takes effect on the next
        // invalidate.
        this.textPaint.setTypeface(this.typeface);
        // Arc sweep is proportional to the temperature, capped at 162 degrees; negative values sweep the other way.
        if (this.unit.equalsIgnoreCase("C")) {
            // 2.25 degrees of sweep per Celsius degree, capped at 162, which is reached at 72. For
            // example, 20 gives 45 degrees, starting at 180 (left of centre) and running clockwise
            // toward the top. A reading of 0 draws no arc.
            temperature = Integer.parseInt(this.tempString);
            if (temperature > 0) {
                this.sweepAngle = (float) (temperature * 2.25d);
                if (this.sweepAngle <= 162.0f) {
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f, this.sweepAngle, false, this.arcPaint);
                } else if (this.sweepAngle >= 162.0f) {
                    this.sweepAngle = 162.0f;
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f, this.sweepAngle, false, this.arcPaint);
                }
            }
            if (temperature < 0) {
                // The sign is flipped, so -20 gives 45. The arc then starts at 135 and sweeps back
                // to 180, so cold readings extend below the left point rather than above it.
                this.sweepAngle = (float) (temperature * 2.25d);
                this.sweepAngle *= -1.0f;
                // A sweep of exactly 162 takes this first branch; the second branch only clamps
                // larger values.
                if (this.sweepAngle <= 162.0f) {
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f - this.sweepAngle, this.sweepAngle, false, this.arcPaint);
                } else if (this.sweepAngle >= 162.0f) {
                    this.sweepAngle = 162.0f;
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f - this.sweepAngle, this.sweepAngle, false, this.arcPaint);
                }
            }
        }
        if (this.unit.equalsIgnoreCase("F")) {
            // Fahrenheit uses 1.125 degrees per degree, half the Celsius rate, so the 162 cap is
            // reached at 144 and each Fahrenheit label is twice its Celsius counterpart.
            temperature = AppTheme.celsiusToFahrenheit(Integer.parseInt(this.tempString));
            if (temperature > 0) {
                this.sweepAngle = (float) (temperature * 1.125d);
                if (this.sweepAngle <= 162.0f) {
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f, this.sweepAngle, false, this.arcPaint);
                } else if (this.sweepAngle >= 162.0f) {
                    this.sweepAngle = 162.0f;
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f, this.sweepAngle, false, this.arcPaint);
                }
            }
            if (temperature < 0) {
                this.sweepAngle = (float) (temperature * 1.125d);
                this.sweepAngle *= -1.0f;
                if (this.sweepAngle <= 162.0f) {
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f - this.sweepAngle, this.sweepAngle, false, this.arcPaint);
                } else if (this.sweepAngle >= 162.0f) {
                    this.sweepAngle = 162.0f;
                    this.rect.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
                    canvas.drawArc(this.rect, 180.0f - this.sweepAngle, this.sweepAngle, false, this.arcPaint);
                }
            }
        }
        // Reset on every draw because the label code below shrinks the same paint.
        this.textPaint.setTextSize((float) (this.textSize - this.tripleTick));
        if (this.mDisplayText != null) {
            // Centred horizontally on centerX, with the baseline one tripleTick below the centre.
            canvas.drawText(this.mDisplayText, (float) this.centerX, (float) (this.centerY + this.tripleTick), this.textPaint);
        }
        // Scale labels are drawn along short paths placed at fixed angles around the center.
        this.textPaint.setTextSize(((float) (this.smallTextSize * 2)) / 3.0f);
        // Each label angle matches where the arc ends for that value; angles grow clockwise
        // because canvas y points down. The "0" label sits at π, the arc's start. Its path runs
        // horizontally from 280 to 200 px left of the centre when the width is 600.
        this.length = this.medumLength - this.doubleTick;
        this.sweepAngle = (float) Math.PI;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.reset();
        this.path.moveTo((float) this.tickX, (float) this.tickY);
        this.length = this.shortLength;
        this.sweepAngle = (float) Math.PI;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.lineTo((float) this.tickX, (float) this.tickY);
        // hOffset shifts the text along the path and vOffset shifts it across it.
        canvas.drawTextOnPath("0", this.path, (float) this.halfTick, (float) this.offSetX, this.textPaint);
        this.length = this.shortLength;
        this.path.reset();
        // 5.497787 rad is 315 degrees (upper right), where 60 °C × 2.25 = 135 degrees past 180
        // ends.
        this.sweepAngle = 5.497787f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.moveTo((float) this.tickX, (float) this.tickY);
        this.length = this.medumLength;
        this.sweepAngle = 5.497787f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        // tickY is not recomputed for this end point, so the path stays horizontal at the start
        // point's height; the same holds for the -60, 20 and -20 labels.
        this.path.lineTo((float) this.tickX, (float) this.tickY);
        if (this.unit.equalsIgnoreCase("C")) {
            canvas.drawTextOnPath("60", this.path, (float) this.thirdTick, (float) (-this.thirdTick), this.textPaint);
        } else {
            canvas.drawTextOnPath("120", this.path, (float) this.thirdTick, (float) (-this.thirdTick), this.textPaint);
        }
        this.length = this.shortLength;
        this.path.reset();
        // π/4 is 45 degrees (lower right), where the arc for -60 °C (sweep 135 back from 180)
        // begins.
        this.sweepAngle = 0.7853982f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.moveTo((float) this.tickX, (float) this.tickY);
        this.length = this.medumLength + this.doubleTick;
        this.sweepAngle = 0.7853982f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.path.lineTo((float) this.tickX, (float) this.tickY);
        if (this.unit.equalsIgnoreCase("C")) {
            canvas.drawTextOnPath("-60", this.path, (float) this.halfTick, (float) (this.doubleTick + this.tick), this.textPaint);
        } else {
            canvas.drawTextOnPath("-120", this.path, (float) this.halfTick, (float) (this.doubleTick + this.tick), this.textPaint);
        }
        this.length = this.shortLength;
        this.path.reset();
        // 3π/2 is straight up, the end of a 90 degree sweep (40 °C). A horizontal path two
        // tripleTicks wide is centred there, and vOffset lifts the text above it.
        this.sweepAngle = (3.0f * ((float) Math.PI)) / 2.0f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.moveTo((float) (this.tickX - this.tripleTick), (float) this.tickY);
        this.path.lineTo((float) (this.tripleTick + this.tickX), (float) this.tickY);
        if (this.unit.equalsIgnoreCase("C")) {
            canvas.drawTextOnPath("40", this.path, 0.0f, (float) (-this.doubleTick), this.textPaint);
        } else {
            canvas.drawTextOnPath("80", this.path, 0.0f, (float) (-this.doubleTick), this.textPaint);
        }
        this.length = this.medumLength - this.doubleTick;
        this.path.reset();
        // The start point lies at 210 degrees and the end x at 225 degrees (the 20 °C position, 45
        // degrees past 180), both at the start point's height.
        this.sweepAngle = 3.6651914f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.moveTo((float) this.tickX, (float) this.tickY);
        // The end distance is one tick shorter than shortLength, which pulls the path's right end
        // toward the centre.
        this.length = this.shortLength - this.tick;
        this.sweepAngle = 3.9269907f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.path.lineTo((float) this.tickX, (float) this.tickY);
        if (this.unit.equalsIgnoreCase("C")) {
            canvas.drawTextOnPath("20", this.path, (float) this.halfTick, (float) (-this.tick), this.textPaint);
        } else {
            canvas.drawTextOnPath("40", this.path, (float) this.halfTick, (float) (-this.tick), this.textPaint);
        }
        this.length = this.shortLength;
        this.path.reset();
        // π/2 is straight down, the start of the -40 °C arc, which sweeps 90 degrees back to 180.
        // offset2 pushes the text below the path.
        this.sweepAngle = ((float) Math.PI) / 2.0f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.moveTo((float) (this.tickX - this.tripleTick), (float) this.tickY);
        this.path.lineTo((float) (this.tripleTick + this.tickX), (float) this.tickY);
        if (this.unit.equalsIgnoreCase("C")) {
            canvas.drawTextOnPath("-40", this.path, 0.0f, (float) this.offset2, this.textPaint);
        } else {
            canvas.drawTextOnPath("-80", this.path, 0.0f, (float) this.offset2, this.textPaint);
        }
        this.length = this.medumLength;
        this.path.reset();
        // The start lies at 150 degrees and the end x at 135 degrees, where the -20 °C arc begins.
        // The one-tick hOffset and offset1 move the label along the path and down.
        this.sweepAngle = 2.6179938f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.tickY = (int) ((((double) this.length) * Math.sin((double) this.sweepAngle)) + ((double) this.centerY));
        this.path.moveTo((float) this.tickX, (float) this.tickY);
        this.length = this.shortLength;
        this.sweepAngle = 2.3561945f;
        this.tickX = (int) ((((double) this.length) * Math.cos((double) this.sweepAngle)) + ((double) this.centerX));
        this.path.lineTo((float) this.tickX, (float) this.tickY);
        if (this.unit.equalsIgnoreCase("C")) {
            canvas.drawTextOnPath("-20", this.path, (float) this.tick, (float) this.offset1, this.textPaint);
        } else {
            canvas.drawTextOnPath("-40", this.path, (float) this.tick, (float) this.offset1, this.textPaint);
        }
    }
}

/*
 * Draws a half-circle date dial. The current weekday's slot is highlighted in a band between two
 * concentric arcs, radial lines split the band into seven slots, each slot gets a label, and the
 * full date runs along an arc outside the band. updateDate computes the English weekday name and
 * the date text, and onDraw reads them, so updateDate must run before the first draw. onDraw
 * reuses the single arcBounds and radius fields for every step and resets them before each arc.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import date.DateUpdater;
import common.AppTheme;
import common.PrefsEditor;
import common.ViewHelpers;

public final class DateDialView extends RelativeLayout implements DateUpdater {
    public RectF arcBounds;
    public Paint dayArcPaint;
    public int dayIndex;
    public int diameter;
    public String dayName, dateText;
    public Typeface typeface;
    public float touchX;
    public int radius, x, y;

    public int smallTextSize, textSize;

    public Paint ringPaint;
    public Paint textPaint;
    public Path textPath;
    public String colorHex;

    /**
     * Uses Locale.ENGLISH so the result matches the English names compared in onDraw, whatever the
     * device language.
     */
    private String getTodayDay() {
        final Calendar calendar = Calendar.getInstance();
        final Date date = calendar.getTime();
        final SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return format.format(date.getTime());
    }

    /**
     * Builds dateText as day of month, month name and four-digit year, separated by spaces. The
     * month is formatted in English and passed through AppTheme.capitalize, while day and year use
     * the default locale.
     */
    public final void updateDate() {
        dayName = getTodayDay();
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
        Date date = Calendar.getInstance().getTime();
        builder.append(sdf.format(date.getTime())).append(" ");
        String langCode = PrefsEditor.prefs.getString(R.string.pref_key__language_code, "");
        date = Calendar.getInstance().getTime();
        if (langCode.equals("en")) {
            sdf = new SimpleDateFormat("MMMM", Locale.ENGLISH);
        } else {
            sdf = new SimpleDateFormat("MMMM", Locale.ENGLISH);
        }
        builder.append(AppTheme.capitalize(sdf.format(date.getTime()))).append(" ");
        sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        date = Calendar.getInstance().getTime();
        dateText = builder.append(sdf.format(date.getTime())).toString();
    }

    public boolean attached;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new WidgetRefresh(this, 19), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the current day's arc uses the colour with "99" alpha, the rings the plain colour
        ViewHelpers.setColor(new StringBuilder("#99"), colorHex, dayArcPaint);
        ViewHelpers.setColor(new StringBuilder("#"), colorHex, ringPaint);
        textPaint.setTypeface(typeface);
        dayArcPaint.setTypeface(typeface);
        ringPaint.setTypeface(typeface);
        // A textSize of 5 gives a label size of 16.0.
        textPaint.setTextSize(textSize * 320 / 100.0f);
        // Integer arithmetic: a diameter of 200 gives radius 80, midway between the rings at 70
        // and 90, so the highlight sits inside the band.
        radius = diameter * 40 / 100;
        arcBounds.set(x - radius, y - radius, x + radius, y + radius);

        // Each day owns a 24.3 degree slot that starts at 180 plus its position times 24.3, with
        // Sunday first; Saturday starts at 180 + 6 * 24.3 = 325.8. dayIndex records the offset
        // used by the label lookup below.
        if (dayName.equalsIgnoreCase("sunday")) {
            dayIndex = 0;
            canvas.drawArc(arcBounds, 180, 24.3f, false, dayArcPaint);
        } else if (dayName.equalsIgnoreCase("monday")) {
            dayIndex = 6;
            canvas.drawArc(arcBounds, 204.3f, 24.3f, false, dayArcPaint);
        } else if (dayName.equalsIgnoreCase("tuesday")) {
            dayIndex = 5;
            canvas.drawArc(arcBounds, 228.6f, 24.3f, false, dayArcPaint);
        } else if (dayName.equalsIgnoreCase("wednesday")) {
            dayIndex = 4;
            canvas.drawArc(arcBounds, 252.9f, 24.3f, false, dayArcPaint);
        } else if (dayName.equalsIgnoreCase("thursday")) {
            dayIndex = 3;
            canvas.drawArc(arcBounds, 277.2f, 24.3f, false, dayArcPaint);
        } else if (dayName.equalsIgnoreCase("friday")) {
            dayIndex = 2;
            canvas.drawArc(arcBounds, 301.5f, 24.3f, false, dayArcPaint);
        } else if (dayName.equalsIgnoreCase("saturday")) {
            dayIndex = 1;
            canvas.drawArc(arcBounds, 325.8f, 24.3f, false, dayArcPaint);
        }

        // draw outer ring
        radius = diameter * 45 / 100;
        arcBounds.set(x - radius, y - radius, x + radius, y + radius);
        canvas.drawArc(arcBounds, 180, 169, false, ringPaint);
        // draw inner ring
        radius = diameter * 35 / 100;
        arcBounds.set(x - radius, y - radius, x + radius, y + radius);
        canvas.drawArc(arcBounds, 180, 169, false, ringPaint);

        // draw first boundary line
        double part = diameter * 45 / 100;
        // Both radii are computed in int before widening, so a diameter of 333 yields 149.0 for
        // the outer radius and 116.0 for the inner.
        double col = diameter * 35 / 100;
        // 180.2 degrees in radians
        double angle = 3.1450833120937816;
        int x0 = (int) (part * Math.cos(angle) + x);
        int y0 = (int) (part * Math.sin(angle) + y);
        int x2 = (int) (col * Math.cos(angle) + x);
        int y2 = (int) (col * Math.sin(angle) + y);
        canvas.drawLine(x0, y0, x2, y2, ringPaint);

        // draw day boundary lines
        for (int i = 1; i < 8; i++) {
            // Degrees times pi/180; i = 7 gives 349.4 degrees. Angles between 180 and 360 have a
            // negative sine, so these points lie above the centre y in screen coordinates.
            double angle1 = (180 + i * 24.2) * 0.017453292519943295;
            int x1 = (int) (part * Math.cos(angle1) + x);
            int y1 = (int) (part * Math.sin(angle1) + y);
            int x0At1 = (int) (col * Math.cos(angle1) + x);
            int y0At1 = (int) (col * Math.sin(angle1) + y);
            canvas.drawLine(x1, y1, x0At1, y0At1, ringPaint);
        }

        // draw day labels
        radius = diameter * 38 / 100;
        arcBounds.set(x - radius, y - radius, x + radius, y + radius);
        for (int i = 0; i < 7; i++) {
            textPath.reset();
            // Each pass resets textPath to a single slot, so each label is laid along its own
            // slot. Labels use dayIndex + i for i from 0 to 6, which reaches 12 when dayIndex is
            // 6.
            textPath.addArc(arcBounds, (float) (180 + i * 24.3), 24.3f);
            canvas.drawTextOnPath(AppTheme.getLabel(dayIndex + i), textPath, 0, 0, textPaint);
        }

        // draw date label
        textPaint.setTextSize(smallTextSize * 10 / 100);
        // The date size uses integer division, so a smallTextSize of 250 gives 25. A radius of 47
        // percent puts the date arc just outside the outer ring.
        radius = diameter * 47 / 100;
        arcBounds.set(x - radius, y - radius, x + radius, y + radius);
        textPath.reset();
        // The arc runs from 220 to 320 degrees, centred on the top of the dial at 270.
        textPath.addArc(arcBounds, 180 + 40, 100);
        canvas.drawTextOnPath(dateText, textPath, 0, 0, textPaint);
    }

    public DateDialView(final Context context) {
        super(context);
    }
}

/*
 * Shows the current time as centred hour:minute text, with an AM/PM marker to its right.
 * updateTime reads the clock and the system 24-hour setting into the text fields. onDraw only
 * paints those strings, so it shows whatever was last computed. Attaching posts a WidgetRefresh
 * task with code 20 after 350 ms.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import time.TimeUpdater;

public final class DigitalClockView extends RelativeLayout implements TimeUpdater {
    public float hourX;
    public float baseY;
    public Paint paint;
    public int unit, textSize;
    public float touchX;
    public final Calendar calendar;
    public String hourText = "";
    public String minuteText = "";
    public String amPmText = "";
    public Typeface typeface;
    public String timeFormat;
    public final Context context;

    public DigitalClockView(final int width, final int height, final Context context, final Typeface typefaceIn) {
        super(context);
        this.context = context;
        // When both dimensions are zero, no geometry or paint is prepared. Example: width 1080 and
        // height 600 give unit 27, hourX 360 - 40.5 = 319.5, baseY 450 - 40.5 = 409.5 and textSize
        // 162.
        if (width != 0 || height != 0) {
            this.typeface = typefaceIn;
            unit = (int) (width / 40.0f);
            hourX = width / 3.0f - unit * 3 / 2.0f;
            baseY = height * 3.0f / 4 - unit * 3 / 2.0f;
            textSize = unit * 6;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        calendar = Calendar.getInstance();
        setOnTouchListener(new LaunchTouchHandler(this, context, width, height, context, 1));
    }

    public final void updateTime() {
        final long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        // In 24-hour mode the marker is cleared, so onDraw draws an empty string in its place.
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = "HH";
            amPmText = "";
        } else {
            timeFormat = "hh";
            amPmText = (String) DateFormat.format("aa", calendar);
        }
        hourText = (String) DateFormat.format(timeFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
    }

    public boolean attached = false;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new WidgetRefresh(this, 20), 350L);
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
        paint.setTextSize(textSize);
        canvas.drawText((new StringBuilder()).append(hourText).append(":").append(minuteText).toString(), hourX, baseY, paint);
        paint.setTextSize(unit * 5);
        // The paint is centre-aligned, so x is the marker's centre: with hourX 319.5 and unit 27
        // that is 958.5 - 40.5 = 918, drawn at size 135.
        canvas.drawText(amPmText, hourX * 3.0f - unit * 3 / 2.0f, baseY, paint);
    }

    public static final int initialOffset = 0;
}

/*
 * Lays out a weather summary as three top columns, each a day label over a temperature range, and
 * two bottom entries that pair a temperature with a min or max word. updateLabels turns the
 * numbers and unit from weatherData into ready-made strings; refreshData calls it and then
 * redraws. onResume reloads only the day labels and the min/max words. onDraw just paints the
 * stored strings at positions derived from the width and height given to the constructor.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.R;

import weather.GaugeListener;
import common.AppTheme;
import common.PrefsEditor;

public final class WeatherTempView extends RelativeLayout implements GaugeListener {
    /**
     * weatherData supplies every temperature and the unit; path is one Path that is rebuilt for
     * each text entry.
     */
    public Path path; public final PrefsEditor weatherData;
    public final Context context;
    public float touchX;
    public String minword, maxword;
    public String day1Label, day2Label, day3Label, lowHighLabel, rangeLabel, nightLabel, minTempText, currentTempText, unitText;
    public float textSize;
    public float lineSpacing;
    public float columnWidth;
    public float halfWidth;
    public float columnGap;
    public float segmentWidth;
    public float leftX;
    public float topY;
    public float bottomY; public Paint paint;
    public Typeface typeface;

    public WeatherTempView(final Context context, final int width, final int height, final Typeface typeFace, final PrefsEditor preferences) {
        super(context);
        this.context = context;
        // Every text field starts empty, so a draw before the first refresh shows no text.
        day1Label = "";
        day2Label = "";
        day3Label = "";
        lowHighLabel = "";
        rangeLabel = "";
        nightLabel = "";
        minTempText = "";
        currentTempText = "";
        unitText = "";
        minword = "";
        maxword = "";
        typeface = typeFace;
        weatherData = preferences;
        setOnTouchListener(new TouchActionHandler(this, context, width, height, 2));
        if (width != 0 || height != 0) {
            // Sizes scale from unit = width / 60: width 1200 gives unit 20, textSize 40,
            // lineSpacing 60, columnGap 15 + 400 = 415, segmentWidth about 171.4 and leftX 100.
            final float unit = width / 60.0f;
            typeface = typeFace;
            textSize = unit * 2;
            lineSpacing = unit * 3;
            columnWidth = unit * 5;
            halfWidth = width / 2.0f;
            // columnGap is the step between the three column starts, so the columns begin at
            // leftX, leftX + columnGap and leftX + 2 * columnGap, for example 100, 515 and 930.
            columnGap = lineSpacing / 4 + width / 3.0f;
            segmentWidth = width / 7.0f;
            leftX = width / 12.0f;
            topY = height / 4.0f;
            // Subtracting half a line centres the bottom two-line pair on three-quarters of the
            // height, since its second line is drawn lineSpacing lower.
            bottomY = height * 3.0f / 4 - lineSpacing / 2;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            // onDraw replaces this initial size with textSize on every draw.
            paint.setTextSize(lineSpacing);
            path = new Path();
            path.reset();
            path.moveTo(leftX, topY);
            path.lineTo(leftX + segmentWidth, topY);
            minword = context.getResources().getString(R.string.min);
            maxword = context.getResources().getString(R.string.max);
        }
    }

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

    /**
     * The temperature strings keep their last values here until refreshData runs.
     */
    @Override
    public final void onResume() {
        day1Label = AppTheme.getLabel(1);
        day2Label = AppTheme.getLabel(2);
        day3Label = AppTheme.getLabel(3);
        final Context context = this.context;
        minword = context.getResources().getString(R.string.min);
        maxword = context.getResources().getString(R.string.max);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refreshData() {
        updateLabels();
        if (attached) {
            invalidate();
        }
    }

    /**
     * Both branches build the same five strings: ranges as low-high°unit and single values as
     * value°unit. For example, a day low of 12 and high of 18 in Celsius give 12-18°C.
     */
    public final void updateLabels() {
        day1Label = AppTheme.getLabel(1);
        day2Label = AppTheme.getLabel(2);
        day3Label = AppTheme.getLabel(3);
        final PrefsEditor data = weatherData;
        unitText = data.getUnit();
        final int lowTempDay = data.getDayLow();
        final int highTempDay = data.getDayHigh();
        final int lowTempRange = data.getRangeLow();
        final int highTempRange = data.getRangeHigh();
        final int lowTempNight = data.getNightLow();
        final int highTempNight = data.getNightHigh();
        // Celsius values are appended as plain ints. Any other unit, including null because
        // equalsIgnoreCase(null) is false, sends each number through AppTheme.formatNumber.
        if ("C".equalsIgnoreCase(unitText)) {
            final StringBuilder minBuilder = new StringBuilder();
            // Falls back to 5 when the preference is unset.
            final int minTemp = data.getInt(R.string.pref_key__temp_min, 5);
            minBuilder.append(minTemp);
            minBuilder.append('°');
            minBuilder.append(unitText);
            minTempText = minBuilder.toString();
            StringBuilder builder = new StringBuilder();
            builder.append(data.getCurrentTemp());
            builder.append('°');
            builder.append(unitText);
            currentTempText = builder.toString();
            builder = new StringBuilder();
            builder.append(lowTempDay);
            builder.append('-');
            builder.append(highTempDay);
            builder.append('°');
            builder.append(unitText);
            lowHighLabel = builder.toString();
            final StringBuilder rangeBuilder = new StringBuilder();
            rangeBuilder.append(lowTempRange);
            rangeBuilder.append('-');
            rangeBuilder.append(highTempRange);
            rangeBuilder.append('°');
            rangeBuilder.append(unitText);
            rangeLabel = rangeBuilder.toString();
            builder = new StringBuilder();
            builder.append(lowTempNight);
            builder.append('-');
            builder.append(highTempNight);
            builder.append('°');
            builder.append(unitText);
            nightLabel = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(AppTheme.formatNumber(data.getInt(R.string.pref_key__temp_min, 5)));
            builder.append('°');
            builder.append(unitText);
            minTempText = builder.toString();
            builder = new StringBuilder();
            builder.append(AppTheme.formatNumber(data.getCurrentTemp()));
            builder.append('°');
            builder.append(unitText);
            currentTempText = builder.toString();
            builder = new StringBuilder();
            builder.append(AppTheme.formatNumber(lowTempDay));
            builder.append('-');
            builder.append(AppTheme.formatNumber(highTempDay));
            builder.append('°');
            builder.append(unitText);
            lowHighLabel = builder.toString();
            builder = new StringBuilder();
            builder.append(AppTheme.formatNumber(lowTempRange));
            builder.append('-');
            builder.append(AppTheme.formatNumber(highTempRange));
            builder.append('°');
            builder.append(unitText);
            rangeLabel = builder.toString();
            builder = new StringBuilder();
            builder.append(AppTheme.formatNumber(lowTempNight));
            builder.append('-');
            builder.append(AppTheme.formatNumber(highTempNight));
            builder.append('°');
            builder.append(unitText);
            nightLabel = builder.toString();
        }
    }

    public boolean attached;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Posts a WidgetRefresh task with code 22 to run 350 ms later on the attaching thread's
        // looper.
        new Handler().postDelayed(new WidgetRefresh(this, 22), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Each entry lies on a horizontal segment segmentWidth long. With centre alignment the text is
     * centred on the segment's midpoint, and the second string of each pair is pushed lineSpacing
     * below it.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        // Each entry resets the path and rebuilds it, so only one segment exists when its text is
        // drawn.
        path.reset();
        path.moveTo(leftX, topY);
        path.lineTo(leftX + segmentWidth, topY);
        canvas.drawTextOnPath(day1Label, path, 0, 0, paint);
        canvas.drawTextOnPath(lowHighLabel, path, 0, lineSpacing, paint);
        path.reset();
        path.moveTo(leftX + columnGap, topY);
        path.lineTo(leftX + columnGap + segmentWidth, topY);
        canvas.drawTextOnPath(day2Label, path, 0, 0, paint);
        canvas.drawTextOnPath(rangeLabel, path, 0, lineSpacing, paint);
        path.reset();
        path.moveTo(leftX + columnGap * 2, topY);
        path.lineTo(leftX + columnGap * 2 + segmentWidth, topY);
        canvas.drawTextOnPath(day3Label, path, 0, 0, paint);
        canvas.drawTextOnPath(nightLabel, path, 0, lineSpacing, paint);
        // The bottom row uses only the first and third column positions, under day1Label and
        // day3Label.
        path.reset();
        path.moveTo(leftX, bottomY);
        path.lineTo(leftX + segmentWidth, bottomY);
        paint.setTextSize(textSize);
        canvas.drawTextOnPath(minTempText, path, 0, 0, paint);
        canvas.drawTextOnPath(minword, path, 0, lineSpacing, paint);
        path.reset();
        path.moveTo(leftX + columnGap * 2, bottomY);
        path.lineTo(leftX + columnGap * 2 + segmentWidth, bottomY);
        canvas.drawTextOnPath(currentTempText, path, 0, 0, paint);
        canvas.drawTextOnPath(maxword, path, 0, lineSpacing, paint);
    }

    public static final int initialOffset = 0;
}

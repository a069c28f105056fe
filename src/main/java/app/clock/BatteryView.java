/*
 * Draws a battery gauge: a translucent arc whose length follows the charge percentage, the
 * percentage as centred text, and a charging or discharging label bent along the lower part of the
 * ring. The constructor derives the geometry and paints once. refreshBatteryState stores level,
 * sweepAngle and charging. onDraw only paints those stored values. Touches go to a
 * LaunchTouchHandler in mode 0, and attaching to a window schedules a WidgetRefresh.
 */
package app.clock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

import viewtypes.WidgetView;

public final class BatteryView extends RelativeLayout implements WidgetView {
    public final Context context;
    public Paint textPaint;
    public Paint pathPaint;
    public Paint arcPaint;
    public RectF arcBounds;
    public RectF pathBounds;
    public Typeface typeface;
    public Path textPath;
    public String colorHex;
    public String batteryLabel = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";
    public float sweepAngle;
    public int unit;
    public float textX, textY;
    public boolean charging;
    public int level;
    public float touchX;
    public boolean attached = false;

    /**
     * position serves as the horizontal extent and size as the vertical one. Example with position
     * 400, size 400 and strokeWidth 8: unit 10, text size 70, textX 300, textY 120, arc radius 196
     * and label path radius 188. When both are zero, nothing is built and the labels stay empty.
     */
    public BatteryView(Context context, int position, int size, String colorHex, Typeface typeface, int strokeWidth) {
        super(context);

        this.colorHex = colorHex;
        this.context = context;

        // position and size become the handler's width and height for its hit test.
        setOnTouchListener(new LaunchTouchHandler(this, context, position, size, context, 0));
        if (position != 0 || size != 0) {
            this.typeface = typeface;
            unit = (int) (position / (float) 40);
            textX = 3 * position / (float) 4;
            textY = size / (float) 5 + unit * 4;

            arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeWidth(strokeWidth);

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(unit * 7);
            textPaint.setTextAlign(Paint.Align.CENTER);

            float centerX = position / (float) 2;
            float centerY = size / (float) 2;
            // strokeWidth / 2 is integer division, so an odd width rounds down; insetting by half
            // the stroke keeps the stroked arc inside the square.
            float radius = (position / 2f) - (strokeWidth / 2);

            arcBounds = new RectF();
            arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            pathPaint.setColor(Color.WHITE);
            pathPaint.setTextAlign(Paint.Align.CENTER);
            pathPaint.setTextSize(position / (float) 12);
            pathPaint.setLinearText(true);
            radius = (position / 2f) - (3 * strokeWidth / 2);

            pathBounds = new RectF();
            pathBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            textPath = new Path();
            // Angles run clockwise from the positive x axis. A -110 sweep from 170 runs back
            // through 90 to 60, so the label follows the bottom of the circle from left to right.
            textPath.addArc(pathBounds, 180 - 10, -110);
            batteryLabel = context.getResources().getString(R.string.battery);
            chargingLabel = context.getResources().getString(R.string.charging);
            dischargingLabel = context.getResources().getString(R.string.disCharging);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        Handler handler = new Handler();
        handler.postDelayed(new WidgetRefresh(this, 18), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }
    /**
     * Falls back to 50 percent when Launcher.instance is null or the query throws. At 2.8 degrees
     * per percent, 75 gives a sweep of 210 and 100 gives 280. Nothing here calls invalidate.
     */
    public void refreshBatteryState() {
        Context context = Launcher.instance;
        float percentage = 50;
        if (context != null) {
            try {
                percentage = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception e) {
                // ignore and use default value
            }
        }
        this.sweepAngle = (float) (percentage * 2.8);
        this.level = (int) percentage;



        // Are we charging / charged?
        Intent batteryStatus = context == null ? null : context.registerReceiver(null, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
        // A null receiver only returns the sticky battery intent. If that intent or the context is
        // null, status and plug stay -1 and charging ends false.
        int status = batteryStatus != null ? batteryStatus.getIntExtra(
                BatteryManager.EXTRA_STATUS, -1) : -1;
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        // Being plugged into AC or USB also counts as charging.
        int chargePlug = batteryStatus != null ? batteryStatus.getIntExtra(
                BatteryManager.EXTRA_PLUGGED, -1) : -1;
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        // Wireless and other plug values count only when the status itself reports charging.
        charging = isCharging || usbCharge || acCharge;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // colorHex must be six hex digits: 99 supplies the alpha, and Color.parseColor throws
        // IllegalArgumentException on any other form.
        arcPaint.setColor(Color.parseColor("#99" + colorHex));
        this.textPaint.setTypeface(this.typeface);
        this.pathPaint.setTypeface(this.typeface);

        canvas.drawArc (arcBounds, 12, sweepAngle, false, arcPaint);
        canvas.drawText(level + "%", textX, textY, textPaint);

        if (charging) {
            canvas.drawTextOnPath (batteryLabel + " " + chargingLabel, textPath, 0, 0, pathPaint);
        } else {
            canvas.drawTextOnPath (batteryLabel + " " + dischargingLabel, textPath, 0, 0, pathPaint);
        }
    }
}

/*
 * A horizontal slider drawn on its own. onDraw places the knob from value, and onTouchEvent maps
 * the finger's x back to a value with the same geometry, so the two must change together. Values
 * stay within 0 to MAX. setIconPaddingValue clamps and redraws without telling the listener, while
 * a touch that changes the value also calls listener.onIconPaddingChange. The fill colour is the
 * launcher's theme colour, read once at construction.
 */
package d6;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.uniquelauncher2.Launcher;

import u5.IconPaddingListener;

/**
 * A slider of the icon padding, 0 to MAX: a bar across the view, filled in the theme colour up
 * to a knob at the value. Touching or dragging along it sets the value and tells the listener.
 */
public final class IconPaddingPicker extends View {
    public static final int MAX = 20;

    public final String colorHex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int value;
    public IconPaddingListener listener;

    public IconPaddingPicker(Launcher launcher) {
        super(launcher);
        colorHex = launcher.getThemeColor();
    }

    public final void setIconPaddingValue(int value) {
        // Clamps, so 25 becomes 20 and −3 becomes 0.
        this.value = Math.max(0, Math.min(value, MAX));
        invalidate();
    }

    public final void setOnIconPaddingChange(IconPaddingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The track runs from knobRadius to width minus knobRadius, so the knob is never clipped.
        // Example: a 220 by 40 view gives radius 10 and a track from 10 to 210, and value 5 puts
        // the knob at 10 + 200 × 5 / 20 = 60.
        float knobRadius = getHeight() / 4f;
        float start = knobRadius;
        float end = getWidth() - knobRadius;
        float y = getHeight() / 2f;
        float knobX = start + (end - start) * value / MAX;
        paint.setStrokeWidth(knobRadius / 3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
        canvas.drawLine(start, y, end, y, paint);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawLine(start, y, knobX, y, paint);
        canvas.drawCircle(knobX, y, knobRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The drag belongs to the slider, not to the pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float knobRadius = getHeight() / 4f;
            float span = getWidth() - 2 * knobRadius;
            // The inverse of onDraw: on that view, x 110 gives (110 − 10) × 20 / 200 = 10, and
            // touches past either end clamp to 0 or MAX.
            int newValue = Math.max(0, Math.min(MAX, Math.round((event.getX() - knobRadius) * MAX / span)));
            // Only a real change redraws and notifies, so a drag that stays within one step sends
            // nothing.
            if (newValue != value) {
                setIconPaddingValue(newValue);
                if (listener != null) {
                    listener.onIconPaddingChange(newValue);
                }
            }
        }
        // Every event is consumed, UP and CANCEL included, so the slider keeps the whole gesture.
        return true;
    }
}

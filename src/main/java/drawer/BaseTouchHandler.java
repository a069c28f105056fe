/*
 * Base class for a touch listener that hands each event first to the subclass's onTouchEvent and
 * then to a GestureDetector, whose long-press callback calls handleLongPress.
 */
package drawer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the drawer's views: onTouchEvent gets every event, handleLongPress the long
 * press. A clickable view still gets its own click handling.
 */
public abstract class BaseTouchHandler implements View.OnTouchListener {
    public final GestureDetector detector;
    /** The caller's mode; the drawer's handlers pass 0. */
    public final int mode;

    public BaseTouchHandler(Context context, int mode) {
        this.mode = mode;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                handleLongPress();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The subclass sees every event before the detector does, including the ones the detector
        // turns into a long press.
        onTouchEvent(event);
        detector.onTouchEvent(event);
        // Returning false for a clickable view lets the view's own onTouchEvent run after this
        // listener; returning true consumes the event.
        return !v.isClickable();
    }

    public abstract void onTouchEvent(MotionEvent event);

    /** Long press. */
    public abstract void handleLongPress();
}

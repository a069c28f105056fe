/*
 * Turns raw touches on a view into the launcher's gesture actions. Every event goes first to
 * handleTouch and then to a GestureDetector, whose listener maps flings to dispatchAction1 to 4, a
 * double tap to dispatchAction5 and a long press to bindView. A fling counts only when its
 * movement along its main axis is at least SWIPE_DISTANCE pixels and its speed along that axis is
 * at least SWIPE_VELOCITY; the axis with the larger movement wins. Subclasses supply handleTouch
 * and the six actions.
 */
package common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that hands every event to handleTouch and reads gestures from them: swipe up,
 * down, left and right are dispatchAction1 to 4, a double tap dispatchAction5 and a long press
 * bindView. A clickable view still gets its clicks.
 */
public abstract class ActionHandlerBase implements View.OnTouchListener {
    /** Shortest swipe, in pixels and in pixels a second. */
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;

    public final GestureDetector detector;

    public ActionHandlerBase(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dispatchAction5();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                bindView();
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // The platform can pass a null start event, and such a fling is ignored.
                if (down == null) {
                    return false;
                }
                float dx = up.getX() - down.getX();
                float dy = up.getY() - down.getY();
                // The fling is horizontal only when |dx| is strictly larger, so a diagonal with
                // |dx| equal to |dy| is judged vertical.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // Example: dx 150 at velocityX 300 passes both bounds and, with dx positive,
                    // is a swipe right; dx −80 falls short of 100, so nothing is dispatched.
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dx > 0) {
                        dispatchAction4();
                    } else {
                        dispatchAction3();
                    }
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) {
                        return false;
                    }
                    // Screen y grows downward, so a positive dy is a swipe down.
                    if (dy > 0) {
                        dispatchAction2();
                    } else {
                        dispatchAction1();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // handleTouch sees each event before the detector can fire an action from it.
        handleTouch(event);
        detector.onTouchEvent(event);
        // For a clickable view this returns false and leaves the event to the view's own handling,
        // so its clicks still happen; for any other view the event is consumed here.
        return !v.isClickable();
    }

    /**
     * Called with every raw event, whether or not it becomes part of a gesture.
     */
    public abstract void handleTouch(MotionEvent event);

    /** Swipe up. */
    public abstract void dispatchAction1();

    /** Swipe down. */
    public abstract void dispatchAction2();

    /** Swipe left. */
    public abstract void dispatchAction3();

    /** Swipe right. */
    public abstract void dispatchAction4();

    /** Double tap. */
    public abstract void dispatchAction5();

    /** Long press. */
    public abstract void bindView();
}

/*
 * Handles touches and gestures on a weather icon view. A press inside a box to the right of the
 * view's centre triggers AppTheme.onWidgetClick. The five numbered gesture callbacks each pass
 * their number to Launcher.instance.performGesture.
 */
package app.clock;

import android.content.Context;
import android.view.MotionEvent;

import com.lw.uniquelauncher2.Launcher;

import common.ActionHandlerBase;
import common.AppTheme;

/**
 * Touch handler for a WeatherIconView. It stores the touch x in owner.touchX and the touch y in
 * owner.touchY, and the hit test below reads them back.
 */
public final class LauncherSwipeListener extends ActionHandlerBase {
    public final WeatherIconView owner;
    public final int width;

    @Override
    public final void handleTouch(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.touchX = event.getX();
            owner.touchY = event.getY();

            // checks whether the touch falls inside the target area
            final WeatherIconView view = owner;
            // The box spans x from centerX to width - widthSixth and y within twoUnit of centerY,
            // with all bounds exclusive; for example, with width 1080 and widthSixth 180, x must
            // be below 900.
            if (view.touchX > view.centerX &&
                    view.touchY > view.centerY - view.twoUnit &&
                    view.touchX < width - view.widthSixth &&
                    view.touchY < view.centerY + view.twoUnit) {
                AppTheme.onWidgetClick();
            }
        }
    }

    @Override
    public final void dispatchAction1() {
        Launcher.instance.performGesture(1);
    }

    @Override
    public final void dispatchAction2() {
        Launcher.instance.performGesture(2);
    }

    @Override
    public final void dispatchAction3() {
        Launcher.instance.performGesture(3);
    }

    @Override
    public final void dispatchAction4() {
        Launcher.instance.performGesture(4);
    }

    @Override
    public final void dispatchAction5() {
        Launcher.instance.performGesture(5);
    }

    @Override
    public final void bindView() {
        // Goes to the static Launcher.bindView, not to the shared instance used by the gesture
        // callbacks.
        Launcher.bindView();
    }

    public LauncherSwipeListener(final WeatherIconView owner, final Context context, final int width) {
        super(context);
        this.owner = owner;
        this.width = width;
    }
}

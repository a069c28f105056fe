/*
 * Maps gestures recognised by ActionHandlerBase onto the launcher: actions 1 to 5 become
 * Launcher.performGesture with the same number. Kind 0 instead expands the dock panel on action 1,
 * and kind 3 reacts to touches and to binding. All calls go through Launcher.instance, so the
 * launcher must have been created first.
 */
package app.launcher.pager;

import android.content.Context;
import android.view.MotionEvent;

import com.lw.uniquelauncher2.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import common.ActionHandlerBase;
import common.AppTheme;

/**
 * Gestures on a whole area, sent to Launcher.performGesture. kind 0: the theme page inside the
 * dock, where a swipe up opens the dock panel; 1: a pager page; 2: the home screen's theme panel;
 * 3: the weather gauge, where a tap is a weather widget click and a long press binds an app.
 */
public final class DockTouchListener extends ActionHandlerBase {
    public final Object target;
    public final int kind;

    public DockTouchListener(Object target, Context context, int kind) {
        super(context);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleTouch(MotionEvent event) {
        // Only kind 3 reacts to raw touches, and it does so on every touch-down, before any
        // gesture is recognised.
        if (kind == 3 && event.getAction() == MotionEvent.ACTION_DOWN) {
            AppTheme.onWidgetClick();
        }
    }

    @Override
    public void dispatchAction1() {
        // Without a sliding panel the dock page falls back to the ordinary swipe-up gesture, which
        // shows the drawer page.
        if (kind == 0 && Launcher.instance.slidingPanel != null) {
            Launcher.instance.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else {
            Launcher.instance.performGesture(1);
        }
    }

    @Override
    public void dispatchAction2() {
        Launcher.instance.performGesture(2);
    }

    @Override
    public void dispatchAction3() {
        Launcher.instance.performGesture(3);
    }

    @Override
    public void dispatchAction4() {
        Launcher.instance.performGesture(4);
    }

    @Override
    public void dispatchAction5() {
        Launcher.instance.performGesture(5);
    }

    @Override
    public void bindView() {
        // Only kind 3 binds; other kinds ignore the request.
        if (kind == 3) {
            Launcher.bindView();
        }
    }
}

/*
 * Handles touches and gestures for the clock widgets: mode 0 serves a BatteryView, and any other
 * mode serves a DigitalClockView. A press inside the hit area opens the app chosen in settings, or
 * otherwise the system screen for battery usage or alarms. The numbered gesture callbacks forward
 * to Launcher.instance.performGesture with the same number whatever the mode. bindView posts
 * BIND_VIEW under the widget's key.
 */
package app.clock;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

import common.ActionHandlerBase;
import common.AppSettings;
import common.AppTheme;

public final class LaunchTouchHandler extends ActionHandlerBase {
    public final Context context;
    public final RelativeLayout view;
    public final int mode;
    public final int height;
    public final int width;
    /**
     * context goes to the base class, while context2 is kept for resolving and starting
     * activities. Mode 0 requires view to be a BatteryView and any other mode a DigitalClockView;
     * otherwise the cast in handleTouch throws ClassCastException.
     */
    public LaunchTouchHandler(RelativeLayout view, Context context, int width, int height, Context context2, int mode) {
        super(context);
        this.mode = mode;
        this.view = view;
        this.width = width;
        this.height = height;
        this.context = context2;
    }


    @Override
    public void dispatchAction5() {
        // Both branches make the same call, so mode has no effect here or in the other
        // dispatchAction methods.
        switch (mode) {
            case 0:
                Launcher.instance.performGesture(5);
                break;
            default:
                Launcher.instance.performGesture(5);
                break;
        }
    }

    /**
     * Only ACTION_DOWN is acted on; moves and releases do nothing.
     */
    @Override
    public void handleTouch(MotionEvent event) {
        switch (mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((BatteryView) view)
                            .touchX = event.getX();
                    float touchY = event.getY();
                    float touchX = ((BatteryView) view).touchX;
                    // The bounds use integer arithmetic and strict comparisons. For height 250,
                    // the upper band is 0 < y < 100 and the lower band is 150 < y < 250. A press
                    // at y 120 in the middle fifth, or exactly on an edge, does nothing.
                    if ((touchX > 0 && touchX < width && touchY > 0 && touchY < height * 40 / 100)
                            || (touchX > 0
                            && touchX < width
                            && touchY > height * 60 / 100
                            && touchY < height)) {
                        // The stored package is used only when the changed flag is true, and it
                        // defaults to an empty string if it was never saved.
                        if (((AppSettings.getInstance().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)))) {
                            AppTheme.openApp(AppSettings.getInstance().prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                        } else {
                            Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                            // NEW_TASK is required when starting an activity from a context that
                            // isn't an Activity. Resolving first avoids ActivityNotFoundException
                            // when no app handles the action.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((DigitalClockView) view)
                            .touchX = event.getX();
                    float touchY = event.getY();
                    float touchX = ((DigitalClockView) view).touchX;
                    // The clock accepts a press anywhere strictly inside width by height.
                    if ((touchX > 0 && touchX < width && touchY > 0 && touchY < height)) {
                        if (((AppSettings.getInstance().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)))) {
                            AppTheme.openApp(AppSettings.getInstance().prefs.getString(R.string.pref_key__default_clock_activity_pkg, ""));
                        } else {
                            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void bindView() {
        switch (mode) {
            case 0:
                {
                         // The key is "BATTERY" here and "CLOCK" in the other mode, so each widget
                         // posts BIND_VIEW under its own key.
                        AppTheme.postEvent("BATTERY", "BIND_VIEW");
                    break;
                }
            default:
                {
                    AppTheme.postEvent("CLOCK", "BIND_VIEW");
                }
                break;
        }
    }

    @Override
    public void dispatchAction1() {
        switch (mode) {
            case 0:
                Launcher.instance.performGesture(1);
                break;
            default:
                Launcher.instance.performGesture(1);
                break;
        }
    }

    @Override
    public void dispatchAction4() {
        switch (mode) {
            case 0:
                Launcher.instance.performGesture(4);
                break;
            default:
                Launcher.instance.performGesture(4);
                break;
        }
    }

    @Override
    public void dispatchAction2() {
        switch (mode) {
            case 0:
                Launcher.instance.performGesture(2);
                break;
            default:
                Launcher.instance.performGesture(2);
                break;
        }
    }

    @Override
    public void dispatchAction3() {
        switch (mode) {
            case 0:
                Launcher.instance.performGesture(3);
                break;
            default:
                Launcher.instance.performGesture(3);
                break;
        }
    }
}

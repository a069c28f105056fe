/*
 * Static helpers shared across the launcher, most of them acting on Launcher.instance, which must
 * be set before they run. App starts go through openApp or launchApp, and launchApp falls back to
 * openApp when no activity is named. Binding a widget to an app runs postEvent, which uses
 * bindingKeys to find the two preferences and stores the chosen package there; onWidgetClick later
 * reads them back to open that app. createAppIcon builds a shortcut view and wires a ViewListener
 * and a ButtonTouchHandler to it. The dialogs map records what showDialog opened so that
 * prepareDialog can close it.
 */
package common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.dial.CircularGaugeView;
import app.dial.DashedArcView;
import app.widgets.ButtonTouchHandler;
import dialview.BaseDialView;
import model.AppEntry;

/**
 * The launcher's shared helpers: starting apps, binding a widget to an app, the shortcuts, and
 * text, date and temperature formats.
 */
public final class AppTheme {
    /** The dialogs on screen, by tag. */
    public static final HashMap<String, Dialog> dialogs = new HashMap<>();

    public static String capitalize(String text) {
        // null and "" come back unchanged; otherwise only the first character is upper-cased, in
        // the default locale, and the rest is kept, so "gmail" becomes "Gmail".
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** Short weekday name of the day that is days after today. */
    public static String getLabel(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls months and years over, so 1 on the last day of a year gives the next
        // year's first day; negative values count back.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    public static int celsiusToFahrenheit(int celsius) {
        // Integer arithmetic that truncates toward zero: 21 gives 189 / 5 = 37, plus 32 is 69, and
        // −1 gives −9 / 5 = −1, plus 32 is 31.
        return celsius * 9 / 5 + 32;
    }

    public static String formatNumber(int celsius) {
        // The argument is Celsius but the text is Fahrenheit, for example "69" for 21.
        return String.valueOf(celsiusToFahrenheit(celsius));
    }

    /** A text size of sp scaled pixels, taken percent times. */
    public static float scaledTextSize(Context context, float sp, int percent) {
        // Example: 14 sp on a display that scales sp by 2 is 28 px, and percent 50 makes it 14 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics())
                * percent / 100f;
    }

    /**
     * Styles a text: sizeSp scaled by the text size option (0 small, 1 medium, 2 large), colour
     * colorHex (six hex digits, no '#'), typeface in style (a Typeface style).
     */
    public static void applyTextStyle(TextView view, int sizeSp, int sizeOption, String colorHex,
            Typeface typeface, int style) {
        // Any option other than 0 or 2 counts as medium; 20 sp at option 2 becomes 23 sp.
        float scale = sizeOption == 0 ? 0.85f : sizeOption == 2 ? 1.15f : 1f;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp * scale);
        // parseColor throws unless colorHex is six or eight hex digits.
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, style);
    }

    /** dp density-independent pixels in pixels, rounded. */
    public static int dpToPx(float dp) {
        // Example: 48 dp at density 2.625 is 126 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Launcher.instance.getResources().getDisplayMetrics()));
    }

    /** Starts the launch activity of an installed package; an unknown package does nothing. */
    public static void openApp(String packageName) {
        // The intent is null when the package is not installed or has no launcher activity, and
        // then nothing starts.
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Starts the app in its own task, not in the launcher's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(intent);
        }
    }

    /** Starts app.activityName of package app.packageName, or the package's launch activity when activityName is null. */
    public static void launchApp(LaunchRequest app, Object options) {
        // options is never read.
        if (app.activityName == null) {
            openApp(app.packageName);
            return;
        }
        // An explicit MAIN/LAUNCHER intent for the named component; if that activity does not
        // exist, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(app.packageName, app.activityName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    /** The icon of an installed app, or null. */
    public static Drawable appIcon(Context context, model.AppEntry app) {
        try {
            // A package the manager does not know gives null instead of an exception.
            return context.getPackageManager().getApplicationIcon(app.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether a touch from (downX, downY) to (upX, upY) is a tap: not a long press, not moved
     * (moved), and within the touch slop.
     */
    public static boolean isClick(float downX, float upX, float downY, float upY, boolean longPressed, boolean moved) {
        // The slop is the platform's distance, in pixels, that a finger may drift and still tap; a
        // drift of exactly slop still counts.
        int slop = ViewConfiguration.get(Launcher.instance).getScaledTouchSlop();
        return !longPressed && !moved && Math.abs(upX - downX) <= slop && Math.abs(upY - downY) <= slop;
    }

    /** Closes the dialogs on screen, so that one opens at a time. */
    public static void prepareDialog() {
        // Dismisses every recorded dialog and forgets them all, so one dialog is open at a time
        // when callers run this before showDialog.
        for (Dialog dialog : dialogs.values()) {
            dialog.dismiss();
        }
        dialogs.clear();
    }

    public static void showDialog(Dialog dialog, String tag) {
        // Recorded first so that prepareDialog can reach it; a second dialog under the same tag
        // takes the first one's place in the map.
        dialogs.put(tag, dialog);
        dialog.show();
    }

    /** Whether text fields type with the launcher's own keyboard. */
    public static boolean customKeyboardEnabled() {
        // True when the option has never been stored.
        return PrefsEditor.prefs.getBoolean(R.string.pref_key__custom_keyboard_enabled, true);
    }

    /**
     * The two preference keys of a widget that an app can be bound to: whether one is, and its
     * package.
     */
    public static int[] bindingKeys(String widget) {
        // The first key is a boolean flag and the second the package string; widget names must
        // match exactly, case included.
        switch (widget) {
            case "BATTERY":
                return new int[]{R.string.pref_key__is_default_battery_changed, R.string.pref_key__default_battery_activity_pkg};
            case "CLOCK":
                return new int[]{R.string.pref_key__is_default_clock_changed, R.string.pref_key__default_clock_activity_pkg};
            case "CALENDER":
                return new int[]{R.string.pref_key__is_default_calender_changed, R.string.pref_key__default_calender_activity_pkg};
            case "WEATHER":
                return new int[]{R.string.pref_key__is_default_weather_changed, R.string.pref_key__default_weather_activity_pkg};
            default:
                return null;
        }
    }

    /**
     * Events of the widgets. BIND_VIEW lists the installed apps, and the one chosen is stored as the
     * app of the widget that key names.
     */
    public static void postEvent(String key, String event) {
        final int[] keys = bindingKeys(key);
        // Only BIND_VIEW on one of the four bindable widgets does anything.
        if (!"BIND_VIEW".equals(event) || keys == null) {
            return;
        }
        // The lambda keeps this list, so which still indexes the list the labels came from, even
        // if appList is replaced while the dialog is open.
        final List apps = Launcher.instance.appList;
        String[] labels = new String[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((AppEntry) apps.get(i)).label;
        }
        new AlertDialog.Builder(Launcher.instance)
                .setItems(labels, (dialog, which) -> {
                    // The flag is stored together with the package, and onWidgetClick checks the
                    // flag before it opens the app.
                    PrefsEditor.prefs.putBoolean(keys[0], true);
                    PrefsEditor.prefs.putString(keys[1], ((AppEntry) apps.get(which)).packageName);
                })
                .show();
    }

    /** A tap on a weather widget: opens the app bound to it, else reads the weather data again. */
    public static void onWidgetClick() {
        // Default false, so without a chosen app the tap reloads the data through
        // Launcher.viewUpdater.
        if (PrefsEditor.prefs.getBoolean(R.string.pref_key__is_default_weather_changed, false)) {
            openApp(PrefsEditor.prefs.getString(R.string.pref_key__default_weather_activity_pkg, ""));
        } else {
            Launcher.viewUpdater.refreshData();
        }
    }

    /**
     * The shortcut to the app at index of items, placed and drawn as cfg says, that launches the app
     * when its icon is tapped; empty when the list is shorter. Style 1, the side panels' square cells, gets the closed polygon of
     * CircularGaugeView; style 2, the dial's slots, the ring of arcs and ticks of DashedArcView.
     */
    public static View createAppIcon(List items, int index, ButtonConfig cfg, int style) {
        // Any style other than 1 gives a DashedArcView.
        BaseDialView icon = style == 1
                ? new CircularGaugeView(Launcher.instance, cfg)
                : new DashedArcView(Launcher.instance, cfg);
        // When index is past the end of the list, app stays null and the shortcut draws neither
        // icon nor label.
        if (index < items.size()) {
            icon.app = (AppEntry) items.get(index);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cfg.width, cfg.height);
        // null rules means the view is placed by x and y alone.
        if (cfg.rules != null) {
            for (int rule : cfg.rules) {
                lp.addRule(rule);
            }
        }
        icon.setLayoutParams(lp);
        // setX and setY move the view after layout, on top of any position the rules give.
        icon.setX(cfg.x);
        icon.setY(cfg.y);
        icon.setClickable(cfg.clickable);
        icon.setLongClickable(cfg.longClickable);
        // Centres the icon box across the width, using originX and originY as they stand after
        // construction: width 120 and originX 20 give padding 40 and a box 80 wide starting at x
        // 20, with its top at originY.
        icon.horizontalPadding = icon.originX * 2;
        icon.iconTop = icon.originY;
        icon.iconSize = cfg.width - icon.horizontalPadding;
        // A kind 0 listener, which launches icon.app when the icon is tapped.
        icon.listener = new ViewListener(icon, 0);
        icon.setOnTouchListener(new ButtonTouchHandler(Launcher.instance, icon, 0));
        return icon;
    }

    /** A round button: fill in fillHex at alpha 0x33, an outline of strokeWidth in strokeHex. */
    public static void applyColors(RelativeLayout view, String strokeHex, String fillHex, int strokeWidth) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // A fill alpha of 0x33 is about 20%; strokeHex gets no alpha, so the outline is drawn
        // opaque.
        background.setColor(Color.parseColor("#33" + fillHex));
        background.setStroke(strokeWidth, Color.parseColor("#" + strokeHex));
        view.setBackground(background);
    }
}

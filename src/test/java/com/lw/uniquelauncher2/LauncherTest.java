package com.lw.uniquelauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.clock.AnalogClockView;
import app.clock.BatteryView;
import app.clock.DateDialView;
import app.clock.DigitalClockView;
import app.clock.RingView;
import app.dial.CircularGaugeView;
import app.dial.DashedArcView;
import dialview.BaseDialView;
import launcher.widget.ThemeLayoutBuilder;
import model.AppEntry;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LauncherTest {

    /** Installs a launchable app through Robolectric's package manager. */
    static ComponentName install(String pkg, String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.RED));
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    static Launcher start() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        idle(400);
        return controller.get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static void longPress(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        idle(1000);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** Picks the item of the shown app list whose label is label. */
    static void choose(String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (label.contentEquals(items[i])) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError(label + " not listed");
    }

    static Intent nextStarted(Launcher launcher) {
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void homeScreenShowsWidgetsAndShortcutsOfTheAppsByLabel() throws Exception {
        for (int i = 0; i < 12; i++) {
            install("org.example.app" + i, "App " + (char) ('L' - i));
        }
        Launcher launcher = start();
        ThemeLayoutBuilder builder = launcher.themeBuilder;
        RingView ring = (RingView) builder.container.getChildAt(0);
        assertEquals("Apps", ring.label);
        AnalogClockView panel = builder.mainPanel;
        assertEquals("Settings", panel.settingsLabel);
        assertTrue(panel.getChildAt(0) instanceof BatteryView);
        assertTrue(panel.getChildAt(1) instanceof DateDialView);
        assertTrue(panel.getChildAt(2) instanceof DigitalClockView);
        assertEquals(View.INVISIBLE, ThemeLayoutBuilder.circleMenu.getVisibility());
        // dial slots hold apps 0 to 4, the panels 8 to 10 and 5 to 7, in label order
        assertEquals(5, ThemeLayoutBuilder.circleMenu.getChildCount());
        BaseDialView first = (BaseDialView) ThemeLayoutBuilder.circleMenu.getChildAt(0);
        assertTrue(first instanceof DashedArcView);
        assertEquals("App A", first.app.label);
        BaseDialView last = (BaseDialView) ((android.view.ViewGroup) panel.getChildAt(7)).getChildAt(2);
        assertTrue(last instanceof CircularGaugeView);
        assertEquals("App K", last.app.label);
    }

    @Test
    public void shortcutPastTheAppListIsEmpty() {
        start();
        BaseDialView slot = (BaseDialView) ThemeLayoutBuilder.circleMenu.getChildAt(4);
        assertNull(slot.app);
    }

    @Test
    public void batteryShowsLevelAndChargingAndTapOpensPowerUsage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ComponentName powerUsage = new ComponentName("org.example.settings", "org.example.settings.Power");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(powerUsage);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(powerUsage,
                new IntentFilter("android.intent.action.POWER_USAGE_SUMMARY"));
        Launcher launcher = start();
        BatteryView battery = Launcher.viewUpdater.batteryView;
        assertEquals(64, battery.level);
        assertTrue(battery.charging);
        // each battery broadcast reads the level again
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 30);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle(10);
        assertEquals(30, battery.level);
        assertFalse(battery.charging);

        // the middle band does nothing; the upper part opens the power usage screen
        tap(battery, battery.getWidth() / 2f, battery.getHeight() / 2f);
        assertNull(nextStarted(launcher));
        tap(battery, battery.getWidth() / 2f, battery.getHeight() / 5f);
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", nextStarted(launcher).getAction());

        // with no launcher running a refresh falls back to 50% and not charging
        Launcher.instance = null;
        battery.refreshBatteryState();
        assertEquals(50, battery.level);
        assertFalse(battery.charging);
    }

    @Test
    public void longPressBindsAnAppThatTheTapThenOpens() throws Exception {
        install("org.example.power", "Power");
        Launcher launcher = start();
        BatteryView battery = Launcher.viewUpdater.batteryView;
        longPress(battery, battery.getWidth() / 2f, battery.getHeight() / 5f);
        choose("Power");
        assertTrue(launcher.preferences.getBoolean(R.string.pref_key__is_default_battery_changed, false));
        assertEquals("org.example.power",
                launcher.preferences.getString(R.string.pref_key__default_battery_activity_pkg, ""));
        nextStarted(launcher);

        tap(battery, battery.getWidth() / 2f, battery.getHeight() / 5f);
        assertEquals("org.example.power", nextStarted(launcher).getComponent().getPackageName());
    }

    @Test
    public void clockShowsTheTimeAndTapOpensAlarms() throws Exception {
        ComponentName alarms = new ComponentName("org.example.clock", "org.example.clock.Alarms");
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(alarms);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(alarms,
                new IntentFilter("android.intent.action.SHOW_ALARMS"));
        Launcher launcher = start();
        DigitalClockView clock = Launcher.viewUpdater.clockView;
        assertTrue(clock.hourText.matches("\\d\\d"));
        assertTrue(clock.minuteText.matches("\\d\\d"));
        // a time tick reads the clock again, in the user's 12 or 24 hour format
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        clock.hourText = "";
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(10);
        assertTrue(clock.hourText.matches("0[1-9]|1[0-2]"));
        assertFalse(clock.amPmText.isEmpty());
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        clock.updateTime();
        assertTrue(clock.amPmText.isEmpty());

        tap(clock, clock.getWidth() / 2f, clock.getHeight() / 2f);
        assertEquals("android.intent.action.SHOW_ALARMS", nextStarted(launcher).getAction());
    }

    @Test
    public void dateDialTapOpensOneInstalledCalendar() throws Exception {
        install("com.samsung.android.calendar", "Calendar");
        install("com.xiaomi.calendar", "Calendar");
        Launcher launcher = start();
        DateDialView date = Launcher.viewUpdater.dateView;
        assertFalse(date.dayName.isEmpty());
        assertTrue(date.dateText.matches("\\d\\d \\p{Lu}\\p{L}+ \\d{4}"));

        tap(date, date.getWidth() / 2f, date.getHeight() / 3f);
        assertEquals("com.samsung.android.calendar", nextStarted(launcher).getComponent().getPackageName());
        assertNull(nextStarted(launcher));
    }

    @Test
    public void cornerShowsAndHidesTheCircleMenuAndTheScreenHidesIt() {
        Launcher launcher = start();
        View corner = launcher.themeBuilder.mainPanel.getChildAt(5);
        corner.performClick();
        assertEquals(View.VISIBLE, ThemeLayoutBuilder.circleMenu.getVisibility());
        corner.performClick();
        assertEquals(View.INVISIBLE, ThemeLayoutBuilder.circleMenu.getVisibility());
        corner.performClick();
        launcher.themeBuilder.container.performClick();
        assertEquals(View.INVISIBLE, ThemeLayoutBuilder.circleMenu.getVisibility());
    }

    @Test
    public void resumeGivesTheRegisteredViewsTheThemeAgain() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        RingView ring = (RingView) controller.get().themeBuilder.container.getChildAt(0);
        ring.colorHex = "123456";
        ThemeLayoutBuilder.circleMenu.colorHex = "123456";
        ring.label = "";
        controller.pause().resume();
        assertEquals("00FF00", ring.colorHex);
        assertEquals("00FF00", ThemeLayoutBuilder.circleMenu.colorHex);
        assertEquals("Apps", ring.label);
    }
}

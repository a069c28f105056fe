/*
 * Robolectric tests that start the launcher through the LauncherTest helpers and check its
 * three-page pager, its weather widgets and its settings dialog. Each test reaches views by type
 * with find or by child index, then drives them with clicks, taps or raw touch events. It then
 * checks the pager's current item, the text fields the widgets hold and the values written to
 * launcher.preferences. The weather helper only writes preferences, so a test must reload or tap a
 * widget before the new values show.
 */
package com.lw.uniquelauncher2;

import static com.lw.uniquelauncher2.LauncherTest.choose;
import static com.lw.uniquelauncher2.LauncherTest.idle;
import static com.lw.uniquelauncher2.LauncherTest.install;
import static com.lw.uniquelauncher2.LauncherTest.longPress;
import static com.lw.uniquelauncher2.LauncherTest.nextStarted;
import static com.lw.uniquelauncher2.LauncherTest.start;
import static com.lw.uniquelauncher2.LauncherTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PathMeasure;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.clock.ArcLabelView;
import app.clock.TemperatureGauge;
import app.clock.WeatherIconView;
import app.clock.WeatherTempView;
import app.launcher.pager.SettingsScreen;
import d6.IconPaddingPicker;
import dialview.BaseDialView;
import j7.ColorPickerView;
import launcher.widget.ThemeLayoutBuilder;
import p6.PageConfig;

/**
 * The qualifiers give 360x780 dp at xxhdpi (3x), so 1080x2340 px; pixel positions such as 540 are
 * mid-width. Native graphics mode makes the Canvas drawing below real rendering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerTest {

    /**
     * Collects root and all its descendants that are instances of type, depth-first in child
     * order, so get(0) is the first match in layout order; with no match the list is empty and a
     * later get(0) throws.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static View weatherPage(Launcher launcher) {
        // The weather page is pager item 0, to the left of the home item 1.
        return (View) launcher.pageViews.get(0);
    }

    /**
     * All three events share downTime t: down at (x0,y0), one move at the midpoint 20 ms later, up
     * at (x1,y1) at 40 ms; the 500 ms idle lets any page animation settle. Example:
     * (540,1400)→(540,600) puts the move at y=1000, an 800 px upward swipe.
     */
    static void fling(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
        idle(500);
    }

    /**
     * Stores only preferences; nothing redraws until a reload click or widget tap reads them.
     */
    static void weather(Launcher launcher, String unit, int current, int dayLow, int dayHigh, String first) {
        launcher.preferences.putString(R.string.pref_key__weather_unit, unit);
        launcher.preferences.putInt(R.string.pref_key__weather_current_temp, current);
        launcher.preferences.putInt(R.string.pref_key__weather_day_low, dayLow);
        launcher.preferences.putInt(R.string.pref_key__weather_day_high, dayHigh);
        launcher.preferences.putString(R.string.pref_key__weather_first_line, first);
    }

    @Test
    public void threePagesOpenOnHomeAndSwipingMoves() {
        Launcher launcher = start();
        assertEquals(3, launcher.viewPager.getAdapter().getCount());
        assertEquals(1, launcher.viewPager.getCurrentItem());
        assertTrue(find(weatherPage(launcher), WeatherIconView.class).size() == 1);
        assertNotNull(launcher.panelHolder);

        // A right-to-left drag at y=1200: with w=1080 the down is at x=972, eight moves step 108
        // px every 10 ms, and the up is at x=108, so home (1) advances to item 2.
        int w = launcher.screenWidth;
        long t = SystemClock.uptimeMillis();
        launcher.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 1200, 0));
        for (int i = 1; i <= 8; i++) {
            launcher.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), 1200, 0));
        }
        launcher.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, 1200, 0));
        idle(1000);
        assertEquals(2, launcher.viewPager.getCurrentItem());
    }

    @Test
    public void weatherPageShowsTheStoredDataAfterReload() {
        Launcher launcher = start();
        weather(launcher, "C", 21, 12, 18, "Sunny");
        View page = weatherPage(launcher);
        // The test treats the page's third child as the reload holder and its first child as the
        // reload trigger.
        RelativeLayout reloadHolder = (RelativeLayout) ((ViewGroup) page).getChildAt(2);
        reloadHolder.getChildAt(0).performClick();
        TemperatureGauge gauge = find(page, TemperatureGauge.class).get(0);
        WeatherTempView grid = find(page, WeatherTempView.class).get(0);
        assertEquals("21°C", gauge.mDisplayText);
        assertEquals("12-18°C", grid.lowHighLabel);
        assertEquals("Sunny", find(page, ArcLabelView.class).get(0).firstLine);
        assertEquals("Temperature", find(page, WeatherIconView.class).get(0).temperatureText);
        // each frame lays the temperature text on one fresh line
        WeatherIconView frame = find(page, WeatherIconView.class).get(0);
        // Drawing twice on one canvas: if textPath kept what the first draw added, it would hold a
        // second contour.
        Canvas canvas = new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888));
        frame.draw(canvas);
        frame.draw(canvas);
        // PathMeasure starts on the first contour, so nextContour() returning false means the path
        // holds exactly one.
        assertFalse(new PathMeasure(frame.textPath, false).nextContour());

        // The stored temperatures are converted for unit F: 20 → 20*9/5+32 = 68, 0 → 32 and 10 →
        // 50, giving "68°F" and "32-50°F".
        weather(launcher, "F", 20, 0, 10, "");
        reloadHolder.getChildAt(0).performClick();
        assertEquals("68°F", gauge.mDisplayText);
        assertEquals("32-50°F", grid.lowHighLabel);
    }

    @Test
    public void pageButtonsShowTheirPages() {
        Launcher launcher = start();
        ThemeLayoutBuilder builder = launcher.themeBuilder;
        // The last child of builder.container selects item 2, mainPanel child 3 selects item 0,
        // and the weather frame's last child returns to item 1; these indexes are what the test
        // relies on.
        builder.container.getChildAt(builder.container.getChildCount() - 1).performClick();
        assertEquals(2, launcher.viewPager.getCurrentItem());
        builder.mainPanel.getChildAt(3).performClick();
        assertEquals(0, launcher.viewPager.getCurrentItem());
        ViewGroup frame = find(weatherPage(launcher), WeatherIconView.class).get(0);
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // mainPanel child 4 selects item 2 and also leaves the header's search open.
        builder.mainPanel.getChildAt(4).performClick();
        assertEquals(2, launcher.viewPager.getCurrentItem());
        assertTrue(launcher.panelHolder.headerView.searchOpen);
    }

    @Test
    public void gesturesMoveBetweenPages() {
        Launcher launcher = start();
        View panel = launcher.themeBuilder.mainPanel;
        // On the home panel an upward fling goes to item 2 and a downward fling to item 0;
        // setCurrentItem(1, false) resets between them without animation.
        fling(panel, 540, 1400, 540, 600);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(1, false);
        fling(panel, 540, 600, 540, 1400);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        View frame = find(weatherPage(launcher), WeatherIconView.class).get(0);
        // A leftward fling on the weather frame moves from item 0 to item 1.
        fling(frame, 900, 600, 100, 600);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(0, false);
        // Two taps 100 ms apart at the same spot on the weather frame also move to item 1.
        tap(frame, 100, 600);
        idle(100);
        tap(frame, 100, 600);
        idle(500);
        assertEquals(1, launcher.viewPager.getCurrentItem());
    }

    @Test
    public void weatherWidgetTapReloadsOrOpensTheBoundApp() throws Exception {
        install("org.example.weather", "Weather app");
        Launcher launcher = start();
        TemperatureGauge gauge = find(weatherPage(launcher), TemperatureGauge.class).get(0);
        weather(launcher, "C", 7, 0, 0, "");
        // No weather app is bound yet, so the tap reloads the stored reading instead of launching
        // anything.
        tap(gauge, 10, 10);
        assertEquals("7°C", gauge.mDisplayText);
        // so does a tap on the middle column of the min/max grid
        WeatherTempView grid = find(weatherPage(launcher), WeatherTempView.class).get(0);
        weather(launcher, "C", 7, 3, 9, "");
        // halfWidth on the x axis and half the height on the y axis put the tap in the grid's
        // middle column.
        tap(grid, grid.halfWidth, grid.getHeight() / 2f);
        assertEquals("3-9°C", grid.lowHighLabel);

        // A long press offers an app chooser; picking the installed app stores its package and
        // starts it, and nextStarted consumes that start.
        longPress(gauge, 10, 10);
        choose("Weather app");
        nextStarted(launcher);
        assertEquals("org.example.weather",
                launcher.preferences.getString(R.string.pref_key__default_weather_activity_pkg, ""));
        // Once bound, a tap starts the stored package instead of reloading.
        tap(gauge, 10, 10);
        assertEquals("org.example.weather", nextStarted(launcher).getComponent().getPackageName());
    }

    @Test
    public void settingsStoreTextSizeAndShowTheApps() throws Exception {
        install("org.example.alpha", "Alpha");
        Launcher launcher = start();
        // mainPanel child 6 opens the settings dialog, fetched as the latest shown dialog.
        launcher.themeBuilder.mainPanel.getChildAt(6).performClick();
        idle(100);
        SettingsScreen settings = (SettingsScreen) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        List<RadioButton> radios = find(settings.pager, RadioButton.class);
        android.widget.TextView sample = null;
        // Keeps the last TextView whose text equals the sample string; if none matches, sample
        // stays null and getTextSize throws.
        for (android.widget.TextView text : find(settings.pager, android.widget.TextView.class)) {
            if (text.getText().toString().equals(launcher.getString(R.string.sample_text))) {
                sample = text;
            }
        }
        float before = sample.getTextSize();
        // Checking radio 2 stores 2, enlarges the sample text and clears the other radios; radio 1
        // then stores 1.
        radios.get(2).setChecked(true);
        assertTrue(sample.getTextSize() > before);
        assertEquals(2, launcher.preferences.getInt(R.string.pref_key__text_size, -1));
        assertTrue(radios.get(0).isChecked() == false && radios.get(1).isChecked() == false);
        radios.get(1).setChecked(true);
        assertEquals(1, launcher.preferences.getInt(R.string.pref_key__text_size, -1));
        // After buttons[0] the radios are found again, and radio 1 is checked from the stored
        // value.
        settings.buttons[0].performClick();
        idle(100);
        assertTrue(find(settings.pager, RadioButton.class).get(1).isChecked());

        // buttons[2] shows an app list; clicking its first row starts org.example.alpha.
        settings.buttons[2].performClick();
        idle(100);
        RecyclerView list = find(settings.pager, RecyclerView.class).get(0);
        list.getChildAt(0).performClick();
        assertEquals("org.example.alpha", nextStarted(launcher).getComponent().getPackageName());
    }

    @Test
    public void iconColourAndPaddingAreStoredAndDrawn() throws Exception {
        install("org.example.alpha", "Alpha");
        Launcher launcher = start();
        // Built and shown directly instead of through the main panel; buttons[3] opens the page
        // holding the colour and padding pickers.
        SettingsScreen settings = new SettingsScreen(launcher);
        settings.show();
        settings.buttons[3].performClick();
        idle(100);
        ColorPickerView picker = find(settings.pager, ColorPickerView.class).get(0);
        // cellSize + gap is the pitch of one cell, so x = 1.5 pitches and y = half a pitch is the
        // middle of the second cell in the first row.
        float cell = picker.cellSize + picker.gap;
        tap(picker, cell * 1.5f, cell / 2);
        assertEquals("FF5252", launcher.preferences.getString(R.string.pref_key__icon_color, ""));

        IconPaddingPicker padding = find(settings.pager, IconPaddingPicker.class).get(0);
        // A tap at the picker's centre sets value, which is stored unchanged and is above zero.
        tap(padding, padding.getWidth() / 2f, padding.getHeight() / 2f);
        int stored = launcher.preferences.getInt(R.string.pref_key__icon_padding, -1);
        assertEquals(padding.value, stored);
        assertTrue(stored > 0);

        BaseDialView shortcut = (BaseDialView) ThemeLayoutBuilder.circleMenu.getChildAt(0);
        shortcut.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertNotNull(shortcut.icon.getColorFilter());
        // The icon's left edge is half the horizontal padding plus iconSize*stored/100 in integer
        // arithmetic; e.g. iconSize 120 and padding 10 give an inset of 12.
        int inset = shortcut.iconSize * stored / 100;
        assertEquals(shortcut.horizontalPadding / 2 + inset, shortcut.icon.getBounds().left);
    }
}

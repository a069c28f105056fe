/*
 * Creates the launcher activity that everything else finds through the static instance. onCreate
 * measures the screen into the unit sizes views draw with and loads the launchable apps. It also
 * reads the list type preference, builds the theme layout builder and sets a ViewPager as the
 * content. The static ViewUpdater is registered for clock and battery broadcasts until onDestroy,
 * and the theme is pushed to registered views on every resume. performGesture turns gesture
 * numbers into pager moves.
 */
package com.lw.uniquelauncher2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.launcher.pager.LauncherPagerAdapter;
import common.AppSettings;
import common.AppTheme;
import common.IconStyle;
import common.PrefsEditor;
import drawer.PanelHolder;
import launcher.widget.ThemeLayoutBuilder;
import model.AppEntry;
import music.MusicHolder;
import music.MusicPlayerView;

/**
 * The home screen. instance is the running launcher, which the views read their sizes, theme
 * and apps from.
 */
public class Launcher extends Activity {
    public static Launcher instance;
    public static ViewUpdater viewUpdater;

    public int screenWidth;
    public int screenHeight;
    /** A thirtieth of the screen width. */
    public int unitSize;
    /** The installed apps that can be launched, by label. */
    public List appList;
    /** "GRID_TYPE" or "LIST_TYPE": how the drawer shows the apps. */
    public String appListType;
    public PrefsEditor preferences;
    public ThemeLayoutBuilder themeBuilder;
    /** The pages: weather, home screen and app drawer with this theme. */
    public ViewPager viewPager;
    public ArrayList pageViews = new ArrayList();
    public int lastPageIndex;
    /** The dock's height, its sliding panel and the all-apps layout it slides up, on a theme that has a dock. */
    public int dockHeight;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    /** The app drawer. */
    public PanelHolder panelHolder;
    private Typeface themeTypeface;
    private IconStyle iconStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // instance is set before super.onCreate so views built during creation can already read
        // sizes and the theme from it.
        instance = this;
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Integer division: a 1080 px wide screen gives unitSize 36, and a 1920 px tall screen
        // gives dockHeight 192.
        unitSize = screenWidth / 30;
        dockHeight = screenHeight / 10;
        appList = loadApps();
        preferences = new PrefsEditor(this);
        // The drawer shows the grid until a list type has been saved.
        appListType = preferences.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        // AppSettings is built only after the preferences and the sorted app list exist, because
        // it takes both.
        new AppSettings(preferences, appList);
        viewUpdater = new ViewUpdater();
        // themeBuilder must exist before the adapter and the getters below, since getThemeColor,
        // getThemeTypeface and the home page index all read it.
        themeBuilder = new ThemeLayoutBuilder(this, this, preferences);
        themeBuilder.musicHolder = new MusicHolder();
        themeBuilder.musicHolder.player = new MusicPlayerView(this);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new LauncherPagerAdapter(this));
        // Passing false jumps to the home page with no scroll animation at startup.
        viewPager.setCurrentItem(themeBuilder.homePage, false);
        setContentView(viewPager);
        // Registration comes last, once the pager and its views exist for the receiver to update.
        registerReceiver(viewUpdater, ViewUpdater.filter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so views pick up the current colour and typeface each time the
        // launcher returns to the front.
        viewUpdater.applyTheme(getThemeColor(), getThemeTypeface());
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, before the activity is torn down.
        unregisterReceiver(viewUpdater);
        super.onDestroy();
    }

    /** The launchable apps, sorted by label. */
    public List loadApps() {
        PackageManager pm = getPackageManager();
        // ACTION_MAIN with CATEGORY_LAUNCHER finds every activity with a launcher entry, so an app
        // with two such activities gives two entries.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppEntry> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            apps.add(new AppEntry(info.activityInfo.packageName, info.activityInfo.name,
                    String.valueOf(info.loadLabel(pm))));
        }
        // The sort ignores case, so "apple" comes before "Banana".
        apps.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
        return apps;
    }

    public String getAppListType() {
        return appListType;
    }

    public String getThemeColor() {
        return themeBuilder.accentColor;
    }

    public Typeface getThemeTypeface() {
        // The font is loaded from assets on the first call and cached, so later changes to
        // themeBuilder.fontPath are not picked up.
        if (themeTypeface == null) {
            themeTypeface = Typeface.createFromAsset(getAssets(), themeBuilder.fontPath);
        }
        return themeTypeface;
    }

    public IconStyle getIconStyle() {
        if (iconStyle == null) {
            // Built once from the saved padding (default 0) and icon colour (null when unset);
            // later preference changes are not reflected in the cached style.
            iconStyle = new IconStyle(IconStyle.PALETTE, preferences.getInt(R.string.pref_key__icon_padding, 0));
            iconStyle.iconColor = preferences.getString(R.string.pref_key__icon_color, null);
        }
        return iconStyle;
    }

    /**
     * 1 swipe up shows the drawer, 2 swipe down the weather page, 3 swipe left the next page,
     * 4 swipe right the previous page, 5 double tap the home screen.
     */
    public void performGesture(int gesture) {
        switch (gesture) {
            case 1:
                viewPager.setCurrentItem(themeBuilder.drawerPage);
                break;
            case 2:
                viewPager.setCurrentItem(0);
                break;
            case 3:
                // ViewPager clamps an index past either end, so swiping left on the last page or
                // right on the first stays in place.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case 4:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            // Gesture 5 and any other number go to the home page.
            default:
                viewPager.setCurrentItem(themeBuilder.homePage);
                break;
        }
    }

    /** A long press on a weather widget: binds an app to it. */
    public static void bindView() {
        AppTheme.postEvent("WEATHER", "BIND_VIEW");
    }
}

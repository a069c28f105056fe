/*
 * Runs the action for one kind of click, reading Launcher.instance at click time. Page moves go
 * through launcher.viewPager, using the builder's drawerPage and homePage indices. The circle menu
 * is the static ThemeLayoutBuilder.circleMenu. Kinds 4 and 7, and any kind not listed, fall to the
 * default branch and open SettingsScreen.
 */
package launcher.widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lw.uniquelauncher2.Launcher;

import app.launcher.pager.SettingsScreen;
import app.widgets.DrawerHeaderView;

/**
 * Clicks on the launcher's pages, by kind. Home screen: 0 more apps shows the drawer, 1 the
 * weather button the weather page, 2 search the drawer with its search open, 3 the bottom-left
 * corner shows or hides the circle menu, 4 the title banner opens the settings, 5 the empty screen
 * hides the circle menu. Weather page: 6 reload reads the weather data again, 7 settings, 8 home.
 */
public final class ClickListener implements View.OnClickListener {
    public final ThemeLayoutBuilder builder;
    public final int kind;

    public ClickListener(ThemeLayoutBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Launcher launcher = Launcher.instance;
        switch (kind) {
            case 0:
                launcher.viewPager.setCurrentItem(builder.drawerPage);
                break;
            case 1:
                launcher.viewPager.setCurrentItem(0);
                break;
            case 2:
                launcher.viewPager.setCurrentItem(builder.drawerPage);
                // launcher.panelHolder must already be built, or this dereference fails.
                DrawerHeaderView header = launcher.panelHolder.headerView;
                // The check keeps a tap from being sent to the header when its search is already
                // open.
                if (!header.searchOpen) {
                    // the header's own touch handler opens the search
                    long now = SystemClock.uptimeMillis();
                    // Both events use the centre of searchRect, the same time and the same point,
                    // so the pair reads as a tap with no movement.
                    float x = header.searchRect.centerX();
                    float y = header.searchRect.centerY();
                    header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                }
                break;
            case 3:
                // This toggles between VISIBLE and INVISIBLE; INVISIBLE keeps the menu's layout
                // space.
                ThemeLayoutBuilder.circleMenu.setVisibility(
                        ThemeLayoutBuilder.circleMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                break;
            case 5:
                ThemeLayoutBuilder.circleMenu.setVisibility(View.INVISIBLE);
                break;
            case 6:
                Launcher.viewUpdater.refreshData();
                break;
            case 8:
                launcher.viewPager.setCurrentItem(builder.homePage);
                break;
            default:
                new SettingsScreen(launcher).show();
                break;
        }
    }
}

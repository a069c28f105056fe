package com.lw.uniquelauncher2;

import static com.lw.uniquelauncher2.LauncherTest.idle;
import static com.lw.uniquelauncher2.LauncherTest.install;
import static com.lw.uniquelauncher2.LauncherTest.longPress;
import static com.lw.uniquelauncher2.LauncherTest.nextStarted;
import static com.lw.uniquelauncher2.LauncherTest.start;
import static com.lw.uniquelauncher2.LauncherTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.widgets.AlphabetSidebar;
import app.widgets.DrawerHeaderView;
import appgrid.GridListView;
import applist.AppListView;
import com.lw.uniquelauncher2.customkeyboard.CustomKeyboardView2;
import dialview.BaseDialView;
import drawer.PanelHolder;
import launcher.widget.ThemeLayoutBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    /** The drawer as the pager builds it, on a page of the running launcher. */
    static PanelHolder drawer(Launcher launcher) {
        RelativeLayout page = new RelativeLayout(launcher);
        ((ViewGroup) launcher.findViewById(android.R.id.content)).addView(page,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        launcher.panelHolder = new PanelHolder(page);
        idle(100);
        return launcher.panelHolder;
    }

    static void tapCell(DrawerHeaderView header, RectF cell) {
        tap(header, cell.centerX(), cell.centerY());
        idle(100);
    }

    @Test
    public void drawerShowsTheAppsBySectionAsGridOrList() throws Exception {
        install("org.example.beta", "Beta");
        install("org.example.apple", "apple");
        install("org.example.alpha", "Alpha");
        Launcher launcher = start();
        PanelHolder panel = drawer(launcher);
        assertEquals(Arrays.asList("A", "B", "L"), panel.adapter.letters);
        GridListView grid = (GridListView) panel.recyclerView.getChildAt(0);
        assertEquals(2, grid.apps.size());

        tapCell(panel.headerView, panel.headerView.listRect);
        assertEquals("LIST_TYPE", launcher.preferences.getString(R.string.pref_key__selected_app_list_type, ""));
        assertTrue(panel.recyclerView.getChildAt(1) instanceof AppListView);
    }

    @Test
    public void tapLaunchesAndLongPressOffersTheAppsDialog() throws Exception {
        install("org.example.alpha", "Alpha");
        install("org.example.beta", "Beta");
        Launcher launcher = start();
        launcher.appListType = "LIST_TYPE";
        PanelHolder panel = drawer(launcher);
        AppListView list = (AppListView) panel.recyclerView.getChildAt(1);
        tap(list, 50, list.rowHeight / 2f);
        assertEquals("org.example.beta", nextStarted(launcher).getComponent().getPackageName());

        longPress(list, 50, list.rowHeight / 2f);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Beta", shadowOf(dialog).getTitle());
        assertNull(nextStarted(launcher));
        shadowOf(dialog).clickOnItem(1);
        Intent info = nextStarted(launcher);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:org.example.beta", info.getDataString());

        launcher.appListType = "GRID_TYPE";
        panel.reloadLayout();
        idle(100);
        GridListView grid = (GridListView) panel.recyclerView.getChildAt(0);
        tap(grid, grid.getWidth() / 8f, grid.cellHeight / 2f);
        assertEquals("org.example.alpha", nextStarted(launcher).getComponent().getPackageName());
    }

    @Test
    public void searchFiltersWithTheLaunchersKeyboardAndCloseRestores() throws Exception {
        install("org.example.alpha", "Alpha");
        install("org.example.beta", "Beta");
        install("org.example.gamma", "Gamma");
        Launcher launcher = start();
        PanelHolder panel = drawer(launcher);
        DrawerHeaderView header = panel.headerView;
        tapCell(header, header.searchRect);
        assertTrue(header.searchOpen);
        View keyboard = ((ViewGroup) launcher.findViewById(android.R.id.content))
                .getChildAt(((ViewGroup) launcher.findViewById(android.R.id.content)).getChildCount() - 1);
        assertTrue(keyboard instanceof CustomKeyboardView2);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        for (Keyboard.Key key : ((CustomKeyboardView2) keyboard).getKeyboard().getKeys()) {
            if (key.codes[0] == 'm') {
                tap(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
                tap(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
            }
        }
        assertEquals("mm", header.searchField.getText().toString());
        assertEquals(Arrays.asList("G"), panel.adapter.letters);

        tapCell(header, header.clearRect);
        assertEquals(4, panel.adapter.letters.size());
        header.searchField.setText("be");
        assertEquals(Arrays.asList("B"), panel.adapter.letters);
        tapCell(header, header.closeRect);
        assertFalse(header.searchOpen);
        assertEquals(4, panel.adapter.letters.size());
        assertEquals(View.VISIBLE, panel.headerBar.getVisibility());
    }

    @Test
    public void searchUsesTheSystemKeyboardWhenForced() throws Exception {
        Launcher launcher = start();
        launcher.preferences.putBoolean(R.string.pref_key__system_keyboard_forced, true);
        PanelHolder panel = drawer(launcher);
        ViewGroup content = launcher.findViewById(android.R.id.content);
        int children = content.getChildCount();
        tapCell(panel.headerView, panel.headerView.searchRect);
        assertTrue(panel.headerView.searchOpen);
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void reloadShowsNewlyInstalledApps() throws Exception {
        install("org.example.alpha", "Alpha");
        Launcher launcher = start();
        PanelHolder panel = drawer(launcher);
        install("org.example.zeta", "Zeta");
        tapCell(panel.headerView, panel.headerView.refreshRect);
        assertEquals(Arrays.asList("A", "L", "Z"), panel.adapter.letters);
        assertEquals(View.GONE, panel.progressView.getVisibility());
    }

    @Test
    public void sidebarScrollsTheDrawerToTheLetterTouched() throws Exception {
        for (char c = 'A'; c <= 'Z'; c++) {
            install("org.example.app" + c, c + "pp");
        }
        Launcher launcher = start();
        PanelHolder panel = drawer(launcher);
        AlphabetSidebar sidebar = panel.sidebar;
        sidebar.draw(new Canvas(Bitmap.createBitmap(sidebar.getWidth(), sidebar.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = sidebar.getWidth() - sidebar.marginRight / 2f;
        float y = sidebar.scrollOffset + sidebar.sectionHeight * 10.5f;
        LauncherTest.touch(sidebar, android.view.MotionEvent.ACTION_DOWN, x, y);
        assertTrue(sidebar.bubbleVisible);
        assertEquals("K", sidebar.currentSection);
        idle(100);
        assertEquals(10, panel.layoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void homeShortcutTapLaunchesItsApp() throws Exception {
        install("org.example.alpha", "Alpha");
        Launcher launcher = start();
        BaseDialView shortcut = (BaseDialView) ThemeLayoutBuilder.circleMenu.getChildAt(0);
        float center = shortcut.horizontalPadding / 2f + shortcut.iconSize / 2f;
        tap(shortcut, center, shortcut.iconTop + shortcut.iconSize / 2f);
        assertEquals("org.example.alpha", nextStarted(launcher).getComponent().getPackageName());
    }
}

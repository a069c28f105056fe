/*
 * Builds a full-screen settings dialog from code: four equally wide buttons above a pager that
 * fills the remaining height. Pressing a button replaces the pager's adapter with a newly built
 * one for that button's group, so each press rebuilds its pages from fresh state. The dialog opens
 * on group 0.
 */
package app.launcher.pager;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

/**
 * The launcher's settings: a row of buttons that each show one group of settings pages in the
 * pager below: text size, dock pages, app list and icon style.
 */
public final class SettingsScreen extends Dialog {
    public final ViewPager pager;
    public final Button[] buttons = new Button[4];

    public SettingsScreen(Launcher launcher) {
        super(launcher, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(launcher);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(launcher);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(launcher);
        // The pager gets a generated id of its own, because view state saving keys on view ids.
        pager.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the pager take all height the button row leaves.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        int[] labels = {R.string.text_size, R.string.dock, R.string.app_list, R.string.icon_style};
        for (int i = 0; i < buttons.length; i++) {
            // group is copied into a final local so each click lambda keeps its own index.
            final int group = i;
            buttons[i] = new Button(launcher);
            buttons[i].setText(labels[i]);
            buttons[i].setOnClickListener(v -> pager.setAdapter(adapter(launcher, group)));
            // Width 0 with weight 1 gives each of the four buttons a quarter of the row.
            row.addView(buttons[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(root);
        pager.setAdapter(adapter(launcher, 0));
    }

    /**
     * Groups 0 and 1 both use a new p6.HomePagerState and differ only in the extra 0 argument.
     * Group 2 uses s6.AppListState. Every other value, including 3, falls to
     * s6.AppListPageBuilder.
     */
    public static PagerAdapter adapter(Launcher launcher, int group) {
        switch (group) {
            case 0:
                return new LauncherPagerAdapter(new p6.HomePagerState());
            case 1:
                return new LauncherPagerAdapter(new p6.HomePagerState(), 0);
            case 2:
                return new LauncherPagerAdapter(new s6.AppListState(launcher), 0);
            default:
                return new LauncherPagerAdapter(new s6.AppListPageBuilder(launcher), 0);
        }
    }
}

package s6;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

import java.util.ArrayList;
import java.util.List;

import common.AppTheme;
import j7.AppGridView;
import common.ViewListener;

/**
 * Owner of the app list pager: the installed apps, shown as a list on one page and as a grid on
 * the other, with the controls that page the grid.
 */
public final class AppListState {
    public final Launcher launcher;
    /** The installed apps, by label. */
    public final List appItems;
    /** Launches the app tapped in the list. */
    public final ViewListener appListener;
    /** The apps of the grid. */
    public final List gridItems;
    public final int screenWidth;
    public final ArrayList pages = new ArrayList();
    public LinearLayout gridContainer;
    public AppGridView gridView;

    public AppListState(Launcher launcher) {
        this.launcher = launcher;
        this.appItems = launcher.appList;
        this.appListener = new ViewListener(this, 0);
        this.gridItems = launcher.appList;
        this.screenWidth = launcher.screenWidth;
    }

    /**
     * Previous and next buttons that page the grid; invisible when the grid shows all the apps.
     */
    public final View createControls() {
        LinearLayout controls = new LinearLayout(launcher);
        controls.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView previous = createButton(R.string.previous_page);
        previous.setOnClickListener(view -> gridView.showPage(gridView.page - 1));
        controls.addView(previous);
        TextView next = createButton(R.string.next_page);
        next.setOnClickListener(view -> gridView.showPage(gridView.page + 1));
        controls.addView(next);
        controls.setVisibility(gridView.pageCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        return controls;
    }

    private TextView createButton(int textId) {
        TextView button = new TextView(launcher);
        button.setText(launcher.getString(textId));
        AppTheme.applyTextStyle(button, 16, 1, launcher.themeBuilder.textColor, launcher.getThemeTypeface(), 0);
        int pad = launcher.unitSize;
        button.setPadding(pad * 2, pad, pad * 2, pad);
        return button;
    }
}

/*
 * Builds the drawer inside a RelativeLayout page, in this order: a header of screen width and six
 * units' height, holding a title and a hidden search underline; then the RecyclerView and the
 * sidebar, both placed below the header; then a hidden progress bar in the centre. Every size is
 * derived from launcher.unitSize. SectionAdapter groups appList into rows and feeds the section
 * letters to the sidebar, and one ViewListener serves both grid taps and the sidebar. The order
 * matters: the header needs its id before the BELOW rules use it, and the sidebar must exist
 * before adapter.setItems runs.
 */
package drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;
import com.lw.uniquelauncher2.utils.WrapContentGridLayoutManager;

import java.util.List;

import app.widgets.AlphabetSidebar;
import app.widgets.ButtonTouchHandler;
import app.widgets.DrawerHeaderView;
import common.AppSettings;
import common.ViewListener;

/**
 * The app drawer, built in the page it is given: a header with the search, grid, list and reload
 * buttons, the apps by section, and the alphabet sidebar on the right.
 */
public final class PanelHolder {
    public final DrawerHeaderView headerView;
    /** The header's title, hidden while searching. */
    public final View headerBar;
    /** The line under the search field, shown while searching. */
    public final View searchBar;
    public final View progressView;
    public final RecyclerView recyclerView;
    public final WrapContentGridLayoutManager layoutManager;
    public final SectionAdapter adapter;
    public final AlphabetSidebar sidebar;
    /** Launches the apps tapped in the grid, and leads the sidebar to this drawer. */
    public final ViewListener appListener;
    /** The apps the drawer shows, or searches while a search is open. */
    public List appList;

    public PanelHolder(RelativeLayout page) {
        Launcher launcher = Launcher.instance;
        Context context = page.getContext();
        int unit = launcher.unitSize;
        // For example, a unit of 10 px gives a 60 px header.
        int headerHeight = unit * 6;
        // appList starts as the shared AppSettings list. SearchWatcher always filters this full
        // list and hands only its matches to the adapter, so appList itself is not narrowed by a
        // search.
        appList = AppSettings.getInstance().apps;
        appListener = new ViewListener(this, 0);

        headerView = new DrawerHeaderView(context, launcher.screenWidth, headerHeight);
        // The generated id is what the RecyclerView and sidebar BELOW rules anchor to; without an
        // id those rules cannot place them under the header.
        headerView.setId(View.generateViewId());
        // Lets the header reach back to this panel.
        headerView.listener = new HeaderCallbacks(this);
        headerView.listType = launcher.getAppListType();
        headerView.setOnTouchListener(new ButtonTouchHandler(context, headerView, 1));
        page.addView(headerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight));

        TextView title = new TextView(context);
        title.setText(R.string.apps);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setTypeface(launcher.getThemeTypeface());
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(unit, 0, 0, 0);
        headerBar = title;
        headerView.addView(title, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        searchBar = new View(context);
        // The theme colour has no '#', so one is prefixed for Color.parseColor, which throws
        // IllegalArgumentException on a malformed string.
        searchBar.setBackgroundColor(Color.parseColor("#" + launcher.getThemeColor()));
        searchBar.setVisibility(View.INVISIBLE);
        // The underline runs from the header's left edge to the clear button's left edge and is a
        // quarter unit tall; with integer division, a unit of 10 gives 2 px. clearRect.left is
        // read once, here, so a later change to it does not resize the underline.
        RelativeLayout.LayoutParams searchBarLp = new RelativeLayout.LayoutParams((int) headerView.clearRect.left, unit / 4);
        searchBarLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        headerView.addView(searchBar, searchBarLp);

        RelativeLayout.LayoutParams belowHeader = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        belowHeader.addRule(RelativeLayout.BELOW, headerView.getId());
        // A span count of 1 makes each section row take the full width; each row view lays out its
        // own apps.
        layoutManager = new WrapContentGridLayoutManager(1);
        adapter = new SectionAdapter(this);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The sidebar is added after the list and shares its area below the header, so it draws
        // over the list's right side; this padding is two units, e.g. 20 px at a unit of 10.
        recyclerView.setPadding(0, 0, unit * 2, 0);
        page.addView(recyclerView, belowHeader);

        sidebar = new AlphabetSidebar(context);
        sidebar.sectionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        sidebar.sectionPaint.setColor(Color.WHITE);
        // Section letters are 1.5 units tall and the bubble text 3 units.
        sidebar.sectionPaint.setTextSize(unit * 3 / 2f);
        sidebar.bubblePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        sidebar.bubblePaint.setColor(Color.BLACK);
        sidebar.bubblePaint.setTextSize(unit * 3);
        sidebar.bubblePaint.setTextAlign(Paint.Align.CENTER);
        sidebar.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sidebar.sectionBounds = new Rect();
        sidebar.sidebarBounds = new Rect();
        sidebar.bubblePath = new Path();
        sidebar.bubbleRect = new RectF();
        sidebar.marginRight = unit * 2;
        sidebar.lastSection = "";
        sidebar.setOnAllAppsAlphabetListener(appListener);
        // The sidebar handles its own touches.
        sidebar.setOnTouchListener(sidebar);
        RelativeLayout.LayoutParams sidebarLp = new RelativeLayout.LayoutParams(unit * 9, RelativeLayout.LayoutParams.MATCH_PARENT);
        sidebarLp.addRule(RelativeLayout.BELOW, headerView.getId());
        sidebarLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Because it is added after the RecyclerView, the sidebar gets touches first where the two
        // overlap.
        page.addView(sidebar, sidebarLp);

        progressView = new ProgressBar(context);
        // The progress bar starts GONE and is centred, six units square, and added last so it
        // draws above everything else.
        progressView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams progressLp = new RelativeLayout.LayoutParams(unit * 6, unit * 6);
        progressLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        page.addView(progressView, progressLp);

        // This must stay after the sidebar is built, because setItems calls
        // panel.sidebar.setAlphabetList; run earlier, the final field would still be null.
        adapter.setItems(appList);
    }

    /** Shows the apps again as the launcher's app list type says. */
    public void reloadLayout() {
        // Sections are not regrouped here. Because SectionAdapter.getItemViewType reads the
        // launcher's list type on every call, rebound rows pick up the current list or grid type.
        adapter.notifyDataSetChanged();
    }
}

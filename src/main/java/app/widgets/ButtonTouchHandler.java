/*
 * Turns touch events on one target view into launches, dialogs and drawer actions. Each down event
 * stores its point on the target view. On the matching up, the stored point and the up point go to
 * AppTheme.isClick. If that accepts the touch, the shortcut and header branches hit-test the
 * stored down point against their regions, and the list and grid branches look up the touched row.
 * handleLongPress marks list and grid views so the next up passes that flag to isClick, and it
 * opens the app dialog for the touched row.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;
import com.lw.uniquelauncher2.customkeyboard.CustomKeyboard;

import appgrid.GridListView;
import applist.AppListView;
import collections.ListUtils;
import common.AppSettings;
import common.AppTheme;
import common.InputConfig;
import common.LaunchRequest;
import common.ViewListener;
import dialogs.DialogBuilder;
import drawer.HeaderCallbacks;
import drawer.PanelHolder;
import drawer.SearchWatcher;
import dialview.BaseDialView;
import model.AppEntry;

/**
 * One handler serves four views, picked by type: 0 BaseDialView (a shortcut), 1 DrawerHeaderView, 2 AppListView,
 * and anything else GridListView. targetView is cast to that class, so a mismatched view throws
 * ClassCastException.
 */
public final class ButtonTouchHandler extends drawer.BaseTouchHandler {
    /**
     * Selects the branch in both handlers and cannot change after construction.
     */
    public final int type;
    public final View targetView;

    public ButtonTouchHandler(Context context, View view, int type) {
        super(context, 0);
        this.type = type;
        this.targetView = view;
    }

    /**
     * Here type 3 is the grid case and any other type does nothing, whereas onTouchEvent sends
     * every type above 2 to the grid branch.
     */
    @Override
    public final void handleLongPress() {
        AppEntry app = null;
        int type = this.type;
        View view = this.targetView;
        switch (type) {
            case 2: {
                AppListView listView = (AppListView) view;
                // The flag is set before the lookup, so the next up event passes true to isClick
                // even when no row was hit.
                listView.longPressed = true;
                int index = AppListView.touchedIndex(listView);
                // Indexes outside the apps list, such as a negative result, leave app null, and no
                // dialog is shown.
                if (index >= 0 && index < listView.apps.size()) {
                    app = (AppEntry) listView.apps.get(index);
                }
                if (app != null) {
                    // prepareDialog is called before showDialog. The dialog is built from the
                    // entry's package, activity and label and shown under the tag APP_LIST_DIALOG.
                    AppTheme.prepareDialog();
                    AppTheme.showDialog(new DialogBuilder(1).create(app.packageName, app.activityName, app.label),
                            "APP_LIST_DIALOG");
                }
                return;
            }
            case 3: {
                GridListView gridView = (GridListView) view;
                // Same steps as the list case, for the grid's rows.
                gridView.longPressed = true;
                int index = GridListView.touchedIndex(gridView);
                if (index >= 0 && index < gridView.apps.size()) {
                    app = (AppEntry) gridView.apps.get(index);
                }
                if (app != null) {
                    AppTheme.prepareDialog();
                    AppTheme.showDialog(new DialogBuilder(1).create(app.packageName, app.activityName, app.label),
                            "APP_LIST_DIALOG");
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Each branch reads getAction once, stores the point on down and acts only on up.
     */
    @Override
    public final void onTouchEvent(MotionEvent event) {
        int type = this.type;
        AppEntry app = null;
        View view = this.targetView;
        switch (type) {
            // Actions other than down and up, such as moves and cancels, are ignored in every
            // branch.
            case 0: {
                int action = event.getAction();
                // Shortcut icon: an up accepted by isClick launches the icon's app only when the
                // stored down point lay inside the icon square.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = event.getX();
                        float y = event.getY();
                        BaseDialView iconView = (BaseDialView) view;
                        // The long-press argument is false here and in the header branch, unlike
                        // the list and grid branches.
                        if (AppTheme.isClick(iconView.downX, x, iconView.downY, y, false, false)) {
                            float downX = iconView.downX;
                            // The icon square spans x from horizontalPadding/2 to that plus
                            // iconSize and y from iconTop to iconTop plus iconSize, with strict
                            // bounds: padding 20 and size 64 accept x strictly between 10 and 74.
                            int left = iconView.horizontalPadding / 2;
                            if (downX > left) {
                                int iconSize = iconView.iconSize;
                                if (downX < left + iconSize) {
                                    float downY = iconView.downY;
                                    int top = iconView.iconTop;
                                    if (downY > top && downY < top + iconSize) {
                                        app = iconView.app;
                                    }
                                }
                            }
                            // A down point outside the square leaves app null and the up does
                            // nothing; otherwise the launch goes through the icon's listener as a
                            // ViewListener.
                            if (app != null) {
                                ((ViewListener) iconView.listener).launch(app);
                            }
                        }
                    }
                } else {
                    BaseDialView iconView = (BaseDialView) view;
                    iconView.downX = event.getX();
                    iconView.downY = event.getY();
                }
                return;
            }
            case 1: {
                int action = event.getAction();
                // Header bar: the stored down point is tested against the header's rectangles in a
                // fixed order, and the first match acts.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = event.getX();
                        float y = event.getY();
                        DrawerHeaderView header = (DrawerHeaderView) view;
                        if (AppTheme.isClick(header.downX, x, header.downY, y, false, false)) {
                            float touchX = header.downX;
                            float touchY = header.downY;
                            // With search open, only the clear and close rectangles respond, and
                            // clear is checked first so an overlap clears. With search closed, the
                            // search, grid, list and refresh rectangles are tested in that order.
                            if (header.searchOpen) {
                                RectF clearRect = header.clearRect;
                                if (touchX > clearRect.left && touchX < clearRect.right
                                        && touchY > clearRect.top && touchY < clearRect.bottom) {
                                    // Clearing keeps search open and leaves the field in place.
                                    header.searchField.setText("");
                                } else {
                                    RectF closeRect = header.closeRect;
                                    if (touchX > closeRect.left && touchX < closeRect.right
                                            && touchY > closeRect.top && touchY < closeRect.bottom) {
                                        header.closeSearch();
                                    }
                                }
                            } else {
                                RectF searchRect = header.searchRect;
                                if (touchX > searchRect.left && touchX < searchRect.right
                                        && touchY > searchRect.top && touchY < searchRect.bottom) {
                                    // Opening search builds a new EditText each time and adds it
                                    // as a child of the header.
                                    header.searchOpen = true;
                                    Context context = header.context;
                                    header.searchField = new EditText(context);
                                    header.searchField.setBackgroundColor(Color.TRANSPARENT);
                                    header.searchField.setTypeface(Launcher.instance.getThemeTypeface());
                                    header.searchField.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                    header.searchField.setMaxLines(1);
                                    header.searchField.setTextSize(14.0F);
                                    View field = header.searchField;
                                    // The left, top and right padding are kept, and the bottom
                                    // padding is set to 0.
                                    field.setPadding(field.getPaddingLeft(), header.searchField.getPaddingTop(),
                                            header.searchField.getPaddingRight(), 0);
                                    // The field is attached to the header before any focus request
                                    // or keyboard registration below.
                                    header.addView(header.searchField);
                                    header.invalidate();
                                    // The custom keyboard is registered on the field when it is
                                    // enabled and the system keyboard is not forced. Otherwise
                                    // focus is requested and the system soft input is shown,
                                    // skipped if the service is unavailable.
                                    if (AppTheme.customKeyboardEnabled() && !InputConfig.current.isSystemKeyboardForced()) {
                                        new CustomKeyboard(Launcher.instance, context, R.xml.qwerty_layout)
                                                .registerEditText(header.searchField);
                                    } else {
                                        header.searchField.setText("");
                                        header.searchField.requestFocus();
                                        InputMethodManager inputManager =
                                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (inputManager != null) {
                                            inputManager.showSoftInput(header.searchField, InputMethodManager.SHOW_IMPLICIT);
                                        }
                                    }
                                    // This runs after both keyboard cases, so the field is cleared
                                    // and focused whichever path was taken.
                                    header.searchField.setText("");
                                    header.searchField.requestFocus();
                                    HeaderCallbacks callbacks = (HeaderCallbacks) header.listener;
                                    TextView searchField = header.searchField;
                                    Log.d("Jordan", "Search box searchBoxOpen");
                                    PanelHolder panel = callbacks.panel;
                                    // The panel's app list is set from ListUtils.copyOf of the
                                    // settings' apps and later handed to the adapter, so the
                                    // search starts out showing that whole list.
                                    panel.appList = ListUtils.copyOf(AppSettings.getInstance().apps);
                                    // The header bar keeps its space.
                                    panel.headerBar.setVisibility(View.INVISIBLE);
                                    panel.searchBar.setVisibility(View.VISIBLE);
                                    panel.adapter.setItems(panel.appList);
                                    // The watcher is added after the setText calls above, so those
                                    // clears do not reach it.
                                    searchField.addTextChangedListener(new SearchWatcher(callbacks, 0));
                                } else {
                                    RectF gridRect = header.gridRect;
                                    if (touchX > gridRect.left && touchX < gridRect.right
                                            && touchY > gridRect.top && touchY < gridRect.bottom) {
                                        // Tapping the mode already selected does nothing. A change
                                        // is stored on the header, on the launcher field and in
                                        // the saved preference before the panel reloads its
                                        // layout.
                                        if (!Launcher.instance.getAppListType().equals("GRID_TYPE")) {
                                            header.listType = "GRID_TYPE";
                                            Launcher launcher = Launcher.instance;
                                            launcher.appListType = "GRID_TYPE";
                                            launcher.preferences.putString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
                                            HeaderCallbacks callbacks = (HeaderCallbacks) header.listener;
                                            Log.d("Jordan", "Grid button clicked");
                                            callbacks.panel.reloadLayout();
                                            header.invalidate();
                                        }
                                    } else {
                                        RectF listRect = header.listRect;
                                        if (touchX > listRect.left && touchX < listRect.right
                                                && touchY > listRect.top && touchY < listRect.bottom) {
                                            // Same steps as the grid case, for LIST_TYPE.
                                            if (!Launcher.instance.getAppListType().equals("LIST_TYPE")) {
                                                header.listType = "LIST_TYPE";
                                                Launcher launcher = Launcher.instance;
                                                launcher.appListType = "LIST_TYPE";
                                                launcher.preferences.putString(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
                                                HeaderCallbacks callbacks = (HeaderCallbacks) header.listener;
                                                Log.d("Jordan", "List button clicked");
                                                callbacks.panel.reloadLayout();
                                                header.invalidate();
                                            }
                                        } else {
                                            RectF refreshRect = header.refreshRect;
                                            if (touchX > refreshRect.left && touchX < refreshRect.right
                                                    && touchY > refreshRect.top && touchY < refreshRect.bottom) {
                                                HeaderCallbacks callbacks = (HeaderCallbacks) header.listener;
                                                Log.d("Jordan", "Refresh button clicked");
                                                // The progress view is shown before the reload is
                                                // started.
                                                callbacks.panel.progressView.setVisibility(View.VISIBLE);
                                                AppSettings.getInstance().appLoader.reload();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    DrawerHeaderView header = (DrawerHeaderView) view;
                    // The point is stored on the header itself, so the up can be tested against
                    // the same view's rectangles.
                    header.downX = event.getX();
                    header.downY = event.getY();
                }
                return;
            }
            case 2: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = event.getX();
                        float y = event.getY();
                        AppListView listView = (AppListView) view;
                        // longPressed, set by handleLongPress, is passed to isClick along
                        // with the down and up points.
                        if (AppTheme.isClick(listView.downX, x, listView.downY, y, listView.longPressed, false)) {
                            // A row in range builds a LaunchRequest from the entry and starts it
                            // through AppTheme.launchApp with a null second argument, whereas the
                            // grid branch launches through its listener.
                            int index = AppListView.touchedIndex(listView);
                            AppEntry entry;
                            if (index >= 0 && index < listView.apps.size()) {
                                entry = (AppEntry) listView.apps.get(index);
                            } else {
                                entry = null;
                            }
                            if (entry != null) {
                                LaunchRequest request = new LaunchRequest();
                                request.packageName = entry.packageName;
                                request.activityName = entry.activityName;
                                request.label = entry.label;
                                AppTheme.launchApp(request, null);
                            }
                        }
                    }
                } else {
                    AppListView listView = (AppListView) view;
                    listView.downX = event.getX();
                    // Only the down point is stored here; the up branch passes it to isClick along
                    // with the up point.
                    listView.downY = event.getY();
                    // Each new down event clears the long-press flag that handleLongPress sets.
                    listView.longPressed = false;
                }
                return;
            }
            // Grid branch, also taken for any type other than 0, 1 and 2.
            default: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = event.getX();
                        float y = event.getY();
                        GridListView gridView = (GridListView) view;
                        if (AppTheme.isClick(gridView.downX, x, gridView.downY, y, gridView.longPressed, false)) {
                            int index = GridListView.touchedIndex(gridView);
                            // As in the list branch, an index outside the apps list leaves app
                            // null, and nothing launches.
                            if (index >= 0 && index < gridView.apps.size()) {
                                app = (AppEntry) gridView.apps.get(index);
                            }
                            if (app != null) {
                                ((ViewListener) gridView.listener).launch(app);
                            }
                        }
                    }
                } else {
                    GridListView gridView = (GridListView) view;
                    gridView.downX = event.getX();
                    gridView.downY = event.getY();
                    // Cleared on each down, as in the list branch.
                    gridView.longPressed = false;
                }
                return;
            }
        }
    }
}

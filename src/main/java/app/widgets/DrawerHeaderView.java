/*
 * Draws the drawer header's buttons as line icons in square cells laid out from the right edge,
 * and shows other icons while a search is open. The cells are fixed in the constructor from width
 * and height. onDraw chooses icons and highlight colours from searchOpen and listType. closeSearch
 * undoes an open search on both the header and the drawer panel that listener points to.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.Launcher;

import common.AppSettings;
import drawer.HeaderCallbacks;
import drawer.PanelHolder;

/**
 * The drawer's header. Its buttons are drawn in square cells along the right edge: search, grid,
 * list and reload; while a search is open, clear and close beside the search field. ButtonTouchHandler
 * type 1 reads the cells.
 */
public final class DrawerHeaderView extends RelativeLayout {
    public final Context context;
    public float downX, downY;
    public boolean searchOpen;
    public final RectF searchRect, gridRect, listRect, refreshRect, clearRect, closeRect;
    public EditText searchField;
    public String listType;
    /** The drawer.HeaderCallbacks of the header's panel. */
    public Object listener;
    public final Paint paint;

    public DrawerHeaderView(Context context, int width, int height) {
        super(context);
        this.context = context;
        setWillNotDraw(false);
        // Cells are height-sized squares counted from the right: with width 1000 and height 100,
        // refresh spans 900–1000, list 800–900, grid 700–800 and search 600–700.
        refreshRect = new RectF(width - height, 0, width, height);
        listRect = new RectF(width - 2 * height, 0, width - height, height);
        gridRect = new RectF(width - 3 * height, 0, width - 2 * height, height);
        searchRect = new RectF(width - 4 * height, 0, width - 3 * height, height);
        // Close and clear reuse the same RectF objects as refresh and list, so during a search
        // they sit in the two rightmost cells; changing one rectangle moves both buttons.
        closeRect = refreshRect;
        clearRect = listRect;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke scales with the header, for example 5 px at a height of 100.
        paint.setStrokeWidth(height / 20f);
    }

    /** The search field takes the header's width left of the clear and close cells. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == searchField) {
            // With width 1000 and height 100, clearRect.left is 800, so the field is 800 px wide
            // and ends where the clear cell starts.
            child.setLayoutParams(new LayoutParams((int) clearRect.left, LayoutParams.MATCH_PARENT));
        }
    }

    /** Ends the search: the field goes and the drawer shows all apps again. */
    public void closeSearch() {
        searchOpen = false;
        // The keyboard is hidden through this view's window token before the field is removed.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
        removeView(searchField);
        // listener must be a drawer.HeaderCallbacks, or the cast throws ClassCastException.
        PanelHolder panel = ((HeaderCallbacks) listener).panel;
        panel.headerBar.setVisibility(View.VISIBLE);
        panel.searchBar.setVisibility(View.INVISIBLE);
        // The search results are replaced by the full app list from AppSettings, and the adapter
        // gets that list.
        panel.appList = AppSettings.getInstance().apps;
        panel.adapter.setItems(panel.appList);
        // Redraws so the header switches from the search icons back to the normal buttons.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The theme colour is stored without '#', so one is added before parsing; a value Color
        // cannot parse throws IllegalArgumentException.
        int theme = Color.parseColor("#" + Launcher.instance.getThemeColor());
        paint.setColor(Color.WHITE);
        // During a search only the clear cross and the close chevron are drawn, and the early
        // return skips the other buttons.
        if (searchOpen) {
            RectF r = inset(clearRect);
            canvas.drawLine(r.left, r.top, r.right, r.bottom, paint);
            canvas.drawLine(r.left, r.bottom, r.right, r.top, paint);
            r = inset(closeRect);
            canvas.drawLine(r.right, r.top, r.left, r.centerY(), paint);
            canvas.drawLine(r.left, r.centerY(), r.right, r.bottom, paint);
            return;
        }
        RectF r = inset(searchRect);
        // The lens circle is shifted up and left by an eighth of the inner cell, and its handle
        // runs from the matching point below right to the corner.
        canvas.drawCircle(r.centerX() - r.width() / 8, r.centerY() - r.height() / 8, r.width() / 3, paint);
        canvas.drawLine(r.centerX() + r.width() / 8, r.centerY() + r.height() / 8, r.right, r.bottom, paint);
        r = inset(refreshRect);
        // The arc starts at 30 degrees and sweeps 300, leaving a 60-degree gap that makes the
        // circle read as a reload sign.
        canvas.drawArc(r, 30, 300, false, paint);

        // The grid and list icons share the paint; each is tinted with the theme colour only when
        // it matches listType, and white otherwise.
        paint.setColor("GRID_TYPE".equals(listType) ? theme : Color.WHITE);
        r = inset(gridRect);
        // Four squares with a gap of a fifth of the inner width between them: a tenth on each side
        // of the centre.
        canvas.drawRect(r.left, r.top, r.centerX() - r.width() / 10, r.centerY() - r.height() / 10, paint);
        canvas.drawRect(r.centerX() + r.width() / 10, r.top, r.right, r.centerY() - r.height() / 10, paint);
        canvas.drawRect(r.left, r.centerY() + r.height() / 10, r.centerX() - r.width() / 10, r.bottom, paint);
        canvas.drawRect(r.centerX() + r.width() / 10, r.centerY() + r.height() / 10, r.right, r.bottom, paint);

        paint.setColor("LIST_TYPE".equals(listType) ? theme : Color.WHITE);
        r = inset(listRect);
        for (int i = 0; i < 3; i++) {
            // i = 0, 1 and 2 put lines at the top, middle and bottom of the inner cell.
            float y = r.top + r.height() * i / 2;
            canvas.drawLine(r.left, y, r.right, y, paint);
        }
    }

    /** The middle half of a cell, where its sign is drawn. */
    private static RectF inset(RectF cell) {
        // A 100 px cell becomes the 25–75 range on each axis.
        return new RectF(cell.left + cell.width() / 4, cell.top + cell.height() / 4,
                cell.right - cell.width() / 4, cell.bottom - cell.height() / 4);
    }
}

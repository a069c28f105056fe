/*
 * Draws a paged grid of app icons and labels and launches the app that is tapped. Cells are
 * squares of width / COLUMNS, and rows is how many cells fit the height. page selects which slice
 * of apps both onDraw and onTouchEvent use, and showPage clamps it. A touch stores its down point;
 * on the up, if AppTheme.isClick accepts the gesture, that point is mapped to a cell and then to
 * an app index.
 */
package j7;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lw.uniquelauncher2.Launcher;

import java.util.List;

import common.AppTheme;
import model.AppEntry;
import common.ViewListener;

/**
 * Apps drawn as a grid of COLUMNS a row, each an icon over its label, as many rows as fit the
 * height. It shows one page of apps at a time; a tap on an app launches it.
 */
public final class AppGridView extends View {
    public static final int COLUMNS = 4;

    public final List apps;
    public final int cellSize;
    public final int rows;
    /** The page shown, from 0. */
    public int page;
    public final TextPaint textPaint;
    public float downX, downY;

    public AppGridView(Launcher launcher, int width, int height, List apps) {
        super(launcher);
        this.apps = apps;
        // With integer division, a width of 1080 gives 270 px cells, and a height of 1000 then
        // gives 3 rows.
        cellSize = width / COLUMNS;
        // The floor of one row keeps the per-page count above zero, so pageCount never divides by
        // zero when the height is under one cell.
        rows = Math.max(1, height / cellSize);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(launcher.unitSize * 3 / 2f);
        textPaint.setTypeface(launcher.getThemeTypeface());
    }

    public final int pageCount() {
        int perPage = COLUMNS * rows;
        // This is ceiling division: 25 apps at 12 per page gives (25 + 11) / 12 = 3 pages. An
        // empty list still gives one page, so page 0 is always valid.
        return Math.max(1, (apps.size() + perPage - 1) / perPage);
    }

    /** Shows page, kept within the pages there are. */
    public final void showPage(int page) {
        // With 3 pages, 5 is clamped to 2 and -1 to 0.
        this.page = Math.max(0, Math.min(page, pageCount() - 1));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int first = page * COLUMNS * rows;
        // Each icon is 55% of the cell, centred across it and starting 10% down; the label
        // baseline sits at 85%. A 270 px cell gives a 148 px icon at an offset of 27 px and a
        // baseline at 229.5.
        int iconSize = cellSize * 55 / 100;
        // The loop stops at the page's cell count or at the end of the list, so the last page may
        // be partly filled.
        for (int i = 0; i < COLUMNS * rows && first + i < apps.size(); i++) {
            AppEntry app = (AppEntry) apps.get(first + i);
            int left = (i % COLUMNS) * cellSize;
            int top = (i / COLUMNS) * cellSize;
            Drawable icon = AppTheme.appIcon(getContext(), app);
            // When there is no icon, the label is still drawn.
            if (icon != null) {
                int x = left + (cellSize - iconSize) / 2;
                icon.setBounds(x, top + cellSize / 10, x + iconSize, top + cellSize / 10 + iconSize);
                icon.draw(canvas);
            }
            CharSequence label = TextUtils.ellipsize(app.label, textPaint, cellSize, TextUtils.TruncateAt.END);
            canvas.drawText(label, 0, label.length(), left + cellSize / 2f, top + cellSize * 85 / 100f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Claiming the down is what lets this view receive the matching up.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                && AppTheme.isClick(downX, event.getX(), downY, event.getY(), false, false)) {
            // The cell comes from the down point, not the up. With 270 px cells, a down at (600,
            // 300) on page 0 gives column 2 and row 1, so index 6.
            int column = (int) (downX / cellSize);
            int row = (int) (downY / cellSize);
            int index = page * COLUMNS * rows + row * COLUMNS + column;
            // The bounds reject taps to the right of the last column, when the width is not a
            // multiple of COLUMNS, taps below the last row, and empty cells on the last page.
            if (column < COLUMNS && row < rows && index < apps.size()) {
                new ViewListener(this, 0).launch((AppEntry) apps.get(index));
            }
        }
        return true;
    }
}

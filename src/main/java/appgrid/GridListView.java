/*
 * Lays out apps as a fixed four-column grid whose row height comes from the launcher's unit size.
 * onMeasure sizes the view to the rows the apps need, onDraw paints each app's icon and label in
 * its cell, and touchedIndex turns the stored down point back into a list position with the same
 * cell arithmetic.
 */
package appgrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lw.uniquelauncher2.Launcher;

import java.util.ArrayList;
import java.util.List;

import common.AppTheme;
import model.AppEntry;

/**
 * Apps drawn as a grid of COLUMNS a row, each an icon over its label. downX and downY are where
 * the last touch went down; listener gets the app tapped.
 */
public final class GridListView extends View {
    public static final int COLUMNS = 4;

    /**
     * Elements are cast to model.AppEntry when drawn, so only AppEntry objects may be placed here.
     */
    public List apps = new ArrayList();
    public float downX, downY;
    public boolean longPressed;
    public Object listener;
    public final int cellHeight;
    public final Paint textPaint;

    public GridListView(Context context) {
        super(context);
        // With a 1080 px wide screen, unitSize is 36, so a cell is 252 px high.
        cellHeight = Launcher.instance.unitSize * 7;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Launcher.instance.unitSize * 3 / 2f);
        textPaint.setTypeface(Launcher.instance.getThemeTypeface());
    }

    /** The cell under the last down point. */
    public static int touchedIndex(GridListView view) {
        // Index = row * 4 + column. With a width of 400 and cellHeight 70, a down point at (250,
        // 150) gives column 2 and row 2, so index 10. Below or beside the last app the result can
        // be at or past apps.size(), so callers must check it before use.
        int column = (int) (view.downX * COLUMNS / view.getWidth());
        return (int) (view.downY / view.cellHeight) * COLUMNS + column;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds the row count up: 9 apps need (9 + 3) / 4 = 3 rows. Height is set from the rows
        // alone, whatever heightMeasureSpec allows.
        int rows = (apps.size() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * cellHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int cellWidth = getWidth() / COLUMNS;
        // The icon is 55% of the cell height, centred across the cell width and starting a tenth
        // of the height down; for a 252 px cell that is a 138 px icon.
        int iconSize = cellHeight * 55 / 100;
        for (int i = 0; i < apps.size(); i++) {
            AppEntry app = (AppEntry) apps.get(i);
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * cellHeight;
            Drawable icon = AppTheme.appIcon(getContext(), app);
            // An app without an icon still gets its label.
            if (icon != null) {
                int x = left + (cellWidth - iconSize) / 2;
                icon.setBounds(x, top + cellHeight / 10, x + iconSize, top + cellHeight / 10 + iconSize);
                icon.draw(canvas);
            }
            // The label is centred in the cell, with its baseline at 85% of the cell height, below
            // the icon.
            canvas.drawText(app.label, left + cellWidth / 2f, top + cellHeight * 85 / 100f, textPaint);
        }
    }
}

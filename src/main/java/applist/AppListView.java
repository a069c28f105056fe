/*
 * Lays out apps as a single column of fixed-height rows, each a square icon followed by the label.
 * onMeasure makes the view exactly as tall as its rows, onDraw paints them, and touchedIndex maps
 * the stored down point back to a row by dividing by the same row height.
 */
package applist;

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
 * Apps drawn as rows of icon and label. downX and downY are where the last touch went down.
 */
public final class AppListView extends View {
    /**
     * Elements are cast to model.AppEntry when drawn.
     */
    public List apps = new ArrayList();
    public float downX, downY;
    public boolean longPressed;
    public final int rowHeight;
    public final Paint textPaint;

    public AppListView(Context context) {
        super(context);
        // A 1080 px wide screen gives unitSize 36, so rows are 180 px high with 72 px text.
        rowHeight = Launcher.instance.unitSize * 5;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Launcher.instance.unitSize * 2);
        textPaint.setTypeface(Launcher.instance.getThemeTypeface());
    }

    /** The row under the last down point. */
    public static int touchedIndex(AppListView view) {
        // With rowHeight 180, a down point at y = 400 gives row 2. Points below the last row give
        // indexes at or past apps.size().
        return (int) (view.downY / view.rowHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is exactly one row per app; heightMeasureSpec is ignored.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * apps.size());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // An eighth of the row pads the icon on all sides, giving a square icon of rowHeight - 2 *
        // pad; at 180 px that is 135 px.
        int pad = rowHeight / 8;
        for (int i = 0; i < apps.size(); i++) {
            AppEntry app = (AppEntry) apps.get(i);
            int top = i * rowHeight;
            Drawable icon = AppTheme.appIcon(getContext(), app);
            if (icon != null) {
                icon.setBounds(pad, top + pad, rowHeight - pad, top + rowHeight - pad);
                icon.draw(canvas);
            }
            // The text starts one pad right of the icon cell. Subtracting half of ascent plus
            // descent from the row's middle puts the baseline where the glyphs appear vertically
            // centred.
            canvas.drawText(app.label, rowHeight + pad, top + rowHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2,
                    textPaint);
        }
    }
}

/*
 * Draws iconStyle.colors as a grid of circles, seven to a row, and reports the colour that is
 * tapped. onDraw places colour i by i % COLUMNS and i / COLUMNS, and onTouchEvent reverses that
 * mapping from the down point. It then calls listener.onColorSelect and redraws, so the ring
 * follows iconStyle.iconColor if the listener changed it.
 */
package j7;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.uniquelauncher2.Launcher;

import common.AppTheme;
import common.IconStyle;
import common.ViewListener;

/**
 * The colours of an icon style as round swatches, COLUMNS a row: gaps of 2% of size around them,
 * each swatch (size - 8 gaps) / 7 across. The icon colour is ringed; a tap on a swatch hands its
 * colour to the listener.
 */
public final class ColorPickerView extends View {
    public static final int COLUMNS = 7;

    public final IconStyle iconStyle;
    public final float gap;
    public final float cellSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewListener listener;
    public float downX, downY;

    public ColorPickerView(Launcher launcher, IconStyle iconStyle, int size) {
        super(launcher);
        this.iconStyle = iconStyle;
        gap = size * 0.02f;
        // There are eight gaps: one on each side and six between the seven columns. A size of 700
        // gives a 14 px gap and 84 px cells.
        cellSize = (size - 8 * gap) / COLUMNS;
    }

    public final void setOnColorSelectListener(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = cellSize / 2;
        for (int i = 0; i < iconStyle.colors.size(); i++) {
            String colorHex = (String) iconStyle.colors.get(i);
            // With 84 px cells and 14 px gaps, column 2 is centred at 14 + 2 × 98 + 42 = 252.
            float cx = gap + (i % COLUMNS) * (cellSize + gap) + radius;
            float cy = gap + (i / COLUMNS) * (cellSize + gap) + radius;
            paint.setStyle(Paint.Style.FILL);
            // Stored colours have no '#', so one is added before parsing.
            paint.setColor(Color.parseColor("#" + colorHex));
            // The fill uses 80% of the radius. The ring sits at 95% with a stroke of 10%, so with
            // a radius of 42 it spans 37.8 to 42 and stays outside the fill and inside the cell.
            canvas.drawCircle(cx, cy, radius * 0.8f, paint);
            // Matching ignores case, so "ff0000" is ringed when the icon colour is "FF0000".
            if (colorHex.equalsIgnoreCase(iconStyle.iconColor)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius * 0.1f);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radius * 0.95f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                && AppTheme.isClick(downX, event.getX(), downY, event.getY(), false, false)) {
            // The mapping uses a stride of cell plus gap. At a size of 700, a down at (252, 100)
            // gives column 252 / 98 = 2 and row 1, so index 9.
            int column = (int) (downX / (cellSize + gap));
            int index = (int) (downY / (cellSize + gap)) * COLUMNS + column;
            // This skips taps to the right of the seventh column, taps past the last colour, and
            // taps when no listener is set.
            if (column < COLUMNS && index < iconStyle.colors.size() && listener != null) {
                listener.onColorSelect((String) iconStyle.colors.get(index));
                invalidate();
            }
        }
        return true;
    }
}

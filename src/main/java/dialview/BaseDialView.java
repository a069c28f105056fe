/*
 * Base of the shortcut views. It holds the config and the app, the layout numbers that
 * createAppIcon and initMetrics fill in, and the paints, and it offers drawIcon, drawLabel and
 * drawOverlay for a subclass's onDraw. drawIcon fetches the app's icon once and caches it.
 * horizontalPadding, iconTop and iconSize are set by createAppIcon after construction, and until
 * then they are 0, so the icon box has no size.
 */
package dialview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import common.AppTheme;
import common.ButtonConfig;
import common.IconStyle;
import model.AppEntry;

/**
 * An app shortcut drawn on a canvas: the subclass draws its frame, then the app's icon, its label
 * and, while pressed, a tint over it.
 */
public abstract class BaseDialView extends View {
    public ButtonConfig config;
    public AppEntry app;
    /** Gets the app when its icon is tapped. */
    public Object listener;
    public Drawable icon;
    /** Where the last touch went down. */
    public float downX, downY;
    /** The icon's box, square: from horizontalPadding / 2 and iconTop, iconSize wide. */
    public int horizontalPadding, iconTop, iconSize;
    /** Centre of the shortcut. */
    public int viewWidth, viewHeight;
    /** Size of the icon box. */
    public int boxWidth, boxHeight;
    public int originX, originY;
    public int ringRadius;
    public float labelOffset;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public BaseDialView(Context context) {
        super(context);
    }

    public final void initMetrics() {
        // Requires config: width 120 gives a centre x of 60, and iconPercent 50 gives a box 60
        // wide.
        viewWidth = config.width / 2;
        viewHeight = config.height / 2;
        boxWidth = config.width * config.iconPercent / 100;
        boxHeight = config.height * config.iconHeightPercent / 100;
    }

    public final void drawIcon(Canvas canvas) {
        if (app == null) {
            return;
        }
        // The icon is loaded on the first draw and kept, so after a change of app the old icon is
        // drawn until icon is set back to null.
        if (icon == null) {
            icon = AppTheme.appIcon(getContext(), app);
        }
        if (icon != null) {
            // The icon style's padding shrinks the box on each side; its colour, when one is
            // stored, tints the icon.
            IconStyle style = config.iconStyle;
            // Example: iconSize 80 and a padding of 10 give an inset of 8, so with
            // horizontalPadding 40 and iconTop 10 the bounds run from 28, 18 to 92, 82.
            int inset = style == null ? 0 : iconSize * style.iconPadding / 100;
            String colorHex = style == null ? null : style.iconColor;
            // mutate keeps the tint off other drawables that share this icon's state; a null
            // filter clears an earlier tint, and SRC_IN keeps the icon's shape and fills it with
            // the colour.
            icon.mutate().setColorFilter(colorHex == null ? null
                    : new PorterDuffColorFilter(Color.parseColor("#" + colorHex),
                            PorterDuff.Mode.SRC_IN));
            icon.setBounds(horizontalPadding / 2 + inset, iconTop + inset,
                    horizontalPadding / 2 + iconSize - inset, iconTop + iconSize - inset);
            icon.draw(canvas);
        }
    }

    public final void drawLabel(Canvas canvas) {
        if (config.showLabel && app != null) {
            // labelOffset is the y of the text baseline and x is the centre, so where the label
            // sits also depends on textPaint's alignment.
            canvas.drawText(app.label, viewWidth, labelOffset, textPaint);
        }
    }

    public final void drawOverlay(Canvas canvas) {
        if (isPressed()) {
            // Covers the whole view in config.colorHex at alpha 0x33; it lies over the icon and
            // the label only when it is drawn after them.
            canvas.drawColor(Color.parseColor("#33" + config.colorHex));
        }
    }
}

package dialview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import common.ButtonConfig;
import model.AppEntry;

/**
 * An app shortcut drawn on a canvas: the subclass draws its frame, then the app's icon, its label
 * and, while pressed, a tint over it. The icon fills the box from (originX, originY) to the same
 * distance from the right and bottom edges.
 */
public abstract class BaseDialView extends View {
    public ButtonConfig config;
    public AppEntry app;
    public Drawable icon;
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
        viewWidth = config.width / 2;
        viewHeight = config.height / 2;
        boxWidth = config.width * config.iconPercent / 100;
        boxHeight = config.height * config.iconHeightPercent / 100;
    }

    public final void drawIcon(Canvas canvas) {
        if (app == null) {
            return;
        }
        if (icon == null) {
            try {
                icon = getContext().getPackageManager().getApplicationIcon(app.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
        }
        icon.setBounds(originX, originY, config.width - originX, config.height - originY);
        icon.draw(canvas);
    }

    public final void drawLabel(Canvas canvas) {
        if (config.showLabel && app != null) {
            canvas.drawText(app.label, viewWidth, labelOffset, textPaint);
        }
    }

    public final void drawOverlay(Canvas canvas) {
        if (isPressed()) {
            canvas.drawColor(Color.parseColor("#33" + config.colorHex));
        }
    }
}

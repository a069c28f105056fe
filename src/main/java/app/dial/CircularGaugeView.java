/*
 * A dial view whose face is a CirclePath outline, filled and then stroked in the configured
 * colour, with the base class's icon, label and overlay drawn on top. The constructor derives all
 * the geometry from the ButtonConfig once, and onDraw reuses it.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import common.AppTheme;
import common.ButtonConfig;
import common.DrawHelpers;
import common.ViewHelpers;
import dialview.BaseDialView;
import shapes.CirclePath;

public final class CircularGaugeView extends BaseDialView {
    public final CirclePath arcPath;
    public final int strokeWidth;

    public CircularGaugeView(Context context, ButtonConfig buttonConfig) {
        super(context);
        this.config = buttonConfig;
        initMetrics();
        int width = buttonConfig.width;
        int halfWidth = width / 2;
        // The inset is 15% of the icon's share of the width: width 200 and iconPercent 50 give
        // 100, then 15, so originX = 100 - 185/2 = 8 with integer division.
        int iconInset = buttonConfig.iconPercent * width / 100 * 15 / 100;
        this.originX = halfWidth - ((width - iconInset) / 2);
        this.originY = halfWidth - ((width - iconInset) / 2);
        this.ringRadius = (buttonConfig.ringPercent * width) / 100;
        this.labelOffset = width * 1.25f;
        this.strokeWidth = width / 25;
        float centerX = width / 2.0f;
        int height = buttonConfig.height;
        float centerY = height / 2.0f;
        // Taking the smaller side times 0.49 keeps the shape inside the view: 200 by 150 gives
        // radius 73.5.
        float radius = (width > height ? (float) height : width) * 0.49f;
        this.arcPath = new CirclePath();
        this.arcPath.build(centerX, centerY, radius, 6);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(AppTheme.scaledTextSize(context, 12.0f, buttonConfig.textScale));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(Color.TRANSPARENT);
        this.paint.setStyle(Paint.Style.FILL);
        // drawPath runs first as an argument, so the fill uses the transparent paint before the
        // configured colour is set for the stroke.
        ViewHelpers.setColor(
                DrawHelpers.drawPath(canvas, this.arcPath.path, this.paint, "#"),
                this.config.colorHex, this.paint);
        // The stroke is three quarters of width/25: width 200 gives 8, drawn at 6.
        this.paint.setStrokeWidth(this.strokeWidth - (this.strokeWidth / 4.0f));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.arcPath.path, this.paint);
        drawIcon(canvas);
        drawLabel(canvas);
        drawOverlay(canvas);
    }
}

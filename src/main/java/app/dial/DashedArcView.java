/*
 * A dial view drawn as a ring around (centerX, centerY): a solid arc, a dashed arc, another solid
 * arc and three short ticks on a slightly smaller circle that close the ring. The constructor
 * takes all sizes from the ButtonConfig. onDraw reuses one RectF and one Paint, changing the paint
 * between arcs, and then lets the base class draw the icon, label and overlay.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import common.ButtonConfig;
import common.ViewHelpers;
import dialview.BaseDialView;

public final class DashedArcView extends BaseDialView {
    public final RectF arcRect;
    public final int arcRadius;
    public final int centerX;
    public final int centerY;
    public final DashPathEffect dashEffect;
    public final int halfStroke;
    public final int strokeWidth;
    public final int thirdStroke;

    public DashedArcView(Context context, ButtonConfig buttonConfig) {
        super(context);
        this.config = buttonConfig;
        initMetrics();
        this.originX = this.viewWidth - (this.boxWidth / 2);
        this.originY = this.viewHeight - (this.boxHeight / 2);
        this.ringRadius = (buttonConfig.ringPercent * buttonConfig.width) / 100;
        this.strokeWidth = buttonConfig.width / 22;
        this.halfStroke = this.strokeWidth / 2;
        this.thirdStroke = this.strokeWidth / 3;
        int halfWidth = buttonConfig.width / 2;
        this.centerX = halfWidth;
        this.centerY = this.viewHeight;
        int height = buttonConfig.height;
        // The radius follows the smaller side less one stroke: width 220 and height 300 give
        // strokeWidth 10, radius 100 and arcRadius 100 - 3 = 97.
        int radius = buttonConfig.width < height ? halfWidth - this.strokeWidth : height / 2 - this.strokeWidth;
        this.dashEffect = new DashPathEffect(new float[]{3.0f, 3.0f}, 5.0f);
        this.arcRect = new RectF();
        this.arcRadius = radius - this.thirdStroke;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        ViewHelpers.setColor(new StringBuilder("#"), this.config.colorHex, this.paint);
        this.arcRect.set(this.centerX - this.arcRadius, this.centerY - this.arcRadius,
                this.centerX + this.arcRadius, this.centerY + this.arcRadius);
        // Android angles start at three o'clock and grow clockwise; the three main arcs cover -60
        // to 270 degrees, and the ticks fill 270 to 300.
        canvas.drawArc(this.arcRect, -60.0f, 90.0f, false, this.paint);
        this.paint.setPathEffect(this.dashEffect);
        canvas.drawArc(this.arcRect, 30.0f, 105.0f, false, this.paint);
        // reset is what removes the dash effect, so antialiasing, style, width and colour must all
        // be set again.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        ViewHelpers.setColor(new StringBuilder("#"), this.config.colorHex, this.paint);
        canvas.drawArc(this.arcRect, 135.0f, 135.0f, false, this.paint);
        // The ticks use a rectangle inset by thirdStroke on every side, so they sit just inside
        // the main arcs.
        this.arcRect.set(this.centerX - this.arcRadius + this.thirdStroke,
                this.centerY - this.arcRadius + this.thirdStroke,
                this.centerX + this.arcRadius - this.thirdStroke,
                this.centerY + this.arcRadius - this.thirdStroke);
        // The widths go half, third, half of the stroke across three 10 degree slices.
        this.paint.setStrokeWidth(this.halfStroke);
        canvas.drawArc(this.arcRect, 270.0f, 10.0f, false, this.paint);
        this.paint.setStrokeWidth(this.thirdStroke);
        canvas.drawArc(this.arcRect, 280.0f, 10.0f, false, this.paint);
        this.paint.setStrokeWidth(this.halfStroke);
        canvas.drawArc(this.arcRect, 290.0f, 10.0f, false, this.paint);
        drawIcon(canvas);
        drawLabel(canvas);
        drawOverlay(canvas);
    }
}

/*
 * A vertical strip at the right edge lists section letters and shows a bubble with the letter
 * under the finger, scrolling a grid to that section. onDraw centres the letters vertically and
 * records the strip bounds and the top of the first row. onTouch depends on those values from the
 * last draw to turn a touch Y into a section index. setAlphabetList replaces the sections and
 * redraws. Each section is a HashMap whose SECTION_ALPHABET entry is the letter shown.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.utils.WrapContentGridLayoutManager;

import java.util.HashMap;
import java.util.List;

import drawer.PanelHolder;
import common.DrawHelpers;
import common.ViewListener;

public final class AlphabetSidebar extends View implements View.OnTouchListener {
    public List sections;
    public TextPaint sectionPaint;
    public TextPaint bubblePaint;
    public Paint linePaint;
    public int marginRight;
    public Rect sectionBounds;
    public Rect sidebarBounds;
    public int sectionHeight;
    public float touchX;
    public float touchY;
    public int sectionTop;
    /**
     * This is the top of the first row from the last draw. Unlike sectionTop it is not advanced in
     * the loop, so onTouch can start its walk from it.
     */
    public int scrollOffset;
    /**
     * Holds the letter last reported, so moving within one row does not scroll again.
     */
    public String lastSection;
    public AlphabetListener listener;
    /**
     * The bubble's vertical centre, which is the middle of the touched row.
     */
    public int bubbleY;
    public boolean bubbleVisible;
    public Path bubblePath;
    public RectF bubbleRect;
    public String currentSection;

    public AlphabetSidebar(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String str;
        super.onDraw(canvas);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(Color.WHITE);

        // The strip spans the rightmost marginRight pixels over the full height.
        int i = getWidth() - this.marginRight;
        int width = getWidth();
        int height = getHeight();
        this.sidebarBounds.set(i, 0, width, height);

        this.sectionPaint.setTypeface(Launcher.instance.getThemeTypeface());

        this.bubblePaint.setTypeface(Launcher.instance.getThemeTypeface());

        if (this.sections != null) {
            // Rows are a quarter taller than the text: a text height of 40 gives 50.
            this.sectionHeight = (int) ((this.sectionPaint.descent() - this.sectionPaint.ascent()) / 4.0f
                    + (this.sectionPaint.descent() - this.sectionPaint.ascent()));

            // Centring the block: height 1000 with 26 rows of 30 gives a first top of 500 - 390 =
            // 110.
            int height2 = getHeight() / 2;
            int size = (this.sectionHeight * this.sections.size()) / 2;
            this.sectionTop = height2 - size;
            this.scrollOffset = height2 - size;

            for (int i2 = 0; i2 < this.sections.size(); i2++) {
                this.sectionBounds.set(
                        this.sidebarBounds.left,
                        this.sectionTop,
                        this.sidebarBounds.right,
                        this.sectionTop + this.sectionHeight
                );

                str = String.valueOf(((HashMap) this.sections.get(i2)).get("SECTION_ALPHABET"));
                float f = this.sidebarBounds.left + (this.sidebarBounds.width() * 40) / 100;
                float f2 = this.sectionTop + (this.sectionHeight / 2);
                // Adding half the text height and subtracting the descent puts the baseline where
                // the glyphs centre on the row's middle.
                canvas.drawText(str, f,
                        f2 + ((this.sectionPaint.descent() - this.sectionPaint.ascent()) / 2.0f) - this.sectionPaint.descent(),
                        this.sectionPaint);

                this.sectionTop += this.sectionHeight;
            }
        }

        if (this.bubbleVisible) {
            this.linePaint.setStyle(Paint.Style.STROKE);
            // The bubble radius is 37% of the width left of the strip: width 300 with marginRight
            // 60 gives 240*37/100 = 88.
            int width2 = (getWidth() - this.sidebarBounds.width()) * 37;
            int i3 = width2 / 100;
            Paint paint = this.linePaint;
            Paint.Style style = Paint.Style.FILL_AND_STROKE;
            StringBuilder sb = ViewUtils.styledBuilder(paint, style, "#");
            paint.setColor(Color.parseColor(sb.append(Launcher.instance.getThemeColor()).toString()));

            int diameter = i3 + i3;
            this.bubbleRect.set(
                    (float) (i3 - i3),
                    this.bubbleY - i3,
                    diameter,
                    this.bubbleY + i3
            );
            this.bubblePath.reset();
            // The arc runs 280 degrees from 40, leaving an opening on the right where the pointer
            // triangle joins.
            this.bubblePath.arcTo(this.bubbleRect, 40.0f, 280.0f);
            canvas.drawPath(this.bubblePath, this.linePaint);

            // Pointer triangle between the circle points at 130 and 50 degrees.
            double radius = i3;
            float startX = (float) DrawHelpers.polarY(2.2689280275926285d, radius, radius);
            float startY = (float) ViewUtils.cosineOffset(2.2689280275926285d, radius, this.bubbleY);
            this.bubblePath.reset();
            // The triangle's tip sits half a radius past the circle's right edge, at 2.5 radii
            // from x = 0.
            this.bubblePath.moveTo(i3 / 2 + diameter, (float) this.bubbleY);
            this.bubblePath.lineTo(startX, startY);
            this.bubblePath.lineTo((float) (Math.sin(0.8726646259971648d) * radius + radius),
                    (float) ViewUtils.cosineOffset(0.8726646259971648d, radius, this.bubbleY));
            this.bubblePath.close();
            canvas.drawPath(this.bubblePath, this.linePaint);

            // The letter is drawn at x equal to the radius, the circle's centre, and is centred
            // vertically on bubbleY.
            canvas.drawText(this.currentSection, (float) i3,
                    this.bubbleY + ((this.bubblePaint.descent() - this.bubblePaint.ascent()) / 2.0f) - this.bubblePaint.descent(),
                    this.bubblePaint);
        }
    }

    public void setOnAllAppsAlphabetListener(AlphabetListener listener) {
        this.listener = listener;
    }

    public void setAlphabetList(List<HashMap<String, Object>> list) {
        this.sections = list;
        invalidate();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();

        // Action 1 is ACTION_UP and 3 ACTION_CANCEL. Clearing lastSection lets the same letter
        // fire again on the next touch.
        if (action == 1 || action == 3) {
            this.lastSection = "";
            this.bubbleVisible = false;
            invalidate();
        } else {
            this.touchX = event.getX();
            this.touchY = event.getY();

            // Touches left or right of the strip hide the bubble and return false, so the event is
            // not consumed.
            if (this.touchX <= this.sidebarBounds.left || this.touchX >= this.sidebarBounds.right) {
                this.bubbleVisible = false;
                invalidate();
                return false;
            }

            if (this.sections != null) {
                String section = null;
                int i = this.scrollOffset;
                int count = 0;
                // Rows are walked from scrollOffset. A touch exactly on a row boundary matches no
                // row because both tests are strict.
                while (i < this.scrollOffset + (this.sectionHeight * this.sections.size())) {
                    if (this.touchY > i && this.touchY < i + this.sectionHeight) {
                        section = (count >= 0 && count < this.sections.size())
                                ? String.valueOf(((HashMap) this.sections.get(count)).get("SECTION_ALPHABET"))
                                : null;
                        this.currentSection = section;

                        // Only a change of letter moves the bubble and the list; the same row does
                        // nothing again until lastSection is cleared.
                        if (section != null && !this.lastSection.equals(section)) {
                            // This works out to the row's top plus half its height: top 110 and
                            // height 30 give 125.
                            this.bubbleY = (i + this.sectionHeight - i) / 2 + i;
                            this.bubbleVisible = true;
                            invalidate();
                            this.lastSection = this.currentSection;
                            ViewListener listener = (ViewListener) this.listener;
                            PanelHolder panel = (PanelHolder) listener.owner;
                            WrapContentGridLayoutManager grid = panel.layoutManager;
                            // The section index is used directly as the layout manager's position,
                            // with no offset.
                            grid.scrollToPositionWithOffset(count, 0);
                            return true;
                        }
                    }
                    count++;
                    i += this.sectionHeight;
                }
            }
        }
        // Every other event is consumed, including up, cancel and touches that reach no new row.
        return true;
    }
}

/*
 * Paints a themed weather panel entirely in onDraw. The panel has a framed header with a localized
 * title, quarter-ring suns in the two top corners, and a central dial. The dial carries rays,
 * broken rings, a bracket holding the localized temperature label, and lines with chevron ends
 * running up and down to the edges. Every draw reads the current size and runs computeMetrics,
 * which turns width and height into integer unit and fraction fields. It then draws section by
 * section with one shared Paint and one reused Path, so each section must set its own style,
 * stroke width, colour and path effect. The overridden setters and onResume only store the new
 * colour, typeface or label text, and they invalidate only while the attached flag, kept by the
 * window attach and detach callbacks, is true.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import com.lw.uniquelauncher2.R;
import theme.LabelStyleable;

public final class WeatherIconView extends RelativeLayout implements LabelStyleable {
	/**
	 * Shared by every stroked and filled shape. Each section overwrites style, stroke width,
	 * colour and path effect, and anything a section leaves unset carries over from the section
	 * drawn before it.
	 */
	public final Paint strokePaint;
	public final Paint textPaint;
	/**
	 * Scratch path reused for every shape. Each shape starts with reset(); otherwise the new
	 * segments would be appended to the old ones and everything already in the path would be drawn
	 * again.
	 */
	public final Path path;
	/**
	 * Baseline for the temperature label only, drawn with drawTextOnPath; the header title is laid
	 * on path instead.
	 */
	public final Path textPath;
	/**
	 * Has radius 0, so putting it on strokePaint turns corner rounding back off after the rounded
	 * bracket.
	 */
	public final CornerPathEffect sharpEffect;
	/**
	 * Rebuilt by computeMetrics on every draw with radius twoUnit, so it is null until the first
	 * onDraw.
	 */
	public CornerPathEffect roundedEffect;
	/**
	 * One rectangle reused for every arc. Each arc sets it to originX ± arcRadius, originY ±
	 * arcRadius just before drawing, so it bounds a circle centred on the current origin.
	 */
	public final RectF arcBounds;
	public final Context context;
	/**
	 * Expected as six hex digits of RGB with no '#'. onDraw builds "#" + color and "#" plus a
	 * two-digit alpha + color, and Color.parseColor throws IllegalArgumentException for anything
	 * but #RRGGBB or #AARRGGBB. So an eight-digit value, or null (which concatenates as "null"),
	 * throws on the first alpha-prefixed parse.
	 */
	public String color;
	/**
	 * Label drawn inside the dial's bracket. It is read from R.string.temp in the constructor and
	 * again in onResume, so the empty default is replaced before any draw.
	 */
	public String temperatureText = "";
	public Typeface typeface;
	/**
	 * True only between onAttachedToWindow and onDetachedFromWindow. The setters invalidate only
	 * while it holds; a detached view keeps the new value for when it is drawn again.
	 */
	public boolean attached = false;
	public float touchX;
	public float touchY;
	/**
	 * This field and the metric fields below are written on every draw by onDraw and
	 * computeMetrics and stay 0 until the first draw. All come from integer division, so each is
	 * the floor of its fraction.
	 */
	public int viewHeight;
	public int viewWidth;
	/**
	 * Scratch centre for the current shape, set at the start of each section. Later code reads
	 * whatever the last section left; for example, the final dots use the originX set for the
	 * bottom section.
	 */
	public int originX;
	public int originY;
	public int unit;
	/**
	 * Scratch radius for the arc or dot being drawn, set before each arcBounds.set or drawCircle.
	 */
	public int arcRadius;
	public int twoUnit;
	public int threeUnit;
	public int fourUnit;
	public int halfUnit;
	public int thirdUnit;
	public int quarterUnit;
	public int oneAndHalfUnit;
	public int centerX;
	public int widthThird;
	public int widthQuarter;
	public int widthFifth;
	public int widthSixth;
	/**
	 * Equals width / 7 and is the inner radius of both corner suns; widthSixth is their outer
	 * radius.
	 */
	public int sunRadius;
	public int widthEighth;
	public int widthNinth;
	public int widthTenth;
	public int widthTwelfth;
	public int centerY;
	public int heightFifth;
	public int heightQuarter;
	public int heightNinth;
	public int heightSixteenth;
	public int heightEighteenth;
	public int heightTwentyFourth;
	public int heightThirtyFifth;

	/**
	 * width goes only to the touch listener; drawing reads getWidth and getHeight at draw
	 * time instead.
	 */
	public WeatherIconView(final int width, final Context context, final Typeface typeface, final String color) {
		super(context);
		this.context = context;
		this.typeface = typeface;
		this.color = color;
		this.sharpEffect = new CornerPathEffect(0);
		this.arcBounds = new RectF();
		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.textPath = new Path();
		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setColor(Color.WHITE);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		// Replaces the empty default so the label is ready before the first draw.
		this.temperatureText = context.getResources().getString(R.string.temp);
		this.setOnTouchListener(new LauncherSwipeListener(this, context, width));
	}

	@Override
	public final void setThemeColor(final String color) {
		// Only stored. onDraw parses it on every draw, so a value parseColor rejects throws at the
		// next draw rather than here.
		this.color = color;

		if (this.attached) {
			this.invalidate();
		}
	}

	@Override
	public final void setTypeface(final Typeface typeface) {
		// Only stored. onDraw hands it to textPaint at the start of each draw, so nothing else
		// needs updating.
		this.typeface = typeface;

		if (this.attached) {
			this.invalidate();
		}
	}

	@Override
	public final void onResume() {
		// Reloads the label from resources on each resume, so a changed resource value reaches the
		// next draw.
		this.temperatureText = this.context.getResources().getString(R.string.temp);

		if (this.attached) {
			this.invalidate();
		}
	}

	/**
	 * Computes all internal metrics and scaling values based on the given width and height.
	 *
	 * @param width  the width of the view
	 * @param height the height of the view
	 */
	public final void computeMetrics(final int width, final int height) {
		// Every size scales from width. unit is width / 60, so for a 600×900 view unit = 10,
		// twoUnit = 20, threeUnit = 30 and fourUnit = 40. The 600×900 example is reused in the
		// comments below.
		unit = width / 60;
		twoUnit = unit * 2;
		// The bracket's corner radius follows twoUnit, which is known only here.
		roundedEffect = new CornerPathEffect(twoUnit);
		threeUnit = unit * 3;
		fourUnit = unit * 4;
		// Below width 60 unit is 0, so every unit-based size and stroke width becomes 0, and
		// Android draws a stroke width of 0 as a one-pixel hairline. thirdUnit and quarterUnit
		// already drop to 0 when unit is below 3 or 4 respectively.
		halfUnit = unit / 2;
		thirdUnit = unit / 3;
		quarterUnit = unit / 4;
		// Multiplying before dividing rounds only once: unit 10 gives 15, unit 7 gives 21 / 2 =
		// 10. With unit 10, halfUnit is 5, thirdUnit 3 and quarterUnit 2.
		oneAndHalfUnit = (unit * 3) / 2;
		final int twoHalvedUnit = (unit * 5) / 2;

		// At width 600: centerX 300, widthThird 200, widthQuarter 150, widthFifth 120, widthSixth
		// 100, sunRadius 85, widthEighth 75, widthNinth 66, widthTenth 60, widthTwelfth 50.
		centerX = width / 2;
		widthThird = width / 3;
		widthQuarter = width / 4;
		widthFifth = width / 5;
		widthSixth = width / 6;
		sunRadius = width / 7;
		widthEighth = width / 8;
		widthNinth = width / 9;
		widthTenth = width / 10;
		widthTwelfth = width / 12;

		// At height 900: centerY 450, heightFifth 180, heightQuarter 225, heightNinth 100,
		// heightSixteenth 56, heightEighteenth 50, heightTwentyFourth 37, heightThirtyFifth 25.
		centerY = height / 2;
		heightFifth = height / 5;
		heightQuarter = height / 4;
		heightNinth = height / 9;
		heightSixteenth = height / 16;
		heightEighteenth = height / 18;
		heightTwentyFourth = height / 24;
		heightThirtyFifth = height / 35;

		textPaint.setTextSize(width / 28);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Set after super, so the flag turns true only once the view is attached.
		this.attached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		// Cleared before super, so the setters stop invalidating before the view leaves the
		// window.
		this.attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Applied here on every draw, which is why setTypeface only needs to store the value.
		textPaint.setTypeface(typeface);
		viewWidth = getWidth();
		viewHeight = getHeight();

		// Must run before any drawing, because every coordinate below reads the fields it sets.
		// Taking getWidth and getHeight each time makes the picture follow size changes without a
		// separate size callback.
		computeMetrics(viewWidth, viewHeight);

		// top frame outline
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(thirdUnit);
		// The alpha byte A6 is prepended to the theme colour, so the outline is a translucent
		// version of the same hue.
		strokePaint.setColor(Color.parseColor("#A6" + color));

		path.reset();
		// An open polyline mirrored about centerX. At 600×900 it runs (150,0) → (160,15) →
		// (200,15) → (220,50) → (300,50), then through the mirrored points to (450,0).
		path.moveTo(widthQuarter, 0);
		path.lineTo(widthQuarter + unit, oneAndHalfUnit);
		path.lineTo(widthThird, oneAndHalfUnit);
		path.lineTo(widthThird + twoUnit, heightEighteenth);
		path.lineTo(centerX, heightEighteenth);

		// Each right-hand x is viewWidth minus the matching left-hand offset, which keeps the
		// frame symmetric for any width.
		path.lineTo(viewWidth - widthThird - twoUnit, heightEighteenth);
		path.lineTo(viewWidth - widthThird, oneAndHalfUnit);
		path.lineTo(viewWidth - widthQuarter - unit, oneAndHalfUnit);
		path.lineTo(viewWidth - widthQuarter, 0);
		canvas.drawPath(path, strokePaint);

		// line shadows left
		strokePaint.setStrokeWidth(thirdUnit);
		// Same stroke width, now in the opaque theme colour. The segments below redraw parts of
		// the outline's ends over the translucent frame.
		strokePaint.setColor(Color.parseColor("#" + color));

		//1
		path.reset();
		path.moveTo(widthQuarter, 0);
		path.lineTo(widthQuarter + unit, oneAndHalfUnit);
		canvas.drawPath(path, strokePaint);

		//2
		path.reset();
		path.moveTo(viewWidth - widthQuarter, 0);
		path.lineTo(viewWidth - widthQuarter - unit, oneAndHalfUnit);
		canvas.drawPath(path, strokePaint);

		//3
		path.reset();
		// A short step along the frame's ledge followed by a slant upward: (180,15) → (200,15) →
		// (207,25) at width 600, where 207 = widthThird + unit - thirdUnit.
		path.moveTo(widthThird - twoUnit, oneAndHalfUnit);
		path.lineTo(widthThird, oneAndHalfUnit);
		path.lineTo(widthThird + unit - thirdUnit, heightThirtyFifth);
		canvas.drawPath(path, strokePaint);

		//4
		path.reset();
		// Mirror of the previous hook, with the x offsets negated about the right third line.
		path.moveTo(viewWidth - widthThird + twoUnit, oneAndHalfUnit);
		path.lineTo(viewWidth - widthThird, oneAndHalfUnit);
		path.lineTo(viewWidth - widthThird - unit + thirdUnit, heightThirtyFifth);
		canvas.drawPath(path, strokePaint);

		// line shadows right
		//1
		path.reset();
		// Runs along the frame's lower edge and then slants up: (240,50) → (220,50) → (213,37) at
		// 600×900.
		path.moveTo(widthThird + fourUnit, heightEighteenth);
		path.lineTo(widthThird + twoUnit, heightEighteenth);
		path.lineTo(widthThird + unit + thirdUnit, heightTwentyFourth);
		canvas.drawPath(path, strokePaint);

		//2
		path.reset();
		path.moveTo(viewWidth - widthThird - fourUnit, heightEighteenth);
		path.lineTo(viewWidth - widthThird - twoUnit, heightEighteenth);
		path.lineTo(viewWidth - widthThird - unit - thirdUnit, heightTwentyFourth);
		canvas.drawPath(path, strokePaint);

		// curtains
		strokePaint.setStyle(Paint.Style.FILL);
		// The same outline again, now filled at low alpha. Filling an open path closes it
		// implicitly, so the closing edge runs along y = 0 from (450,0) back to (150,0).
		strokePaint.setColor(Color.parseColor("#33" + color));

		path.reset();
		path.moveTo(widthQuarter, 0);
		path.lineTo(widthQuarter + unit, oneAndHalfUnit);
		path.lineTo(widthThird, oneAndHalfUnit);
		path.lineTo(widthThird + twoUnit, heightEighteenth);
		path.lineTo(centerX, heightEighteenth);

		path.lineTo(viewWidth - widthThird - twoUnit, heightEighteenth);
		path.lineTo(viewWidth - widthThird, oneAndHalfUnit);
		path.lineTo(viewWidth - widthQuarter - unit, oneAndHalfUnit);
		path.lineTo(viewWidth - widthQuarter, 0);
		canvas.drawPath(path, strokePaint);

		// Header title size is (unit * 7) / 2, which is 35 at width 600.
		textPaint.setTextSize((unit * 7) / 2);

		path.reset();
		// A straight baseline across the header at y = fourUnit (40 at width 600). With
		// Align.CENTER the title is centred on the midpoint of this path, here x = 300.
		path.moveTo(widthQuarter, fourUnit);
		path.lineTo(viewWidth - widthQuarter, fourUnit);

		// Zero offsets put the title's baseline exactly on the path. The string is looked up from
		// resources on every draw.
		canvas.drawTextOnPath(context.getResources().getString(R.string.weather), path, 0, 0, textPaint);

		// small corner suns
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.parseColor("#" + color));

		//left
		originX = 0;
		originY = 0;

		// Top-left sun: two quarter rings centred on the view's corner, with radii sunRadius and
		// widthSixth (85 and 100 at width 600). drawArc measures from 3 o'clock going clockwise,
		// so the 0–90° sweep is the quarter that lies inside the view.
		arcRadius = sunRadius;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);
		// arc
		canvas.drawArc(arcBounds, 0, 90, false, strokePaint);

		arcRadius = widthSixth;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);
		canvas.drawArc(arcBounds, 0, 90, false, strokePaint);

		// lines  1
		int startXX = (int) (originX + sunRadius * Math.cos(72 * (2 * Math.PI) / 360));  // 180 - 108
		int startYY = (int) (originY + sunRadius * Math.sin(72 * (2 * Math.PI) / 360));
		int stopXX = (int) (originX + widthSixth * Math.cos(72 * (2 * Math.PI) / 360));
		int stopYY = (int) (originY + widthSixth * Math.sin(72 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// line 2
		startXX = (int) (originX + sunRadius * Math.cos(54 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(54 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(54 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(54 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// line 3
		startXX = (int) (originX + sunRadius * Math.cos(36 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(36 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(36 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(36 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// line 4
		startXX = (int) (originX + sunRadius * Math.cos(18 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(18 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(18 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(18 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		//**********************************************************
		// right
		originX = viewWidth;
		originY = 0;

		arcRadius = sunRadius;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);
		// arc
		canvas.drawArc(arcBounds, 90, 90, false, strokePaint);

		arcRadius = widthSixth;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);
		canvas.drawArc(arcBounds, 90, 90, false, strokePaint);

		// lines  1
		startXX = (int) (originX + sunRadius * Math.cos(108 * (2 * Math.PI) / 360)); // 180 - 72
		startYY = (int) (originY + sunRadius * Math.sin(108 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(108 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(108 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// line 2
		startXX = (int) (originX + sunRadius * Math.cos(126 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(126 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(126 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(126 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// line 3
		startXX = (int) (originX + sunRadius * Math.cos(144 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(144 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(144 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(144 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// line 4
		startXX = (int) (originX + sunRadius * Math.cos(162 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(162 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(162 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(162 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// filled sun rays
		strokePaint.setStrokeWidth(quarterUnit);
		strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		strokePaint.setColor(Color.parseColor("#66" + color));

		//left
		originX = 0;
		originY = 0;

		//1
		startXX = (int) (originX + sunRadius * Math.cos(90 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(90 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + sunRadius * Math.cos(72 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + sunRadius * Math.sin(72 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);

		stopXX = (int) (originX + widthSixth * Math.cos(72 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(72 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		startXX = (int) (originX + widthSixth * Math.cos(90 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthSixth * Math.sin(90 * (2 * Math.PI) / 360));
		path.lineTo(startXX, startYY);
		// close() adds the fourth edge, so the stroke half of FILL_AND_STROKE outlines all four
		// sides.
		path.close();
		canvas.drawPath(path, strokePaint);

		//2
		path.reset();
		// Bands 54°→36° and 18°→0° follow, so filled bands alternate with empty ones. The stroked
		// ray lines above at 72°, 54°, 36° and 18° all lie on edges of these wedges.
		startXX = (int) (originX + sunRadius * Math.cos(54 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(54 * (2 * Math.PI) / 360));
		path.reset();
		path.moveTo(startXX, startYY);

		stopXX = (int) (originX + sunRadius * Math.cos(36 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + sunRadius * Math.sin(36 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		stopXX = (int) (originX + widthSixth * Math.cos(36 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(36 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		startXX = (int) (originX + widthSixth * Math.cos(54 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthSixth * Math.sin(54 * (2 * Math.PI) / 360));
		path.lineTo(startXX, startYY);

		path.close();
		canvas.drawPath(path, strokePaint);

		//3
		path.reset();
		startXX = (int) (originX + sunRadius * Math.cos(18 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(18 * (2 * Math.PI) / 360));
		path.reset();
		path.moveTo(startXX, startYY);

		stopXX = (int) (originX + sunRadius * Math.cos(0 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + sunRadius * Math.sin(0 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		stopXX = (int) (originX + widthSixth * Math.cos(0 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(0 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		startXX = (int) (originX + widthSixth * Math.cos(18 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthSixth * Math.sin(18 * (2 * Math.PI) / 360));
		path.lineTo(startXX, startYY);

		path.close();
		canvas.drawPath(path, strokePaint);

		//right
		originX = viewWidth;
		originY = 0;

		//1
		startXX = (int) (originX + sunRadius * Math.cos(90 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(90 * (2 * Math.PI) / 360));
		path.reset();
		path.moveTo(startXX, startYY);

		stopXX = (int) (originX + sunRadius * Math.cos(108 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + sunRadius * Math.sin(108 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		stopXX = (int) (originX + widthSixth * Math.cos(108 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(108 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		startXX = (int) (originX + widthSixth * Math.cos(90 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthSixth * Math.sin(90 * (2 * Math.PI) / 360));
		path.lineTo(startXX, startYY);

		path.close();
		canvas.drawPath(path, strokePaint);

		//2
		path.reset();
		startXX = (int) (originX + sunRadius * Math.cos(126 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(126 * (2 * Math.PI) / 360));
		path.reset();
		path.moveTo(startXX, startYY);

		stopXX = (int) (originX + sunRadius * Math.cos(144 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + sunRadius * Math.sin(144 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		stopXX = (int) (originX + widthSixth * Math.cos(144 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(144 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		startXX = (int) (originX + widthSixth * Math.cos(126 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthSixth * Math.sin(126 * (2 * Math.PI) / 360));
		path.lineTo(startXX, startYY);
		path.close();
		canvas.drawPath(path, strokePaint);

		//3
		path.reset();
		startXX = (int) (originX + sunRadius * Math.cos(162 * (2 * Math.PI) / 360));
		startYY = (int) (originY + sunRadius * Math.sin(162 * (2 * Math.PI) / 360));
		path.reset();
		path.moveTo(startXX, startYY);

		stopXX = (int) (originX + sunRadius * Math.cos(180 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + sunRadius * Math.sin(180 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		stopXX = (int) (originX + widthSixth * Math.cos(180 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(180 * (2 * Math.PI) / 360));
		path.lineTo(stopXX, stopYY);

		startXX = (int) (originX + widthSixth * Math.cos(162 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthSixth * Math.sin(162 * (2 * Math.PI) / 360));
		path.lineTo(startXX, startYY);

		path.close();
		canvas.drawPath(path, strokePaint);

		//**********************************************************
		// central dial
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(thirdUnit);
		strokePaint.setColor(Color.parseColor("#" + color));

		//arcs
		originX = centerX;
		originY = centerY;

		arcRadius = widthQuarter;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);
		// Ring of radius widthQuarter (150) drawn from 10° through 340°, leaving a 20° gap centred
		// on 3 o'clock. The bracket's edges, 25 px above and below centre at width 600, cross this
		// ring at about ±9.6°, inside the gap.
		canvas.drawArc(arcBounds, 10, 340, false, strokePaint);

		arcRadius = widthTenth;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);
		// Full inner circle of radius widthTenth (60); the bracket below starts on it.
		canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

		// horizontal line
		strokePaint.setPathEffect(roundedEffect);
		startXX = (int) (originX + widthTenth * Math.cos(-25 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(-25 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo((viewWidth - widthSixth), startYY);

		startYY = (int) (originY + widthTenth * Math.sin(25 * (2 * Math.PI) / 360));
		path.lineTo((viewWidth - widthSixth), startYY);

		startXX = (int) (originX + widthTenth * Math.cos(25 * (2 * Math.PI) / 360));
		path.lineTo(startXX, startYY);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(startXX, startYY);
		// A second stroke from the bracket's end point along the same y to viewWidth - widthThird
		// (400), still drawn with the rounded effect.
		path.lineTo(viewWidth - widthThird, startYY);
		canvas.drawPath(path, strokePaint);

		// Restores sharp corners. Without this, every later path, including the chevrons, would be
		// drawn with twoUnit rounding.
		strokePaint.setPathEffect(sharpEffect);

		// temperature text
		final int swipeRadius = widthQuarter + oneAndHalfUnit;
		textPaint.setTextSize(viewWidth / 28);

		textPath.reset();
		// Spans centerX + widthEighth - twoUnit to viewWidth - widthFifth + twoUnit, which is 355
		// to 500 at width 600, on the centre line. The centred label therefore lands near x 427,
		// inside the bracket.
		textPath.moveTo((originX + widthEighth - twoUnit), originY);
		textPath.lineTo((viewWidth - widthFifth + twoUnit), originY);
		// vOffset threeUnit / 4 (30 / 4 = 7) moves the baseline below the centre line, between the
		// bracket's edges at y 424 and 475.
		canvas.drawTextOnPath(temperatureText, textPath, 0, threeUnit / 4, textPaint);

		strokePaint.setStrokeWidth(thirdUnit);

		// rays
		startXX = (int) (originX + widthTenth * Math.cos(45 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(45 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(45 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(45 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		startXX = (int) (originX + widthTenth * Math.cos(90 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(90 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(90 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(90 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		startXX = (int) (originX + widthTenth * Math.cos(135 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(135 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(135 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(135 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		startXX = (int) (originX + widthTenth * Math.cos(180 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(180 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(180 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(180 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		startXX = (int) (originX + widthTenth * Math.cos(225 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(225 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(225 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(225 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		startXX = (int) (originX + widthTenth * Math.cos(270 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(270 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(270 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(270 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		startXX = (int) (originX + widthTenth * Math.cos(315 * (2 * Math.PI) / 360));
		startYY = (int) (originY + widthTenth * Math.sin(315 * (2 * Math.PI) / 360));
		stopXX = (int) (originX + widthSixth * Math.cos(315 * (2 * Math.PI) / 360));
		stopYY = (int) (originY + widthSixth * Math.sin(315 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(stopXX, stopYY);
		canvas.drawPath(path, strokePaint);

		// arcs
		arcRadius = widthSixth;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius, originX + arcRadius,
			originY + arcRadius
		);
		// Ring at radius widthSixth (100) from 15° through 330°. Its 30° gap covers the bracket,
		// whose edges cross this radius at about ±14.7°.
		canvas.drawArc(arcBounds, 15, 330, false, strokePaint);

		arcRadius = widthQuarter + oneAndHalfUnit;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius, originX + arcRadius,
			originY + arcRadius
		);
		// Outer ring at radius swipeRadius (165) from 9° through 342°. Its 18° gap matches the
		// bracket edges crossing at about ±8.8°.
		canvas.drawArc(arcBounds, 9, 342, false, strokePaint);

		// vertical lines
		startXX = (int) (originX + swipeRadius * Math.cos(90 * (2 * Math.PI) / 360));
		startYY = (int) (originY + swipeRadius * Math.sin(90 * (2 * Math.PI) / 360));
		// lowest point of the outer arc, shared by the side lines below
		final int bottomY = startYY;

		path.reset();
		path.moveTo(startXX, startYY);
		// A vertical drop to viewHeight - heightQuarter (675), then one chevron arm out to
		// widthTwelfth (50) and slanting down to widthNinth (66) at viewHeight - heightFifth
		// (720). The next path draws the mirrored arm.
		path.lineTo(startXX, viewHeight - heightQuarter);
		path.lineTo(startXX + widthTwelfth, viewHeight - heightQuarter);
		path.lineTo(startXX + widthNinth, viewHeight - heightFifth);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(startXX, viewHeight - heightQuarter);
		path.lineTo(startXX - widthTwelfth, viewHeight - heightQuarter);
		path.lineTo(startXX - widthNinth, viewHeight - heightFifth);
		canvas.drawPath(path, strokePaint);

		// Thicker halfUnit stroke for the three short ticks at the chevron's joint: one rising
		// twoUnit, and two running unit to each side.
		strokePaint.setStrokeWidth(halfUnit);

		// small horizontal line
		path.reset();
		path.moveTo(startXX, viewHeight - heightQuarter);
		path.lineTo(startXX, viewHeight - heightQuarter - twoUnit);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(startXX, viewHeight - heightQuarter);
		path.lineTo(startXX + unit, viewHeight - heightQuarter);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(startXX, viewHeight - heightQuarter);
		path.lineTo(startXX - unit, viewHeight - heightQuarter);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(thirdUnit);

		// vertical lines
		startXX = (int) (originX + swipeRadius * Math.cos(135 * (2 * Math.PI) / 360));
		startYY = (int) (originY + swipeRadius * Math.sin(135 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(widthFifth, bottomY);
		path.lineTo(widthFifth, viewHeight - heightQuarter);
		path.lineTo(widthFifth + widthTwelfth, viewHeight - heightQuarter);
		path.lineTo(widthFifth + widthNinth, viewHeight - heightFifth);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(widthFifth, viewHeight - heightQuarter);
		path.lineTo(widthFifth - widthTwelfth, viewHeight - heightQuarter);
		path.lineTo(widthFifth - widthNinth, viewHeight - heightFifth);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(halfUnit);

		// small horizontal line
		path.reset();
		path.moveTo(widthFifth, viewHeight - heightQuarter);
		path.lineTo(widthFifth, viewHeight - heightQuarter - twoUnit);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(widthFifth, viewHeight - heightQuarter);
		path.lineTo(widthFifth + unit, viewHeight - heightQuarter);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(widthFifth, viewHeight - heightQuarter);
		path.lineTo(widthFifth - unit, viewHeight - heightQuarter);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(thirdUnit);

		// head of left paper airplane
		path.reset();
		// Chevrons between viewHeight - heightSixteenth and viewHeight - heightNinth (844 and 800
		// at height 900), directly under the two side lines at widthFifth and viewWidth -
		// widthFifth.
		path.moveTo(widthFifth, viewHeight - heightSixteenth);
		path.lineTo(widthFifth + widthTwelfth, viewHeight - heightSixteenth);
		path.lineTo(widthFifth + widthNinth, viewHeight - heightNinth);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(widthFifth, viewHeight - heightSixteenth);
		path.lineTo(widthFifth - widthTwelfth, viewHeight - heightSixteenth);
		path.lineTo(widthFifth - widthNinth, viewHeight - heightNinth);
		canvas.drawPath(path, strokePaint);

		// head of right paper airplane
		path.reset();
		path.moveTo(viewWidth - widthFifth, viewHeight - heightSixteenth);
		path.lineTo(viewWidth - widthFifth - widthTwelfth, viewHeight - heightSixteenth);
		path.lineTo(viewWidth - widthFifth - widthNinth, viewHeight - heightNinth);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(viewWidth - widthFifth, viewHeight - heightSixteenth);
		path.lineTo(viewWidth - widthFifth + widthTwelfth, viewHeight - heightSixteenth);
		path.lineTo(viewWidth - widthFifth + widthNinth, viewHeight - heightNinth);
		canvas.drawPath(path, strokePaint);

		// tail of right paper airplane
		startXX = (int) (originX + swipeRadius * Math.cos(45 * (2 * Math.PI) / 360));
		startYY = (int) (originY + swipeRadius * Math.sin(45 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(viewWidth - widthFifth, bottomY);
		path.lineTo(viewWidth - widthFifth, viewHeight - heightQuarter);
		path.lineTo(viewWidth - widthFifth - widthTwelfth, viewHeight - heightQuarter);
		path.lineTo(viewWidth - widthFifth - widthNinth, viewHeight - heightFifth);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(viewWidth - widthFifth, viewHeight - heightQuarter);
		path.lineTo(viewWidth - widthFifth + widthTwelfth, viewHeight - heightQuarter);
		path.lineTo(viewWidth - widthFifth + widthNinth, viewHeight - heightFifth);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(halfUnit);

		// small horizontal line
		path.reset();
		path.moveTo(viewWidth - widthFifth, viewHeight - heightQuarter);
		path.lineTo(viewWidth - widthFifth, viewHeight - heightQuarter - twoUnit);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(viewWidth - widthFifth, viewHeight - heightQuarter);
		path.lineTo(viewWidth - widthFifth + unit, viewHeight - heightQuarter);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(viewWidth - widthFifth, viewHeight - heightQuarter);
		path.lineTo(viewWidth - widthFifth - unit, viewHeight - heightQuarter);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(thirdUnit);

		// tail of left paper airplane
		startXX = (int) (originX + swipeRadius * Math.cos(-135 * (2 * Math.PI) / 360));
		startYY = (int) (originY + swipeRadius * Math.sin(-135 * (2 * Math.PI) / 360));
		// stopYY is the -90° point, centerY - swipeRadius (285 at 600×900), the mirror of bottomY.
		// The top-right line at the end of this section reuses it.
		stopYY = (int) (originY + swipeRadius * Math.sin(-90 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		path.lineTo(widthFifth, stopYY);
		path.lineTo(widthFifth, heightQuarter);
		path.lineTo(viewWidth - widthFifth + widthTwelfth, heightQuarter);
		path.lineTo(viewWidth - widthFifth + widthNinth, heightFifth);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(widthFifth, heightQuarter);
		path.lineTo(widthFifth - widthTwelfth, heightQuarter);
		path.lineTo(widthFifth - widthNinth, heightFifth);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(halfUnit);

		// small horizontal line
		path.reset();
		// At the top the centre tick runs down, from heightQuarter to heightQuarter + twoUnit,
		// mirroring the upward ticks at the bottom.
		path.moveTo(widthFifth, heightQuarter);
		path.lineTo(widthFifth, heightQuarter + twoUnit);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(widthFifth, heightQuarter);
		path.lineTo(widthFifth - unit, heightQuarter);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(widthFifth, heightQuarter);
		path.lineTo(widthFifth + unit, heightQuarter);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(thirdUnit);

		// tail of right paper airplane
		startXX = (int) (originX + swipeRadius * Math.cos(-45 * (2 * Math.PI) / 360));
		startYY = (int) (originY + swipeRadius * Math.sin(-45 * (2 * Math.PI) / 360));

		path.reset();
		path.moveTo(startXX, startYY);
		// Reuses stopYY from the left side, so both upper lines meet the same height.
		path.lineTo(viewWidth - widthFifth, stopYY);
		path.lineTo(viewWidth - widthFifth, heightQuarter);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(halfUnit);

		// small horizontal line
		path.reset();
		path.moveTo(viewWidth - widthFifth, heightQuarter);
		path.lineTo(viewWidth - widthFifth, heightQuarter + twoUnit);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(viewWidth - widthFifth, heightQuarter);
		path.lineTo(viewWidth - widthFifth + unit, heightQuarter);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(viewWidth - widthFifth, heightQuarter);
		path.lineTo(viewWidth - widthFifth - unit, heightQuarter);
		canvas.drawPath(path, strokePaint);

		strokePaint.setStrokeWidth(thirdUnit);

		// airplane curtains
		originX = centerX;
		originY = viewHeight;
		arcRadius = widthEighth;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);

		strokePaint.setStyle(Paint.Style.FILL);
		strokePaint.setColor(Color.parseColor("#33" + color));

		originX = centerX;
		originY = viewHeight;
		arcRadius = widthEighth;
		arcBounds.set(originX - arcRadius,
			originY - arcRadius,
			originX + arcRadius,
			originY + arcRadius);

		strokePaint.setStyle(Paint.Style.FILL);
		strokePaint.setColor(Color.parseColor("#" + color));

		// The dots use radius halfUnit (5 at width 600) with the FILL style and opaque colour set
		// just above. Each dot sits on the free end of a chevron arm or airplane head drawn
		// earlier, at the same ±widthNinth offsets.
		arcRadius = halfUnit;

		canvas.drawCircle(widthFifth - widthNinth, heightFifth, arcRadius, strokePaint);  // left paper planes covering
		canvas.drawCircle(viewWidth - widthFifth + widthNinth, heightFifth, arcRadius, strokePaint);

		canvas.drawCircle(widthFifth + widthNinth, (viewHeight - heightFifth), arcRadius, strokePaint);  // left paper bottom 4 small dots
		canvas.drawCircle(widthFifth - widthNinth, (viewHeight - heightFifth), arcRadius, strokePaint);
		canvas.drawCircle(widthFifth + widthNinth, (viewHeight - heightNinth), arcRadius, strokePaint);
		canvas.drawCircle(widthFifth - widthNinth, (viewHeight - heightNinth), arcRadius, strokePaint);

		canvas.drawCircle((viewWidth - widthFifth - widthNinth), (viewHeight - heightNinth), arcRadius, strokePaint);  // right paper bottom 4 small dots
		canvas.drawCircle((viewWidth - widthFifth + widthNinth), (viewHeight - heightNinth), arcRadius, strokePaint);
		canvas.drawCircle((viewWidth - widthFifth - widthNinth), (viewHeight - heightFifth), arcRadius, strokePaint);
		canvas.drawCircle((viewWidth - widthFifth + widthNinth), (viewHeight - heightFifth), arcRadius, strokePaint);

		// originX is still centerX from the section above, and cos 90° times the radius truncates
		// to 0, so startXX equals centerX. These two dots cap the ends of the centre chevron at
		// centerX ± widthNinth.
		startXX = (int) (originX + arcRadius * Math.cos(90 * (2 * Math.PI) / 360));
		canvas.drawCircle((startXX + widthNinth), (viewHeight - heightFifth), arcRadius, strokePaint);
		canvas.drawCircle((startXX - widthNinth), (viewHeight - heightFifth), arcRadius, strokePaint);
	}
}

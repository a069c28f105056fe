/*
 * Builds the view tree for one launcher home-screen theme and returns its root layout. The
 * constructor fixes theme constants and writes default icon settings to preferences. buildLayout
 * then stacks the root's children: a bottom ring, a full-screen clock layer, the music holder's
 * restyled player, a more-apps button and the dial. The clock layer holds the battery, date dial,
 * digital clock, top buttons and touch areas. buildLayout finishes by calling layoutCircleMenu,
 * which adds two side panels and a quarter-dial of app shortcuts. Sizes come from
 * Launcher.instance screen width, height and unitSize, so the order of calls matters: musicHolder
 * must be set before buildLayout, and layoutCircleMenu only after mainPanel and three root
 * children exist.
 */
package launcher.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;
import com.lw.uniquelauncher2.customkeyboard.CustomKeyboardView1;
import com.lw.uniquelauncher2.customkeyboard.CustomKeyboardView2;

import java.util.List;

import common.AppTheme;
import common.ButtonConfig;
import common.DrawHelpers;
import common.PrefsEditor;
import common.ViewHelpers;

import math.PolarMath;

import music.MusicHolder;

import app.clock.AnalogClockView;
import app.clock.BatteryView;
import app.clock.DateDialView;
import app.clock.DialView;
import app.clock.RingView;
import app.clock.DigitalClockView;
import app.clock.TouchActionHandler;

public final class ThemeLayoutBuilder {
    /**
     * Theme constants; the constructor gives each one a fixed literal, so every builder instance
     * carries identical values.
     */
    public final String accentColor;
    public final int pageCount;
    public final int cellWidth;
    public final float alphaStep;

    /**
     * Root layout returned by buildLayout. Its child order matters because later inserts use fixed
     * indices: the ring at 0, mainPanel at 1, the player at 2, the dial at 3, with the more-apps
     * button pushed to the end.
     */
    public RelativeLayout container;
    /**
     * Full-screen clock layer. It is the parent of the battery, date dial, digital clock, weather
     * and search buttons, both touch areas and both side app panels.
     */
    public AnalogClockView mainPanel;

    /**
     * Static, so it holds the dial from the most recent layoutCircleMenu call across all builder
     * instances; each call replaces it with a new DialView.
     */
    public static DialView circleMenu;

    /**
     * Copied into every ButtonConfig by createButtonConfig.
     */
    public final String textColor;
    public final Context context;
    /**
     * Must be assigned before buildLayout runs, with its player; a null holder throws
     * NullPointerException.
     */
    public MusicHolder musicHolder;
    public final String appListType;

    /**
     * Snapshot of the launcher activity's title taken at construction; later title changes do not
     * reach it, and a null title becomes the text null through String.valueOf.
     */
    public final String launcherTitle;

    public final String bgColor;
    public final String fontPath;
    public final int iconOffset;
    public final PrefsEditor prefs;
    public final int drawerPage;
    public final int homePage;

    public final int iconSize;
    public final int maxItems;
    public final int lineCount;

    public final int marginTop;
    public final int marginLeft;
    public final int paddingLarge;

    public final int blankPage;
    public final int nullPage;

    public final int strokeWidth;
    public final int paddingMedium;
    public final int innerPadding;

    /**
     * Besides assigning constants, this writes default icon settings into preferences, so creating
     * a builder changes stored settings even if buildLayout is never called. Launcher.instance
     * must already be set, because the title is read from it here.
     */
    public ThemeLayoutBuilder(Launcher context, Launcher launcherContext, PrefsEditor prefsEditor) {
        appListType = "THEME_APP_LIST_TYPE_SIDE";
        pageCount        = 3;
        homePage         = 1;
        drawerPage       = 2;
        blankPage        = -1;
        nullPage         = -1;
        accentColor      = "00FF00";
        fontPath         = "fonts/ZCOOLQingKeHuangYou-Regular.ttf";
        textColor        = "FFFFFF";
        iconSize         = 88;
        iconOffset       = -1;
        paddingLarge     = 15;
        paddingMedium    = 20;
        cellWidth        = 100;
        strokeWidth      = 100;
        marginLeft       = 55;
        marginTop        = 55;
        innerPadding     = 100;
        lineCount        = 3;
        bgColor          = "00ff00";
        maxItems         = 33;
        alphaStep        = 0.1f;

        this.context = context;
        this.prefs   = prefsEditor;
        // Read from the static Launcher.instance rather than from the context argument.
        launcherTitle = String.valueOf(Launcher.instance.getTitle());
        // Stores the app's display name from resources under the app-name preference key on every
        // construction.
        prefsEditor.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        prefsEditor.putString(R.string.pref_key__iconpack_xml_name, "");
        // The white-icon and line-icon flags are both switched on, each with the same colour
        // string.
        prefsEditor.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        prefsEditor.putColor(R.string.pref_key__white_icon_color, "ffffff");
        prefsEditor.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        prefsEditor.putColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Places eleven app shortcuts: list positions 8 to 10 in a panel on the right, 5 to 7 in a
     * panel on the left, and 0 to 4 on the quarter-dial. It needs buildLayout to have created
     * mainPanel and put at least three children into container first, otherwise an addView call
     * fails.
     */
    public final void layoutCircleMenu() {
        List items = Launcher.instance.appList;
        int totalWidth = Launcher.instance.screenWidth;
        int totalHeight = Launcher.instance.screenHeight;
        // One sixtieth of the width: 18 px on a 1080-wide screen, used as the gap beside the left
        // panel.
        int spacing = totalWidth / 60;
        String accent = Launcher.instance.getThemeColor();

        // At 1080 wide: panels 291 by 313, right-panel offset 313; at 1920 high the panels start
        // at y 960.
        int panelWidth        = Launcher.instance.screenWidth * 27 / 100;
        int panelHeight       = Launcher.instance.screenWidth * 29 / 100;
        int leftOffset        = totalWidth * 29 / 100;
        int topOffset         = totalHeight / 2;
        int iconSize          = (totalWidth - totalWidth * 5 / 100 * 6) / 5;
        int rightHandIconSize = iconSize * 100 / 100;
        // ── Right-side small panel ──────────────────────────────────
        RelativeLayout rightPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams rightLp =
                ViewHelpers.layoutParams(panelWidth, panelHeight, RelativeLayout.CENTER_HORIZONTAL);
        // Before the first layout pass, setX and setY act as offsets from where the layout rules
        // place the panel, because its layout position is still zero.
        rightPanel.setX(leftOffset);
        rightPanel.setY(topOffset);
        rightPanel.setLayoutParams(rightLp);
        // Both side panels go into mainPanel, not container, so they sit in the clock layer.
        mainPanel.addView(rightPanel);

        // Icons are 55% of the panel width, 160 px at 1080; the same size is used on both sides.
        int rightIconSize = panelWidth * 55 / 100;
        // App 8 sits at the panel's vertical middle on its left edge, and apps 9 and 10 take the
        // right-hand corners. This mirrors the left panel, whose middle icon is on the right.
        rightPanel.addView(AppTheme.createAppIcon(items, 8,
                createButtonConfig(rightIconSize, rightIconSize, 0, 0,
                        new int[]{RelativeLayout.CENTER_VERTICAL}), 1));
        rightPanel.addView(AppTheme.createAppIcon(items, 9,
                createButtonConfig(rightIconSize, rightIconSize, 0, 0,
                        new int[]{RelativeLayout.ALIGN_PARENT_RIGHT}), 1));
        rightPanel.addView(AppTheme.createAppIcon(items, 10,
                createButtonConfig(rightIconSize, rightIconSize, 0, 0,
                        new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM}), 1));

        // ── Left-side small panel ───────────────────────────────────
        RelativeLayout leftPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams leftLp =
                ViewHelpers.layoutParams(panelWidth, panelHeight, RelativeLayout.CENTER_HORIZONTAL);
        // Negative offset: at 1080 it is -18 - 291 = -309, so the panel's right edge ends one
        // spacing left of where the right panel's 313 offset starts from.
        leftPanel.setX(-spacing - panelWidth);
        leftPanel.setY(topOffset);
        leftPanel.setLayoutParams(leftLp);
        mainPanel.addView(leftPanel);

        int leftIconSize = panelWidth * 55 / 100;
        leftPanel.addView(AppTheme.createAppIcon(items, 5,
                createButtonConfig(leftIconSize, leftIconSize, 0, 0,
                        new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}), 1));
        leftPanel.addView(AppTheme.createAppIcon(items, 6,
                createButtonConfig(leftIconSize, leftIconSize, 0, 0,
                        new int[]{RelativeLayout.ALIGN_PARENT_LEFT}), 1));
        leftPanel.addView(AppTheme.createAppIcon(items, 7,
                createButtonConfig(leftIconSize, leftIconSize, 0, 0,
                        new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM}), 1));

        // ── Circle dial menu (bottom) ──────────────────────────────
        int dialSize = Launcher.instance.screenHeight * 23 / 100;
        DialView dial = new DialView(context);
        // Set before the sizing block so these fields hold values even when it is skipped.
        dial.attached = false;
        dial.colorHex = accent;
        // The sizing block is skipped only when dialSize is 0, which happens for screen heights
        // below 5, since 23 * 4 / 100 is 0.
        if (dialSize != 0 || dialSize != 0) {
            // At 441: tickLength 441, outerRadius 220, strokeWidth 110, markerSpan 31, unit 7,
            // ringGap 7, inset 14, dotRadius 42, thinStroke 3, thickStroke 10.
            dial.tickLength  = dialSize;
            dial.outerRadius = dialSize / 2;
            dial.strokeWidth = dialSize / 4;
            dial.markerSpan  = dialSize / 14;
            int unit = dialSize / 60;
            dial.ringGap   = unit;
            dial.inset     = unit * 2;
            dial.dotRadius = unit * 6;
            dial.thinStroke  = unit / 2;
            dial.thickStroke = unit * 3 / 2;
            dial.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dial.paint.setStrokeWidth(dial.thinStroke);
            dial.arcBounds = new RectF();
            // The centre sits on the view's bottom edge, matching originY used for the slot
            // positions below.
            dial.centerY   = dialSize;
        }
        circleMenu = dial;

        RelativeLayout.LayoutParams dialLp =
                new RelativeLayout.LayoutParams(dialSize, dialSize);
        circleMenu.setLayoutParams(dialLp);
        // The rule is added after setLayoutParams, but on the same params object, so it still
        // takes effect at layout.
        dialLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        circleMenu.setBackgroundColor(0);
        // Inserting at index 3 needs at least three children already. By now the root holds ring,
        // mainPanel, player and the more-apps button, so the dial lands above the player and below
        // the more-apps button.
        container.addView(circleMenu, 3);

        // Starts invisible; the five slots added below are hidden along with it.
        circleMenu.setVisibility(View.INVISIBLE);
        Launcher.viewUpdater.register(circleMenu);

        // ── 5 sub-slots positioned around the dial arc ─────────────
        int slotSize  = dialSize * 22 / 100;
        int halfDial  = dialSize / 2;
        int midArc    = dialSize / 14 / 2;
        int radius    = halfDial - midArc;
        // The origin is the dial's bottom-left corner, so negative angles give points up and to
        // the right, forming a quarter circle.
        double originX = 0;
        double originY = dialSize;
        int halfSlot  = slotSize / 2;

        // In radians, -20 degrees. Slot 0 at 441: x = (int)(0.940 * 205) - 48 = 144; y = (int)(441
        // - 70.1) - 48 = 322. Subtracting halfSlot centres the icon on the arc point.
        double a0 = -0.34906585039886590;
        ButtonConfig cfg0 = createButtonConfig(slotSize, slotSize,
                (int) (Math.cos(a0) * radius + originX) - halfSlot,
                (int) (Math.sin(a0) * radius + originY) - halfSlot, null);
        circleMenu.addView(AppTheme.createAppIcon(items, 0, cfg0, 2));

        // In radians, -70 degrees on the 205 radius; x = (int)(0.342 * 205) - 48 = 22, while y
        // comes from DrawHelpers.polarY with the same angle, radius and origin.
        double aA = -1.22173047639603060;
        ButtonConfig cfg1 = createButtonConfig(slotSize, slotSize,
                (int) (Math.cos(aA) * radius + originX) - halfSlot,
                (int) DrawHelpers.polarY(aA, radius, originY) - halfSlot, null);
        circleMenu.addView(AppTheme.createAppIcon(items, 1, cfg1, 2));

        // At 441 this is 220 + 110 - 3 = 327, so slots 2 to 4 sit on a ring further out than slots
        // 0 and 1 at 205.
        double innerRadius = halfDial + dialSize / 4 - dialSize / 60 / 2;

        // Outer ring at -15, -45 and -75 degrees, interleaved with the inner ring's -20 and -70.
        double bA = -0.26179938779914940;
        ButtonConfig cfgA = createButtonConfig(slotSize, slotSize,
                (int) PolarMath.polarX(bA, innerRadius, originX) - halfSlot,
                (int) DrawHelpers.polarY(bA, innerRadius, originY) - halfSlot, null);
        circleMenu.addView(AppTheme.createAppIcon(items, 2, cfgA, 2));

        double bB = -0.78539816339744830;
        ButtonConfig cfgB = createButtonConfig(slotSize, slotSize,
                (int) (Math.cos(bB) * innerRadius + originX) - halfSlot,
                (int) DrawHelpers.polarY(bB, innerRadius, originY) - halfSlot, null);
        circleMenu.addView(AppTheme.createAppIcon(items, 3, cfgB, 2));

        double bC = -1.30899693899574720;
        ButtonConfig cfgC = createButtonConfig(slotSize, slotSize,
                (int) (Math.cos(bC) * innerRadius + originX) - halfSlot,
                (int) DrawHelpers.polarY(bC, innerRadius, originY) - halfSlot, null);
        circleMenu.addView(AppTheme.createAppIcon(items, 4, cfgC, 2));

        // Taps on empty root space go to ClickListener code 5; the buttons in buildLayout use
        // codes 0 to 4.
        container.setOnClickListener(new ClickListener(this,5));
    }

    /**
     * Creates every view from scratch on each call, but reuses the player views from musicHolder,
     * clearing their children first so repeated builds do not stack icons.
     */
    public final RelativeLayout buildLayout() {
        container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Both custom keyboards take the theme colour here, before any view is built.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());

        this.container = new RelativeLayout(context);
        this.container.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Full width, one eighth of the height (240 at 1920), bottom-aligned, at index 0, so
        // everything else in the root draws over it.
        RingView ringView = new RingView(Launcher.instance.screenWidth, Launcher.instance.screenHeight / 8, this.context, Launcher.instance.getThemeTypeface(), Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams ringLayoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight / 8);
        ringLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // Align to the bottom of the parent
        ringView.setLayoutParams(ringLayoutParams);
        ringView.setBackgroundColor(0);
        this.container.addView(ringView, 0);
        Launcher.viewUpdater.register(ringView);

        // Full screen, at index 1: above the ring, below everything inserted later.
        this.mainPanel = new AnalogClockView(Launcher.instance.screenWidth, Launcher.instance.screenHeight, this.context, Launcher.instance.getThemeTypeface(), Launcher.instance.getThemeColor());
        this.mainPanel.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
        this.mainPanel.setBackgroundColor(0);
        this.container.addView(this.mainPanel, 1);
        Launcher.viewUpdater.register(this.mainPanel);

        int batteryWidth  = Launcher.instance.screenWidth * 40 / 100;
        int batteryHeight = Launcher.instance.screenWidth * 40 / 100;

        // The last argument at 1080 is 216 - 180 = 36.
        BatteryView batteryView = new BatteryView(
                this.context,
                batteryWidth,
                batteryHeight,
                Launcher.instance.getThemeColor(),
                Launcher.instance.getThemeTypeface(),Launcher.instance.screenWidth/5-5*Launcher.instance.screenWidth/30
        );
        batteryView.setLayoutParams(new RelativeLayout.LayoutParams(batteryWidth, batteryHeight));
        // The view is 2/5 of the width, so x = w/2 - w/5 centres it horizontally: at 1080 it spans
        // 324 to 756.
        batteryView.setX((Launcher.instance.screenWidth / 2f) - (Launcher.instance.screenWidth / 5f));
        // The height also equals 2w/5, so y = h/3 - w/5 puts the battery's centre on the line at
        // one third of the height. Its centre coincides with the date dial's arc centre at (w/2,
        // h/3).
        batteryView.setY((Launcher.instance.screenHeight / 3f) - (Launcher.instance.screenWidth / 5f));
        batteryView.setBackgroundColor(0);
        // Handed over as a field on viewUpdater rather than through register.
        Launcher.viewUpdater.batteryView = batteryView ;
        this.mainPanel.addView(batteryView, 0); // 0 = background layer

        // Calendar container setup
        int calendarWidth  = Launcher.instance.screenWidth /2 + Launcher.instance.screenWidth/4;
        int calendarHeight = Launcher.instance.screenHeight * 25 / 100;

        // These fields get defaults first so they hold a value even if the sizing block below is
        // skipped.
        DateDialView dateDialView = new DateDialView(context);
        dateDialView.dayName = "";
        dateDialView.dateText = "";
        dateDialView.colorHex = "";
        dateDialView.attached = false;
        int calendarX = Launcher.instance.screenWidth / 2 - calendarWidth / 2;

        dateDialView.setOnTouchListener(new TouchActionHandler(dateDialView,context,calendarWidth,calendarHeight,0));
        // Skipped only when both sizes are 0; otherwise it builds all paints and geometry.
        if (calendarWidth != 0 || calendarHeight != 0) {
            // At 810 wide and 1920 high: unit 13, textSize 13, diameter 810, smallTextSize 480.
            int unit = calendarWidth / 60;
            dateDialView.textSize = unit;
            dateDialView.diameter = calendarWidth;
            dateDialView.smallTextSize = calendarHeight;
            dateDialView.colorHex = Launcher.instance.getThemeColor();
            dateDialView.typeface = Launcher.instance.getThemeTypeface();
            dateDialView.dayArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dateDialView.dayArcPaint.setStyle(Paint.Style.STROKE);
            dateDialView.dayArcPaint.setStrokeWidth(unit * 4);
            dateDialView.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dateDialView.ringPaint.setStyle(Paint.Style.STROKE);
            dateDialView.ringPaint.setStrokeWidth(unit / 3f);
            // The centre is horizontally middle and on the bottom edge (405, 480). The bounds with
            // radius 324 run from (81, 156) to (729, 804), so only the circle's upper part lies
            // inside the view.
            dateDialView.x = calendarWidth / 2;
            dateDialView.y = calendarHeight;
            // Replaces the unit * 4 width set above; at unit 13 the day arc is drawn 71.5 wide.
            dateDialView.dayArcPaint.setStrokeWidth(unit * 11 / 2f);
            dateDialView.radius = calendarWidth * 40 / 100;
            dateDialView.arcBounds = new RectF();
            int cx = dateDialView.x;
            int rd = dateDialView.radius;
            int cy = dateDialView.y;
            dateDialView.arcBounds = new RectF(cx - rd, cy - rd,
                    cx + rd, cy + rd);
            dateDialView.textPath = new Path();
            dateDialView.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dateDialView.textPaint.setStyle(Paint.Style.FILL);
            // -1 is opaque white as an Android colour int.
            dateDialView.textPaint.setColor(-1);
            dateDialView.textPaint.setTextAlign(Paint.Align.CENTER);
            // 3.2 units, so 41.6 at unit 13.
            dateDialView.textPaint.setTextSize(unit * 320 / 100f);
        }

        // Now apply layout and add to container
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(calendarWidth, calendarHeight);
        dateDialView.setLayoutParams(lp);

        // Set position dynamically
        dateDialView.setX(calendarX);
        // h/3 - h/4 is 160 at 1920; with height 480 the bottom edge, and so the arc centre, sits
        // at h/3 = 640.
        dateDialView.setY(Launcher.instance.screenHeight / 3 - Launcher.instance.screenHeight / 4);
        dateDialView.setBackgroundColor(0);
        Launcher.viewUpdater.dateView = dateDialView;
        this.mainPanel.addView(dateDialView, 1); // 1 = above background at index 0

        // Create the analog clock view
        DigitalClockView clockView = new DigitalClockView( Launcher.instance.screenWidth/3+3* Launcher.instance.unitSize, Launcher.instance.screenHeight/16,this.context,Launcher.instance.getThemeTypeface());
        // Set layout params
        RelativeLayout.LayoutParams clockLayoutParams = new RelativeLayout.LayoutParams( Launcher.instance.screenWidth/3+3* Launcher.instance.unitSize,  Launcher.instance.screenHeight/16);
        clockView.setLayoutParams(clockLayoutParams);

        // At 1080 by 1920: x 540 + 77 = 617, y 640 - 56 = 584. This roughly centres the h/16-tall
        // clock on the h/3 line the date and battery share.
        clockView.setX(Launcher.instance.screenWidth / 2 + Launcher.instance.screenWidth / 14);
        clockView.setY( Launcher.instance.screenHeight / 3 - Launcher.instance.screenHeight/17/2);

        // Background transparent
        clockView.setBackgroundColor(0);
        Launcher.viewUpdater.clockView =clockView ;

        // Added without an index, so it draws above the battery and date dial in mainPanel.
        this.mainPanel.addView(clockView);
        // Set the more apps button in the bottom right corner
        ImageView moreAppsButton = new ImageView(this.context);
        // A square of 12% of screen width (129 at 1080), anchored bottom-right in container rather
        // than in mainPanel.
        RelativeLayout.LayoutParams moreAppsParams = new RelativeLayout.LayoutParams( Launcher.instance.screenWidth * 12 / 100,  Launcher.instance.screenWidth * 12 / 100);
        moreAppsButton.setLayoutParams(moreAppsParams);
        moreAppsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        moreAppsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // Align the button to the bottom right corner
        moreAppsButton.setBackgroundColor(0);
        // Horizontal padding is 1.5 unitSize and vertical padding is one unitSize, shrinking the
        // drawn icon inside the square.
        moreAppsButton.setPadding( Launcher.instance.unitSize * 3 / 2,  Launcher.instance.unitSize,  Launcher.instance.unitSize * 3 / 2,  Launcher.instance.unitSize);

        moreAppsButton.setImageResource(R.drawable.moreapps);
        // Appended at index 2, then pushed to 3 by the player insert and to 4 by the dial insert,
        // so it stays drawn above both.
        this.container.addView(moreAppsButton);
        moreAppsButton.setOnClickListener(new ClickListener(this,0));

        ImageView weatherButton = new ImageView(this.context);
        RelativeLayout.LayoutParams weatherButtonParams = new RelativeLayout.LayoutParams( Launcher.instance.screenWidth/8,  Launcher.instance.screenHeight/16);
        weatherButton.setLayoutParams(weatherButtonParams);
        weatherButton.setBackgroundColor(0);
        // Top-left corner of mainPanel; the search button takes the top-right through its rule.
        weatherButton.setX(0);
        weatherButton.setY(0);
        weatherButton.setPadding( Launcher.instance.unitSize,  Launcher.instance.unitSize,  Launcher.instance.unitSize,  Launcher.instance.unitSize);

        weatherButton.setImageResource(R.drawable.weather_icon_white);
        this.mainPanel.addView(weatherButton);
        weatherButton.setOnClickListener(new ClickListener(this,1));

        ImageView searchButton = new ImageView(this.context);
        RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams( Launcher.instance.screenWidth / 8,  Launcher.instance.screenHeight / 16);
        searchButton.setLayoutParams(searchButtonParams);
        searchButton.setBackgroundColor(0);
        searchButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // Align the button to the right edge
        searchButton.setPadding( Launcher.instance.unitSize,  Launcher.instance.unitSize,  Launcher.instance.unitSize,  Launcher.instance.unitSize);

        searchButton.setImageResource(R.drawable.search);
        this.mainPanel.addView(searchButton);
        searchButton.setOnClickListener(new ClickListener(this,2));

        // These are transparent touch areas with no content. The first is a width/6 square at the
        // bottom-left using listener 3; the second is a width/3 by width/8 strip at the top centre
        // using listener 4. The variable is reused, and the first area stays attached through
        // mainPanel.
        RelativeLayout touchArea  = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams cornerAreaLp = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 6,  Launcher.instance.screenWidth / 6);
        touchArea.setLayoutParams(cornerAreaLp);
        cornerAreaLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        touchArea.setBackgroundColor(0);
        this.mainPanel.addView(touchArea);
        touchArea.setOnClickListener(new ClickListener(this,3));

        touchArea  = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams bannerAreaLp = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 3,  Launcher.instance.screenWidth / 8);
        touchArea.setLayoutParams(bannerAreaLp);
        bannerAreaLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        touchArea.setBackgroundColor(0);
        this.mainPanel.addView(touchArea);
        touchArea.setOnClickListener(new ClickListener(this,4));


        // Music player dimensions
        int musicWidth = Launcher.instance.screenWidth * 80 / 100;
        int musicHeight = Launcher.instance.screenHeight * 18 / 100;
        int musicYOffset = Launcher.instance.screenHeight * 65 / 100;

        // Attach music player view to container
        RelativeLayout.LayoutParams musicLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        musicLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.musicHolder.player.setLayoutParams(musicLayoutParams);
        this.musicHolder.player.setBackgroundColor(0);
        // Android throws IllegalStateException when adding a view that already has a parent, so a
        // player left attached by an earlier build is detached first.
        if (this.musicHolder.player.getParent() != null) {
            ((ViewGroup) this.musicHolder.player.getParent()).removeView(this.musicHolder.player);
        }
        // Index 2 needs the ring and mainPanel to be added first.
        this.container.addView(this.musicHolder.player, 2);

        // ==== Musicbase ====
        View musicBase = this.musicHolder.player.getMusicBaseView();
        RelativeLayout.LayoutParams musicBaseLp = new RelativeLayout.LayoutParams(musicWidth, musicHeight);
        musicBaseLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        musicBase.setLayoutParams(musicBaseLp);
        // The music base band starts at 65% of the screen height, at 1248 to 1593 for a 1920
        // screen.
        musicBase.setY(musicYOffset);
        musicBase.setBackgroundColor(0);

        // ==== Song List View ====
        View songListView = this.musicHolder.player.getMusicSongListBackView();
        RelativeLayout.LayoutParams songListLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        songListLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        songListView.setLayoutParams(songListLp);

        // ==== Play Button ====
        int playWidth = Launcher.instance.unitSize * 63 * 5 / 100;
        int playHeight = Launcher.instance.unitSize * 63 * 5 / 100;

        this.musicHolder.player.getPlayButtonView().removeAllViews();
        RelativeLayout.LayoutParams playLp = new RelativeLayout.LayoutParams(playWidth, playHeight);
        this.musicHolder.player.getPlayButtonView().setLayoutParams(playLp);
        // At the example sizes: y 196.6 and x 432 - 31.5 = 400.5, centring the button across
        // musicWidth.
        this.musicHolder.player.getPlayButtonView().setY(musicHeight * 57 / 100f);
        this.musicHolder.player.getPlayButtonView().setX(musicWidth / 2f - playWidth / 2f);

        RelativeLayout playInner = new RelativeLayout(this.context);
        // This params object is reused by the next, previous and album inner layouts, so a change
        // to it affects all four; each reuse adds the same centring rule again.
        RelativeLayout.LayoutParams playInnerLp = new RelativeLayout.LayoutParams(playWidth, playHeight);
        playInner.setLayoutParams(playInnerLp);
        playInnerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.musicHolder.player.getPlayButtonView().addView(playInner, 0);

        ImageView playIcon = new ImageView(this.context);
        playIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        playIcon.setImageResource(R.drawable.play);
        playInner.addView(playIcon, 0);

        // ==== Next Button ====
        this.musicHolder.player.getNextButtonView().removeAllViews();
        RelativeLayout.LayoutParams nextLp = new RelativeLayout.LayoutParams(playWidth, playHeight);
        this.musicHolder.player.getNextButtonView().setLayoutParams(nextLp);
        this.musicHolder.player.getNextButtonView().setY(-playHeight / 2f);
        // The previous button's right edge ends at 20% of musicWidth and the next button starts at
        // 80%. At 864 and 63 that gives 109.8 to 172.8 and 691.2 to 754.2, and both share y =
        // -31.5 and bottom alignment.
        this.musicHolder.player.getNextButtonView().setX(musicWidth * 80 / 100f);
        nextLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout nextInner = new RelativeLayout(this.context);
        nextInner.setLayoutParams(playInnerLp);
        playInnerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.musicHolder.player.getNextButtonView().addView(nextInner, 0);

        ImageView nextIcon = new ImageView(this.context);
        nextIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        nextIcon.setImageResource(R.drawable.next);
        nextInner.addView(nextIcon);

        // ==== Previous Button ====
        this.musicHolder.player.getPreviousButtonView().removeAllViews();
        RelativeLayout.LayoutParams prevLp = new RelativeLayout.LayoutParams(playWidth, playHeight);
        this.musicHolder.player.getPreviousButtonView().setLayoutParams(prevLp);
        this.musicHolder.player.getPreviousButtonView().setY(-playHeight / 2f);
        this.musicHolder.player.getPreviousButtonView().setX(musicWidth * 20 / 100f - playWidth);
        prevLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout prevInner = new RelativeLayout(this.context);
        prevInner.setLayoutParams(playInnerLp);
        playInnerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.musicHolder.player.getPreviousButtonView().addView(prevInner, 0);

        ImageView prevIcon = new ImageView(this.context);
        prevIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        prevIcon.setImageResource(R.drawable.previous);
        prevInner.addView(prevIcon, 0);

        // ==== Song List Button ====
        this.musicHolder.player.getSongsListButtonView().removeAllViews();
        // 1.8 times the play button: 113 at 63, placed 3.45 px down and centred.
        int listBtnSize = playHeight * 180 / 100;
        RelativeLayout.LayoutParams songListBtnLp = new RelativeLayout.LayoutParams(listBtnSize, listBtnSize);
        this.musicHolder.player.getSongsListButtonView().setLayoutParams(songListBtnLp);
        this.musicHolder.player.getSongsListButtonView().setY(musicHeight / 100f);
        songListBtnLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        ImageView songIcon = new ImageView(this.context);
        songIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        songIcon.setImageResource(R.drawable.playlist);
        this.musicHolder.player.getSongsListButtonView().addView(songIcon);

        // ==== Seek Bar ====
        int seekWidth = musicWidth * 40 / 100;
        int seekHeight = playHeight * 5 / 4;

        RelativeLayout.LayoutParams seekLp = new RelativeLayout.LayoutParams(seekWidth, seekHeight);
        this.musicHolder.player.getSeekBarView().setLayoutParams(seekLp);
        this.musicHolder.player.getSeekBarView().setY(musicHeight * 38 / 100f);
        this.musicHolder.player.getSeekBarView().setX(musicWidth / 2f - seekWidth / 2f);

        // Song Start Time
        RelativeLayout.LayoutParams startTimeLp = new RelativeLayout.LayoutParams(musicWidth / 7, playHeight);
        this.musicHolder.player.getSongStartTimeView().setLayoutParams(startTimeLp);
        this.musicHolder.player.getSongStartTimeView().setGravity(Gravity.CENTER);
        // Shows 00:00 until the player sets a real time, and -1 draws it in opaque white.
        this.musicHolder.player.getSongStartTimeView().setText("00:00");
        this.musicHolder.player.getSongStartTimeView().setTextColor(-1);
        this.musicHolder.player.getSongStartTimeView().setX(musicWidth / 2f - seekWidth / 2f - musicWidth / 7);
        this.musicHolder.player.getSongStartTimeView().setY(musicHeight * 40 / 100f);
        this.musicHolder.player.getSongStartTimeView().setTypeface(Launcher.instance.getThemeTypeface());

        // Song End Time
        RelativeLayout.LayoutParams endTimeLp = new RelativeLayout.LayoutParams(musicWidth / 7, playHeight);
        this.musicHolder.player.getSongEndTimeView().setLayoutParams(endTimeLp);
        this.musicHolder.player.getSongEndTimeView().setGravity(Gravity.CENTER);
        this.musicHolder.player.getSongEndTimeView().setText("00:00");
        this.musicHolder.player.getSongEndTimeView().setTextColor(-1);
        this.musicHolder.player.getSongEndTimeView().setX(musicWidth / 2f + seekWidth / 2f);
        this.musicHolder.player.getSongEndTimeView().setY(musicHeight * 40 / 100f);
        this.musicHolder.player.getSongEndTimeView().setTypeface(Launcher.instance.getThemeTypeface());

        // ==== Album Button ====
        this.musicHolder.player.getAlbumButtonView().removeAllViews();
        // 14% of musicWidth, 120 at 864. The button is coloured and sized, then set GONE, so it
        // takes no space until something shows it.
        int albumSize = musicWidth * 14 / 100;
        RelativeLayout.LayoutParams albumLp = new RelativeLayout.LayoutParams(albumSize, albumSize);
        this.musicHolder.player.getAlbumButtonView().setLayoutParams(albumLp);
        AppTheme.applyColors(this.musicHolder.player.getAlbumButtonView(), Launcher.instance.getThemeColor(), Launcher.instance.getThemeColor(), 5);
        this.musicHolder.player.getAlbumButtonView().setY(musicHeight / 100f);
        this.musicHolder.player.getAlbumButtonView().setVisibility(View.GONE);
        albumLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // A quarter unitSize, 5 at unitSize 20, inset on all four sides of the album icon.
        int albumInnerPadding = Launcher.instance.unitSize / 4;
        RelativeLayout albumInner = new RelativeLayout(this.context);
        albumInner.setLayoutParams(playInnerLp);
        playInnerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.musicHolder.player.getAlbumButtonView().addView(albumInner, 0);

        ImageView albumIcon = new ImageView(this.context);
        albumIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        albumIcon.setPadding(albumInnerPadding, albumInnerPadding, albumInnerPadding, albumInnerPadding);
        albumIcon.setImageResource(R.drawable.music_node);
        albumInner.addView(albumIcon, 0);

        // ==== Singer Name View ====
        RelativeLayout.LayoutParams singerLp = new RelativeLayout.LayoutParams(seekWidth, playHeight);
        this.musicHolder.player.getSingerNameView().setLayoutParams(singerLp);
        this.musicHolder.player.getSingerNameView().setText(this.context.getResources().getString(R.string.Unknown));
        // A colour of 0 draws the text fully transparent.
        this.musicHolder.player.getSingerNameView().setTextColor(0);
        this.musicHolder.player.getSingerNameView().setMaxLines(1);
        this.musicHolder.player.getSingerNameView().setMarqueeRepeatLimit(5000);
        // TextView only scrolls a marquee while the view is selected or focused, so this call,
        // together with the MARQUEE ellipsize, starts the scrolling.
        this.musicHolder.player.getSingerNameView().setSelected(true);
        this.musicHolder.player.getSingerNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.musicHolder.player.getSingerNameView().setSingleLine(true);
        this.musicHolder.player.getSingerNameView().setGravity(Gravity.CENTER_VERTICAL);
        // At playHeight 63: 345 - 189 - 31.5 = 124.5. X is the seek bar's left edge plus 4% of
        // musicWidth, 294.06 at 864, the same as the song name.
        this.musicHolder.player.getSingerNameView().setY(musicHeight - playHeight * 3 - playHeight / 2f);
        this.musicHolder.player.getSingerNameView().setX(musicWidth / 2f - seekWidth / 2f + musicWidth * 4 / 100f);
        this.musicHolder.player.getSingerNameView().setTypeface(Launcher.instance.getThemeTypeface());

        // ==== Song Name View ====
        RelativeLayout.LayoutParams songNameLp = new RelativeLayout.LayoutParams(seekWidth, playHeight);
        this.musicHolder.player.getSongNameView().setLayoutParams(songNameLp);
        this.musicHolder.player.getSongNameView().setText(this.context.getResources().getString(R.string.Unknown));
        this.musicHolder.player.getSongNameView().setTextColor(-1);
        this.musicHolder.player.getSongNameView().setMaxLines(1);
        this.musicHolder.player.getSongNameView().setMarqueeRepeatLimit(5000);
        this.musicHolder.player.getSongNameView().setSelected(true);
        this.musicHolder.player.getSongNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.musicHolder.player.getSongNameView().setSingleLine(true);
        this.musicHolder.player.getSongNameView().setGravity(Gravity.CENTER_VERTICAL);
        // 30% of musicHeight, 103.5 at 345. The view is fully styled but GONE, leaving the singer
        // line as the visible text.
        this.musicHolder.player.getSongNameView().setY(musicHeight * 30 / 100f);
        this.musicHolder.player.getSongNameView().setX(musicWidth / 2f - seekWidth / 2f + musicWidth * 4 / 100f);
        this.musicHolder.player.getSongNameView().setVisibility(View.GONE);
        this.musicHolder.player.getSongNameView().setTypeface(Launcher.instance.getThemeTypeface());

        // Must come last, because it inserts into container at index 3 and adds to mainPanel,
        // both built above.
        layoutCircleMenu();

        return this.container;
    }

    /**
     * Every field except size, position and rules is filled the same way for each button. The
     * theme colour, typeface and icon style are read from Launcher.instance at each call, so they
     * reflect the theme at build time. The side panels pass 0,0 and rely on rules; the dial slots
     * pass null rules and rely on x and y.
     */
    public final ButtonConfig createButtonConfig(int width, int height, int x, int y, int[] rules) {
        ButtonConfig cfg = new ButtonConfig();
        cfg.width = width;
        cfg.height = height;

        // Padding is one unitSize for every button.
        cfg.padding = Launcher.instance.unitSize;

        cfg.widthPercent = 100;
        cfg.heightPercent = 100;
        // Icons fill 70% of the button in both directions, while the button fills 100% of the
        // given size.
        cfg.iconPercent = 70;
        cfg.iconHeightPercent = 70;
        cfg.iconStyle = Launcher.instance.getIconStyle();
        cfg.textColor = textColor;

        cfg.typeface = Launcher.instance.getThemeTypeface();
        cfg.colorHex = Launcher.instance.getThemeColor();

        // Labels are turned off, so the text settings apply only if something shows the label
        // later.
        cfg.showLabel = false;
        cfg.x = x;
        cfg.y = y;
        cfg.textScale = 80;
        cfg.rules = rules;
        cfg.clickable = true;
        cfg.longClickable = true;

        return cfg;
    }
}

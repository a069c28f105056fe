/*
 * Gathers a settings page's colours, typeface and sizes in prepare and uses them in
 * buildTitledPage. prepare must run first: until it does, launcher and every colour string are
 * null, and building would throw. The page is built as an outer RelativeLayout holding a vertical
 * LinearLayout that fills it. Inside that is a header 15% of the screen height, with a centred
 * title and a divider along its bottom.
 */
package p6;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

import common.AppTheme;
import x7.EmptyClickListener;

/**
 * Look and sizes of a settings page, read by prepare from the running launcher and its
 * preferences. Colours are six hex digits with no '#'. sizeOption is the stored text size, 0
 * small, 1 medium, 2 large.
 */
public final class PageConfig {
    /** The page it is for: 3 the text size page. */
    public final int kind;
    public Launcher launcher;
    public String backgroundColor;
    public String textColor;
    public String dividerColor;
    public String disabledColor;
    public Typeface typeface;
    public int padding;
    public int screenWidth;
    public int screenHeight;
    public int sizeOption;
    /** The text that shows the chosen size, on the text size page. */
    public TextView sampleTextView;

    public PageConfig(int kind) {
        this.kind = kind;
    }

    public final void prepare() {
        launcher = Launcher.instance;
        // The background and disabled colours are fixed; the text colour, divider colour and
        // typeface come from the theme.
        backgroundColor = "000000";
        textColor = launcher.themeBuilder.textColor;
        dividerColor = launcher.getThemeColor();
        disabledColor = "808080";
        typeface = launcher.getThemeTypeface();
        padding = launcher.unitSize;
        screenWidth = launcher.screenWidth;
        screenHeight = launcher.screenHeight;
        // When no text size is stored, this reads 1, the medium size.
        sizeOption = launcher.preferences.getInt(R.string.pref_key__text_size, 1);
    }

    /**
     * A page like the text size page with nothing under its header: the title titleId over a
     * divider, on the background colour.
     */
    public final RelativeLayout buildTitledPage(int titleId) {
        RelativeLayout page = new RelativeLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(launcher);
        content.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // A click listener makes the content clickable, so touches on its empty areas are consumed
        // here rather than passed to views behind it.
        content.setOnClickListener(new EmptyClickListener());
        page.addView(content);

        RelativeLayout header = new RelativeLayout(launcher);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 15 / 100));
        header.setPadding(padding, padding, padding, padding);
        content.addView(header);

        TextView title = new TextView(launcher);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(titleParams);
        title.setText(launcher.getString(titleId));
        // The base size of 22 and the stored sizeOption both go to AppTheme.applyTextStyle, along
        // with a bold style.
        AppTheme.applyTextStyle(title, 22, sizeOption, textColor, typeface, Typeface.BOLD);
        header.addView(title);

        RelativeLayout divider = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                screenWidth, padding / 6);
        // RelativeLayout respects padding, so the divider sits one padding unit above the header's
        // bottom edge.
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        header.addView(divider);
        // The outer page is returned, not the inner content.
        return page;
    }
}

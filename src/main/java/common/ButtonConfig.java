/*
 * Plain data that AppTheme.createAppIcon and BaseDialView read; whoever builds the shortcut sets
 * the public fields.
 */
package common;

import android.graphics.Typeface;

/**
 * Size, place and look of one app shortcut. x and y place it, or rules (RelativeLayout verbs)
 * when they are not null. Percentages are of width and height.
 */
public final class ButtonConfig {
    /**
     * In pixels; half of each gives the shortcut's centre.
     */
    public int width;
    public int height;
    public int x;
    public int y;
    public int[] rules;
    public int padding;
    public int widthPercent;
    public int heightPercent;
    /**
     * Percent of width used for the icon box: width 200 at 60 gives a box 120 wide.
     */
    public int iconPercent;
    public int iconHeightPercent;
    public int ringPercent;
    public int textScale;
    /**
     * null means icons keep their own colours and get no padding.
     */
    public IconStyle iconStyle;
    public String textColor;
    /**
     * Six hex digits of the pressed tint, drawn at alpha 0x33.
     */
    public String colorHex;
    public Typeface typeface;
    public boolean showLabel;
    public boolean clickable;
    public boolean longClickable;
}

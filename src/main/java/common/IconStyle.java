/*
 * A value holder that BaseDialView.drawIcon reads: iconColor tints each icon through a colour
 * filter, and iconPadding shrinks the icon inside its box.
 */
package common;

import java.util.Arrays;
import java.util.List;

/**
 * How the shortcut icons are drawn: the colours offered for them (six hex digits, no '#'), the
 * colour they are drawn in (null: their own colours) and their padding, in percent of the icon's
 * size on each side (0 to 20).
 */
public final class IconStyle {
    /** The colours offered for the icons, all readable on a dark background. */
    public static final List PALETTE = Arrays.asList(
            "FFFFFF", "FF5252", "FF4081", "E040FB", "B388FF", "8C9EFF", "448AFF",
            "40C4FF", "18FFFF", "64FFDA", "69F0AE", "B2FF59", "EEFF41", "FFFF00",
            "FFD740", "FFAB40", "FF6E40", "BCAAA4", "B0BEC5", "00FF00");

    public final List colors;
    /**
     * Mutable, and a change shows on the next draw.
     */
    public String iconColor;
    /**
     * At 20, each side is inset by a fifth of the icon box, which leaves 60% of its width.
     */
    public int iconPadding;

    public IconStyle(List colors, int iconPadding) {
        this.colors = colors;
        this.iconPadding = iconPadding;
    }
}

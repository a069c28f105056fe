package common;

import java.util.List;

/**
 * How the shortcut icons are drawn: the colours offered for them and their padding.
 */
public final class IconStyle {
    public final List colors;
    public int iconPadding;

    public IconStyle(List colors, int iconPadding) {
        this.colors = colors;
        this.iconPadding = iconPadding;
    }
}

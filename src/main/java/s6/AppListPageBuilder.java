package s6;

import com.lw.uniquelauncher2.Launcher;

import common.IconStyle;
import t6.PageCallback;

/**
 * Owner of the icon style pager: the colour picker page and the icon padding page, pickerSize
 * wide, in pages pageHeight tall.
 */
public final class AppListPageBuilder {
    public final Launcher launcher;
    public final PageCallback callback;
    public final int pageHeight;
    public final int pickerSize;
    /** The launcher's icon style, which the pages change. */
    public final IconStyle iconStyle;

    public AppListPageBuilder(Launcher launcher) {
        this.launcher = launcher;
        this.callback = new PageCallback(launcher);
        this.pageHeight = launcher.screenHeight;
        this.pickerSize = launcher.screenWidth * 90 / 100;
        this.iconStyle = launcher.getIconStyle();
    }
}

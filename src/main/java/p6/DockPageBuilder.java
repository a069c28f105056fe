/*
 * Builds a settings page titled with R.string.dock through a PageConfig for kind. prepare must run
 * before buildTitledPage reads the colours, sizes and typeface.
 */
package p6;

import android.view.View;

import com.lw.uniquelauncher2.R;

/**
 * Builds the dock settings page: its title over a divider, in the look of the text size page.
 */
public final class DockPageBuilder {
    /** The pager it is built for: 0 the text size pager, 1 the dock and home pager. */
    public final int kind;

    public DockPageBuilder(int kind) {
        this.kind = kind;
    }

    public final View buildPage() {
        PageConfig config = new PageConfig(kind);
        config.prepare();
        return config.buildTitledPage(R.string.dock);
    }
}

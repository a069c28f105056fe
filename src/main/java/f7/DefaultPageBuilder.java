/*
 * Builds a settings page titled with R.string.home through a PageConfig for kind. prepare must run
 * first, because buildTitledPage reads the colours, sizes and typeface it sets.
 */
package f7;

import android.view.View;

import com.lw.uniquelauncher2.R;

import p6.PageConfig;

/**
 * Builds the home settings page: its title over a divider, in the look of the text size page.
 */
public final class DefaultPageBuilder {
    /** The page's kind: 0 on the dock and home pager. */
    public final int kind;

    public DefaultPageBuilder(int kind) {
        this.kind = kind;
    }

    public final View buildPage() {
        PageConfig config = new PageConfig(kind);
        config.prepare();
        return config.buildTitledPage(R.string.home);
    }
}

package t6;

import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.Launcher;

import x7.EmptyClickListener;

/**
 * A page of the icon style pager. It takes the taps that no setting on it takes, so that they do
 * not reach the screen under it.
 */
public final class SettingsPage extends RelativeLayout {
    /** Told when a setting on the page changed. */
    public final PageCallback callback;
    /** The page's kind: 1 an icon style page. */
    public final int kind;

    public SettingsPage(Launcher launcher, PageCallback callback, int kind) {
        super(launcher);
        this.callback = callback;
        this.kind = kind;
        setOnClickListener(new EmptyClickListener());
    }
}

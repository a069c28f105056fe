/*
 * Carries an owner and a kind so that one class serves several views. launch copies an AppEntry
 * into a LaunchRequest for AppTheme.launchApp, and onColorSelect treats owner as an
 * AppListPageBuilder.
 */
package common;

import com.lw.uniquelauncher2.R;

import app.widgets.AlphabetListener;
import model.AppEntry;
import s6.AppListPageBuilder;

/**
 * Listener of the launcher's views: launch(app) launches an app that was tapped, and as the
 * alphabet sidebar's listener it leads to the drawer (owner).
 */
public final class ViewListener implements AlphabetListener {
    public final Object owner;
    public final int kind;

    public ViewListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void launch(AppEntry app) {
        LaunchRequest request = new LaunchRequest();
        request.packageName = app.packageName;
        request.activityName = app.activityName;
        request.label = app.label;
        // Passes no options; a null activityName falls back to the package's launch activity.
        AppTheme.launchApp(request, null);
    }

    /** Kind 14, owner an AppListPageBuilder: stores colorHex as the icon colour and redraws. */
    public final void onColorSelect(String colorHex) {
        // Any other owner makes this cast throw ClassCastException.
        AppListPageBuilder pageBuilder = (AppListPageBuilder) owner;
        // Stored before the in-memory style changes, so the redraw and later loads show the same
        // colour.
        pageBuilder.launcher.preferences.putString(R.string.pref_key__icon_color, colorHex);
        pageBuilder.iconStyle.iconColor = colorHex;
        pageBuilder.callback.onSettingChanged();
    }
}

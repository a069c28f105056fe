/*
 * Reloads the apps through Launcher.loadApps and hands the same list object to the launcher, to
 * the shared AppSettings and, when a drawer panel exists, to its adapter, then hides the panel's
 * progress view. AppSettings must have been constructed first.
 */
package common;

import android.view.View;

import com.lw.uniquelauncher2.Launcher;

import java.util.List;

import drawer.PanelHolder;

/**
 * Reads the installed apps again and shows them in the drawer.
 */
public final class AppLoader {
    public void reload() {
        Launcher launcher = Launcher.instance;
        List apps = launcher.loadApps();
        launcher.appList = apps;
        AppSettings.getInstance().apps = apps;
        PanelHolder panel = launcher.panelHolder;
        // With no panel, only the launcher's list and the settings' list change.
        if (panel != null) {
            panel.appList = apps;
            panel.adapter.setItems(apps);
            panel.progressView.setVisibility(View.GONE);
        }
    }
}

/*
 * Builds an app's action dialog with three fixed items. The index of the tapped item picks the
 * action: a launch through AppTheme.launchApp, the platform's app details screen, or the
 * platform's uninstall request. The caller shows the returned dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

import common.AppTheme;
import common.LaunchRequest;

/**
 * The dialog of an app in the drawer (kind 1): open it, show its app info, or uninstall it.
 */
public final class DialogBuilder {
    public final int kind;

    public DialogBuilder(int kind) {
        this.kind = kind;
    }

    public AlertDialog create(String packageName, String activityName, String label) {
        Launcher launcher = Launcher.instance;
        // The order matters, because the click handler relies on 0 for open, 1 for info and 2 for
        // uninstall.
        String[] items = {launcher.getString(R.string.open), launcher.getString(R.string.app_info),
                launcher.getString(R.string.uninstall)};
        return new AlertDialog.Builder(launcher)
                .setTitle(label)
                .setItems(items, (dialog, which) -> {
                    // activityName may be null, and then the package's launch activity starts.
                    if (which == 0) {
                        LaunchRequest request = new LaunchRequest();
                        request.packageName = packageName;
                        request.activityName = activityName;
                        request.label = label;
                        AppTheme.launchApp(request, null);
                        return;
                    }
                    // Any index but 1, which here means 2, asks to uninstall; both intents name
                    // the app with a "package:" URI.
                    Intent intent = which == 1
                            ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
                            : new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
                    // Starts the settings screens in their own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launcher.startActivity(intent);
                })
                .create();
    }
}

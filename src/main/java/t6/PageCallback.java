package t6;

import android.view.View;
import android.view.ViewGroup;

import com.lw.uniquelauncher2.Launcher;

/**
 * Told by the icon style pages when a setting changed: redraws the launcher's views, so that the
 * home shortcuts draw with the new icon style.
 */
public final class PageCallback {
    public final Launcher launcher;

    public PageCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onSettingChanged() {
        invalidateAll(launcher.getWindow().getDecorView());
    }

    private static void invalidateAll(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                invalidateAll(group.getChildAt(i));
            }
        }
    }
}

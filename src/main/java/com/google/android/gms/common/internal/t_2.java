package com.google.android.gms.common.internal;

import com.bumptech.glide.k_2;
import com.lw.uniquelauncher2.R;

import app.widgets.AlphabetListener;
import common.AppTheme;
import model.AppEntry;
import s6.AppListPageBuilder;

/**
 * Listener of the launcher's views, f its owner: f(app) launches an app that was tapped, and as
 * the alphabet sidebar's listener it leads to the drawer (f).
 */
public final class t_2 implements AlphabetListener {
    public final Object f;
    public final int kind;

    public t_2(Object owner, int kind) {
        this.f = owner;
        this.kind = kind;
    }

    public final void f(AppEntry app) {
        k_2 request = new k_2();
        request.f = app.packageName;
        request.g = app.activityName;
        request.h = app.label;
        AppTheme.launchApp(request, null);
    }

    /** Kind 14, f an AppListPageBuilder: stores colorHex as the icon colour and redraws. */
    public final void onColorSelect(String colorHex) {
        AppListPageBuilder pageBuilder = (AppListPageBuilder) f;
        pageBuilder.launcher.preferences.putString(R.string.pref_key__icon_color, colorHex);
        pageBuilder.iconStyle.iconColor = colorHex;
        pageBuilder.callback.onSettingChanged();
    }
}

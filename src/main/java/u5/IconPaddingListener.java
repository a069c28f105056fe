package u5;

import com.lw.uniquelauncher2.R;

import s6.AppListPageBuilder;

/**
 * Listener of the icon padding picker: stores the padding chosen and gives it to the icon style.
 */
public final class IconPaddingListener {
    public final AppListPageBuilder pageBuilder;
    /** The listener's kind: 5 the icon padding. */
    public final int kind;

    public IconPaddingListener(AppListPageBuilder pageBuilder, int kind) {
        this.pageBuilder = pageBuilder;
        this.kind = kind;
    }

    public final void onIconPaddingChange(int padding) {
        pageBuilder.launcher.preferences.putInt(R.string.pref_key__icon_padding, padding);
        pageBuilder.iconStyle.iconPadding = padding;
        pageBuilder.callback.onSettingChanged();
    }
}

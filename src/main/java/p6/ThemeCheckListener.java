package p6;

import android.widget.CompoundButton;

import com.lw.uniquelauncher2.R;

import common.AppTheme;

/**
 * Listener of one text size button: when it is checked, the other two are unchecked, option (0
 * small, 1 medium, 2 large) is stored and the sample text is shown in that size.
 */
public final class ThemeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PageConfig pageConfig;
    public final CompoundButton other1;
    public final CompoundButton other2;
    public final int option;

    public ThemeCheckListener(PageConfig pageConfig, CompoundButton other1, CompoundButton other2, int option) {
        this.pageConfig = pageConfig;
        this.other1 = other1;
        this.other2 = other2;
        this.option = option;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        other1.setChecked(false);
        other2.setChecked(false);
        pageConfig.sizeOption = option;
        pageConfig.launcher.preferences.putInt(R.string.pref_key__text_size, option);
        AppTheme.applyTextStyle(pageConfig.sampleTextView, 22, option, pageConfig.textColor,
                pageConfig.typeface, 0);
    }
}

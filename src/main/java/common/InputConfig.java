/*
 * Reads, from the shared preferences, whether the platform keyboard replaces the launcher's own.
 */
package common;

import com.lw.uniquelauncher2.R;

/**
 * The user's choice of keyboard.
 */
public final class InputConfig {
    public static InputConfig current = new InputConfig();

    public boolean isSystemKeyboardForced() {
        // False when the option has never been stored.
        return PrefsEditor.prefs.getBoolean(R.string.pref_key__system_keyboard_forced, false);
    }
}

/*
 * Wraps one SharedPreferences file behind resource-id keys: each call turns the id into its key
 * string through context.getString, so every id must name a string resource. Each construction
 * becomes the shared editor in prefs, replacing any earlier one. Writes go through apply and are
 * seen by later reads at once. The weather getters read fixed keys and fall back to "" or 0, or to
 * "C" for the unit.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.uniquelauncher2.R;

/**
 * The launcher's preferences, keyed by the id of a string resource that holds the key. Colours
 * are stored as six hex digits. It also reads the weather data that the weather views show, one
 * key each; temperatures are whole degrees Celsius.
 */
public final class PrefsEditor {
    /** The editor of the running launcher. */
    public static PrefsEditor prefs;

    public final Context context;
    public final SharedPreferences sharedPreferences;

    public PrefsEditor(Context context) {
        this.context = context;
        // The package name plus "_preferences" is the name the platform gives the default
        // preferences file, so both reach the same stored values.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefs = this;
    }

    public final String getString(int key, String defaultValue) {
        // If a key was stored with another type, the getters throw ClassCastException.
        return sharedPreferences.getString(context.getString(key), defaultValue);
    }

    public final boolean getBoolean(int key, boolean defaultValue) {
        return sharedPreferences.getBoolean(context.getString(key), defaultValue);
    }

    public final int getInt(int key, int defaultValue) {
        return sharedPreferences.getInt(context.getString(key), defaultValue);
    }

    public final void putString(int key, String value) {
        // apply commits the change in memory at once and writes it to disk in the background.
        sharedPreferences.edit().putString(context.getString(key), value).apply();
    }

    public final void putInt(int key, int value) {
        sharedPreferences.edit().putInt(context.getString(key), value).apply();
    }

    public final void putBoolean(int key, boolean value) {
        sharedPreferences.edit().putBoolean(context.getString(key), value).apply();
    }

    public final void putColor(int key, String colorHex) {
        // Colours are plain strings, so getString reads them back.
        putString(key, colorHex);
    }
    public final String getFirstLine() {
        return getString(R.string.pref_key__weather_first_line, "");
    }

    public final String getSecondLine() {
        return getString(R.string.pref_key__weather_second_line, "");
    }

    public final String getUnit() {
        return getString(R.string.pref_key__weather_unit, "C");
    }

    public final String getSource() {
        return getString(R.string.pref_key__weather_source, "");
    }

    public final int getDayLow() {
        // 0 stands for both a stored zero and nothing stored, and these getters can't tell the two
        // apart.
        return getInt(R.string.pref_key__weather_day_low, 0);
    }

    public final int getDayHigh() {
        return getInt(R.string.pref_key__weather_day_high, 0);
    }

    public final int getRangeLow() {
        return getInt(R.string.pref_key__weather_range_low, 0);
    }

    public final int getRangeHigh() {
        return getInt(R.string.pref_key__weather_range_high, 0);
    }

    public final int getNightLow() {
        return getInt(R.string.pref_key__weather_night_low, 0);
    }

    public final int getNightHigh() {
        return getInt(R.string.pref_key__weather_night_high, 0);
    }

    public final int getCurrentTemp() {
        return getInt(R.string.pref_key__weather_current_temp, 0);
    }
}

package common;

/**
 * The running launcher's state that the widgets share: its preferences.
 */
public final class AppSettings {
    private static AppSettings instance;

    public final PrefsEditor prefs;

    public AppSettings(PrefsEditor prefs) {
        this.prefs = prefs;
        instance = this;
    }

    public static AppSettings getInstance() {
        return instance;
    }
}

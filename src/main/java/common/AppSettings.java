/*
 * Holds one shared instance: each constructor call becomes what getInstance returns, replacing any
 * earlier one, and getInstance is null until the first call.
 */
package common;

import java.util.List;

/**
 * The running launcher's state that the widgets share: its preferences, its installed apps and
 * what reloads them.
 */
public final class AppSettings {
    private static AppSettings instance;

    public final PrefsEditor prefs;
    /**
     * Not final, because AppLoader.reload puts each new list here.
     */
    public List apps;
    public final AppLoader appLoader = new AppLoader();

    public AppSettings(PrefsEditor prefs, List apps) {
        this.prefs = prefs;
        this.apps = apps;
        instance = this;
    }

    public static AppSettings getInstance() {
        return instance;
    }
}

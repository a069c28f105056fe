/*
 * Immutable record of an app's package name, activity name and label. The label must not be null,
 * because the drawer's grouping and search call methods on it.
 */
package model;

/**
 * An installed app as the launcher lists it.
 */
public final class AppEntry {
    public final String packageName;
    public final String activityName;
    public final String label;

    public AppEntry(String packageName, String activityName, String label) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.label = label;
    }
}

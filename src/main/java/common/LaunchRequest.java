/*
 * Plain data passed to AppTheme.launchApp, which reads only the package and the activity.
 */
package common;

/**
 * A request to launch an app: the package, the activity (null for the package's launch activity)
 * and the label.
 */
public final class LaunchRequest {
    public String packageName;
    public String activityName;
    public String label;
}

package viewtypes;

/**
 * A widget that shows the battery; refreshBatteryState reads the level and charge state again.
 */
public interface WidgetView {
    void refreshBatteryState();
}

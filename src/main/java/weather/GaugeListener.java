package weather;

import theme.LabelStyleable;

/**
 * A themed view that also shows weather data; refreshData reads the data again.
 */
public interface GaugeListener extends LabelStyleable {
    void refreshData();
}

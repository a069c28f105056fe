/*
 * Runs the first refresh of one widget view: kind picks the view class that target is cast to, and
 * that view reloads its state and is then invalidated so it redraws with the new data.
 */
package app.clock;

/**
 * The first refresh of a widget, run once it is attached: kind 18 battery, 19 date, 20 clock,
 * 21 and 22 weather data, 23 the temperature gauge.
 */
public final class WidgetRefresh implements Runnable {
    public final Object target;
    public final int kind;

    public WidgetRefresh(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // target must be an instance of the class matching kind, or the cast throws
        // ClassCastException. Any kind outside 18 to 23 does nothing.
        switch (kind) {
            case 18:
                ((BatteryView) target).refreshBatteryState();
                ((BatteryView) target).invalidate();
                break;
            case 19:
                ((DateDialView) target).updateDate();
                ((DateDialView) target).invalidate();
                break;
            case 20:
                ((DigitalClockView) target).updateTime();
                ((DigitalClockView) target).invalidate();
                break;
            case 21:
                ((ArcLabelView) target).refreshData();
                ((ArcLabelView) target).invalidate();
                break;
            case 22:
                ((WeatherTempView) target).refreshData();
                ((WeatherTempView) target).invalidate();
                break;
            case 23:
                ((TemperatureGauge) target).refreshData();
                ((TemperatureGauge) target).invalidate();
                break;
            default:
                break;
        }
    }
}

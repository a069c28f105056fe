/*
 * Keeps the launcher's widget views current as a broadcast receiver. Battery broadcasts refresh
 * only batteryView; every time, time zone and date broadcast refreshes both dateView and
 * clockView. Views added through register and registerChild get the theme colour and typeface on
 * applyTheme, and the children also reload their data on refreshData. The three direct view fields
 * start null and are skipped until set.
 */
package com.lw.uniquelauncher2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;

import java.util.ArrayList;

import app.clock.BatteryView;
import app.clock.DateDialView;
import app.clock.DigitalClockView;
import theme.LabelStyleable;
import weather.GaugeListener;

/**
 * Keeps the launcher's widgets current: the battery on each battery broadcast, the date and clock
 * on each time tick, and the theme and weather views when asked.
 */
public final class ViewUpdater extends BroadcastReceiver {
    public final ArrayList<LabelStyleable> views = new ArrayList<>();
    public final ArrayList<GaugeListener> children = new ArrayList<>();
    public BatteryView batteryView;
    public DateDialView dateView;
    public DigitalClockView clockView;

    public static IntentFilter filter() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering with this filter also
        // delivers the current battery state at once.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        return filter;
    }

    public void register(LabelStyleable view) {
        views.add(view);
    }

    /**
     * GaugeListener views go into a separate list so refreshData can reach just them.
     */
    public void registerChild(GaugeListener view) {
        children.add(view);
    }

    /** Gives every view the theme colour and typeface and has it reload its labels. */
    public void applyTheme(String colorHex, Typeface typeface) {
        // The two lists are copied into a new one, so a view registered while the loop runs does
        // not break the iteration. The addAll compiles only because GaugeListener is itself a
        // LabelStyleable.
        ArrayList<LabelStyleable> all = new ArrayList<>(views);
        all.addAll(children);
        for (LabelStyleable view : all) {
            view.setThemeColor(colorHex);
            view.setTypeface(typeface);
            // onResume comes after the colour and typeface are set, so the labels reload with the
            // new style.
            view.onResume();
        }
    }

    public void refreshData() {
        for (GaugeListener view : children) {
            view.refreshData();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            if (batteryView != null) {
                batteryView.refreshBatteryState();
                batteryView.invalidate();
            }
            // A battery broadcast stops here and leaves the date and clock untouched.
            return;
        }
        // Every other action in the filter (tick, time set, time zone, date) updates both the date
        // and the clock.
        if (dateView != null) {
            dateView.updateDate();
            dateView.invalidate();
        }
        if (clockView != null) {
            clockView.updateTime();
            clockView.invalidate();
        }
    }
}

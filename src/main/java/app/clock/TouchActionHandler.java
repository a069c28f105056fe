/*
 * Handles touches and gesture actions for one of three clock views, chosen by mode: 0 expects a
 * DateDialView, 1 an ArcLabelView and any other value a WeatherTempView. handleTouch reacts only
 * to ACTION_DOWN. It stores the touch x on the view, tests the touch against the mode's hit
 * region, and then either opens a calendar app (mode 0) or calls AppTheme.onWidgetClick. Every
 * dispatchAction method forwards its own number to Launcher.instance.performGesture, whatever the
 * mode. The view passed in must be of the class its mode casts to, or the first ACTION_DOWN throws
 * ClassCastException.
 */
package app.clock;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.Launcher;
import com.lw.uniquelauncher2.R;

import java.util.LinkedHashMap;
import java.util.Map;

import common.ActionHandlerBase;
import common.AppSettings;
import common.AppTheme;
import common.LaunchRequest;

public final class TouchActionHandler extends ActionHandlerBase
{
    /**
     * Cast on each touch to the class named by mode; this field must hold an instance of that
     * class.
     */
    public final RelativeLayout view;
    /**
     * Hit regions are measured against these sizes, which are passed in separately from the view's
     * own size.
     */
    public final int viewWidth, viewHeight;
    public final int mode;

    public TouchActionHandler(RelativeLayout v, Context c, int w, int h, int m)
    {
        super(c);

        mode = m;
        view = v;
        viewWidth = w;
        viewHeight = h;
    }

    @Override public final void handleTouch(MotionEvent event)
    {
        switch ( mode )
        {
            case 0:
            {
                if ( event.getAction() == MotionEvent.ACTION_DOWN )
                {
                    DateDialView dv = ((DateDialView)view);
                    // The touch x is stored on the view for every ACTION_DOWN, even one outside the hit
                    // region.
                    dv.touchX = event.getX();
                    float y = event.getY();

                    // The region is the middle 60 percent across and 15 to 50 percent down, with
                    // edges excluded: for 500 by 400 that is x 100 to 400 and y 60 to 200.
                    if ( dv.touchX > viewWidth * 20 / 100f && dv.touchX < viewWidth * 80 / 100f && y > viewHeight * 15 / 100f && y < viewHeight * 50 / 100f )
                    {
                        // A calendar chosen by the user wins; its stored package is opened, with
                        // "" as the fallback when the key holds no package.
                        if ( AppSettings.getInstance().prefs.getBoolean( R.string.pref_key__is_default_calender_changed, false ) )
                            AppTheme.openApp( AppSettings.getInstance().prefs.getString( R.string.pref_key__default_calender_activity_pkg, "" ) );
                        else
                        {
                            // Known calendar apps, launched if installed
                            LinkedHashMap<String, String> calendarApps = new LinkedHashMap<>();
                            calendarApps.put( "com.google.android.calendar", "Calendar" );
                            calendarApps.put( "com.android.calendar", "Calendar" );
                            calendarApps.put( "com.samsung.android.calendar", "Calendar" );
                            calendarApps.put( "com.bbk.calendar", "Calendar" );
                            calendarApps.put( "com.xiaomi.calendar", "Calendar" );
                            try
                            {
                                PackageManager pm = Launcher.instance.getPackageManager();
                                for ( Map.Entry<String, String> entry : calendarApps.entrySet() )
                                {
                                    String k = entry.getKey();
                                    try
                                    {
                                        // Throws NameNotFoundException when the package is not
                                        // installed, which skips to the next candidate.
                                        pm.getPackageInfo( k, 0 );
                                    }
                                    catch ( PackageManager.NameNotFoundException e ) { continue; }
                                    LaunchRequest appInfo = new LaunchRequest();
                                    appInfo.packageName = k;
                                    AppTheme.launchApp( appInfo, null );
                                    // Only the first installed candidate is launched; if none is
                                    // installed, the touch does nothing.
                                    break;
                                }
                            }
                            catch ( Exception e ) {}
                        }
                    }
                }

            } break;

            case 1:
            {
                if ( event.getAction() == MotionEvent.ACTION_DOWN )
                {
                    ArcLabelView dv = ((ArcLabelView)view);
                    // As in mode 0, the touch x is stored before the hit test, even for touches
                    // outside the view.
                    dv.touchX = event.getX();
                    float y = event.getY();

                    // The whole view is the hit region, with its border pixels at 0 and at the
                    // full size excluded.
                    if ( dv.touchX > 0 && dv.touchX < viewWidth && y > 0 && y < viewHeight )
                        AppTheme.onWidgetClick();
                }

            } break;


            default:
            {
                if ( event.getAction() == MotionEvent.ACTION_DOWN )
                {
                    WeatherTempView dv = ((WeatherTempView)view);
                    dv.touchX = event.getX();
                    float y = event.getY();

                    // Either region triggers the click. The first is the middle column, dv.columnWidth
                    // either side of dv.halfWidth and from dv.columnWidth to viewHeight - dv.columnWidth
                    // down. The second spans dv.leftX to viewWidth - dv.columnWidth across and, with
                    // integer division, viewHeight/8 to viewHeight/3 down (50 to 133 for a height of 400).
                    if ( ( dv.touchX > dv.halfWidth - dv.columnWidth && dv.touchX < dv.halfWidth + dv.columnWidth && y > dv.columnWidth && y < viewHeight - dv.columnWidth )
                      || ( dv.touchX > dv.leftX && dv.touchX < viewWidth - dv.columnWidth && y > viewHeight / 8 && y < viewHeight / 3 ) )
                        AppTheme.onWidgetClick();
                }
            }
        }
    }

    @Override public final void dispatchAction1()
    {
        // Every branch makes the same call, so mode has no effect here or in the other dispatch
        // methods.
        switch ( mode )
        {
            case 0: Launcher.instance.performGesture(1); break;
            case 1: Launcher.instance.performGesture(1); break;
            default: Launcher.instance.performGesture(1); break;
        }
    }
    @Override public final void dispatchAction2()
    {
        switch ( mode )
        {
            case 0: Launcher.instance.performGesture(2); break;
            case 1: Launcher.instance.performGesture(2); break;
            default: Launcher.instance.performGesture(2); break;
        }
    }
    @Override public final void dispatchAction3()
    {
        switch ( mode )
        {
            case 0: Launcher.instance.performGesture(3); break;
            case 1: Launcher.instance.performGesture(3); break;
            default: Launcher.instance.performGesture(3); break;
        }
    }
    @Override public final void dispatchAction4()
    {
        switch ( mode )
        {
            case 0: Launcher.instance.performGesture(4); break;
            case 1: Launcher.instance.performGesture(4); break;
            default: Launcher.instance.performGesture(4); break;
        }
    }
    @Override public final void dispatchAction5()
    {
        switch ( mode )
        {
            case 0: Launcher.instance.performGesture(5); break;
            case 1: Launcher.instance.performGesture(5); break;
            default: Launcher.instance.performGesture(5); break;
        }
    }

    @Override public final void bindView()
    {
        // Mode 0 binds by sending a "BIND_VIEW" event through AppTheme.postEvent. Other modes bind
        // through Launcher directly.
        switch ( mode )
        {
            case 0: AppTheme.postEvent( "CALENDER", "BIND_VIEW" ); break;
            case 1: Launcher.bindView(); break;

            default: Launcher.bindView(); break;
        }
    }
}

/*
 * Sets a battery level and a sticky battery broadcast, then builds the Launcher, idles the main
 * looper and walks the window's decor view. The walk prints each view's class, id and bounds, and
 * the decor view is drawn into a bitmap saved as a PNG file. The battery state must be in place
 * before the activity is built, and the looper idle must come before the dump and the drawing.
 */
package com.lw.uniquelauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts" the launcher under Robolectric from the command line: mvn -q test -Dtest=StartLauncher
 * (not matched by surefire's default includes, so plain "mvn test" skips it).
 * Prints the view tree and writes target/launcher.png (path overridable with -Dlauncher.png=...), on a 1080x2340 screen.
 * Like a phone, the device has a battery: 72%, charging on USB.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        // the host's part: a phone answers its battery level and always holds a sticky battery broadcast
        Context context = RuntimeEnvironment.getApplication();
        // The capacity property and the broadcast's level/scale both say 72%, so either way of
        // reading the battery gives the same figure.
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 72);
        // A sticky broadcast is handed to any receiver registered afterwards, so the launcher gets
        // it on its first registration.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 72)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        // setup() runs the activity through create, start, resume and making its window visible.
        Launcher activity = Robolectric.buildActivity(Launcher.class).setup().get();
        // the widgets take their first reading 350 ms after they are attached
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        // The bitmap matches the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("launcher.png", "target/launcher.png"));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** A view id's resource name, or its number for a generated id. */
    private static String name(View v) {
        try {
            // Generated ids have no entry name, so the lookup throws and the catch falls back to
            // the number.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(v.getId());
        }
    }

    /**
     * Pre-order walk adding two spaces per level; each line reads like "android.widget.FrameLayout
     * #content [0,0 1080x2340]", with left and top relative to the parent.
     */
    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
        System.out.println(indent + v.getClass().getName() + id + " [" + v.getLeft() + "," + v.getTop()
                + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}

/*
 * Draws the platform keyboard and then washes it with one shared tint, so every keyboard view of
 * the launcher shows the same colour, and a setColor call reaches all of them at their next
 * redraw.
 */
package com.lw.uniquelauncher2.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;

/**
 * The launcher's keyboard view: the platform's keys under a tint of the theme colour.
 */
public class CustomKeyboardView1 extends KeyboardView {
    /** The tint, six hex digits; setColor sets it for every keyboard view. */
    public static String color = "FFFFFF";

    public CustomKeyboardView1(Context context) {
        super(context, null);
    }

    public static void setColor(String colorHex) {
        color = colorHex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painted after super.onDraw so the wash lies over the keys; "#33" plus six hex digits is
        // an ARGB colour at alpha 0x33, about 20%, and a color of any other form makes parseColor
        // throw.
        canvas.drawColor(Color.parseColor("#33" + color));
    }
}

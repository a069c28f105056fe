/*
 * A tinted keyboard view that, from construction on, never shows the enlarged popup of the key
 * under the finger.
 */
package com.lw.uniquelauncher2.customkeyboard;

import android.content.Context;

/**
 * The keyboard view that CustomKeyboard shows under a text field, without the key preview popup.
 */
public class CustomKeyboardView2 extends CustomKeyboardView1 {
    public CustomKeyboardView2(Context context) {
        super(context);
        setPreviewEnabled(false);
    }
}

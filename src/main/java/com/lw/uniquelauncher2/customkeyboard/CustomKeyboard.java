/*
 * Replaces the system keyboard for launcher text fields with a keyboard view added to the bottom
 * of the activity's content frame, hidden until a registered field gains focus. Key presses edit
 * the current field at its cursor. When that field is detached, the keyboard view is removed with
 * it. Only one field is tracked at a time, and a key arriving before any registration dereferences
 * a null editText.
 */
package com.lw.uniquelauncher2.customkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lw.uniquelauncher2.Launcher;

/**
 * The launcher's own keyboard: a keyboard view at the bottom of the launcher's screen that types
 * into the registered field while it has the focus, and goes with the field.
 */
public final class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {
    public final CustomKeyboardView2 keyboardView;
    public EditText editText;

    public CustomKeyboard(Launcher activity, Context context, int layoutRes) {
        keyboardView = new CustomKeyboardView2(context);
        keyboardView.setKeyboard(new Keyboard(context, layoutRes));
        keyboardView.setOnKeyboardActionListener(this);
        // The view starts hidden and is shown only by the focus listener set in registerEditText.
        keyboardView.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Each call replaces the tracked field, so keys always go to the last one registered.
     */
    public void registerEditText(EditText field) {
        editText = field;
        // Stops the system keyboard from opening on focus, so it cannot cover or compete with this
        // one.
        field.setShowSoftInputOnFocus(false);
        field.setOnFocusChangeListener((v, hasFocus) -> keyboardView.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        field.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
            }
        });
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = editText.getText();
        // The insertion point is the selection start, so with a range selected, text is inserted
        // before it and the range is not replaced.
        int cursor = editText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete removes the character before the cursor: "abc" with the cursor at 2 becomes
            // "ac"; at position 0 nothing happens.
            if (cursor > 0) {
                text.delete(cursor - 1, cursor);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            // Done only hides the keyboard; the field keeps its focus, so the keyboard reappears
            // only after focus leaves and returns.
            keyboardView.setVisibility(View.GONE);
        } else {
            // Any other code is taken as a single UTF-16 character value, so "a" is inserted for
            // code 97.
            text.insert(cursor, String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        // Multi-character key text goes in at the cursor in one insert.
        editText.getText().insert(editText.getSelectionStart(), text);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}

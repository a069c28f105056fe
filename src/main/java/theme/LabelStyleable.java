package theme;

import android.graphics.Typeface;

/**
 * A view that follows the launcher theme: setThemeColor takes the theme colour as six hex digits,
 * setTypeface the theme font, and onResume reloads the view's own labels.
 */
public interface LabelStyleable {
    void setThemeColor(String colorHex);

    void setTypeface(Typeface typeface);

    void onResume();
}

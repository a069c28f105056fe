package launcher.widget;

import android.view.View;

/**
 * Clicks on the home screen, by kind: 3 the bottom-left corner shows or hides the circle menu,
 * 5 the empty screen hides it.
 */
public final class ClickListener implements View.OnClickListener {
    public final ThemeLayoutBuilder builder;
    public final int kind;

    public ClickListener(ThemeLayoutBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                ThemeLayoutBuilder.circleMenu.setVisibility(
                        ThemeLayoutBuilder.circleMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                break;
            case 5:
                ThemeLayoutBuilder.circleMenu.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}

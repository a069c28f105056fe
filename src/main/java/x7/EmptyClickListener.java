package x7;

import android.view.View;

/**
 * Takes clicks and does nothing, so that they do not reach what lies under the view.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}

/*
 * Links the dock's sliding-up panel to two layouts by opacity: as the panel opens, the all-apps
 * layout gets more opaque and the dock seat fades by the same amount.
 */
package app.launcher.pager;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.uniquelauncher2.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * As the dock's panel slides up, the all-apps layout fades in and the dock seat fades out.
 */
public final class DockPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final RelativeLayout dockSeat;

    public DockPanelSlideListener(Launcher launcher, RelativeLayout dockSeat) {
        this.launcher = launcher;
        this.dockSeat = dockSeat;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // slideOffset runs from 0 (collapsed) to 1 (expanded); at 0.25 the all-apps layout has
        // alpha 0.25 and the dock seat 0.75, so the two alphas always add up to 1.
        launcher.allAppsLayout.setAlpha(slideOffset);
        dockSeat.setAlpha(1 - slideOffset);
    }

    /**
     * State changes need no handling here, because opacity follows the offset reported while
     * sliding.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {
    }
}

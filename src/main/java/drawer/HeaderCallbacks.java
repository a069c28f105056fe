/*
 * Gives header code and SearchWatcher a way to reach the drawer's PanelHolder.
 */
package drawer;

/**
 * What the drawer's header acts on: its panel.
 */
public final class HeaderCallbacks {
    public final PanelHolder panel;

    public HeaderCallbacks(PanelHolder panel) {
        this.panel = panel;
    }
}

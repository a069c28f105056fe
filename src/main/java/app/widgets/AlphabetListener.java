package app.widgets;

/**
 * The type of what AlphabetSidebar hands the chosen section to; the sidebar reaches the drawer
 * through the listener itself.
 */
public interface AlphabetListener {
}

/*
 * Holds an untyped list of pages that starts empty; the final field pins the list object, but its
 * contents can change.
 */
package p6;

import java.util.ArrayList;

/**
 * Owner of a home settings pager: the pages that the pager's adapter builds and shows.
 */
public final class HomePagerState {
    public final ArrayList pages = new ArrayList();
}

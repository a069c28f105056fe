/*
 * Keeps the icon style pager's pages in a single static list for the process, so every reader and
 * writer shares the same instance.
 */
package c6;

import java.util.ArrayList;

/**
 * The pages of the icon style pager, one list for the whole launcher.
 */
public final class SharedPages {
    /**
     * A raw, unsynchronized ArrayList: element types are unchecked, and it should be used from one
     * thread.
     */
    public static final ArrayList pages = new ArrayList();
}

/*
 * Makes a shallow copy of a list; null input throws NullPointerException from the ArrayList
 * constructor.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    public static List copyOf(List list) {
        return new ArrayList(list);
    }
}

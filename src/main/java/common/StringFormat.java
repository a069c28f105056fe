/*
 * Trims the ends of a label for display; a null text makes format throw.
 */
package common;

public final class StringFormat {
    /** A label as shown: without surrounding white space. */
    public static String format(String text) {
        return text.trim();
    }
}

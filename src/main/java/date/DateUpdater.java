/*
 * The contract for a date view to refresh when it is called; how often that happens is up to the
 * caller.
 */
package date;

/**
 * A view that shows today's date; updateDate reads the date again.
 */
public interface DateUpdater {
    void updateDate();
}

package time;

/**
 * A view that shows the time; updateTime reads the clock again.
 */
public interface TimeUpdater {
    void updateTime();
}

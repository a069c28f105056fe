/*
 * Mutable holder for a single MusicPlayerView; player stays null until something assigns it.
 */
package music;

/**
 * Holds the music player that the home screen shows.
 */
public final class MusicHolder {
    public MusicPlayerView player;
}

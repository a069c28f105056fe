/*
 * Creates the player's child views once and exposes them through getters for code that positions
 * and wires them. Every part is a child of musicBase, which is this layout's only direct child. No
 * part gets layout params or rules here, so each starts wrap-content at musicBase's top-left until
 * something places it.
 */
package music;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The music player's views: a base that holds the song list's back, the play, next, previous,
 * song list and album buttons, the seek bar and the four texts. Whoever shows the player lays
 * them out.
 */
public final class MusicPlayerView extends RelativeLayout {
    public final RelativeLayout musicBase;
    public final View songListBack;
    public final RelativeLayout playButton, nextButton, previousButton, songsListButton, albumButton;
    public final SeekBar seekBar;
    public final TextView songStartTime, songEndTime, singerName, songName;

    public MusicPlayerView(Context context) {
        super(context);
        musicBase = new RelativeLayout(context);
        addView(musicBase);
        songListBack = new View(context);
        playButton = new RelativeLayout(context);
        nextButton = new RelativeLayout(context);
        previousButton = new RelativeLayout(context);
        songsListButton = new RelativeLayout(context);
        albumButton = new RelativeLayout(context);
        seekBar = new SeekBar(context);
        songStartTime = new TextView(context);
        songEndTime = new TextView(context);
        singerName = new TextView(context);
        songName = new TextView(context);
        // The array order is the order the parts are added, so later parts draw over earlier ones:
        // songListBack is at the bottom and songName on top.
        View[] parts = {songListBack, playButton, nextButton, previousButton, songsListButton, albumButton,
                seekBar, songStartTime, songEndTime, singerName, songName};
        for (View part : parts) {
            musicBase.addView(part);
        }
    }

    /**
     * Each getter returns the same instance that was created in the constructor.
     */
    public View getMusicBaseView() {
        return musicBase;
    }

    public View getMusicSongListBackView() {
        return songListBack;
    }

    public RelativeLayout getPlayButtonView() {
        return playButton;
    }

    public RelativeLayout getNextButtonView() {
        return nextButton;
    }

    public RelativeLayout getPreviousButtonView() {
        return previousButton;
    }

    public RelativeLayout getSongsListButtonView() {
        return songsListButton;
    }

    public RelativeLayout getAlbumButtonView() {
        return albumButton;
    }

    /**
     * The result is typed as View, so callers cast it to use SeekBar methods.
     */
    public View getSeekBarView() {
        return seekBar;
    }

    public TextView getSongStartTimeView() {
        return songStartTime;
    }

    public TextView getSongEndTimeView() {
        return songEndTime;
    }

    public TextView getSingerNameView() {
        return singerName;
    }

    public TextView getSongNameView() {
        return songName;
    }
}

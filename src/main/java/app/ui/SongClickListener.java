/*
 * Click handler for a song row's play or pause control. It passes the row's two buttons and its
 * song to the adapter's AudioPlaybackListener, which toggles playback. The mode chooses which
 * button goes first.
 */
package app.ui;

import android.view.View;

import app.download.AudioPlaybackListener;

import com.belnerix.okallvideodownloader.models.SongInfo;

/**
 * Both branches call togglePlayback with the same two buttons, but in swapped order, so one class
 * serves either button. The constructor's int position is not stored.
 */
public final class SongClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SongListAdapter adapter;
    public final SongItemHolder holder;
    public final SongInfo song;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongInfo songInfo = this.song;
        int i = this.mode;
        SongItemHolder songItemHolder = this.holder;
        SongListAdapter songListAdapter = this.adapter;
        switch (i) {
            case 0:
                // The listener is read from the adapter on each click, not captured, so one set
                // after binding still applies. When it is null the click does nothing.
                AudioPlaybackListener audioPlaybackListener = songListAdapter.listener;
                if (audioPlaybackListener != null) {
                    audioPlaybackListener.togglePlayback(songItemHolder.playButton, songItemHolder.pauseButton, songInfo);
                }
                return;
            default:
                AudioPlaybackListener playbackListener = songListAdapter.listener;
                if (playbackListener != null) {
                    playbackListener.togglePlayback(songItemHolder.pauseButton, songItemHolder.playButton, songInfo);
                }
                return;
        }
    }

    /**
     * position is accepted but not kept. Only the adapter, holder, song and mode are stored.
     */
    public SongClickListener(SongListAdapter songListAdapter, SongItemHolder songItemHolder, SongInfo songInfo, int position, int mode) {
        this.mode = mode;
        this.adapter = songListAdapter;
        this.holder = songItemHolder;
        this.song = songInfo;
    }
}

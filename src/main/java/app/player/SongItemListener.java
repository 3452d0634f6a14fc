package app.player;

import android.widget.ImageView;

import com.belnerix.okallvideodownloader.models.SongInfo;

import app.data.ItemCallback;

/**
 * Song row actions of the audio gallery; a deleted song's path goes to onPathSelected.
 */
public interface SongItemListener extends ItemCallback {
    void togglePlayback(ImageView stopButton, ImageView playButton, SongInfo songModel);

    void onPathSelected(String path);

    /**
     * Both delete callbacks go to onPathSelected, so implementers override only that method.
     */
    @Override
    default void onSongDeleted(String path) {
        onPathSelected(path);
    }

    @Override
    default void deleteEntry(String path) {
        onPathSelected(path);
    }
}

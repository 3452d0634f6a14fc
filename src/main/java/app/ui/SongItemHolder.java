/*
 * Holds the views of a song row, found once when the row is created: the name and artist texts,
 * separate play and pause icons, and the container layout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class SongItemHolder extends RecyclerView.ViewHolder {

    public final ImageView playButton, pauseButton;
    public final TextView songName, artistName;
    public final LinearLayout layout;

    /**
     * A missing id leaves its field null instead of failing here, so the error surfaces later at
     * bind time.
     */
    public SongItemHolder(View view) {
        super(view);

        this.songName = (TextView) view.findViewById(R.id.tvSongName);
        final ImageView delte_song = (ImageView) view.findViewById(R.id.delte_song);
        this.artistName = (TextView) view.findViewById(R.id.tvArtistName);
        this.playButton = (ImageView) view.findViewById(R.id.btnPlay);
        this.pauseButton = (ImageView) view.findViewById(R.id.btnPause);
        this.layout = (LinearLayout) view.findViewById(R.id.mLayout);
    }
}

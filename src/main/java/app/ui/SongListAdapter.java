/*
 * Shows a list of SongInfo rows, each with a trimmed name and handlers for play, pause and long
 * press. Binding derives the shown name from the song name, then attaches SongClickListener (mode
 * 0 for play, 1 for pause) and ItemLongClickListener, each given this adapter, the song and its
 * position.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.SongInfo;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import app.data.ItemCallback;
import app.download.AudioPlaybackListener;

public final class SongListAdapter extends RecyclerView.Adapter {
    public AudioPlaybackListener listener;
    public final Activity activity;
    public final ArrayList songs;
    /**
     * Set from the AudioPlaybackListener passed to the constructor, which is therefore also used
     * as an ItemCallback; the public listener field is not assigned in this class.
     */
    public final ItemCallback callback;

    public SongListAdapter(androidx.fragment.app.FragmentActivity requireActivity, ArrayList arrayList, AudioPlaybackListener callback) {
        this.activity = requireActivity;
        this.songs = arrayList;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SongItemHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_songs, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final SongItemHolder songItemHolder = (SongItemHolder) viewHolder;
        final TextView textViewName = songItemHolder.artistName;
        final TextView songName = songItemHolder.songName;
        final SongInfo song = (SongInfo) this.songs.get(i);
        try {
            // The display name is the part after the third underscore
            int length = ((SongInfo) this.songs.get(i)).getSongname().length();
            // For "a_b_c_song.mp3" the third underscore is at index 5, so "song.mp3" is shown;
            // with fewer than three underscores ordinalIndexOf returns -1 and the whole name is
            // shown.
            int nameStart = StringUtils.ordinalIndexOf(((SongInfo) this.songs.get(i)).getSongname(), "_", 3);
            String displayName = ((SongInfo) this.songs.get(i)).getSongname().substring(nameStart + 1, length);
            songName.setText(displayName);
            textViewName.setText(displayName);

        } catch (Exception e) {
            // A null song or null name lands here, and both views show the fallback text.
            songName.setText("no name");
            textViewName.setText("no name");
        }

        // The listeners capture the position i from bind time and keep it until the row is bound
        // again.
        songItemHolder.playButton.setOnClickListener(new SongClickListener(this, songItemHolder, song, i, 0));
        songItemHolder.pauseButton.setOnClickListener(new SongClickListener(this, songItemHolder, song, i, 1));
        songItemHolder.layout.setOnLongClickListener(new ItemLongClickListener(this, song, i, 0));
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }
}

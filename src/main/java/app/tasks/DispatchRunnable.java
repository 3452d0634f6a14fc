/*
 * Starts a streaming preview of a song inside an audio gallery fragment. The switch has only a
 * default branch, so every mode takes the same path. It builds a new MediaPlayer in the fragment's
 * player field, points it at the song URL, and prepares it asynchronously with a listener that
 * receives the fragment. It then hides one image view and shows the other.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.belnerix.okallvideodownloader.models.SongInfo;

import app.download.PlayerPreparedListener;
import app.download.AudioGalleryFragment;

/**
 * Starts an audio preview, with its own casts
 * for the four values.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Stored but never branched on, since run has no case labels besides default.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    /**
     * Cast in run to the image view hidden once preparation starts; eventData is cast to the view
     * shown in its place.
     */
    public final Object extra;
    public final Object eventData;

    public DispatchRunnable(Object owner, Object payload, Object extra, Object eventData, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object eventData = this.eventData;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (mode) {
            default:
                AudioGalleryFragment audioGalleryFragment = (AudioGalleryFragment) owner;
                SongInfo songInfo = (SongInfo) payload;
                ImageView imageView = (ImageView) extra;
                ImageView otherImageView = (ImageView) eventData;
                int index = AudioGalleryFragment.defaultIndex;
                audioGalleryFragment.getClass();
                try {
                    // Stored on the fragment rather than in a local, so the prepared listener
                    // built from the fragment, and other fragment code, reach this player through
                    // that field.
                    audioGalleryFragment.mediaPlayer = new MediaPlayer();
                    audioGalleryFragment.mediaPlayer.setDataSource(songInfo.getSongUrl());
                    // The image views switch only when setDataSource and prepareAsync do not
                    // throw. On failure the views stay as they were and the new player is
                    // released.
                    audioGalleryFragment.mediaPlayer.prepareAsync();
                    audioGalleryFragment.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(audioGalleryFragment));
                    imageView.setVisibility(View.GONE);
                    otherImageView.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    audioGalleryFragment.mediaPlayer.release();
                    audioGalleryFragment.mediaPlayer = null;
                    return;
                }
        }
    }
}

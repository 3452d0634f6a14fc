/*
 * Handles taps from the song list for AudioGalleryFragment and drives its shared MediaPlayer.
 * togglePlayback reads the stop button's tag. When the tag equals the stop_btn string, the current
 * player is released and the play button is shown again. Otherwise any current player is released,
 * and a DispatchRunnable for the chosen song is posted on the fragment's mainHandler after 100 ms
 * and kept in playRunnable so onDestroyView can cancel it. onPathSelected opens a given path or
 * shows the no-result message.
 */
package app.download;

import android.view.View;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.SongInfo;

import app.player.SongItemListener;
import app.tasks.DispatchRunnable;
import app.views.PreferenceUtil;

public final class AudioPlaybackListener implements SongItemListener {
    public final AudioGalleryFragment fragment;

    // Stops the current song when the stop button was tapped, otherwise starts the chosen one
    public final void togglePlayback(ImageView stopButton, ImageView playButton, SongInfo songModel) {
        int i = AudioGalleryFragment.defaultIndex;
        AudioGalleryFragment audioGalleryFragment = this.fragment;
        audioGalleryFragment.getClass();
        try {
            // A missing tag makes toString throw. Like any failure in this method, that ends in
            // the catch, which hides the stop button and shows the play button.
            String stopTag = stopButton.getTag().toString();
            System.out.println("myselectedtagis = " + stopTag);
            if (stopTag.equals(audioGalleryFragment.getString(R.string.stop_btn))) {
                // Here the player is assumed non-null. A null one throws and ends in the catch
                // with the buttons reset.
                audioGalleryFragment.mediaPlayer.stop();
                audioGalleryFragment.mediaPlayer.reset();
                audioGalleryFragment.mediaPlayer.release();
                audioGalleryFragment.mediaPlayer = null;
                stopButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                return;
            }
            MediaPlayer mediaPlayer = audioGalleryFragment.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                audioGalleryFragment.mediaPlayer.reset();
                audioGalleryFragment.mediaPlayer.release();
                audioGalleryFragment.mediaPlayer = null;
            }
            AudioGalleryFragment audioGalleryFragment2 = this.fragment;
            audioGalleryFragment2.playRunnable = new DispatchRunnable(audioGalleryFragment2, songModel, stopButton, playButton, 1);
            // The start of playback is delayed by 100 ms and stored in playRunnable so it can
            // still be removed before it runs.
            audioGalleryFragment2.mainHandler.postDelayed(audioGalleryFragment2.playRunnable, 100L);
        } catch (Exception unused) {
            stopButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPathSelected(String songimageURL) {
        int i = AudioGalleryFragment.defaultIndex;
        AudioGalleryFragment audioGalleryFragment = this.fragment;
        // A null path shows the no-result runnable with code 2. Otherwise the path goes to
        // PreferenceUtil.openMedia with "a".
        if (songimageURL == null) {
            audioGalleryFragment.requireActivity().runOnUiThread(new NoResultRunnable(audioGalleryFragment, 2));
        } else {
            PreferenceUtil.openMedia(audioGalleryFragment.requireActivity(), songimageURL, "a");
        }
    }

    public AudioPlaybackListener(AudioGalleryFragment audioGalleryFragment) {
        this.fragment = audioGalleryFragment;
    }
}

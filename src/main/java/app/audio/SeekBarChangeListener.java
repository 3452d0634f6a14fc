/*
 * Lets the user's drag on the audio gallery's seek bar move the MediaPlayer, while progress set
 * from code, such as UiRunnable's ticks, leaves playback alone.
 */
package app.audio;

import android.widget.SeekBar;

import app.download.AudioGalleryFragment;

/**
 * Seeks the audio gallery's player when the user drags the seek bar.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioGalleryFragment fragment;

    public SeekBarChangeListener(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in the player's milliseconds, as UiRunnable fills it from
        // getCurrentPosition; a null player is skipped.
        if (fromUser && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

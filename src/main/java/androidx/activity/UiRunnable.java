package androidx.activity;

import android.widget.SeekBar;

import app.download.AudioGalleryFragment;

/**
 * A step posted to a screen's main thread; kind 22 is the audio gallery's progress tick: the seek
 * bar follows the playing song, then the tick runs again in a second.
 */
public final class UiRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public UiRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind takes this path, so owner must be an AudioGalleryFragment.
        switch (kind) {
            default:
                AudioGalleryFragment fragment = (AudioGalleryFragment) owner;
                // getCurrentPosition is in milliseconds, so the seek bar's max must be the song's
                // length in milliseconds.
                if (fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying()) {
                    ((SeekBar) fragment.binding.seekBar).setProgress(fragment.mediaPlayer.getCurrentPosition());
                }
                // This reposts itself even while paused. Only removing it from progressHandler
                // stops the tick.
                fragment.progressHandler.postDelayed(this, 1000L);
        }
    }
}

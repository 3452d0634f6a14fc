package androidx.activity;

import android.widget.SeekBar;

import app.download.AudioGalleryFragment;

/**
 * The app's Runnable lambda group under the name the code uses; kind 22 is the audio gallery's
 * progress tick: the seek bar follows the playing song, then the tick runs again in a second.
 */
public final class YhXde_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public YhXde_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                AudioGalleryFragment fragment = (AudioGalleryFragment) owner;
                if (fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying()) {
                    ((SeekBar) fragment.binding.seekBar).setProgress(fragment.mediaPlayer.getCurrentPosition());
                }
                fragment.progressHandler.postDelayed(this, 1000L);
        }
    }
}

/*
 * MediaPlayer prepared callback for AudioGalleryFragment that begins playback and resets the
 * fragment's seek bar.
 */
package app.download;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
   public final AudioGalleryFragment fragment;

   // Starts playback and sizes the seek bar to the track
   @Override
   public final void onPrepared(MediaPlayer mp) {
      AudioGalleryFragment f = this.fragment;
      int defaultIndex = AudioGalleryFragment.defaultIndex;
      f.getClass();
      // The duration comes from the fragment's mediaPlayer, not from mp. That player must be the
      // one just prepared for the bar's maximum, in milliseconds, to fit the track.
      mp.start();
      ((SeekBar) f.binding.seekBar).setProgress(0);
      ((SeekBar) f.binding.seekBar).setMax(f.mediaPlayer.getDuration());
      Log.d("Prog", "run: " + f.mediaPlayer.getDuration());
   }

   public PlayerPreparedListener(AudioGalleryFragment fragment) {
      this.fragment = fragment;
   }
}

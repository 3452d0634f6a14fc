/*
 * UI-thread task for AudioGalleryFragment that either shows a generic error message or reveals the
 * no-result text, depending on kind.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import com.belnerix.okallvideodownloader.R;

import utils.DownloadUtils;

public final class NoResultRunnable implements Runnable {
   public final int kind;
   public final AudioGalleryFragment fragment;

   @Override
   public final void run() {
      int k = this.kind;
      AudioGalleryFragment f = this.fragment;
      // Kind 1 reveals the label. Kind 0 and every other value show the error message.
      switch(k) {
         case 0:
            int defaultIndex = AudioGalleryFragment.defaultIndex;
            DownloadUtils.showError(f.requireActivity(), f.requireActivity().getString(R.string.error_occ));
            break;
         case 1:
            ((TextView) f.binding.noResultText).setVisibility(View.VISIBLE);
            break;
         default:
            defaultIndex = AudioGalleryFragment.defaultIndex;
            DownloadUtils.showError(f.requireActivity(), f.requireActivity().getString(R.string.error_occ));
      }
   }

   /**
    * Meant to be posted with runOnUiThread. requireActivity throws if the fragment is detached
    * before it runs.
    */
   public NoResultRunnable(AudioGalleryFragment fragment, int kind) {

      this.kind = kind;
      this.fragment = fragment;
   }
}

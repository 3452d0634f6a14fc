package app.download;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import app.actions.Consumer2;
import app.events.ItemCallback;

/**
 * Sends both callback roles to static DownloadMainFragment handlers: run refreshes the list and
 * onMessage passes the text on.
 */
public final class DownloadCallbacks implements Consumer2, ItemCallback {
    @Override
    public final void run() {
       DownloadMainFragment.refreshList(this.fragment);
    }

    @Override public final void onMessage(String message) {
       DownloadMainFragment.handleMessage(this.fragment, message);
    }

   public final DownloadMainFragment fragment;

   public DownloadCallbacks(DownloadMainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}

package app.download;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import callbacks.ActionCallback;
import io.reactivex.functions.Action;

/**
 * Sends both callback roles to static DownloadMainFragment handlers: run refreshes the list and
 * onStatus passes the text on.
 */
public final class DownloadCallbacks implements Action, ActionCallback {
    @Override
    public final void run() {
       DownloadMainFragment.refreshList(this.fragment);
    }

    @Override public final void onStatus(String message) {
       DownloadMainFragment.handleMessage(this.fragment, message);
    }

   public final DownloadMainFragment fragment;

   public DownloadCallbacks(DownloadMainFragment fragment) {
      super();
      this.fragment = fragment;
   }
}

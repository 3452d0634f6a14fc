/*
 * Bundles three FileListFragment callbacks in one object: an activity result that reports success,
 * a swipe refresh that reloads the file list, and a string result that either shows the text or
 * reports an error. Messages that touch the UI are posted through MessageRunnable on the UI
 * thread.
 */
package app.download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.anim.RefreshCallback;
import app.listeners.ResultCallback;

public final class FragmentCallbacks implements ActivityResultCallback, RefreshCallback, ResultCallback {
   
   @Override
   public final void onActivityResult(Object result) {
      ActivityResult res = (ActivityResult)result;
      int defaultKind = FileListFragment.DEFAULT_KIND;
      
      FileListFragment fileListFragment = this.fragment;
      fileListFragment.getClass();
      
      // -1 is RESULT_OK
      if (res.getResultCode() == -1) {
         // Kind 1 shows the file-deleted message. Any other result code, such as a cancel, shows
         // nothing at all.
         fileListFragment.requireActivity().runOnUiThread(new MessageRunnable(fileListFragment, 1));
      }

   }

   @Override
   public final void onRefresh() {
      int defaultKind = FileListFragment.DEFAULT_KIND;
      FileListFragment f = this.fragment;
      // The reload runs synchronously, and the spinner is stopped afterwards so the refresh
      // gesture ends once the list is rebuilt.
      f.loadFiles();
      ((SwipeRefreshLayout) f.binding.refreshLayout).setRefreshing(false);
   }

   @Override
   public final void onResult(String result) {
      int defaultKind = FileListFragment.DEFAULT_KIND;
      FileListFragment f = this.fragment;
      // A null result counts as failure. Kind 3 falls to MessageRunnable's default branch, which
      // shows the generic error.
      if (result == null) {
         f.requireActivity().runOnUiThread(new MessageRunnable(f, 3));
      } else {
         // Non-null text is shown as it is, with the type "i".
         UiHelpers.PreferenceUtil.showMessage(f.requireActivity(), result, "i");
      }
   }

   public FragmentCallbacks(FileListFragment backRunnable) {

      this.fragment = backRunnable;
   }

   public final FileListFragment fragment;
}

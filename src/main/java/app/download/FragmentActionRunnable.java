/*
 * Rx Action that runs one of three Instagram fetches on DownloadMainFragment, chosen by kind: 0
 * fetches data, 1 fetches stories, and any other value fetches a user. Each fetch receives the
 * stored text and preference model unchanged.
 */
package app.download;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;

import io.reactivex.functions.Action;

public final class FragmentActionRunnable implements Action {

   @Override
   public final void run() {
      int k = this.kind;
      DownloadMainFragment f = this.fragment;
      ModelInstagramPref p = this.pref;
      String text = this.value;
      switch(k) {
         case 0:
            DownloadMainFragment.fetchInstagramData(f, text, p);
            break;
         case 1:
            DownloadMainFragment.fetchInstagramStories(f, text, p);
            break;
         default:
            DownloadMainFragment.fetchInstagramUser(f, text, p);
      }

   }

   /**
    * Only 0 and 1 are distinct. Any other value, for example 2 or -1, selects fetchInstagramUser.
    */
   public final int kind;

   public final DownloadMainFragment fragment;

   public final ModelInstagramPref pref;

   public final String value;

   /**
    * The parameter order differs from the field layout. Value and pref are passed unchanged to
    * whichever fetch the kind selects.
    */
   public FragmentActionRunnable(DownloadMainFragment fragment, String value, ModelInstagramPref pref, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.value = value;
      this.pref = pref;
   }
}

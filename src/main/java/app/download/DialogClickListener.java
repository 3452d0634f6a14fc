/*
 * Handles dialog button clicks for DownloadMainFragment, using an integer kind that is fixed at
 * construction. Kinds 0 to 3 pass the click to static fragment handlers for logout cancel, logout
 * confirm, a choice and a how-to OK. Every other kind dismisses the dialog and starts
 * InstagramLoginActivity through startActivityForResult with request code 200. The fragment
 * therefore receives the login outcome in its activity-result callback under that code.
 */
package app.download;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import app.callbacks.ResponseParseThread;
import app.callbacks.RetryFetchThread;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   /**
    * Set by the caller and never range-checked. Any value outside 0 to 9, for example 12 or -1,
    * reaches the default branch and behaves exactly like kinds 4 to 9.
    */
   public final int kind;
   public final DownloadMainFragment fragment;

   // Kinds 4 and up close the dialog and open the Instagram login screen
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int k = this.kind;
      DownloadMainFragment f = this.fragment;
      FragmentActivity activity;
      int defaultKind;
      switch(k) {
         case 0:
            DownloadMainFragment.onLogoutCancelClick(f, dialog, which);
            break;
         case 1:
            DownloadMainFragment.onLogoutConfirmClick(f, dialog, which);
            break;
         case 2:
            DownloadMainFragment.onChoiceClick(f, dialog, which);
            break;
         case 3:
            DownloadMainFragment.onHowToOkClick(f, dialog, which);
            break;
         case 4:
            // Kotlin-style parameter check: a null fragment throws here, before the dialog is
            // touched.
            Intrinsics.checkNotNullParameter(f, "this$0");
            // The dialog is dismissed before the activity lookup. If the lookup fails, the dialog
            // is already gone.
            dialog.dismiss();
            // myselectedActivity must be set by the time the click arrives. Otherwise checkNotNull
            // throws and the login screen never opens.
            activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            // The intent is built from the fragment's activity, but it is started through the
            // fragment. The result therefore comes back to the fragment, not the activity, under
            // request code 200.
            f.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
            break;
         case 5:
            defaultKind = InstAPI.DEFAULT_KIND;
            Intrinsics.checkNotNullParameter(f, "this$0");
            dialog.dismiss();
            activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            f.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
            break;
         case 6:
            defaultKind = RetryFetchThread.DEFAULT_KIND;
            Intrinsics.checkNotNullParameter(f, "this$0");
            dialog.dismiss();
            activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            f.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
            break;
         case 7:
            defaultKind = InstAPI.DEFAULT_KIND;
            Intrinsics.checkNotNullParameter(f, "this$0");
            dialog.dismiss();
            activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            f.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
            break;
         case 8:
            defaultKind = ResponseParseThread.DEFAULT_KIND;
            Intrinsics.checkNotNullParameter(f, "this$0");
            dialog.dismiss();
            activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            f.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
            break;
         case 9:
            defaultKind = ResponseParseThread.DEFAULT_KIND;
            Intrinsics.checkNotNullParameter(f, "this$0");
            dialog.dismiss();
            activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            f.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
            break;
         default:
            Intrinsics.checkNotNullParameter(f, "this$0");
            dialog.dismiss();
            activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            f.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
      }
   }

   /**
    * Kind is stored as given. For example, kind 3 routes to onHowToOkClick, and kind 7 opens the
    * login screen.
    */
   public DialogClickListener(DownloadMainFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}

/*
 * Routes a dialog button click to one of two static DownloadMainFragment handlers, passing the
 * stored action, the fragment and the click details. Which handler runs depends only on the
 * constructor that built the listener.
 */
package app.download;

import android.content.DialogInterface;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import app.dialog.DialogAction;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int k = this.kind;
      DownloadMainFragment f = this.fragment;
      DialogAction a = this.action;
      switch(k) {
         case 0:
            DownloadMainFragment.confirmAction(a, f, dialog, which);
            break;
         default:
            DownloadMainFragment.dismissAction(a, f, dialog, which);
      }
   }

   public final int kind;

   public final DialogAction action;
   public final DownloadMainFragment fragment;

   /**
    * With the fragment first, kind is set to 1, so clicks go to dismissAction.
    */
   public DialogActionClickListener(DownloadMainFragment fragment, DialogAction action) {
	  this.kind = 1;
      this.fragment = fragment;
      this.action = action;
   }

   /**
    * With the action first, kind is set to 0, which selects confirmAction. The argument order
    * alone picks the handler.
    */
   public DialogActionClickListener(DialogAction action, DownloadMainFragment fragment) {
      this.kind = 0;
      this.action = action;
      this.fragment = fragment;
   }
}

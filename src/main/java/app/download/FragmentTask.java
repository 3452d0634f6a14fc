/*
 * Packs a fragment reference and an integer action code into a Runnable, so one class can carry
 * many different UI updates to the download screen. run() switches on the code. Codes 0 to 10 call
 * static helpers on DownloadMainFragment. Codes 11, 15, 16, 17 and 23 show a fixed resource
 * message, and codes 12 to 14 change the text of the link progress dialog. Codes 18 to 22, and
 * every other value, call dismissMyDialogFrag and then open a two-button alert. Both fields are
 * final, so each instance performs one fixed action however many times it runs.
 */
package app.download;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.DialogDismissListener;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import androidx.appcompat.app.AlertDialog;
import utils.DownloadUtils;

/**
 * Runs one of the download fragment's UI actions, chosen by {@link #opcode}.
 */
public final class FragmentTask implements Runnable {
   /**
    * Selects the branch in run(); values outside 0 to 23 are not rejected but fall through to the
    * default alert.
    */
   public final int opcode;
   /**
    * Every branch reads this fragment's helpers, activity or dialogs without a null check, so a
    * null fragment fails when run() executes, not at construction.
    */
   public final DownloadMainFragment fragment;

   /**
    * Each branch returns right after its one action, so no case falls into the next. Because
    * several branches create and show dialogs, this has to execute on the UI thread.
    */
   @Override
   public final void run() {
       switch (this.opcode) {
           case 0:
               DownloadMainFragment.showProgressDialog(this.fragment);
               return;
           case 1:
               DownloadMainFragment.dismissProgressDialog(this.fragment);
               return;
           case 2:
               DownloadMainFragment.showLoading(this.fragment);
               return;
           case 3:
               DownloadMainFragment.hideLoading(this.fragment);
               return;
           case 4:
               DownloadMainFragment.clearLink(this.fragment);
               return;
           case 5:
               DownloadMainFragment.showStoriesPanel(this.fragment);
               return;
           case 6:
               DownloadMainFragment.hideStoriesPanel(this.fragment);
               return;
           case 7:
               DownloadMainFragment.showFacebookLists(this.fragment);
               return;
           case 8:
               DownloadMainFragment.hideFacebookLists(this.fragment);
               return;
           case 9:
               DownloadMainFragment.showErrorMessage(this.fragment);
               return;
           case 10:
               DownloadMainFragment.showNoStoryMessage(this.fragment);
               return;
           // Takes the text from myselectedActivity's resources, so that field must be non-null
           // here; the same form repeats in cases 15, 16, 17 and 23.
           case 11:
               DownloadMainFragment downloadMainFragment3 = this.fragment;
               DownloadUtils.showMessage(downloadMainFragment3.myselectedActivity, downloadMainFragment3.myselectedActivity.getResources().getString(R.string.somthing));
               return;
           // Only rewrites the message of the dialog returned by getProgressDralogGenaratinglink
           // and never shows it, so the new text is visible only if that dialog is already on
           // screen; cases 13 and 14 do the same.
           case 12:
               DownloadMainFragment downloadMainFragment4 = this.fragment;
               downloadMainFragment4.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
               return;
           case 13:
               DownloadMainFragment downloadMainFragment5 = this.fragment;
               downloadMainFragment5.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
               return;
           case 14:
               DownloadMainFragment downloadMainFragment6 = this.fragment;
               downloadMainFragment6.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
               return;
           case 15:
               DownloadMainFragment downloadMainFragment7 = this.fragment;
               DownloadUtils.showMessage(downloadMainFragment7.myselectedActivity, downloadMainFragment7.myselectedActivity.getResources().getString(R.string.somthing));
               return;
           case 16:
               DownloadMainFragment downloadMainFragment8 = this.fragment;
               DownloadUtils.showMessage(downloadMainFragment8.myselectedActivity, downloadMainFragment8.myselectedActivity.getResources().getString(R.string.somthing));
               return;
           case 17:
               DownloadMainFragment downloadMainFragment9 = this.fragment;
               DownloadUtils.showMessage(downloadMainFragment9.myselectedActivity, downloadMainFragment9.myselectedActivity.getResources().getString(R.string.somthing));
               return;
           // The fragment's own dialog is dismissed first, so it is gone even when the activity is
           // finishing and no alert follows.
           case 18:
               DownloadMainFragment downloadMainFragment10 = this.fragment;
               downloadMainFragment10.dismissMyDialogFrag();
               Activity activity = downloadMainFragment10.myselectedActivity;
               // Stops before building the alert, because attaching a dialog to a finishing
               // activity can fail with a window token error.
               if (activity.isFinishing()) {
                   return;
               }
               FragmentActivity fragmentActivity = downloadMainFragment10.myselectedActivity;
               // create() returns the dialog without showing it, which lets the title, message and
               // buttons be set before show().
               AlertDialog appDialog = new AlertDialog.Builder(fragmentActivity).create();
               appDialog.setTitle(downloadMainFragment10.getString(R.string.logininsta));
               appDialog.setMessage(downloadMainFragment10.getString(R.string.urlisprivate));
               // -1 is DialogInterface.BUTTON_POSITIVE; its listener gets this fragment and code
               // 5, while cases 19 to 22 and the default pass 6, 7, 8, 9 and 10 here instead.
               appDialog.setButton(-1, downloadMainFragment10.getString(R.string.logininsta), new DialogClickListener(downloadMainFragment10, 5));
               // -2 is DialogInterface.BUTTON_NEGATIVE, labelled with the cancel string; the code
               // given to DialogDismissListener rises the same way, from 19 here up to 24 in the
               // default branch.
               appDialog.setButton(-2, downloadMainFragment10.getString(R.string.cancel), new DialogDismissListener(19));
               appDialog.show();
               return;
           // Same sequence as case 18; the branches from here through 22 and the default differ
           // only in the two listener codes.
           case 19:
               DownloadMainFragment downloadMainFragment11 = this.fragment;
               downloadMainFragment11.dismissMyDialogFrag();
               Activity activity2 = downloadMainFragment11.myselectedActivity;
               if (activity2.isFinishing()) {
                   return;
               }
               FragmentActivity fragmentActivity2 = downloadMainFragment11.myselectedActivity;
               AlertDialog appDialog2 = new AlertDialog.Builder(fragmentActivity2).create();
               appDialog2.setTitle(downloadMainFragment11.getString(R.string.logininsta));
               appDialog2.setMessage(downloadMainFragment11.getString(R.string.urlisprivate));
               appDialog2.setButton(-1, downloadMainFragment11.getString(R.string.logininsta), new DialogClickListener(downloadMainFragment11, 6));
               appDialog2.setButton(-2, downloadMainFragment11.getString(R.string.cancel), new DialogDismissListener(20));
               appDialog2.show();
               return;
           case 20:
               DownloadMainFragment downloadMainFragment12 = this.fragment;
               downloadMainFragment12.dismissMyDialogFrag();
               Activity activity3 = downloadMainFragment12.myselectedActivity;
               if (activity3.isFinishing()) {
                   return;
               }
               FragmentActivity fragmentActivity3 = downloadMainFragment12.myselectedActivity;
               AlertDialog appDialog3 = new AlertDialog.Builder(fragmentActivity3).create();
               appDialog3.setTitle(downloadMainFragment12.getString(R.string.logininsta));
               appDialog3.setMessage(downloadMainFragment12.getString(R.string.urlisprivate));
               appDialog3.setButton(-1, downloadMainFragment12.getString(R.string.logininsta), new DialogClickListener(downloadMainFragment12, 7));
               appDialog3.setButton(-2, downloadMainFragment12.getString(R.string.cancel), new DialogDismissListener(21));
               appDialog3.show();
               return;
           case 21:
               DownloadMainFragment downloadMainFragment13 = this.fragment;
               downloadMainFragment13.dismissMyDialogFrag();
               Activity activity4 = downloadMainFragment13.myselectedActivity;
               if (activity4.isFinishing()) {
                   return;
               }
               FragmentActivity fragmentActivity4 = downloadMainFragment13.myselectedActivity;
               AlertDialog appDialog4 = new AlertDialog.Builder(fragmentActivity4).create();
               appDialog4.setTitle(downloadMainFragment13.getString(R.string.logininsta));
               appDialog4.setMessage(downloadMainFragment13.getString(R.string.urlisprivate));
               appDialog4.setButton(-1, downloadMainFragment13.getString(R.string.logininsta), new DialogClickListener(downloadMainFragment13, 8));
               appDialog4.setButton(-2, downloadMainFragment13.getString(R.string.cancel), new DialogDismissListener(22));
               appDialog4.show();
               return;
           case 22:
               DownloadMainFragment downloadMainFragment14 = this.fragment;
               downloadMainFragment14.dismissMyDialogFrag();
               Activity activity5 = downloadMainFragment14.myselectedActivity;
               if (activity5.isFinishing()) {
                   return;
               }
               FragmentActivity fragmentActivity5 = downloadMainFragment14.myselectedActivity;
               AlertDialog appDialog5 = new AlertDialog.Builder(fragmentActivity5).create();
               appDialog5.setTitle(downloadMainFragment14.getString(R.string.logininsta));
               appDialog5.setMessage(downloadMainFragment14.getString(R.string.urlisprivate));
               appDialog5.setButton(-1, downloadMainFragment14.getString(R.string.logininsta), new DialogClickListener(downloadMainFragment14, 9));
               appDialog5.setButton(-2, downloadMainFragment14.getString(R.string.cancel), new DialogDismissListener(23));
               appDialog5.show();
               return;
           case 23:
               DownloadMainFragment downloadMainFragment15 = this.fragment;
               DownloadUtils.showMessage(downloadMainFragment15.myselectedActivity, downloadMainFragment15.myselectedActivity.getResources().getString(R.string.somthing));
               return;
           // Reached by 24 and above as well as any negative opcode; for example, opcode 99 builds
           // the alert with listener codes 10 and 24.
           default:
               DownloadMainFragment downloadMainFragment16 = this.fragment;
               downloadMainFragment16.dismissMyDialogFrag();
               Activity activity6 = downloadMainFragment16.myselectedActivity;
               if (activity6.isFinishing()) {
                   return;
               }
               FragmentActivity fragmentActivity6 = downloadMainFragment16.myselectedActivity;
               AlertDialog appDialog6 = new AlertDialog.Builder(fragmentActivity6).create();
               appDialog6.setTitle(downloadMainFragment16.getString(R.string.logininsta));
               appDialog6.setMessage(downloadMainFragment16.getString(R.string.urlisprivate));
               appDialog6.setButton(-1, downloadMainFragment16.getString(R.string.logininsta), new DialogClickListener(downloadMainFragment16, 10));
               appDialog6.setButton(-2, downloadMainFragment16.getString(R.string.cancel), new DialogDismissListener(24));
               appDialog6.show();
               return;
       }
   }

   /**
    * Stores both values without checks, and because the fields are final, the action is fixed from
    * here on.
    */
   public FragmentTask(DownloadMainFragment fragment, int opcode) {
       this.opcode = opcode;
       this.fragment = fragment;
   }
}

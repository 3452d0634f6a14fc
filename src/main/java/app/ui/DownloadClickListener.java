/*
 * Routes clicks by `mode` to one of six actions. It can open a user's profile screen, start a
 * direct download for a `Video` or a `Format`, hand a chosen video entry to an adapter callback,
 * forward a dialog button to `DownloadMainFragment`, open the app's store listing, or expand and
 * collapse a bottom sheet. `owner` and `data` are untyped and cast per branch. `UserListAdapter`
 * creates mode 0 for each bound row.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belnerix.okallvideodownloader.activities.BulkDownloaderProfileActivity;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.models.bulkdownloader.UserUser;
import com.belnerix.okallvideodownloader.models.dlapismodels.Format;
import com.belnerix.okallvideodownloader.models.dlapismodels.Video;
import com.belnerix.okallvideodownloader.services.MyFirebaseMessagingService;

import app.model.VideoEntry;
import app.ui2.VideoAdapter;

/**
 * Any mode outside 0–5 reaches the default branch, so an unexpected mode tries to cast `owner` to
 * `BottomSheetDialog`.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object data;

    /**
     * Arguments come in the order mode, owner, data. `ActionClickListener` puts owner first, so
     * calls to the two constructors are not interchangeable.
     */
    public DownloadClickListener(int mode, Object owner, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }


    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0:
                UserListAdapter usersAdapter = (UserListAdapter) owner;
                UserUser user = (UserUser) data;
                // Launched from the adapter's activity, so the profile screen opens on that
                // activity's task.
                usersAdapter.activity.startActivity(new Intent(usersAdapter.activity, BulkDownloaderProfileActivity.class).putExtra("username", user.username).putExtra("pkId", user.pk));
                break;


            case 1:
                DownloadFormatsAdapter formatsAdapter = (DownloadFormatsAdapter) owner;
                Video video = (Video) data;
                // An extension of "com" or "" falls back to ".mp4". Any other extension, including
                // "gif", is used with a leading dot, e.g. "jpg" gives ".jpg". The file name is the
                // adapter's prefix, "_" and the video title.
                if (!(video.getEXT().equals("com")) && !(video.getEXT().equals(""))) {


                    if (video.getEXT().equals("gif")) {
                        com.bumptech.glide.DownloadStarter.startDownload(formatsAdapter.activity, video.getURL(), formatsAdapter.filePrefix + "_" + video.getTitle(), "." + video.getEXT());
                    } else {
                        com.bumptech.glide.DownloadStarter.startDownload(formatsAdapter.activity, video.getURL(), formatsAdapter.filePrefix + "_" + video.getTitle(), "." + video.getEXT());
                    }

                } else {
                    com.bumptech.glide.DownloadStarter.startDownload(formatsAdapter.activity, video.getURL(), formatsAdapter.filePrefix + "_" + video.getTitle(), ".mp4");
                }

                break;

            case 2:
                DownloadFormatsAdapter formatsAdapter2 = (DownloadFormatsAdapter) owner;
                Format format = (Format) data;
                // Follows the same extension rule as mode 1. The name ends in the current time in
                // milliseconds instead of a title, so downloads started in different milliseconds
                // get different names.
                if (!(format.getEXT().equals("com")) && !(format.getEXT().equals(""))) {
                    if (format.getEXT().equals("gif")) {
                        com.bumptech.glide.DownloadStarter.startDownload(formatsAdapter2.activity, format.getURL(), formatsAdapter2.filePrefix + "_" + System.currentTimeMillis(), "." + format.getEXT());
                    } else {
                        com.bumptech.glide.DownloadStarter.startDownload(formatsAdapter2.activity, format.getURL(), formatsAdapter2.filePrefix + "_" + System.currentTimeMillis(), "." + format.getEXT());
                    }

                } else {

                    com.bumptech.glide.DownloadStarter.startDownload(formatsAdapter2.activity, format.getURL(), formatsAdapter2.filePrefix + "_" + System.currentTimeMillis(), ".mp4");

                }
                break;


            case 3:
                VideoAdapter videoAdapter = (VideoAdapter) owner;
                VideoEntry entry = (VideoEntry) data;
                // Only the entry's `value` reaches the callback, not the entry itself.
                videoAdapter.callback.onVideoSelected(entry.value);
                break;



            case 4:
                Dialog buttonDialog = (Dialog) owner;
                DownloadMainFragment fragment = (DownloadMainFragment) data;
                DownloadMainFragment.onDialogButtonClick(buttonDialog, fragment, v);
                break;

            case 5: {
                // Abre la ficha de la app en Play Store y cierra el dialogo
                Context context = (Context) owner;
                Dialog dialog = (Dialog) data;
                WindowManager.LayoutParams params = MyFirebaseMessagingService.layoutParams;
                try {
                    // Tries the store app's market URI first. If no activity handles it,
                    // `ActivityNotFoundException` leads to the web store page.
                    // `FLAG_ACTIVITY_NEW_TASK` is needed because `context` may not be an Activity.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // Reached only if one of the two `startActivity` calls succeeds. An exception from
                // the fallback propagates and leaves the dialog open.
                dialog.dismiss();
            }
            break;

            default:
                BottomSheetDialog sheetDialog = (BottomSheetDialog) owner;

                Button toggleButton = (Button) data;
                // Any state other than expanded, such as collapsed, hidden or dragging, leads to
                // expanding. Each tap rotates the button a further 180 degrees, so its arrow flips
                // in step with the sheet.
                if (sheetDialog.getBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                    sheetDialog.getBehavior().setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                    toggleButton.animate().rotationBy(180f).start();
                } else {
                    sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    sheetDialog.getBehavior().setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                    toggleButton.animate().rotationBy(180f).start();
                }
                break;
        }
    }
}

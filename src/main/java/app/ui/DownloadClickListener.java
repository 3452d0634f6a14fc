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
 * One click handler for several rows and dialogs; mode fixes which types owner and data must be,
 * or the casts throw.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object data;

    public DownloadClickListener(int mode, Object owner, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }


    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0:
                UserListAdapter eadp = (UserListAdapter) owner;
                UserUser list = (UserUser) data;
                eadp.activity.startActivity(new Intent(eadp.activity, BulkDownloaderProfileActivity.class).putExtra("username", list.username).putExtra("pkId", list.pk));
                break;


            case 1:
                DownloadFormatsAdapter cxm = (DownloadFormatsAdapter) owner;
                Video rwt = (Video) data;
                // "com" or an empty extension falls back to .mp4; anything else gets a leading
                // dot, e.g. "jpg" gives ".jpg". A null extension throws.
                if (!(rwt.getEXT().equals("com")) && !(rwt.getEXT().equals(""))) {


                    if (rwt.getEXT().equals("gif")) {
                        // File name is prefix, underscore, title, e.g. "dl_clip".
                        com.bumptech.glide.DownloadStarter.startDownload(cxm.activity, rwt.getURL(), cxm.filePrefix + "_" + rwt.getTitle(), "." + rwt.getEXT());
                    } else {
                        com.bumptech.glide.DownloadStarter.startDownload(cxm.activity, rwt.getURL(), cxm.filePrefix + "_" + rwt.getTitle(), "." + rwt.getEXT());
                    }

                } else {
                    com.bumptech.glide.DownloadStarter.startDownload(cxm.activity, rwt.getURL(), cxm.filePrefix + "_" + rwt.getTitle(), ".mp4");
                }

                break;

            case 2:
                DownloadFormatsAdapter htv = (DownloadFormatsAdapter) owner;
                Format format = (Format) data;
                if (!(format.getEXT().equals("com")) && !(format.getEXT().equals(""))) {
                    if (format.getEXT().equals("gif")) {
                        // The current time in milliseconds keeps names apart, e.g. prefix "dl"
                        // gives "dl_123456".
                        com.bumptech.glide.DownloadStarter.startDownload(htv.activity, format.getURL(), htv.filePrefix + "_" + System.currentTimeMillis(), "." + format.getEXT());
                    } else {
                        com.bumptech.glide.DownloadStarter.startDownload(htv.activity, format.getURL(), htv.filePrefix + "_" + System.currentTimeMillis(), "." + format.getEXT());
                    }

                } else {

                    com.bumptech.glide.DownloadStarter.startDownload(htv.activity, format.getURL(), htv.filePrefix + "_" + System.currentTimeMillis(), ".mp4");

                }
                break;


            case 3:
                VideoAdapter hA = (VideoAdapter) owner;
                VideoEntry entry = (VideoEntry) data;
                hA.callback.onVideoSelected(entry.value);
                break;



            case 4:
                Dialog avC = (Dialog) owner;
                DownloadMainFragment inf = (DownloadMainFragment) data;
                DownloadMainFragment.onDialogButtonClick(avC, inf, v);
                break;

            case 5: {
                // Abre la ficha de la app en Play Store y cierra el dialogo
                Context context = (Context) owner;
                Dialog dialog = (Dialog) data;
                WindowManager.LayoutParams params = MyFirebaseMessagingService.layoutParams;
                try {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    // NEW_TASK lets a non-Activity context start the activity.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // Runs after either launch; if the web fallback also throws, the dialog stays
                // open.
                dialog.dismiss();
            }
            break;

            // Compares the sheet state with STATE_EXPANDED and passes the other state; the button
            // turns 180 degrees on every click.
            default:
                BottomSheetDialog coT = (BottomSheetDialog) owner;

                Button tv2 = (Button) data;
                if (coT.getBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    coT.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                    coT.getBehavior().setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                    tv2.animate().rotationBy(180f).start();
                } else {
                    coT.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    coT.getBehavior().setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                    tv2.animate().rotationBy(180f).start();
                }
                break;
        }
    }
}

/*
 * Turns a click in a dialog into one of four actions chosen by mode. The actions are starting an
 * .mp4 download of a webview's current video URL, selecting the clicked entry of an item list,
 * starting an .mp4 download of the clicked URL under a time-based name, or logging that a feedback
 * button was pressed. The clicked position i indexes the stored list in the two list modes, and
 * owner and payload are cast again on every click.
 */
package app.download2;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.bumptech.glide.DownloadStarter;
import com.belnerix.okallvideodownloader.facebookstorysaver.FacebookPrivateWebview;
import com.belnerix.okallvideodownloader.webservices.VideoDownloadHelper;
import com.belnerix.okallvideodownloader.webservices.DownloadHelper;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.suddenh4x.ratingdialog.buttons.CustomFeedbackButton;
import com.suddenh4x.ratingdialog.dialog.DialogManager;
import items.VideoItem;
import image.cache.DiskCacheDownloader;

/**
 * Mode picks the types: 0 is a webview with a file name, 1 is a VideoDownloadHelper with items, 2
 * is a DownloadHelper with URLs, and any other mode is an EditText with a CustomFeedbackButton.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; a mode whose expected types do not match owner and payload
     * fails with a ClassCastException only when onClick runs.
     */
    public final int mode;
    public final Object owner;
    public final Serializable payload;

    public DialogClickHandler(Object owner, Serializable payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * For modes 1 and 2, i must be a valid index into the stored list or get throws
     * IndexOutOfBoundsException; mode 0 and the default branch ignore it.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Serializable serializable = this.payload;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                FacebookPrivateWebview facebookPrivateWebview = (FacebookPrivateWebview) owner;
                String fileName = (String) serializable;
                DownloadStarter.startDownload(facebookPrivateWebview, facebookPrivateWebview.videoUrl.toString(), fileName, ".mp4");
                return;
            case 1:
                VideoDownloadHelper videoDownloadHelper = (VideoDownloadHelper) owner;
                ArrayList items = (ArrayList) serializable;
                int selectedIndex = VideoDownloadHelper.selectedIndex;
                videoDownloadHelper.getClass();
                videoDownloadHelper.selectItem((VideoItem) items.get(i));
                return;
            case 2:
                DownloadHelper downloadHelper = (DownloadHelper) owner;
                ArrayList urls = (ArrayList) serializable;
                // The file name is a fixed prefix plus System.currentTimeMillis(), so a click at
                // millisecond 123456 gives the prefix followed by 123456, and two clicks in the
                // same millisecond get the same name; the Context comes from the helper's
                // downloader cast to DiskCacheDownloader.
                DownloadStarter.startDownload(((DiskCacheDownloader) downloadHelper.downloader).context, (String) urls.get(i), "Mashable_" + System.currentTimeMillis(), ".mp4");
                return;
            default:
                EditText editText = (EditText) owner;
                CustomFeedbackButton ratingButton = (CustomFeedbackButton) serializable;
                float defaultRating = DialogManager.rating;
                // Fails with an exception naming $button if payload is null, before anything is
                // logged.
                Intrinsics.checkNotNullParameter(ratingButton, "$button");
                Log.i("awesome_app_rating", "Custom feedback button clicked.");
                editText.getText().toString();
                Log.e("awesome_app_rating", "Custom feedback button has no click listener. Nothing happens.");
                return;
        }
    }
}

package com.bumptech.glide;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.belnerix.okallvideodownloader.R;

/**
 * The app's download starter: hands a URL to Android's DownloadManager, to be saved in the public
 * Downloads folder under the app's folder that the galleries read (audio in its audios/ folder, as
 * AudioGalleryFragment lists it).
 */
public final class DownloadStarter {
    private static final String FOLDER = "InstaStory/";

    public static void startDownload(Context context, String url, String fileName, String ext) {
        // The comparison is exact and case-sensitive, so ".MP3" goes to the main folder, and a
        // null ext throws NullPointerException.
        boolean audio = ext.equals(".mp3") || ext.equals(".m4a") || ext.equals(".wav");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName + ext);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // For example, name "clip" with ".mp3" is saved as FOLDER + "audios/clip.mp3" under
        // Downloads.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                FOLDER + (audio ? "audios/" : "") + fileName + ext);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast only reports that the request was queued, not that the file arrived.
        Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
    }
}

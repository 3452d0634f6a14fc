/*
 * DownloadStarter.startDownload enqueues a DownloadManager request for the URL, with the file
 * named name plus extension inside Downloads/InstaStory. Files with the .mp3 extension go to its
 * audios subfolder. It then shows the download_started toast.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;

import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.bumptech.glide.DownloadStarter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The download starter asks DownloadManager for the URL under the given name in the app's folders. */
@RunWith(RobolectricTestRunner.class)
public class DownloadStarterTest {

    @Test
    public void startsTheDownloadInTheGalleryFolders() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The extension includes its dot and is appended to the name as it is. It alone decides
        // the folder: .mp4 goes to InstaStory and .mp3 to InstaStory/audios.
        DownloadStarter.startDownload(activity, "http://127.0.0.1/v/clip.mp4", "user_clip", ".mp4");
        DownloadStarter.startDownload(activity, "http://127.0.0.1/a/song.mp3", "title_audio", ".mp3");

        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(2, manager.getRequestCount());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowDownloadManager.ShadowRequest video = shadowOf(manager.getRequest(0));
        assertEquals("http://127.0.0.1/v/clip.mp4", video.getUri().toString());
        assertEquals(new File(downloads, "InstaStory/user_clip.mp4").getPath(), video.getDestination().getPath());
        ShadowDownloadManager.ShadowRequest audio = shadowOf(manager.getRequest(1));
        assertEquals(new File(downloads, "InstaStory/audios/title_audio.mp3").getPath(), audio.getDestination().getPath());
        // Only the latest toast is checked, which is the one from the second call.
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
    }
}

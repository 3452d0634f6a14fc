/*
 * Shares a link to DLApiActivity as another app would, lets the activity fetch the format list
 * from the local server, and checks what picking a row does. When the answer has formats, the pick
 * schedules unique work named after the format id, and that work writes the file. When the answer
 * has only a title and url, its single row goes straight to the DownloadManager.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belnerix.okallvideodownloader.activities.DLApiActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import websites.WebSites;

/** A link shared to the app lists its formats; the one picked is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class FormatChoiceTest {

    @Before
    public void setUp() throws Exception {
        WebSites.start();
        WebSites.reset();
        DownloadWorkerTest.startProviders(RuntimeEnvironment.getApplication());
    }

    /**
     * Sends an ACTION_SEND text/plain intent carrying the link, then polls up to 500 times, 20 ms
     * apart (about 10 s), until the list has an adapter. The main looper is idled each round so
     * that posted results land.
     */
    static RecyclerView listedFormats(String link) throws InterruptedException {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                .setClass(RuntimeEnvironment.getApplication(), DLApiActivity.class);
        DLApiActivity activity = Robolectric.buildActivity(DLApiActivity.class, share).setup().get();
        RecyclerView list = activity.findViewById(R.id.dlapiFormats);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out the list at 1080x1920 creates its child views, so getChildAt
        // can return rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void pickedFormatIsEnqueuedAndItsFileWritten() throws Exception {
        WebSites.answer("dlapis.example", "/dlapis", 200, DownloadWorkerTest.INFO);
        // Format 22's bytes are served at this path; the test compares the saved file against this
        // exact body.
        WebSites.answer("cdn.videosite.com", "/22.mp4", 200, "video bytes of 22");

        RecyclerView list = listedFormats("https://videosite.com/watch/42");
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 must be the 720p mp4, and its download button is what queues the work named
        // download_22.
        assertEquals("720p (mp4)", ((TextView) list.getChildAt(1).findViewById(R.id.resolution)).getText().toString());
        list.getChildAt(1).findViewById(R.id.downloadqua).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> work = WorkManager.getInstance(list.getContext()).getWorkInfosForUniqueWork("download_22").get();
        // The work is found by its unique name and must end SUCCEEDED; the file Clip_22.mp4 under
        // InstaStory must then hold exactly the served body.
        assertEquals(WorkInfo.State.SUCCEEDED, DownloadWorkerTest.runToEnd(list.getContext(), work.get(0).getId()).getState());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/Clip_22.mp4");
        assertEquals("video bytes of 22", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void answerWithoutFormatsListsTheVideoForTheDownloadManager() throws Exception {
        // With no formats array, only title, url and ext, the list has one row, and the file name
        // dlapi_Clip.mp4 follows from the title and ext.
        WebSites.answer("dlapis.example", "/dlapis", 200,
                "{\"title\":\"Clip\",\"url\":\"https://cdn.videosite.com/clip.mp4\",\"ext\":\"mp4\"}");

        RecyclerView list = listedFormats("https://videosite.com/watch/43");
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.downloadqua).performClick();

        ShadowDownloadManager manager = shadowOf((DownloadManager) list.getContext().getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals("https://cdn.videosite.com/clip.mp4", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/InstaStory/dlapi_Clip.mp4"));
    }
}

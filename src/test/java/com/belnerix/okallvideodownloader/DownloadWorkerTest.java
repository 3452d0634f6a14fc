/*
 * Runs DownloadWorker on the WorkManager that the manifest's providers start, as in a new process.
 * The input Data names the link, the file name, the chosen formatId, the codecs, a taskId and the
 * extension. The worker is expected to read the link's formats from INFO, pick the one whose
 * format_id matches and save its url's bytes to Downloads/InstaStory/name.ext. A formatId missing
 * from INFO ends the work FAILED. setUp resets WebSites and restarts the providers, and runToEnd
 * polls until the work finishes.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.belnerix.okallvideodownloader.utils.work.DownloadWorker;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import websites.WebSites;

/** The worker a picked format is enqueued to saves that format of the link on the WorkManager the app's manifest starts. */
@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {
    /**
     * Two formats, 18 and 22, each with its own url. Only 22's url gets an answer in the success
     * test.
     */
    static final String INFO = "{\"title\":\"Clip\",\"formats\":["
            + "{\"format_id\":\"18\",\"format_note\":\"360p\",\"ext\":\"mp4\",\"url\":\"https://cdn.videosite.com/18.mp4\"},"
            + "{\"format_id\":\"22\",\"format_note\":\"720p\",\"ext\":\"mp4\",\"url\":\"https://cdn.videosite.com/22.mp4\"}]}";

    @Before
    public void setUp() throws Exception {
        WebSites.start();
        WebSites.reset();
        startProviders(RuntimeEnvironment.getApplication());
    }

    /**
     * As a new process starts: no WorkManager yet, then the providers the app's manifest declares
     * (Robolectric 4.18.1 starts none), androidx.startup's starting WorkManager.
     */
    static void startProviders(Context context) throws Exception {
        // Clears WorkManager's and AppInitializer's static instances through reflection. Without
        // this, a WorkManager left by an earlier test's application would be reused instead of one
        // started by the providers.
        for (Field field : new Field[] {WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"), AppInitializer.class.getDeclaredField("sInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // GET_META_DATA is needed as well as GET_PROVIDERS, because androidx.startup finds its
        // initializers through the provider's meta-data.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            // create(provider) passes the ProviderInfo, meta-data included, to each provider the
            // manifest declares.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * Up to 500 rounds of idle, query and 20 ms sleep. The last WorkInfo is returned even if the
     * work has not finished, so the caller's state assertion catches a timeout.
     */
    static WorkInfo runToEnd(Context context, UUID id) throws Exception {
        WorkInfo info = null;
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            info = WorkManager.getInstance(context).getWorkInfoById(id).get();
            if (info != null && info.getState().isFinished()) {
                return info;
            }
            Thread.sleep(20);
        }
        return info;
    }

    static Data input(String formatId) {
        // name "Clip_" + formatId with ext "mp4" gives the file Clip_22.mp4 for format 22.
        return new Data.Builder().putString("url", "https://videosite.com/watch/42").putString("name", "Clip_" + formatId)
                .putString("formatId", formatId).putString("acodec", "mp4a").putString("vcodec", "avc1")
                .putString("taskId", "download_" + formatId).putString("ext", "mp4").build();
    }

    @Test
    public void writesTheChosenFormatToTheDownloadFolder() throws Exception {
        WebSites.answer("dlapis.example", "/dlapis", 200, INFO);
        WebSites.answer("cdn.videosite.com", "/22.mp4", 200, "video bytes of 22");
        Context context = RuntimeEnvironment.getApplication();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class).setInputData(input("22")).build();

        WorkManager.getInstance(context).enqueue(request);

        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(context, request.getId()).getState());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/Clip_22.mp4");
        // The saved file holds exactly the body answered for 22's url.
        assertEquals("video bytes of 22", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void aFormatTheLinkNoLongerHasFails() throws Exception {
        WebSites.answer("dlapis.example", "/dlapis", 200, INFO);
        Context context = RuntimeEnvironment.getApplication();
        // Format 137 is not among INFO's formats, so the worker has nothing to download.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class).setInputData(input("137")).build();

        WorkManager.getInstance(context).enqueue(request);

        assertEquals(WorkInfo.State.FAILED, runToEnd(context, request.getId()).getState());
    }
}

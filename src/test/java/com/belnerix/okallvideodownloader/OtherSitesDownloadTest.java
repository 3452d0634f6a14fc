/*
 * Follows a link pasted into the new main screen's link dialog through the download code.
 * DownloadVideosMain sends the link to a web API registered with WebSites, and the chosen video
 * URL ends up as a request in the shadow DownloadManager. pasteLink repeats the user's clicks,
 * waitFor idles the main looper while answers arrive on other threads, and downloads reads the
 * shadow manager. The tests cover the answer list, a fallback page, a failed answer, a titled
 * generic answer, a page with two sources, and a quality map fed straight to the callback.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import websites.WebSites;

/** A pasted link of another site goes to its web API and its video is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class OtherSitesDownloadTest {

    @Before
    public void setUp() throws Exception {
        WebSites.start();
        WebSites.reset();
    }

    /** Runs the main looper until the condition holds (answers arrive from the stand-in's threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about 10 seconds. The final idle runs anything posted
        // during the last sleep, and the assertion fails the test if the condition still does not
        // hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The user's way: the paste-link card, the link typed into the link dialog, Download. */
    static MainActivityNewUi pasteLink(String link) {
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        activity.findViewById(R.id.copylinkanddownloadcard).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_link)).setText(link);
        // The Download button is the same one a user presses, so the screen's routing of the link
        // is exercised too.
        dialog.findViewById(R.id.btn_download).performClick();
        return activity;
    }

    static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void pastedTikTokLinkDownloadsTheApisVideo() throws Exception {
        // The API answer lists two entries, and the test expects the second one to be downloaded,
        // not the first.
        WebSites.answer("dlapis.example", "/tiktok", 200,
                "{\"data\":{\"av\":[{\"url\":\"https://v16.tiktokcdn.com/v/low.mp4\"},{\"url\":\"https://v16.tiktokcdn.com/v/best.mp4\"}]}}");
        MainActivityNewUi activity = pasteLink("https://www.tiktok.com/@someone/video/7100000000000000001");
        assertTrue(DownloadVideosMain.progressDialog.isShowing());

        ShadowDownloadManager manager = downloads(activity);
        waitFor(() -> manager.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals("https://v16.tiktokcdn.com/v/best.mp4", request.getUri().toString());
        // The file is saved under InstaStory as Tiktok_ followed by digits, with an .mp4
        // extension.
        assertTrue(request.getDestination().getPath().matches(".*/InstaStory/Tiktok_\\d+\\.mp4"));
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        // The API receives the pasted link URL-encoded in the url query parameter.
        assertTrue(WebSites.requests().stream().anyMatch(r -> r.host.equals("dlapis.example")
                && r.path.equals("/tiktok?url=https%3A%2F%2Fwww.tiktok.com%2F%40someone%2Fvideo%2F7100000000000000001")));
    }

    @Test
    public void tikTokAnswerWithoutVideoFallsBackToTheDownloadPage() throws Exception {
        // The long path makes this link much longer than the short one on the page. The test
        // expects this link, the one labelled Download, to win over both the store link and the
        // short video link.
        String cdn = "https://v19.tiktokcdn.com/" + "a".repeat(150) + "/video.mp4";
        // An empty list in the API answer leads to the link being POSTed to the download page,
        // whose links are then searched.
        WebSites.answer("dlapis.example", "/tiktok", 200, "{\"data\":{\"av\":[]}}");
        WebSites.answer("tiktokdownload.online", "/abc", 200, "<a href=\"https://play.google.com/store/x\">app</a>"
                + "<a href=\"https://v19.tiktokcdn.com/short.mp4\">short</a><a href=\"" + cdn + "\">Download</a>");
        MainActivityNewUi activity = pasteLink("https://www.tiktok.com/@someone/video/7100000000000000002");

        ShadowDownloadManager manager = downloads(activity);
        waitFor(() -> manager.getRequestCount() == 1);
        assertEquals(cdn, shadowOf(manager.getRequest(0)).getUri().toString());
        assertTrue(WebSites.requests().stream().anyMatch(r -> r.host.equals("tiktokdownload.online")
                && r.method.equals("POST") && r.body.contains("https://www.tiktok.com/@someone/video/7100000000000000002")));
    }

    @Test
    public void failedApiAnswerShowsTheErrorMessage() throws Exception {
        // A 500 answer must end with the download_failed toast, the progress dialog closed and no
        // download request queued.
        WebSites.answer("dlapis.example", "/snack", 500, "{}");
        MainActivityNewUi activity = pasteLink("https://www.snackvideo.com/@someone/video/5001");

        waitFor(() -> activity.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        assertEquals(0, downloads(activity).getRequestCount());
    }

    @Test
    public void genericLinkSavesTheDlApisVideoUnderItsTitle() throws Exception {
        // The answer's title and ext name the saved file, giving Clip_ followed by digits and
        // .webm.
        WebSites.answer("dlapis.example", "/dlapis", 200,
                "{\"title\":\"Clip\",\"url\":\"https://cdn.videosite.com/clip.webm\",\"ext\":\"webm\"}");
        MainActivityNewUi activity = pasteLink("https://videosite.com/watch/42");

        ShadowDownloadManager manager = downloads(activity);
        waitFor(() -> manager.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals("https://cdn.videosite.com/clip.webm", request.getUri().toString());
        assertTrue(request.getDestination().getPath().matches(".*/InstaStory/Clip_\\d+\\.webm"));
    }

    @Test
    public void mashableLinkDownloadsThePickedVideo() throws Exception {
        // The page offers the og:video link in its head and another link in a source tag. The
        // choice dialog lists both, with the og:video file name at position 1.
        WebSites.answer("mashable.com", "/video/cat-video", 200,
                "<html><head><meta property=\"og:video\" content=\"https://vdist.mashable.com/cat-1080.mp4\"></head>"
                        + "<body><video><source src=\"https://vdist.mashable.com/cat-480.mp4\"></video></body></html>");
        MainActivityNewUi activity = pasteLink("https://mashable.com/video/cat-video");

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getCount());
        assertEquals("cat-1080.mp4", choice.getListView().getItemAtPosition(1));
        // Picking that row queues the download at once, so no wait follows the click.
        shadowOf(choice.getListView()).performItemClick(1);

        ShadowDownloadManager manager = downloads(activity);
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals("https://vdist.mashable.com/cat-1080.mp4", request.getUri().toString());
        assertTrue(request.getDestination().getPath().matches(".*/InstaStory/Mashable_\\d+\\.mp4"));
    }

    @Test
    public void qualityAnswerOffersTheHighestFirstAndSavesThePickedOne() throws Exception {
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // The callback chain is built by hand around a VideoDownloadHelper, so a quality answer
        // can be fed in without a network request.
        com.bumptech.glide.MultiRoleCallback answer = new com.bumptech.glide.MultiRoleCallback(
                new request.RequestCallback(new com.belnerix.okallvideodownloader.webservices.VideoDownloadHelper(activity)), 0);

        // The keys arrive as 360, 1080, 720, and the dialog orders them from highest to lowest:
        // 1080p, 720p, 360p. Picking index 1 therefore downloads the 720 URL.
        answer.onResponse("{\"360\":\"https://cdn.videosite.com/360.mp4\",\"1080\":\"https://cdn.videosite.com/1080.mp4\",\"720\":\"https://cdn.videosite.com/720.mp4\"}");

        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1080p", choice.getListView().getItemAtPosition(0));
        assertEquals("360p", choice.getListView().getItemAtPosition(2));
        shadowOf(choice.getListView()).performItemClick(1);
        assertEquals("https://cdn.videosite.com/720.mp4", shadowOf(downloads(activity).getRequest(0)).getUri().toString());
    }
}

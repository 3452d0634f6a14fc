/*
 * Checks the old main screen's download page, taken from OldMainScreenTest. Pasting an Instagram
 * link and tapping the button requests the post's JSON. From an answer in either of two formats,
 * the page enqueues one DownloadManager request per item. With no answer it asks the user to log
 * in. With an unreadable answer it loads a web page in webViewInsta and downloads from the value
 * its injected JavaScript returns. waitFor comes from InstagramStoriesTest.
 */
package com.belnerix.okallvideodownloader;

import static com.belnerix.okallvideodownloader.InstagramStoriesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import prefs.InstaPrefsReader;
import websites.WebSites;

/** A pasted Instagram link on the old main screen's download page saves the post's items. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPageTest {
    /**
     * The link has a query part. The request path asserted below keeps only the post's path plus
     * the page's own parameters.
     */
    static final String LINK = "https://www.instagram.com/p/C0deAbc/?igsh=xyz";
    /**
     * An album answer with two children: a video, and a photo with two display_resources. The test
     * expects the last resource (big) to be used for the photo, and the owner's username to prefix
     * the file name.
     */
    static final String SIDECAR = "{\"graphql\":{\"shortcode_media\":{\"owner\":{\"username\":\"ann.travels\"},"
            + "\"edge_sidecar_to_children\":{\"edges\":["
            + "{\"node\":{\"is_video\":true,\"video_url\":\"https://scontent.cdninstagram.com/v/clip1.mp4\"}},"
            + "{\"node\":{\"is_video\":false,\"display_resources\":[{\"src\":\"https://scontent.cdninstagram.com/p/small.jpg\"},"
            + "{\"src\":\"https://scontent.cdninstagram.com/p/big.jpg\"}]}}]}}}}";
    /**
     * A single item in the items format with media_type 2 and one video version. The file is
     * expected as bob_cooks_reel.mp4.
     */
    static final String ITEMS = "{\"items\":[{\"code\":\"C0deAbc\",\"media_type\":2,\"user\":{\"username\":\"bob_cooks\"},"
            + "\"video_versions\":[{\"url\":\"https://scontent.cdninstagram.com/v/reel.mp4\"}]}]}";

    MainActivity main;
    DownloadMainFragment page;
    ShadowDownloadManager manager;

    @Before
    public void setUp() throws Exception {
        WebSites.start();
        WebSites.reset();
        // Each test starts on the old main screen's download page, with the DownloadManager shadow
        // kept for counting requests.
        main = OldMainScreenTest.launchOldMainScreen();
        page = (DownloadMainFragment) OldMainScreenTest.shownPage(main);
        manager = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    void pasteAndDownload() {
        page.binding.searchInput.setText(LINK);
        page.binding.button.performClick();
    }

    @Test
    public void aPastedLinkSavesEachItemOfThePost() {
        WebSites.answer("www.instagram.com", "/p/C0deAbc/", 200, SIDECAR);
        pasteAndDownload();
        waitFor(() -> manager.getRequestCount() == 2);
        // The first request uses the link's path with "?__a=1&__d=dis" and drops the link's igsh
        // query.
        assertEquals("/p/C0deAbc/?__a=1&__d=dis", WebSites.requests().get(0).path);
        assertEquals("https://scontent.cdninstagram.com/v/clip1.mp4", shadowOf(manager.getRequest(0)).getUri().toString());
        // The file name is the owner's username, an underscore, then the URL's last path segment.
        assertTrue(shadowOf(manager.getRequest(0)).getDestination().getPath().endsWith("InstaStory/ann.travels_clip1.mp4"));
        assertEquals("https://scontent.cdninstagram.com/p/big.jpg", shadowOf(manager.getRequest(1)).getUri().toString());
    }

    @Test
    public void anAnswerInTheLoggedInFormatIsReadAsSuch() {
        WebSites.answer("www.instagram.com", "/p/C0deAbc/", 200, ITEMS);
        pasteAndDownload();
        waitFor(() -> manager.getRequestCount() == 1);
        assertTrue(shadowOf(manager.getRequest(0)).getDestination().getPath().endsWith("InstaStory/bob_cooks_reel.mp4"));
    }

    @Test
    public void aRefusedPostWithoutLoginAsksToLogIn() {
        // No answer is set for the post, so every attempt is refused.
        pasteAndDownload();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Three requests are made before the login prompt appears.
        assertEquals(3, WebSites.requests().size());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InstagramLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Unreadable answers, with and without the login, end in the downloader page of webViewInsta. */
    @Test
    public void unreadableAnswersFallBackToTheWebPage() {
        // A login is stored, so the third attempt is expected to carry its sessionid in the
        // cookie.
        new InstaPrefsReader(main).setPreference(new ModelInstagramPref("42", "s3ss10n"));
        WebSites.answer("www.instagram.com", "/p/C0deAbc/", 200, "{}");
        pasteAndDownload();
        WebView web = page.webViewInsta;
        waitFor(() -> main.getString(R.string.insta_web_page2).equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(3, WebSites.requests().size());
        assertTrue(WebSites.requests().get(2).headers.get("Cookie").contains("sessionid=s3ss10n"));

        // Finishing the web page triggers the JavaScript, which is expected to contain the post's
        // shortcode.
        shadowOf(web).getWebViewClient().onPageFinished(web, main.getString(R.string.insta_web_page2));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("C0deAbc"));
        // A "null" result means nothing is ready yet. Idling 2 s lets the page evaluate again, and
        // that second callback gets a value whose fields are separated by "@_@".
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("/instagram-photo-download@_@"
                + "https://dl.example/?token=v1@_@https://scontent.cdninstagram.com/p/pic.jpg");
        waitFor(() -> manager.getRequestCount() == 2);
        // The first download uses the second field of that value, and the second download is saved
        // as a .png.
        assertEquals("https://dl.example/?token=v1", shadowOf(manager.getRequest(0)).getUri().toString());
        assertTrue(shadowOf(manager.getRequest(1)).getDestination().getPath().endsWith(".png"));
    }
}

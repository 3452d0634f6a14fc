/*
 * Opens the new main screen and feeds links through its paste-link dialog while the local WebSites
 * server answers for Instagram. A post answer is read for its owner and media, and each item
 * becomes one DownloadManager request named owner_file under InstaStory. When every user agent
 * gets an error, the screen falls back to a downloader web page whose JavaScript results the test
 * supplies by hand. Login goes through InstagramLoginActivity, its cookies go out with the next
 * request, and logout clears the stored user id.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import prefs.InstaPrefsReader;
import utils.DownloadUtils;
import websites.WebSites;

/** A pasted Instagram link saves the post's photos and videos; the Instagram login and logout. */
@RunWith(RobolectricTestRunner.class)
public class InstagramDownloadTest {
    /**
     * The igsh query is not sent; the request path is /p/ABC123/ with __a=1 and __d=dis instead.
     */
    static final String LINK = "https://www.instagram.com/p/ABC123/?igsh=shared";
    /**
     * Saved names keep only the stems photo1 and clip1, without the query, and the photo is saved
     * with a png extension.
     */
    static final String PHOTO = "https://scontent.cdninstagram.com/v/t51/photo1.jpg?stp=1";
    static final String VIDEO = "https://scontent.cdninstagram.com/o1/v/clip1.mp4?efg=2";

    @Before
    public void setUp() throws Exception {
        WebSites.start();
        WebSites.reset();
    }

    static MainActivityNewUi openMainScreen() {
        return Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
    }

    /** Clicks the paste-link card, types the link and presses Download. */
    static void pasteAndDownload(MainActivityNewUi main, String link) {
        main.findViewById(R.id.copylinkanddownloadcard).performClick();
        // The dialog opened by the card is the latest one; its text field and Download button are
        // found by id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_link)).setText(link);
        dialog.findViewById(R.id.btn_download).performClick();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), until count requests are queued, idling the
     * main looper each round. It returns the manager even if the count is never reached, so
     * callers check the count themselves.
     */
    static ShadowDownloadManager waitForDownloads(Activity activity, int count) throws InterruptedException {
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int i = 0; i < 200 && manager.getRequestCount() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return manager;
    }

    static String destination(ShadowDownloadManager manager, int index) {
        return shadowOf(manager.getRequest(index)).getDestination().getPath();
    }

    static String saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/" + name).getPath();
    }

    @Test
    public void pastedCarouselLinkSavesItsPhotoAndVideo() throws Exception {
        // A post with two children: the photo's display_resources list ends with PHOTO after a
        // smaller source, and the request must use that last source; the video child gives VIDEO.
        WebSites.answer("www.instagram.com", "/p/ABC123/", 200, "{\"graphql\":{\"shortcode_media\":{"
                + "\"owner\":{\"username\":\"traveller\"},\"edge_sidecar_to_children\":{\"edges\":["
                + "{\"node\":{\"is_video\":false,\"display_resources\":[{\"src\":\"https://scontent.cdninstagram.com/v/t51/small.jpg\"},{\"src\":\"" + PHOTO + "\"}]}},"
                + "{\"node\":{\"is_video\":true,\"video_url\":\"" + VIDEO + "\"}}]}}}}");
        MainActivityNewUi main = openMainScreen();
        pasteAndDownload(main, LINK);

        ShadowDownloadManager manager = waitForDownloads(main, 2);
        assertEquals(2, manager.getRequestCount());
        assertEquals(PHOTO, shadowOf(manager.getRequest(0)).getUri().toString());
        assertEquals(saved("traveller_photo1.png"), destination(manager, 0));
        assertEquals(VIDEO, shadowOf(manager.getRequest(1)).getUri().toString());
        assertEquals(saved("traveller_clip1.mp4"), destination(manager, 1));

        WebSites.Recorded request = WebSites.requests().get(0);
        assertEquals("www.instagram.com", request.host);
        assertEquals("/p/ABC123/?__a=1&__d=dis", request.path);
        // The first request must carry the first entry of DownloadUtils.userAgentsList.
        assertEquals(DownloadUtils.userAgentsList[0], request.headers.get("User-Agent"));
    }

    @Test
    public void emptyLinkAsksForALink() {
        MainActivityNewUi main = openMainScreen();
        // Two spaces count as no link: a toast asks for one and no request reaches the server.
        pasteAndDownload(main, "  ");
        assertEquals(main.getString(R.string.enter_link), ShadowToast.getTextOfLatestToast());
        assertTrue(WebSites.requests().isEmpty());
    }

    @Test
    public void postPageErrorsTryEveryUserAgentThenTheWebPageFindsTheFiles() throws Exception {
        WebSites.answer("www.instagram.com", "/p/ABC123/", 500, "");
        MainActivityNewUi main = openMainScreen();
        pasteAndDownload(main, LINK);
        // Waits until one request per user agent has arrived, then 300 ms more so that any extra
        // request would be counted.
        for (int i = 0; i < 200 && WebSites.requests().size() < DownloadUtils.userAgentsList.length; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        List<WebSites.Recorded> requests = WebSites.requests();
        assertEquals(DownloadUtils.userAgentsList.length, requests.size());
        for (int i = 0; i < requests.size(); i++) {
            // Exactly one request per user agent, in list order.
            assertEquals(DownloadUtils.userAgentsList[i], requests.get(i).headers.get("User-Agent"));
        }
        WebView page = main.binding.instaWebView;
        // After the last failure, the hidden web view must have loaded the insta_web_page
        // downloader.
        assertEquals(main.getString(R.string.insta_web_page), shadowOf(page).getLastLoadedUrl());

        // the downloader page loads: the link goes into its form, then its links are read 3 s later
        shadowOf(page).getWebViewClient().onPageFinished(page, main.getString(R.string.insta_web_page));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("ell.value ='https://www.instagram.com/p/ABC123/'"));
        // Answering the form script lets the link-reading script run; idleFor advances the 3 s of
        // looper time it waits.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("getElementsByTagName('a')"));
        // The four links are joined with @_@, but only two requests may follow: the faq link and
        // the repeated video give none, and the video is queued before the photo.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "https://insta-downloader.example/faq@_@" + PHOTO + "@_@" + VIDEO + "@_@" + VIDEO);

        ShadowDownloadManager manager = waitForDownloads(main, 2);
        assertEquals(2, manager.getRequestCount());
        // With no owner name, the file names start with _instagram_ and end with the stem; only
        // the prefix and suffix are checked.
        assertTrue(destination(manager, 0).startsWith(saved("_instagram_")));
        assertTrue(destination(manager, 0).endsWith("_clip1.mp4"));
        assertTrue(destination(manager, 1).startsWith(saved("_instagram_")));
        assertTrue(destination(manager, 1).endsWith("_photo1.png"));
    }

    @Test
    public void loginKeepsTheCookieTheNextDownloadSendsAndLogoutClearsIt() throws Exception {
        MainActivityNewUi main = openMainScreen();
        TextView instagramLine = main.findViewById(R.id.instaprivatefbprivate);
        instagramLine.performClick();
        // The same intent is used to build the login screen and to deliver its result back to the
        // main screen.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(InstagramLoginActivity.class.getName(), login.getComponent().getClassName());

        InstagramLoginActivity loginScreen = Robolectric.buildActivity(InstagramLoginActivity.class, login).setup().get();
        assertEquals(InstagramLoginActivity.LOGIN_URL, shadowOf(loginScreen.webView).getLastLoadedUrl());
        // These cookies stand in for a finished web login; onPageFinished on the home page must
        // then finish the screen with RESULT_OK.
        CookieManager.getInstance().setCookie("https://www.instagram.com", "ds_user_id=4242");
        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=4242%3Aabc");
        shadowOf(loginScreen.webView).getWebViewClient().onPageFinished(loginScreen.webView, "https://www.instagram.com/");
        assertTrue(loginScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(main.getString(R.string.logged_in_insta), instagramLine.getText().toString());

        // A reel answer in the items form: media_type 2 with video_versions and the owner friend,
        // giving friend_clip1.mp4.
        WebSites.answer("www.instagram.com", "/reel/XYZ789/", 200, "{\"items\":[{\"code\":\"XYZ789\",\"media_type\":2,"
                + "\"user\":{\"username\":\"friend\"},\"video_versions\":[{\"url\":\"" + VIDEO + "\"}]}]}");
        pasteAndDownload(main, "https://www.instagram.com/reel/XYZ789/");
        ShadowDownloadManager manager = waitForDownloads(main, 1);
        assertEquals(saved("friend_clip1.mp4"), destination(manager, 0));
        // Both login cookies must go out in the Cookie header, in the order they were set, joined
        // by "; ".
        assertEquals("ds_user_id=4242; sessionid=4242%3Aabc", WebSites.requests().get(0).headers.get("Cookie"));

        instagramLine.performClick();
        AlertDialog logout = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the logout must clear the login, reset the stored user id to NOT_LOGGED_IN
        // and bring back the login text.
        logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isLoggedIn());
        assertEquals(InstaPrefsReader.NOT_LOGGED_IN, new InstaPrefsReader(main).getPreference().getPREFERENCE_USERID());
        assertEquals(main.getString(R.string.logininsta), instagramLine.getText().toString());
    }
}

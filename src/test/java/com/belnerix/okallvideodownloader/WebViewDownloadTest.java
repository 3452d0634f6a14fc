/*
 * Plays the part of the pages behind the app's web-view download screens by calling their
 * WebViewClient, DownloadListener, JavaScript interface and evaluateJavascript callbacks directly.
 * It then reads the DownloadManager's queued requests to see what was saved and under what file
 * name. The TikTok and other-site screens get the video from the HTMLOUT bridge after a page
 * finishes. The Facebook cloud screen polls the page each second, the private Facebook screen
 * watches loaded resources, and the login screen waits for a session cookie. Further tests cover
 * pages with no video, the timeout message and opening the installed TikTok app.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.tiktok.TikTokHtmlBridge;

import com.belnerix.okallvideodownloader.activities.GetLinkThroughWebView;
import com.belnerix.okallvideodownloader.activities.LinkHtmlBridge;
import com.belnerix.okallvideodownloader.activities.TikTokDownloadWebview;
import com.belnerix.okallvideodownloader.extraFeatures.TikTokWebview;
import com.belnerix.okallvideodownloader.facebookstorysaver.FacebookPrivateWebview;
import com.belnerix.okallvideodownloader.facebookstorysaver.fbutils.LoginWithFB;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** TikTok and Facebook downloads through their web-view screens, driven as their pages would. */
@RunWith(RobolectricTestRunner.class)
public class WebViewDownloadTest {

    /**
     * A null link builds an intent with no data, the case the no-video, button-only and login
     * tests use.
     */
    static <T extends Activity> T open(Class<T> screen, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).setData(link == null ? null : Uri.parse(link));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Robolectric's DownloadManager shadow keeps every enqueued request, which is how these tests
     * see that a download started without any network.
     */
    static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Returns the last path segment of request i's destination, e.g. a destination ending in
     * /clip.mp4 gives clip.mp4.
     */
    static String savedName(ShadowDownloadManager manager, int i) {
        return new java.io.File(shadowOf(manager.getRequest(i)).getDestination().getPath()).getName();
    }

    @Test
    public void tikTokPageReportsItsVideoAndTheDownloadButtonSavesIt() {
        TikTokWebview screen = open(TikTokWebview.class, "https://www.tiktok.com/@user/video/1");
        ShadowWebView web = shadowOf((WebView) screen.binding.webView);
        assertEquals("https://www.tiktok.com/@user/video/1", web.getLastLoadedUrl());
        // the loaded page is asked for its video through window.HTMLOUT
        web.getWebViewClient().onPageFinished((WebView) screen.binding.webView, "https://www.tiktok.com/@user/video/1");
        shadowOf(Looper.getMainLooper()).idle();
        // The screen answers a finished page by loading a javascript: URL that calls
        // window.HTMLOUT.showHTML with the page URL as its first argument.
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.showHTML('https://www.tiktok.com/@user/video/1',"));

        ((TikTokHtmlBridge) web.getJavascriptInterface("HTMLOUT"))
                .showHTML("https://www.tiktok.com/@user/video/1", "https://v16.tiktokcdn.com/clip.mp4");
        // Idling lets any work the bridge posted to the main thread run before the button reads
        // the reported video.
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.actionButton.performClick();

        ShadowDownloadManager manager = downloads(screen);
        assertEquals(1, manager.getRequestCount());
        assertEquals("https://v16.tiktokcdn.com/clip.mp4", shadowOf(manager.getRequest(0)).getUri().toString());
        // The name is TikTokWeb_ plus digits, e.g. TikTokWeb_1712.mp4; the digits are not fixed,
        // so only the pattern is checked.
        assertTrue(savedName(manager, 0).matches("TikTokWeb_\\d+\\.mp4"));
    }

    @Test
    public void tikTokDownloadButtonWithoutAVideoDoesNothing() {
        TikTokWebview screen = open(TikTokWebview.class, null);
        ShadowWebView web = shadowOf((WebView) screen.binding.webView);
        ((TikTokHtmlBridge) web.getJavascriptInterface("HTMLOUT")).showHTML("https://www.tiktok.com/", "null");
        // The bridge gets the text null, as JavaScript turns a null value into a string, and the
        // screen treats it as no video: the button then queues nothing and shows no toast.
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.actionButton.performClick();
        assertEquals(0, downloads(screen).getRequestCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tikTokDownloadScreenSavesTheFileThePageHandsOver() {
        TikTokDownloadWebview screen = open(TikTokDownloadWebview.class, "https://vm.tiktok.com/abc/");
        // The page handing a file to the WebView's DownloadListener is enough for this screen to
        // queue it, with the URL unchanged and a Tiktok_video_ file name.
        shadowOf((WebView) screen.binding.webView).getDownloadListener()
                .onDownloadStart("https://v16.tiktokcdn.com/file.mp4", "ua", "attachment", "video/mp4", 100);
        ShadowDownloadManager manager = downloads(screen);
        assertEquals("https://v16.tiktokcdn.com/file.mp4", shadowOf(manager.getRequest(0)).getUri().toString());
        assertTrue(savedName(manager, 0).matches("Tiktok_video_\\d+\\.mp4"));
    }

    @Test
    public void facebookScreenDownloadsTheFirstVideoLinkAndFinishes() {
        FacebookDownloadCloudBypassWebview_method_1 screen = open(FacebookDownloadCloudBypassWebview_method_1.class, null);
        WebView webView = (WebView) screen.binding.webView;
        ShadowWebView web = shadowOf(webView);
        // The waiting dialog is up from creation until a video link arrives.
        assertTrue(screen.dialog.isShowing());
        // A finished page starts the poll, which reads the video source through
        // evaluateJavascript; its callback is then invoked by hand.
        web.getWebViewClient().onPageFinished(webView, "http://video.service.example/");
        shadowOf(Looper.getMainLooper()).idle();

        // the page answers the poll with its video's src, JSON-encoded as the renderer gives it
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"https://video.fbcdn.net/v.mp4?a=1\\u0026b=2\"");

        ShadowDownloadManager manager = downloads(screen);
        assertEquals(1, manager.getRequestCount());
        assertEquals("https://video.fbcdn.net/v.mp4?a=1&b=2", shadowOf(manager.getRequest(0)).getUri().toString());
        assertTrue(savedName(manager, 0).matches("Facebook_\\d+\\.mp4"));
        assertFalse(screen.dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookScreenWithoutAVideoKeepsAskingThePage() {
        FacebookDownloadCloudBypassWebview_method_1 screen = open(FacebookDownloadCloudBypassWebview_method_1.class, null);
        WebView webView = (WebView) screen.binding.webView;
        ShadowWebView web = shadowOf(webView);
        web.getWebViewClient().onPageFinished(webView, "http://video.service.example/");
        shadowOf(Looper.getMainLooper()).idle();
        // The literal null, as evaluateJavascript reports a missing value, means no video yet:
        // nothing is queued, the screen stays open and the dialog stays up.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("null");

        assertEquals(0, downloads(screen).getRequestCount());
        assertFalse(screen.isFinishing());
        assertTrue(screen.dialog.isShowing());
        // a second later the page is asked again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second poll's callback is now the latest one; a link there queues one download and
        // closes the screen.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"https://video.fbcdn.net/late.mp4\"");
        assertEquals(1, downloads(screen).getRequestCount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openTikTokWithoutTheAppShowsTheMessage() {
        // With activity checking on, an intent that no installed activity handles fails instead of
        // being recorded as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TikTokDownloadWebview screen = open(TikTokDownloadWebview.class, null);
        screen.binding.actionButton.performClick();
        assertEquals("Tiktok not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void openTikTokStartsTheInstalledApp() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName tiktok = new ComponentName("com.zhiliaoapp.musically", "com.ss.android.ugc.aweme.main.MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("www.tiktok.com", null);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(tiktok);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(tiktok, filter);

        TikTokDownloadWebview screen = open(TikTokDownloadWebview.class, null);
        screen.binding.actionButton.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zhiliaoapp.musically", started.getPackage());
        // The app is opened on the site's root URL and aimed at that package, with no error toast.
        assertEquals("https://www.tiktok.com/", started.getDataString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherSitePageReportsItsVideoAndTheScreenSavesItAndCloses() {
        GetLinkThroughWebView screen = open(GetLinkThroughWebView.class, "https://ok.ru/video/123");
        LinkHtmlBridge bridge = (LinkHtmlBridge) shadowOf((WebView) screen.binding.webView).getJavascriptInterface("HTMLOUT");

        // A first report of null neither downloads nor closes; the screen keeps waiting for a real
        // link.
        bridge.showHTML("https://ok.ru/video/123", "null");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads(screen).getRequestCount());
        assertFalse(screen.isFinishing());

        bridge.showHTML("https://ok.ru/video/123", "https://vd.okcdn.ru/video/clip.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager manager = downloads(screen);
        assertEquals("https://vd.okcdn.ru/video/clip.mp4", shadowOf(manager.getRequest(0)).getUri().toString());
        // Unlike the TikTok and Facebook screens, this one keeps the last segment of the video URL
        // as the file name.
        assertEquals("clip.mp4", savedName(manager, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookLoginEndsOnceTheSessionCookieIsSet() {
        LoginWithFB screen = open(LoginWithFB.class, null);
        WebView webView = (WebView) screen.binding.webView;
        ShadowWebView web = shadowOf(webView);
        // The login screen loads LOGIN_URL on creation.
        assertEquals(LoginWithFB.LOGIN_URL, web.getLastLoadedUrl());

        web.getWebViewClient().onPageFinished(webView, LoginWithFB.LOGIN_URL);
        // A finished page alone does not end the login while no session cookie is set.
        assertFalse(screen.isFinishing());

        // Once c_user is set for m.facebook.com, the next finished page ends the screen with
        // RESULT_OK, and the cookie stays in the shared CookieManager.
        CookieManager.getInstance().setCookie("https://m.facebook.com/", "c_user=100; path=/");
        web.getWebViewClient().onPageFinished(webView, "https://m.facebook.com/home.php");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(CookieManager.getInstance().getCookie("https://m.facebook.com/").contains("c_user=100"));
    }

    @Test
    public void facebookPrivateVideoThePagePlaysIsOfferedAndSaved() {
        FacebookPrivateWebview screen = open(FacebookPrivateWebview.class, "https://www.facebook.com/watch/?v=1");
        WebView webView = (WebView) screen.binding.webView;
        ShadowWebView web = shadowOf(webView);
        assertEquals("https://www.facebook.com/watch/?v=1", web.getLastLoadedUrl());

        // An ordinary script resource is ignored and raises no dialog.
        web.getWebViewClient().onLoadResource(webView, "https://static.xx.fbcdn.net/rsrc.php/app.js");
        assertNull(ShadowDialog.getLatestDialog());
        // A loaded mp4 resource like this one raises a dialog; its positive button queues that
        // exact URL, query included, under a Facebook_ name.
        web.getWebViewClient().onLoadResource(webView, "https://video.xx.fbcdn.net/v/t42/clip.mp4?efg=1");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager manager = downloads(screen);
        assertEquals(1, manager.getRequestCount());
        assertEquals("https://video.xx.fbcdn.net/v/t42/clip.mp4?efg=1", shadowOf(manager.getRequest(0)).getUri().toString());
        assertTrue(savedName(manager, 0).matches("Facebook_\\d+\\.mp4"));
    }

    @Test
    public void otherSitePageWithoutAVideoShowsTheMessageAndCloses() {
        GetLinkThroughWebView screen = open(GetLinkThroughWebView.class, "https://ok.ru/video/123");
        WebView webView = (WebView) screen.binding.webView;
        ShadowWebView web = shadowOf(webView);
        // The injected call is never answered in this test, which is what leads to the timeout
        // below.
        web.getWebViewClient().onPageFinished(webView, "https://ok.ru/video/123");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.showHTML('https://ok.ru/video/123',"));
        assertFalse(screen.isFinishing());

        // After three seconds without an answer the screen shows no_video_found and closes, having
        // queued nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(screen.getString(R.string.no_video_found), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(0, downloads(screen).getRequestCount());
    }
}

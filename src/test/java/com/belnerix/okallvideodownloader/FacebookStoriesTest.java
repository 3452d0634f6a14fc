/*
 * Drives the Facebook side of the new UI's stories page against the local WebSites server, reusing
 * the helpers of InstagramStoriesTest. A c_user cookie stands for a login, and the server answers
 * the bucket list and one bucket's stories. The test then walks the list, search, open and
 * download steps in that order. Without the cookie, the stories button starts the Facebook login
 * and no request goes out.
 */
package com.belnerix.okallvideodownloader;

import static com.belnerix.okallvideodownloader.InstagramStoriesTest.open;
import static com.belnerix.okallvideodownloader.InstagramStoriesTest.row;
import static com.belnerix.okallvideodownloader.InstagramStoriesTest.rows;
import static com.belnerix.okallvideodownloader.InstagramStoriesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.webkit.CookieManager;

import com.belnerix.okallvideodownloader.facebookstorysaver.fbutils.LoginWithFB;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import websites.WebSites;

/** The Facebook stories of the new UI's stories page. */
@RunWith(RobolectricTestRunner.class)
public class FacebookStoriesTest {
    /**
     * Two buckets, so the friend list must show two rows; the first has id b100, whose stories
     * path is the only one answered in setUp.
     */
    static final String BUCKETS = "{\"buckets\":["
            + "{\"id\":\"b100\",\"name\":\"Carla Diaz\",\"count\":2,\"picture\":\"https://scontent.xx.fbcdn.net/carla.jpg\"},"
            + "{\"id\":\"b200\",\"name\":\"Dev Patel\",\"count\":1,\"picture\":\"https://scontent.xx.fbcdn.net/dev.jpg\"}]}";
    /**
     * One video and one photo; the video's url and id give the expected download URL and the file
     * name Facebook_story_s1.mp4.
     */
    static final String STORIES = "{\"stories\":["
            + "{\"id\":\"s1\",\"type\":\"video\",\"url\":\"https://video.xx.fbcdn.net/s1.mp4\",\"thumbnail\":\"https://scontent.xx.fbcdn.net/s1.jpg\"},"
            + "{\"id\":\"s2\",\"type\":\"photo\",\"url\":\"https://scontent.xx.fbcdn.net/s2.jpg\"}]}";

    @Before
    public void setUp() throws Exception {
        WebSites.start();
        WebSites.reset();
        // The cookie is set before the page opens; the test later checks that the /stories/
        // request carried it in its Cookie header.
        CookieManager.getInstance().setCookie("https://www.facebook.com/stories/", "c_user=4242");
        WebSites.answer("www.facebook.com", "/stories/", 200, BUCKETS);
        WebSites.answer("www.facebook.com", "/stories/b100/", 200, STORIES);
    }

    @Test
    public void listsFriendsOpensOneAndSavesAnItem() {
        DownloadMainFragmentNewUi page = open();
        page.getBinding().layoutSecond.performClick();
        RecyclerView friends = page.getBinding().fbUsersRecycler;
        waitFor(() -> rows(friends) == 2);
        assertTrue(WebSites.requests().stream().filter(r -> r.path.equals("/stories/")).findFirst().get()
                .headers.get("Cookie").contains("c_user=4242"));

        // The query "dev" must narrow the two rows to one, and clearing it must bring both back.
        page.getBinding().searchSecond.setQuery("dev", false);
        waitFor(() -> rows(friends) == 1);
        page.getBinding().searchSecond.setQuery("", false);
        waitFor(() -> rows(friends) == 2);

        // Row 0 is bucket b100, and its two answered stories must fill the items list.
        row(friends, 0).performClick();
        RecyclerView items = page.getBinding().recyclerViewFbStories;
        waitFor(() -> rows(items) == 2);

        // Row 0 of the items is the video, so its download must queue exactly one DownloadManager
        // request, for the mp4, under Downloads/InstaStory.
        row(items, 0).findViewById(R.id.download).performClick();
        ShadowDownloadManager manager = shadowOf((DownloadManager) page.requireActivity().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals("https://video.xx.fbcdn.net/s1.mp4", request.getUri().toString());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(new File(downloads, "InstaStory/Facebook_story_s1.mp4").getPath(), request.getDestination().getPath());
    }

    @Test
    public void withoutAFacebookLoginTheStoriesButtonOpensTheLogin() {
        // Removing all cookies drops the c_user cookie set in setUp before the page opens.
        CookieManager.getInstance().removeAllCookies(null);
        DownloadMainFragmentNewUi page = open();
        page.getBinding().layoutSecond.performClick();
        assertEquals(LoginWithFB.class.getName(),
                shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // The login opens instead of any fetch, so the server has recorded nothing.
        assertTrue(WebSites.requests().isEmpty());
    }
}

/*
 * Drives the Instagram part of the stories page on both main screens against the local WebSites
 * server; a session stored in the insta_pref preferences stands for a login. The tray answer fills
 * the user list, and a tapped user's reels_media answer fills the story items and the highlights
 * list. A tapped highlight fetches its own reels_media, and the search box filters the user list.
 * The static helpers waitFor, rows, row and open are shared with FacebookStoriesTest.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import websites.WebSites;

/** The Instagram stories and highlights of the new UI's stories page. */
@RunWith(RobolectricTestRunner.class)
public class InstagramStoriesTest {
    /**
     * Two tray users; the first, pk 11, is the one tapped, which is why the highlights path in
     * setUp uses 11.
     */
    static final String TRAY = "{\"tray\":["
            + "{\"media_count\":2,\"user\":{\"pk\":\"11\",\"username\":\"ann.travels\",\"full_name\":\"Ann\",\"profile_pic_url\":\"https://scontent.cdninstagram.com/ann.jpg\"}},"
            + "{\"media_count\":1,\"user\":{\"pk\":\"22\",\"username\":\"bob_cooks\",\"full_name\":\"Bob\",\"profile_pic_url\":\"https://scontent.cdninstagram.com/bob.jpg\"}}]}";
    /**
     * Two items: 901 is a video (media_type 2) and 902 a photo, so downloading row 0 must queue
     * the mp4. A highlight's item request hits the same path with only its query changed and gets
     * this answer too, which gives it two rows.
     */
    static final String REELS = "{\"status\":\"ok\",\"reels_media\":[{\"items\":["
            + "{\"id\":\"901\",\"media_type\":2,\"user\":{\"pk\":\"11\"},"
            + "\"image_versions2\":{\"candidates\":[{\"url\":\"https://scontent.cdninstagram.com/s901.jpg\"}]},"
            + "\"video_versions\":[{\"url\":\"https://scontent.cdninstagram.com/s901.mp4\"}]},"
            + "{\"id\":\"902\",\"media_type\":1,\"user\":{\"pk\":\"11\"},"
            + "\"image_versions2\":{\"candidates\":[{\"url\":\"https://scontent.cdninstagram.com/s902.jpg\"}]}}]}]}";
    /**
     * One highlight, whose id highlight:77 must come back as the reel_ids of its item request.
     */
    static final String HIGHLIGHTS = "{\"tray\":[{\"id\":\"highlight:77\",\"title\":\"Rome\",\"media_count\":3,"
            + "\"cover_media\":{\"cropped_image_version\":{\"url\":\"https://scontent.cdninstagram.com/h77.jpg\"}}}]}";

    /**
     * Loops until the condition holds, fails with "timed out" once SystemClock uptime passes 10 s
     * from the start. Each round idles the main looper, sleeps 20 ms so background threads can
     * finish, and then advances the looper clock 20 ms so delayed posts run.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = SystemClock.uptimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() < 0 || SystemClock.uptimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before the list is set
     * up.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Measures at an exact width and an at-most height, then lays out so that holders bind. Each
     * call lays the list out again, so the returned view reflects the latest adapter data.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The stories page as the new main screen shows it, below its cards. */
    static DownloadMainFragmentNewUi open() {
        // The stories page is a fragment inside the main screen, found by its container id
        // stories_page.
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        return (DownloadMainFragmentNewUi) main.getSupportFragmentManager().findFragmentById(R.id.stories_page);
    }

    @Before
    public void setUp() throws Exception {
        WebSites.start();
        WebSites.reset();
        // The saved ds_user_id and sessionid must come back as the tray request's Cookie header;
        // commit stores them before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("insta_pref", Context.MODE_PRIVATE).edit()
                .putString("ds_user_id", "5150").putString("sessionid", "abc%3A123").commit();
        WebSites.answer("i.instagram.com", "/api/v1/feed/reels_tray/", 200, TRAY);
        WebSites.answer("i.instagram.com", "/api/v1/feed/reels_media/", 200, REELS);
        WebSites.answer("i.instagram.com", "/api/v1/highlights/11/highlights_tray/", 200, HIGHLIGHTS);
    }

    @Test
    public void listsSearchesOpensAndSavesStories() {
        DownloadMainFragmentNewUi page = open();
        page.getBinding().layoutFirst.performClick();
        RecyclerView users = page.getBinding().storyUsersRecycler;
        waitFor(() -> rows(users) == 2);
        assertEquals("ds_user_id=5150; sessionid=abc%3A123", WebSites.requests().stream()
                .filter(r -> r.path.startsWith("/api/v1/feed/reels_tray/")).findFirst().get().headers.get("Cookie"));

        page.getBinding().searchFirst.setQuery("bob", false);
        waitFor(() -> rows(users) == 1);
        page.getBinding().searchFirst.setQuery("", false);
        waitFor(() -> rows(users) == 2);
        // the close button of the opened, emptied search box folds it back to its icon
        page.getBinding().searchFirst.setIconified(false);
        page.getBinding().searchFirst.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertTrue(page.getBinding().searchFirst.isIconified());

        row(users, 0).performClick();
        RecyclerView items = page.getBinding().storiesRecycler;
        waitFor(() -> rows(items) == 2 && rows(page.getBinding().highlightsUsersRecycler) == 1);
        // The tapped user's pk 11 must be sent as reel_ids.
        assertTrue(WebSites.requests().stream().anyMatch(r -> r.path.equals("/api/v1/feed/reels_media/?reel_ids=11")));

        // Row 0 is video 901, so exactly one request, for its mp4, must be queued.
        row(items, 0).findViewById(R.id.downloadID).performClick();
        ShadowDownloadManager manager = shadowOf((DownloadManager) page.requireActivity().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        assertEquals("https://scontent.cdninstagram.com/s901.mp4", shadowOf(manager.getRequest(0)).getUri().toString());
    }

    @Test
    public void closingTheSearchBeforeAnyListLoadedFoldsIt() {
        DownloadMainFragmentNewUi page = open();
        // Even with no tray fetched, opening the search and pressing its close button must fold it
        // back.
        page.getBinding().searchFirst.setIconified(false);
        page.getBinding().searchFirst.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertTrue(page.getBinding().searchFirst.isIconified());
    }

    @Test
    public void aUserWithoutStoriesShowsNothingOfTheRowBefore() {
        // The second user has media_count 0 and no picture.
        WebSites.answer("i.instagram.com", "/api/v1/feed/reels_tray/", 200, "{\"tray\":["
                + "{\"media_count\":2,\"user\":{\"pk\":\"11\",\"username\":\"ann.travels\",\"full_name\":\"Ann\"}},"
                + "{\"media_count\":0,\"user\":{\"pk\":\"33\",\"username\":\"carl\",\"full_name\":\"Carl\"}}]}");
        DownloadMainFragmentNewUi page = open();
        page.getBinding().layoutFirst.performClick();
        RecyclerView users = page.getBinding().storyUsersRecycler;
        waitFor(() -> rows(users) == 2);
        // Binding row 0 to the user with stories first lets the later checks catch a row that
        // still shows that user's name or click listener after filtering to the user without
        // stories.
        row(users, 0);
        page.getBinding().searchFirst.setQuery("carl", false);
        waitFor(() -> rows(users) == 1);

        // A user with no stories must get an empty name and no click listener on the row.
        assertEquals("", ((TextView) row(users, 0).findViewById(R.id.rec_item_username)).getText().toString());
        assertFalse(row(users, 0).findViewById(R.id.rec_item_relativelative_layot).hasOnClickListeners());
    }

    @Test
    public void aHighlightListsItsItems() {
        DownloadMainFragmentNewUi page = open();
        page.getBinding().layoutFirst.performClick();
        waitFor(() -> rows(page.getBinding().storyUsersRecycler) == 2);
        row(page.getBinding().storyUsersRecycler, 0).performClick();
        RecyclerView highlights = page.getBinding().highlightsUsersRecycler;
        waitFor(() -> rows(highlights) == 1);
        // Tapping the highlight must request reels_media with highlight:77 and list the two items
        // of that answer.
        row(highlights, 0).performClick();
        waitFor(() -> rows(page.getBinding().highlightItemsRecycler) == 2);
        assertTrue(WebSites.requests().stream().anyMatch(r -> r.path.equals("/api/v1/feed/reels_media/?reel_ids=highlight:77")));
    }

    /** The old download page's stories button lists the users (FragmentActionRunnable 1), a tapped user's stories follow (2). */
    @Test
    public void theOldPageListsAndOpensStories() {
        DownloadMainFragment page = (DownloadMainFragment) OldMainScreenTest.shownPage(OldMainScreenTest.launchOldMainScreen());
        page.binding.layoutFirst.performClick();
        waitFor(() -> rows(page.binding.storiesRecyclerView) == 2);
        row(page.binding.storiesRecyclerView, 0).performClick();
        waitFor(() -> rows(page.binding.storyItemsRecyclerView) == 2 && rows(page.binding.highlightsRecyclerView) == 1);
        assertTrue(WebSites.requests().stream().anyMatch(r -> r.path.equals("/api/v1/feed/reels_media/?reel_ids=11")));
    }

    /** Its refresh asks for the users again (DownloadCallbacks run); a failed answer is told (DownloadCallbacks onStatus). */
    @Test
    public void theOldPageRefreshesAndTellsAFailure() {
        DownloadMainFragment page = (DownloadMainFragment) OldMainScreenTest.shownPage(OldMainScreenTest.launchOldMainScreen());
        // With the tray answering 500, the refresh must end in the somthing toast, and the tray
        // path must be the first request recorded.
        WebSites.answer("i.instagram.com", "/api/v1/feed/reels_tray/", 500, "{}");
        page.binding.textFirst.performClick();
        waitFor(() -> page.getString(R.string.somthing).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/api/v1/feed/reels_tray/", WebSites.requests().get(0).path);
    }
}

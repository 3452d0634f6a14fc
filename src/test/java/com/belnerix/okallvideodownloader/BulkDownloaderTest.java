/*
 * Drives the Instagram bulk downloader screens under Robolectric against WebSites, which is given
 * an answer for each host and path and keeps the requests made to it. Before each test, setUp
 * starts and resets WebSites and stores a login, so requests can be checked for the session
 * cookie. The JSON constants and followersPage build the answer bodies. waitFor polls the main
 * looper until the screens have shown what arrived, and rowName reads one row's name text. The
 * tests walk search, profile and followers list, then cover the profile's download button,
 * pull-to-refresh, the logged-out followers page and a search with no match.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.activities.BulkDownloaderProfileActivity;
import com.belnerix.okallvideodownloader.activities.InstagramBulkDownloaderSearch;
import com.belnerix.okallvideodownloader.activities.InstagramFollowersList;
import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.instagram.FollowersFragment;
import prefs.InstaPrefsReader;
import websites.WebSites;

/** The Instagram bulk downloader: search a user, open the profile, list the followers. */
@RunWith(RobolectricTestRunner.class)
public class BulkDownloaderTest {

    /**
     * Two search hits in list order: a public, verified user whose pk equals PROFILE's id, then a
     * private user. The rows are expected to show full_name, so row 0 reads "NASA" and row 1 reads
     * "Space Fan".
     */
    static final String SEARCH = "{\"users\":[{\"position\":0,\"user\":{\"pk\":\"528817151\",\"username\":\"nasa\","
            + "\"full_name\":\"NASA\",\"is_private\":false,\"is_verified\":true,\"profile_pic_url\":\"https://www.instagram.com/p/nasa.jpg\"}},"
            + "{\"position\":1,\"user\":{\"pk\":\"77\",\"username\":\"nasa_fan\",\"full_name\":\"Space Fan\",\"is_private\":true,"
            + "\"is_verified\":false,\"profile_pic_url\":\"https://www.instagram.com/p/fan.jpg\"}}]}";

    /**
     * Profile answer with follower count 3, following 80 and 2 posts, which the profile screen
     * shows as "3 followers", "80 following" and "2 posts". Post 1 is a video. Post 2 is an album
     * with a photo child 21 and a video child 22. The download test expects three saves (1, 21 and
     * 22) and none for the album's own display_url.
     */
    static final String PROFILE = "{\"data\":{\"user\":{\"id\":\"528817151\",\"username\":\"nasa\",\"full_name\":\"NASA\","
            + "\"profile_pic_url_hd\":\"https://www.instagram.com/p/nasa_hd.jpg\",\"edge_followed_by\":{\"count\":3},"
            + "\"edge_follow\":{\"count\":80},\"edge_owner_to_timeline_media\":{\"count\":2,\"edges\":["
            + "{\"node\":{\"id\":\"1\",\"is_video\":true,\"display_url\":\"https://www.instagram.com/p/1.jpg\",\"video_url\":\"https://www.instagram.com/v/1.mp4\"}},"
            + "{\"node\":{\"id\":\"2\",\"is_video\":false,\"display_url\":\"https://www.instagram.com/p/2.jpg\",\"edge_sidecar_to_children\":{\"edges\":["
            + "{\"node\":{\"id\":\"21\",\"is_video\":false,\"display_url\":\"https://www.instagram.com/p/21.jpg\"}},"
            + "{\"node\":{\"id\":\"22\",\"is_video\":true,\"display_url\":\"https://www.instagram.com/p/22.jpg\",\"video_url\":\"https://www.instagram.com/v/22.mp4\"}}]}}}]}}}}";

    /**
     * Builds one page of the followers answer. A null cursor gives has_next_page false and
     * end_cursor null; any other cursor gives has_next_page true and the cursor as a quoted
     * string. For example, followersPage("QVFCb", "ann", "bob") yields two nodes and a next page
     * at "QVFCb", while followersPage(null) yields an empty last page.
     */
    static String followersPage(String cursor, String... names) {
        StringBuilder edges = new StringBuilder();
        for (String name : names) {
            // A comma goes before every edge but the first, because edges is still empty when the
            // first one is added. Each id is the name's length, so "ann" and "bob" both get id
            // "3". Tests therefore check rows by full_name, which is the name upper-cased.
            edges.append(edges.length() == 0 ? "" : ",").append("{\"node\":{\"id\":\"").append(name.length())
                    .append("\",\"username\":\"").append(name).append("\",\"full_name\":\"").append(name.toUpperCase())
                    .append("\",\"profile_pic_url\":\"https://www.instagram.com/p/u.jpg\",\"is_verified\":false,\"is_private\":false}}");
        }
        // the followers and the following pages ask the same path (their queries differ)
        String list = "{\"count\":3,\"page_info\":{\"has_next_page\":" + (cursor != null)
                + ",\"end_cursor\":" + (cursor == null ? "null" : "\"" + cursor + "\"") + "},\"edges\":[" + edges + "]}";
        // The same list object fills both edge_followed_by and edge_follow. Its count stays 3
        // whatever names are passed.
        return "{\"data\":{\"user\":{\"edge_followed_by\":" + list + ",\"edge_follow\":" + list + "}},\"status\":\"ok\"}";
    }

    @Before
    public void setUp() throws Exception {
        // start comes first and reset second, so each test begins without answers or requests from
        // an earlier test. Assertions on requests().get(0) depend on this.
        WebSites.start();
        WebSites.reset();
        // the Instagram login (InstagramLoginActivity keeps it)
        new InstaPrefsReader(RuntimeEnvironment.getApplication()).setPreference(new ModelInstagramPref("42", "s3ss10n"));
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s. Each round idles the main looper so that
        // callbacks the answers posted to it actually run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the loop ends, a condition that is still false fails the test here instead of
        // letting later assertions run on a stale screen.
        assertTrue(condition.getAsBoolean());
    }

    static String rowName(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so call
        // this only after waitFor has seen the rows.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_search_name_textview)).getText().toString();
    }

    @Test
    public void searchOpenProfileAndPageThroughFollowers() throws Exception {
        // The answers are set before any activity is built, because the search, profile and first
        // followers page are all fetched by the screens as they start.
        WebSites.answer("www.instagram.com", "/web/search/topsearch/", 200, SEARCH);
        WebSites.answer("www.instagram.com", "/api/v1/users/web_profile_info/", 200, PROFILE);
        WebSites.answer("www.instagram.com", "/graphql/query/", 200, followersPage("QVFCb", "ann", "bob"));

        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        ((EditText) search.findViewById(R.id.search_user_text)).setText("nasa");
        search.findViewById(R.id.search_user_button).performClick();
        RecyclerView users = search.findViewById(R.id.search_users_list);
        // The results list fills only after the answer comes back on another thread, so the test
        // waits for both rows.
        waitFor(() -> users.getChildCount() == 2);
        assertEquals("NASA", rowName(users, 0));
        assertEquals("Space Fan", rowName(users, 1));
        assertTrue(WebSites.requests().get(0).path.startsWith("/web/search/topsearch/?query=nasa"));
        // The cookie is built from the login stored in setUp: ds_user_id first, then sessionid.
        assertEquals("ds_user_id=42; sessionid=s3ss10n", WebSites.requests().get(0).headers.get("Cookie"));

        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the started activity, so the test builds the profile itself
        // from the recorded intent.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(BulkDownloaderProfileActivity.class.getName(), opened.getComponent().getClassName());
        BulkDownloaderProfileActivity profile = Robolectric.buildActivity(BulkDownloaderProfileActivity.class, opened).setup().get();
        // Waits for both posts of PROFILE before reading the texts, because they are filled from
        // the same answer.
        waitFor(() -> profile.binding.itemList.getChildCount() == 2);
        assertEquals("NASA", profile.binding.nameText.getText().toString());
        assertEquals("3 followers", profile.binding.titleText.getText().toString());
        assertEquals("80 following", profile.binding.subtitleText.getText().toString());
        assertEquals("2 posts", profile.binding.countText.getText().toString());

        // Tapping the follower count opens the followers list, passing the pk from the search hit
        // as userId.
        profile.binding.titleText.performClick();
        opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(InstagramFollowersList.class.getName(), opened.getComponent().getClassName());
        assertEquals("528817151", opened.getStringExtra("userId"));
        InstagramFollowersList followers = Robolectric.buildActivity(InstagramFollowersList.class, opened).setup().get();
        FollowersFragment page = (FollowersFragment) followers.pages[0];
        // binding is null until the fragment's view exists, so it is checked before the row count.
        waitFor(() -> page.binding != null && page.binding.recyclerView.getChildCount() == 2);
        assertEquals(0, followers.binding.viewPager.getCurrentItem());
        assertEquals("ANN", rowName(page.binding.recyclerView, 0));

        // scrolled to the end with a next page: the load-more button shows and loads it
        WebSites.answer("www.instagram.com", "/graphql/query/", 200, followersPage(null, "carl"));
        // Scrolling to the last row (index 1) and idling lets the scroll handling see the end of a
        // list whose page had has_next_page true, which makes the load-more button show.
        page.binding.recyclerView.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.binding.fab.getVisibility());
        page.binding.fab.performClick();
        // 3 rows means carl was appended after ann and bob rather than replacing them.
        waitFor(() -> page.binding.recyclerView.getAdapter().getItemCount() == 3);
        // Idling again lays out the new third row so rowName can find its view holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CARL", rowName(page.binding.recyclerView, 2));
        // The next-page request must carry the previous end_cursor, URL-encoded as "after":"QVFCb"
        // (%22 is a quote, %3A a colon), along with the same cookie.
        assertTrue(WebSites.requests().stream().anyMatch(r -> r.path.startsWith("/graphql/query/?query_hash=c76146de99bb02f6415203be841dd25a")
                && r.path.contains("%22after%22%3A%22QVFCb%22") && "ds_user_id=42; sessionid=s3ss10n".equals(r.headers.get("Cookie"))));
        // The load-more button hides because carl's page had has_next_page false.
        assertEquals(View.GONE, page.binding.fab.getVisibility());

        // swiping to the following page moves the bottom bar; tapping the bar moves the pages
        followers.binding.viewPager.setCurrentItem(1);
        // Page 1 is the following list. Selecting it marks the bar's second child, and tapping the
        // bar's first child brings the pager back to page 0.
        assertTrue(followers.binding.bottomBar.getChildAt(1).isSelected());
        followers.binding.bottomBar.getChildAt(0).performClick();
        assertEquals(0, followers.binding.viewPager.getCurrentItem());
    }

    @Test
    public void downloadButtonSavesEveryPostAndEachItemOfAnAlbum() throws Exception {
        WebSites.answer("www.instagram.com", "/api/v1/users/web_profile_info/", 200, PROFILE);
        // The profile is opened directly with the username and pkId extras that the search screen
        // would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulkDownloaderProfileActivity.class)
                .putExtra("username", "nasa").putExtra("pkId", "528817151");
        BulkDownloaderProfileActivity profile = Robolectric.buildActivity(BulkDownloaderProfileActivity.class, intent).setup().get();
        waitFor(() -> profile.posts.size() == 2);

        // The requests are counted right after the click with no wait, so all of them are enqueued
        // on the click itself.
        profile.binding.fab.performClick();
        ShadowDownloadManager manager = shadowOf((DownloadManager) profile.getSystemService(Context.DOWNLOAD_SERVICE));
        // 3 = post 1's video + album child 21 + album child 22. Files are named username_id:
        // videos use their video_url and .mp4, and photos are saved as .png.
        assertEquals(3, manager.getRequestCount());
        assertEquals("https://www.instagram.com/v/1.mp4", shadowOf(manager.getRequest(0)).getUri().toString());
        assertTrue(shadowOf(manager.getRequest(0)).getDestination().getPath().endsWith("InstaStory/nasa_1.mp4"));
        assertTrue(shadowOf(manager.getRequest(1)).getDestination().getPath().endsWith("InstaStory/nasa_21.png"));
        assertEquals("https://www.instagram.com/v/22.mp4", shadowOf(manager.getRequest(2)).getUri().toString());
    }

    @Test
    public void pullToRefreshLoadsTheListAgainFromItsFirstPage() throws Exception {
        WebSites.answer("www.instagram.com", "/graphql/query/", 200, followersPage("QVFCb", "ann", "bob"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstagramFollowersList.class)
                .putExtra("userId", "528817151").putExtra("username", "nasa");
        InstagramFollowersList followers = Robolectric.buildActivity(InstagramFollowersList.class, intent).setup().get();
        FollowersFragment page = (FollowersFragment) followers.pages[0];
        // Waits for the first page (ann, bob, next cursor set) before refreshing.
        waitFor(() -> page.nodes.size() == 2);

        // reset clears the first load's requests, so the check on "after" below sees only the
        // refresh's requests.
        WebSites.reset();
        WebSites.answer("www.instagram.com", "/graphql/query/", 200, followersPage(null, "dora"));
        // Calls the refresh listener directly, as a pull gesture would.
        page.refreshListener().onRefresh();
        // One node means the refresh replaced the list instead of appending to it. The hidden
        // dialog shows the load has finished.
        waitFor(() -> page.nodes.size() == 1 && !page.dialog.isShowing());
        assertEquals("dora", ((com.belnerix.okallvideodownloader.models.instafollowers.Node) page.nodes.get(0)).username);
        // A refresh starts from the first page, so no request carries an after cursor, even though
        // the old page had one.
        assertTrue(WebSites.requests().stream().noneMatch(r -> r.path.contains("after")));
        assertEquals(false, ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page.binding.swipeRefresh).isRefreshing());
    }

    @Test
    public void loggedOutTheEmptyFollowersPageOffersTheLogin() throws Exception {
        // Clears the stored login, so no cookie can be sent. The empty last page then stands for a
        // refused list.
        new InstaPrefsReader(RuntimeEnvironment.getApplication()).clearPreference();
        WebSites.answer("www.instagram.com", "/graphql/query/", 200, followersPage(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstagramFollowersList.class)
                .putExtra("userId", "528817151").putExtra("username", "nasa");
        InstagramFollowersList followers = Robolectric.buildActivity(InstagramFollowersList.class, intent).setup().get();
        FollowersFragment page = (FollowersFragment) followers.pages[0];
        // The dialog is created for the load and hidden when it ends, so both are checked before
        // looking at the page.
        waitFor(() -> page.dialog != null && !page.dialog.isShowing());
        assertEquals(null, WebSites.requests().get(0).headers.get("Cookie"));
        // With no rows and no login, the page shows a button that opens the login screen.
        assertEquals(View.VISIBLE, page.binding.loginButton.getVisibility());

        page.binding.loginButton.performClick();
        assertEquals(InstagramLoginActivity.class.getName(), shadowOf(followers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNameWithNoMatchSaysNoUserFound() throws Exception {
        // A search answer with empty users, places and hashtags arrays.
        WebSites.answer("www.instagram.com", "/web/search/topsearch/", 200, "{\"users\":[],\"places\":[],\"hashtags\":[]}");
        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        ((EditText) search.findViewById(R.id.search_user_text)).setText("zz_nobody_zz");
        search.findViewById(R.id.search_user_button).performClick();
        TextView empty = search.findViewById(R.id.search_empty_text);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No user found", empty.getText().toString());
        // The empty text is visible and the list has no rows.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.search_users_list)).getChildCount());
    }
}

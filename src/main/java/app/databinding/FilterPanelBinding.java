/*
 * Holds typed references to the ScrollView root and fourteen required child views of the
 * fragment_download_main_new_ui layout. inflate looks the ids up in array order and stops with a
 * NullPointerException naming the first id not found. Otherwise it passes the views by position to
 * the constructor, which stores them under field names that differ from some ids; for example,
 * instaStoriesButton becomes layoutFirst.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class FilterPanelBinding {

    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final CheckBox checkFirst;

    @NonNull
    public final CheckBox checkSecond;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final RecyclerView storyUsersRecycler;

    @NonNull
    public final RecyclerView highlightsUsersRecycler;

    @NonNull
    public final RecyclerView storiesRecycler;

    @NonNull
    public final RecyclerView highlightItemsRecycler;

    @NonNull
    public final RecyclerView fbUsersRecycler;

    @NonNull
    public final RecyclerView recyclerViewFbStories;

    /**
     * An AndroidX AppCompat SearchView, unlike the android.widget.SearchView used by
     * SearchPanelBinding and SearchListBinding.
     */
    @NonNull
    public final SearchView searchFirst;

    @NonNull
    public final SearchView searchSecond;

    /**
     * Stores each argument as given; progressFirst and progressSecond become progressBar and
     * progressView, and listFirst to listSixth fill the six RecyclerView fields in declaration
     * order.
     */
    public FilterPanelBinding(@NonNull ScrollView rootScroll, @NonNull CheckBox checkFirst, @NonNull CheckBox checkSecond, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull ProgressBar progressFirst, @NonNull ProgressBar progressSecond, @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird, @NonNull RecyclerView listFourth, @NonNull RecyclerView listFifth, @NonNull RecyclerView listSixth, @NonNull SearchView searchFirst, @NonNull SearchView searchSecond) {
        this.rootScroll = rootScroll;
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.progressBar = progressFirst;
        this.progressView = progressSecond;
        this.storyUsersRecycler = listFirst;
        this.highlightsUsersRecycler = listSecond;
        this.storiesRecycler = listThird;
        this.highlightItemsRecycler = listFourth;
        this.fbUsersRecycler = listFifth;
        this.recyclerViewFbStories = listSixth;
        this.searchFirst = searchFirst;
        this.searchSecond = searchSecond;
    }

    /**
     * Inflates fragment_download_main_new_ui (the stories page of DownloadMainFragmentNewUi); a
     * missing view is reported by its resource name.
     */
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater returns parent rather than the inflated root, so root
        // and the ScrollView cast below then refer to parent.
        View root = inflater.inflate(R.layout.fragment_download_main_new_ui, parent, attach);
        // Index i here becomes views[i] and is cast to the type at position i in the return below,
        // so the two lists must change together; for example, ids[4], R.id.progressBar, becomes
        // views[4], is cast to ProgressBar and is stored in progressBar.
        int[] ids = {R.id.check_first, R.id.check_second, R.id.instaStoriesButton, R.id.fbStoriesButton,
                R.id.progressBar, R.id.progressView, R.id.storyUsersRecycler, R.id.highlightsUsersRecycler,
                R.id.storiesRecycler, R.id.highlightItemsRecycler, R.id.fbUsersRecycler, R.id.recyclerViewFbStories,
                R.id.storyUsersSearch, R.id.fbUsersSearch};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(root, ids[i]);
            if (views[i] == null) {
                // Throwing inside the loop means later ids are not checked, so only the first
                // missing one in array order is named.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view whose type does not match its position fails here with ClassCastException, not
        // with the missing-view message.
        return new FilterPanelBinding((ScrollView) root, (CheckBox) views[0], (CheckBox) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (ProgressBar) views[4], (ProgressBar) views[5],
                (RecyclerView) views[6], (RecyclerView) views[7], (RecyclerView) views[8], (RecyclerView) views[9],
                (RecyclerView) views[10], (RecyclerView) views[11], (SearchView) views[12], (SearchView) views[13]);
    }
}

/*
 * Holds typed references to the ScrollView root and thirty-four required children of the
 * fragment_download_main layout. inflate looks the ids up in array order, throws a
 * NullPointerException naming the first id not found, and passes the views by position to a
 * thirty-five-parameter constructor. The constructor stores them under mostly positional names, so
 * the ids array, the casts in the return and the parameter list must stay aligned; a slip shifts a
 * view into the wrong field or fails a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchPanelBinding {

    @NonNull
    public final ScrollView rootScroll;

    /**
     * Filled from downloadButton, the first id checked.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final CheckBox checkFirst;

    @NonNull
    public final CheckBox checkSecond;

    /**
     * Filled from linkInput, a Material TextInputEditText, so its text comes back as an Editable
     * via getText.
     */
    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frameSecond;

    /**
     * iconFirst holds pasteIcon and iconSecond holds clearIcon.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    /**
     * layoutFirst to layoutTenth receive instaStoriesButton, loginButton, logoutButton,
     * fbStoriesButton, statusButton, galleryButton, audioButton, openInstagramButton, shareButton
     * and howToButton, in that order.
     */
    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final LinearLayout layoutFourth;

    @NonNull
    public final LinearLayout layoutFifth;

    @NonNull
    public final LinearLayout layoutSixth;

    @NonNull
    public final LinearLayout layoutSeventh;

    @NonNull
    public final LinearLayout layoutEighth;

    @NonNull
    public final LinearLayout layoutNinth;

    @NonNull
    public final LinearLayout layoutTenth;

    @NonNull
    public final RelativeLayout relativeFirst;

    /**
     * Filled from the loadingView id through the progressFirst parameter.
     */
    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ProgressBar progressSecond;

    @NonNull
    public final RecyclerView storiesRecyclerView;

    @NonNull
    public final RecyclerView highlightsRecyclerView;

    @NonNull
    public final RecyclerView storyItemsRecyclerView;

    @NonNull
    public final RecyclerView highlightItemsRecyclerView;

    /**
     * storiesRecycler and storiesRecyclerView are separate views from separate ids, filled from
     * positions 26 and 22 of the ids array.
     */
    @NonNull
    public final RecyclerView storiesRecycler;

    @NonNull
    public final RecyclerView fbUsersRecyclerView;

    /**
     * Holds storiesPanel; it is declared after the lists but is still a LinearLayout like
     * layoutFirst to layoutTenth.
     */
    @NonNull
    public final LinearLayout layoutEleventh;

    /**
     * Framework android.widget.SearchView instances from storyUsersSearch and fbUsersSearch.
     */
    @NonNull
    public final SearchView searchFirst;

    @NonNull
    public final SearchView searchSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Stores each argument as given; the only renames are progressFirst to loadingView and
     * listFirst to listSixth onto the six RecyclerView fields in declaration order.
     */
    public SearchPanelBinding(@NonNull ScrollView rootScroll, @NonNull Button button, @NonNull RelativeLayout searchBar, @NonNull CheckBox checkFirst, @NonNull CheckBox checkSecond, @NonNull TextInputEditText searchInput, @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird, @NonNull LinearLayout layoutFourth, @NonNull LinearLayout layoutFifth, @NonNull LinearLayout layoutSixth, @NonNull LinearLayout layoutSeventh, @NonNull LinearLayout layoutEighth, @NonNull LinearLayout layoutNinth, @NonNull LinearLayout layoutTenth, @NonNull RelativeLayout relativeFirst, @NonNull ProgressBar progressFirst, @NonNull ProgressBar progressSecond, @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird, @NonNull RecyclerView listFourth, @NonNull RecyclerView listFifth, @NonNull RecyclerView listSixth, @NonNull LinearLayout layoutEleventh, @NonNull SearchView searchFirst, @NonNull SearchView searchSecond, @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootScroll = rootScroll;
        this.button = button;
        this.searchBar = searchBar;
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.searchInput = searchInput;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.layoutTenth = layoutTenth;
        this.relativeFirst = relativeFirst;
        this.loadingView = progressFirst;
        this.progressSecond = progressSecond;
        this.storiesRecyclerView = listFirst;
        this.highlightsRecyclerView = listSecond;
        this.storyItemsRecyclerView = listThird;
        this.highlightItemsRecyclerView = listFourth;
        this.storiesRecycler = listFifth;
        this.fbUsersRecyclerView = listSixth;
        this.layoutEleventh = layoutEleventh;
        this.searchFirst = searchFirst;
        this.searchSecond = searchSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    /**
     * Inflates fragment_download_main (the old download page of DownloadMainFragment); a missing
     * view is reported by its resource name.
     */
    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater returns parent instead of the inflated root, so the
        // lookups and the ScrollView cast then act on parent.
        View root = inflater.inflate(R.layout.fragment_download_main, parent, attach);
        // Each position i maps to v[i] and to the cast at position i in the return; for example,
        // ids[28], R.id.storiesPanel, becomes v[28], is cast to LinearLayout and is stored in
        // layoutEleventh.
        int[] ids = {R.id.downloadButton, R.id.searchBar, R.id.check_first, R.id.check_second, R.id.linkInput,
                R.id.frame_first, R.id.frame_second, R.id.pasteIcon, R.id.clearIcon,
                R.id.instaStoriesButton, R.id.loginButton, R.id.logoutButton, R.id.fbStoriesButton, R.id.statusButton,
                R.id.galleryButton, R.id.audioButton, R.id.openInstagramButton, R.id.shareButton, R.id.howToButton,
                R.id.relative_first, R.id.loadingView, R.id.progress_second,
                R.id.storiesRecyclerView, R.id.highlightsRecyclerView, R.id.storyItemsRecyclerView,
                R.id.highlightItemsRecyclerView, R.id.storiesRecycler, R.id.fbUsersRecyclerView, R.id.storiesPanel,
                R.id.storyUsersSearch, R.id.fbUsersSearch, R.id.text_first, R.id.text_second, R.id.text_third};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewFinder.findChildView(root, ids[i]);
            if (v[i] == null) {
                // Throwing at the first null leaves later ids unchecked, so with linkInput and
                // text_third both missing only linkInput is reported.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view of the wrong widget type fails with ClassCastException here rather than with the
        // missing-view message.
        return new SearchPanelBinding((ScrollView) root, (Button) v[0], (RelativeLayout) v[1], (CheckBox) v[2],
                (CheckBox) v[3], (TextInputEditText) v[4], (FrameLayout) v[5], (FrameLayout) v[6], (ImageView) v[7],
                (ImageView) v[8], (LinearLayout) v[9], (LinearLayout) v[10], (LinearLayout) v[11], (LinearLayout) v[12],
                (LinearLayout) v[13], (LinearLayout) v[14], (LinearLayout) v[15], (LinearLayout) v[16],
                (LinearLayout) v[17], (LinearLayout) v[18], (RelativeLayout) v[19], (ProgressBar) v[20],
                (ProgressBar) v[21], (RecyclerView) v[22], (RecyclerView) v[23], (RecyclerView) v[24],
                (RecyclerView) v[25], (RecyclerView) v[26], (RecyclerView) v[27], (LinearLayout) v[28],
                (SearchView) v[29], (SearchView) v[30], (TextView) v[31], (TextView) v[32], (TextView) v[33]);
    }
}

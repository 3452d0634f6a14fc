/*
 * Fills the story and highlight lists of DownloadMainFragmentNewUi from parsed network responses,
 * and filters user lists from a search box, with kind choosing the behaviour. The response arrives
 * as an Object and is cast to the model that kind expects. The request's parsed class must
 * therefore match: 0 InstaHIghlightModelClass, 1 ReelsMedia, 2 ReelsHighlightsMedia, any other
 * InstaStoryModelClass. Each successful response builds an adapter, stores it in a field on the
 * fragment, attaches it to a recycler and hides the progress view. The search methods read those
 * fields back.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;
import com.belnerix.okallvideodownloader.models.storymodels.InstaHIghlightModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.InstaStoryModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstaItem;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsHighlightsMedia;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsMedia;

import app.ui.StoryTrayAdapter;
import app.ui.InstaStoryAdapter;
import app.ui.StoryUsersAdapter;
import app.ui2.VideoAdapter;
import utils.DownloadUtils;
import com.androidnetworking.interfaces.ParsedRequestListener;
import app.dispatch2.StringLogger;

import java.util.ArrayList;

public final class StoryResponseHandler implements ParsedRequestListener, SearchView.OnQueryTextListener {
    final DownloadMainFragmentNewUi ui;
    // Selects which of the bundled handlers this instance runs.
    private final int kind;

    /**
     * One fragment may hold several instances, one per kind. For example, a kind 0 search listener
     * and a default-kind response handler share storyUsersListAdapter through the fragment.
     */
    public StoryResponseHandler(DownloadMainFragmentNewUi fragment, int i) {
        this.kind = i;
        this.ui = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Each branch wraps its work in try/catch. A mismatched response type, a null response or
        // an empty reels array ends in the catch instead of escaping the callback.
        switch (this.kind) {
            case 0:
                try {
                    // Kind 0, the highlight tray. The recycler is shown and the spinner hidden
                    // before the adapter is built, so if building fails the recycler stays visible
                    // and the catch only hides the progress view.
                    this.ui.getBinding().highlightsUsersRecycler.setVisibility(View.VISIBLE);
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                    FragmentActivity activity = this.ui.getActivity();
                    this.ui.highlightsUsersListAdapter = new StoryTrayAdapter(activity, ((InstaHIghlightModelClass) response).getHighlightsTray(), this.ui);
                    // A horizontal, non-reversed layout puts the highlight owners in a single
                    // scrolling row.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this.ui.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    this.ui.getBinding().highlightsUsersRecycler.setLayoutManager(layoutManager);
                    this.ui.getBinding().highlightsUsersRecycler.setAdapter(this.ui.highlightsUsersListAdapter);
                    RecyclerView.Adapter<?> highlightsUsersListAdapter = this.ui.highlightsUsersListAdapter;
                    highlightsUsersListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(StringLogger.concat("response1122334455_storyERROR:  ", e.getMessage()));
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                }
                return;
            case 1:
                try {
                    // Kind 1, one user's story items. This makes the user row visible, and the
                    // stories grid further down.
                    this.ui.getBinding().storyUsersRecycler.setVisibility(View.VISIBLE);
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                    System.out.println("response1122334455_fulldetails:   " + ((ReelsMedia) response).getStatus());
                    // Only the first reel is used. An empty item list shows the nostoryfound
                    // message but still builds an empty grid. A missing first reel throws, and the
                    // catch hides the grid and shows the same message.
                    if (((ReelsMedia) response).getReelsMedia()[0].getItems().size() == 0) {
                        DownloadUtils.showMessage(this.ui.getActivity(), this.ui.getString(R.string.nostoryfound));
                    }
                    FragmentActivity activity2 = this.ui.getActivity();
                    DownloadMainFragmentNewUi downloadMainFragmentNewUi = this.ui;
                    ArrayList<ModelInstaItem> items = ((ReelsMedia) response).getReelsMedia()[0].getItems();
                    downloadMainFragmentNewUi.listAllStoriesOfUserAdapter = new InstaStoryAdapter(activity2, items);
                    this.ui.getBinding().storiesRecycler.setVisibility(View.VISIBLE);
                    // Three columns, so 7 items lay out as rows of 3, 3 and 1.
                    GridLayoutManager layoutManager2 = new GridLayoutManager(this.ui.getActivity(), 3);
                    this.ui.getBinding().storiesRecycler.setLayoutManager(layoutManager2);
                    this.ui.getBinding().storiesRecycler.setNestedScrollingEnabled(true);
                    RecyclerView recyclerView = this.ui.getBinding().storiesRecycler;
                    InstaStoryAdapter listAllStoriesOfUserAdapter = this.ui.listAllStoriesOfUserAdapter;
                    recyclerView.setAdapter(listAllStoriesOfUserAdapter);
                    RecyclerView.Adapter<?> listAllStoriesOfUserAdapter2 = this.ui.listAllStoriesOfUserAdapter;
                    listAllStoriesOfUserAdapter2.notifyDataSetChanged();
                } catch (Exception e2) {
                    // Hiding the grid means a failed load does not leave an earlier user's stories
                    // on screen.
                    this.ui.getBinding().storiesRecycler.setVisibility(View.GONE);
                    e2.printStackTrace();
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                    DownloadUtils.showMessage(this.ui.getActivity(), this.ui.getString(R.string.nostoryfound));
                }
                return;
            case 2:
                try {
                    // Kind 2, the items of one highlight. Laid out like kind 1, but in
                    // highlightItemsRecycler with its own adapter field, so the story grid and the
                    // highlight grid never replace each other's adapter.
                    this.ui.getBinding().highlightsUsersRecycler.setVisibility(View.VISIBLE);
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                    System.out.println("response1122334455_fulldetails_highlightsmm:   " + ((ReelsHighlightsMedia) response).getStatus());
                    // Same empty and missing-reel handling as kind 1: an empty list shows the
                    // message over an empty grid, and a thrown error hides the grid.
                    if (((ReelsHighlightsMedia) response).getReelsMedia()[0].getItems().size() == 0) {
                        DownloadUtils.showMessage(this.ui.getActivity(), this.ui.getString(R.string.nostoryfound));
                    }
                    FragmentActivity activity3 = this.ui.getActivity();
                    DownloadMainFragmentNewUi downloadMainFragmentNewUi2 = this.ui;
                    ArrayList<ModelInstaItem> items2 = ((ReelsHighlightsMedia) response).getReelsMedia()[0].getItems();
                    downloadMainFragmentNewUi2.listAllHighlightsOfUserAdapter = new InstaStoryAdapter(activity3, items2);
                    this.ui.getBinding().highlightItemsRecycler.setVisibility(View.VISIBLE);
                    GridLayoutManager layoutManager3 = new GridLayoutManager(this.ui.getActivity(), 3);
                    this.ui.getBinding().highlightItemsRecycler.setLayoutManager(layoutManager3);
                    this.ui.getBinding().highlightItemsRecycler.setNestedScrollingEnabled(true);
                    RecyclerView recyclerView2 = this.ui.getBinding().highlightItemsRecycler;
                    recyclerView2.setAdapter(this.ui.listAllHighlightsOfUserAdapter);
                    RecyclerView.Adapter<?> listAllHighlightsOfUserAdapter2 = this.ui.listAllHighlightsOfUserAdapter;
                    listAllHighlightsOfUserAdapter2.notifyDataSetChanged();
                } catch (Exception e3) {
                    this.ui.getBinding().highlightItemsRecycler.setVisibility(View.GONE);
                    e3.printStackTrace();
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                    DownloadUtils.showMessage(this.ui.getActivity(), this.ui.getString(R.string.nostoryfound));
                }
                return;
            default:
                try {
                    // Default kind, the tray of users with stories. The cast inside this log line
                    // runs first, so a wrong response type fails here before any view is changed.
                    System.out.println("response1122334455_story:  " + ((InstaStoryModelClass) response).getTray());
                    this.ui.getBinding().storyUsersRecycler.setVisibility(View.VISIBLE);
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                    FragmentActivity activity4 = this.ui.getActivity();
                    // Stored on the fragment because onQueryTextChange of a kind 0 instance
                    // filters this adapter.
                    this.ui.storyUsersListAdapter = new StoryUsersAdapter(activity4, ((InstaStoryModelClass) response).getTray(), this.ui);
                    LinearLayoutManager layoutManager4 = new LinearLayoutManager(this.ui.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    this.ui.getBinding().storyUsersRecycler.setLayoutManager(layoutManager4);
                    this.ui.getBinding().storyUsersRecycler.setAdapter(this.ui.storyUsersListAdapter);
                    RecyclerView.Adapter<?> storyUsersListAdapter2 = this.ui.storyUsersListAdapter;
                    storyUsersListAdapter2.notifyDataSetChanged();
                } catch (Exception e4) {
                    e4.printStackTrace();
                    System.out.println(StringLogger.concat("response1122334455_storyERROR:  ", e4.getMessage()));
                    // As in kind 0, a failure shows no message to the user; only the spinner is
                    // hidden.
                    this.ui.getBinding().progressView.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public void onError(ANError anError) {
        // Every kind treats a failed request the same way: it logs the error and hides the
        // progress view. Recyclers are left as they were and no message is shown.
        switch (this.kind) {
            case 0:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:  ", anError.getMessage()));
                this.ui.getBinding().progressView.setVisibility(View.GONE);
                return;
            case 1:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:  ", anError.getMessage()));
                this.ui.getBinding().progressView.setVisibility(View.GONE);
                return;
            case 2:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:  ", anError.getMessage()));
                this.ui.getBinding().progressView.setVisibility(View.GONE);
                return;
            default:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:  ", anError.getMessage()));
                this.ui.getBinding().progressView.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Both branches return false, which leaves the SearchView to carry out its default submit
        // action. Only kinds other than 0 log the query.
        switch (this.kind) {
            case 0:
                return false;
            default:
                System.out.println(StringLogger.concat("dhsahdhashdk ss ", query));
                return false;
        }
    }

    @Override
    public boolean onQueryTextChange(String str) {
        boolean handled;

        switch (this.kind) {
            case 0:
                // Kind 0 filters the story users row. Until the tray response has set the adapter,
                // typing is reported as handled but nothing is filtered.
                if (str == null || this.ui.storyUsersListAdapter == null) {
                    return true;
                }
                StoryUsersAdapter storyUsersListAdapter = this.ui.storyUsersListAdapter;
                storyUsersListAdapter.getFilter().filter(str);
                return true;
            default:
                try {
                    // Other kinds filter fbuserlistadapter, which this class never sets. A null
                    // text skips filtering and still returns true.
                    if (str != null) {
                        System.out.println("dhsahdhashdk ".concat(str));
                        VideoAdapter fbUserListAdapter = this.ui.fbuserlistadapter;
                        fbUserListAdapter.getFilter().filter(str);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If filtering throws, for instance because fbuserlistadapter is still null,
                    // false is returned so the change counts as unhandled.
                    handled = false;
                }
                return handled;
        }
    }
}

/*
 * Receives parsed network responses for DownloadMainFragment and turns each one into a list on its
 * search panel. The type field chooses which model the response is cast to and which views it
 * fills. Each success path shows its target list and hides loadingView. It then builds a new
 * adapter, stores it in a fragment field where other code such as DownloadSearchListener can reach
 * it, sets a layout manager and the adapter, and notifies it. Tray responses (type 0 and default)
 * fill horizontal lists, and item responses (types 1 and 2) fill three-column grids. onError logs,
 * hides the loader and, for type 1 and default, also calls the fragment's
 * dismissProgressInstagramAndShowMessage.
 */
package app.download;

import app.dispatch2.StringLogger;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.models.storymodels.InstaHIghlightModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.InstaStoryModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.ModelHighlightsUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstaItem;
import com.belnerix.okallvideodownloader.models.storymodels.ModelUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsHighlightsMedia;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsMedia;

import utils.DownloadUtils;
import com.androidnetworking.interfaces.ParsedRequestListener;
import app.ui.InstaStoryAdapter;
import app.ui.StoryTrayAdapter;
import app.ui.StoryUsersAdapter;
import app.databinding.SearchPanelBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class InstaResponseHandler implements ParsedRequestListener {
    // 0: highlights tray, 1: stories of a user, 2: items of a highlight, other: stories tray
    public final int type;
    /**
     * Every branch reads and writes this fragment's binding, activity and adapter fields. Its
     * binding and myselectedActivity must be set when the callback arrives, or checkNotNull
     * throws.
     */
    public final DownloadMainFragment fragment;

    public InstaResponseHandler(DownloadMainFragment downloadMainFragment, int i) {
        this.type = i;
        this.fragment = downloadMainFragment;
    }

    @Override
    public final void onResponse(Object response) {
        // Each cast sits before its try, so a response of the wrong model class throws
        // ClassCastException out of onResponse instead of reaching the catch.
        switch (this.type) {
            case 0:
                InstaHIghlightModelClass instaHIghlightModelClass = (InstaHIghlightModelClass) response;
                try {
                    SearchPanelBinding searchPanelBinding = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the tray list appears and the
                    // loading indicator goes away before the adapter is set.
                    searchPanelBinding.highlightsRecyclerView.setVisibility(0);
                    SearchPanelBinding searchPanelBinding2 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding2);
                    searchPanelBinding2.loadingView.setVisibility(8);
                    FragmentActivity activity = this.fragment.myselectedActivity;
                    Intrinsics.checkNotNull(activity);
                    // The tray list goes to StoryTrayAdapter together with the fragment, which
                    // lets the adapter call back into it. The new adapter replaces any earlier one
                    // in highlightsUsersListAdapter.
                    ArrayList<ModelHighlightsUsrTray> highlightsTray = instaHIghlightModelClass.getHighlightsTray();
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    downloadMainFragment.highlightsUsersListAdapter = new StoryTrayAdapter(activity, highlightsTray, downloadMainFragment);
                    FragmentActivity activity2 = this.fragment.myselectedActivity;
                    // Horizontal and not reversed, so tray entries scroll left to right in list
                    // order.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity2, LinearLayoutManager.HORIZONTAL, false);
                    SearchPanelBinding searchPanelBinding3 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding3);
                    searchPanelBinding3.highlightsRecyclerView.setLayoutManager(linearLayoutManager);
                    SearchPanelBinding searchPanelBinding4 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding4);
                    searchPanelBinding4.highlightsRecyclerView.setAdapter(this.fragment.highlightsUsersListAdapter);
                    RecyclerView.Adapter storyTrayAdapter = this.fragment.highlightsUsersListAdapter;
                    Intrinsics.checkNotNull(storyTrayAdapter);
                    storyTrayAdapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(StringLogger.concat("response1122334455_storyERROR: getAllHighlights ", e.getMessage()));
                    SearchPanelBinding searchPanelBinding5 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding5);
                    searchPanelBinding5.loadingView.setVisibility(8);
                    return;
                }
            case 1:
                ReelsMedia userReels = (ReelsMedia) response;
                try {
                    SearchPanelBinding searchPanelBinding6 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding6);
                    // Case 1 shows the stories tray list and hides the loader before the items are
                    // checked. The status is only printed to standard output.
                    searchPanelBinding6.storiesRecyclerView.setVisibility(0);
                    SearchPanelBinding searchPanelBinding7 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding7);
                    searchPanelBinding7.loadingView.setVisibility(8);
                    System.out.println("response1122334455_fulldetails:   " + userReels.getStatus());
                    // Only the first reels entry is used. An empty reels array throws and ends in
                    // the catch. A first entry with zero items shows nostoryfound but still goes
                    // on to build and show an empty grid.
                    if (userReels.getReelsMedia()[0].getItems().size() == 0) {
                        FragmentActivity activity3 = this.fragment.myselectedActivity;
                        Intrinsics.checkNotNull(activity3);
                        DownloadUtils.showMessage(activity3, this.fragment.getString(R.string.nostoryfound));
                    }
                    FragmentActivity activity4 = this.fragment.myselectedActivity;
                    Intrinsics.checkNotNull(activity4);
                    ArrayList<ModelInstaItem> items = userReels.getReelsMedia()[0].getItems();
                    DownloadMainFragment downloadMainFragment2 = this.fragment;
                    // Unlike the tray adapters, InstaStoryAdapter gets no fragment reference, only
                    // the activity and the items.
                    downloadMainFragment2.listAllStoriesOfUserAdapter = new InstaStoryAdapter(activity4, items);
                    SearchPanelBinding searchPanelBinding8 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding8);
                    searchPanelBinding8.storyItemsRecyclerView.setVisibility(0);
                    FragmentActivity activity5 = this.fragment.myselectedActivity;
                    // Three columns, so seven items lay out as rows of 3, 3 and 1.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity5, 3);
                    SearchPanelBinding searchPanelBinding9 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding9);
                    searchPanelBinding9.storyItemsRecyclerView.setLayoutManager(gridLayoutManager);
                    SearchPanelBinding searchPanelBinding10 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding10);
                    // Lets the grid take part in nested scrolling with an enclosing scrolling
                    // parent.
                    searchPanelBinding10.storyItemsRecyclerView.setNestedScrollingEnabled(true);
                    SearchPanelBinding searchPanelBinding11 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding11);
                    searchPanelBinding11.storyItemsRecyclerView.setAdapter(this.fragment.listAllStoriesOfUserAdapter);
                    RecyclerView.Adapter instaStoryAdapter = this.fragment.listAllStoriesOfUserAdapter;
                    Intrinsics.checkNotNull(instaStoryAdapter);
                    instaStoryAdapter.notifyDataSetChanged();
                    return;
                } catch (Exception e2) {
                    SearchPanelBinding searchPanelBinding12 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding12);
                    searchPanelBinding12.storyItemsRecyclerView.setVisibility(8);
                    e2.printStackTrace();
                    SearchPanelBinding searchPanelBinding13 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding13);
                    searchPanelBinding13.loadingView.setVisibility(8);
                    FragmentActivity activity6 = this.fragment.myselectedActivity;
                    Intrinsics.checkNotNull(activity6);
                    DownloadUtils.showMessage(activity6, this.fragment.getString(R.string.nostoryfound));
                    return;
                }
            // Mirrors case 1 for the items of one highlight. It shows the highlights tray, fills
            // the highlight items grid and stores the adapter in listAllHighlightsOfUserAdapter.
            case 2:
                ReelsHighlightsMedia response2 = (ReelsHighlightsMedia) response;
                try {
                    SearchPanelBinding searchPanelBinding14 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding14);
                    searchPanelBinding14.highlightsRecyclerView.setVisibility(0);
                    SearchPanelBinding searchPanelBinding15 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding15);
                    searchPanelBinding15.loadingView.setVisibility(8);
                    System.out.println("response1122334455_fulldetails_highlightsmm:   " + response2.getStatus());
                    // Same rule as case 1: a missing first entry goes to the catch, and zero items
                    // shows nostoryfound but still builds an empty grid.
                    if (response2.getReelsMedia()[0].getItems().size() == 0) {
                        FragmentActivity activity7 = this.fragment.myselectedActivity;
                        Intrinsics.checkNotNull(activity7);
                        DownloadUtils.showMessage(activity7, this.fragment.getString(R.string.nostoryfound));
                    }
                    FragmentActivity activity8 = this.fragment.myselectedActivity;
                    Intrinsics.checkNotNull(activity8);
                    ArrayList<ModelInstaItem> items2 = response2.getReelsMedia()[0].getItems();
                    DownloadMainFragment downloadMainFragment3 = this.fragment;
                    downloadMainFragment3.listAllHighlightsOfUserAdapter = new InstaStoryAdapter(activity8, items2);
                    SearchPanelBinding searchPanelBinding16 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding16);
                    searchPanelBinding16.highlightItemsRecyclerView.setVisibility(0);
                    FragmentActivity activity9 = this.fragment.myselectedActivity;
                    // Three-column grid, the same layout as the story items grid, so seven items
                    // again give rows of 3, 3 and 1.
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(activity9, 3);
                    SearchPanelBinding searchPanelBinding17 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding17);
                    searchPanelBinding17.highlightItemsRecyclerView.setLayoutManager(gridLayoutManager2);
                    SearchPanelBinding searchPanelBinding18 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding18);
                    searchPanelBinding18.highlightItemsRecyclerView.setNestedScrollingEnabled(true);
                    SearchPanelBinding searchPanelBinding19 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding19);
                    searchPanelBinding19.highlightItemsRecyclerView.setAdapter(this.fragment.listAllHighlightsOfUserAdapter);
                    RecyclerView.Adapter instaStoryAdapter2 = this.fragment.listAllHighlightsOfUserAdapter;
                    Intrinsics.checkNotNull(instaStoryAdapter2);
                    instaStoryAdapter2.notifyDataSetChanged();
                    return;
                } catch (Exception e3) {
                    // Hides the highlight items grid and the loader, then shows nostoryfound,
                    // matching the failure handling of case 1.
                    SearchPanelBinding searchPanelBinding20 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding20);
                    searchPanelBinding20.highlightItemsRecyclerView.setVisibility(8);
                    e3.printStackTrace();
                    SearchPanelBinding searchPanelBinding21 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding21);
                    searchPanelBinding21.loadingView.setVisibility(8);
                    FragmentActivity activity10 = this.fragment.myselectedActivity;
                    Intrinsics.checkNotNull(activity10);
                    DownloadUtils.showMessage(activity10, this.fragment.getString(R.string.nostoryfound));
                    return;
                }
            // Any type other than 0, 1 or 2, for example 3 or -1, is treated as the stories tray.
            default:
                InstaStoryModelClass instaStoryModelClass = (InstaStoryModelClass) response;
                try {
                    System.out.println("response1122334455_story:  " + instaStoryModelClass.getTray());
                    SearchPanelBinding searchPanelBinding22 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding22);
                    searchPanelBinding22.storiesRecyclerView.setVisibility(0);
                    SearchPanelBinding searchPanelBinding23 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding23);
                    searchPanelBinding23.loadingView.setVisibility(8);
                    FragmentActivity activity11 = this.fragment.myselectedActivity;
                    Intrinsics.checkNotNull(activity11);
                    ArrayList<ModelUsrTray> tray = instaStoryModelClass.getTray();
                    DownloadMainFragment downloadMainFragment4 = this.fragment;
                    // This is the adapter that DownloadSearchListener with type 0 filters. Until
                    // this line runs the field can be null, and filtering is skipped.
                    downloadMainFragment4.storyUsersListAdapter = new StoryUsersAdapter(activity11, tray, downloadMainFragment4);
                    FragmentActivity activity12 = this.fragment.myselectedActivity;
                    // Horizontal and not reversed, like the highlights tray in case 0.
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity12, LinearLayoutManager.HORIZONTAL, false);
                    SearchPanelBinding searchPanelBinding24 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding24);
                    searchPanelBinding24.storiesRecyclerView.setLayoutManager(linearLayoutManager2);
                    SearchPanelBinding searchPanelBinding25 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding25);
                    searchPanelBinding25.storiesRecyclerView.setAdapter(this.fragment.storyUsersListAdapter);
                    RecyclerView.Adapter storyUsersAdapter = this.fragment.storyUsersListAdapter;
                    Intrinsics.checkNotNull(storyUsersAdapter);
                    storyUsersAdapter.notifyDataSetChanged();
                    return;
                } catch (Exception e4) {
                    // Only the loader is hidden here and no message is shown, so the stories tray
                    // stays visible with its previous adapter.
                    e4.printStackTrace();
                    System.out.println(StringLogger.concat("response1122334455_storyERROR getallStories:  ", e4.getMessage()));
                    SearchPanelBinding searchPanelBinding26 = this.fragment.binding;
                    Intrinsics.checkNotNull(searchPanelBinding26);
                    searchPanelBinding26.loadingView.setVisibility(8);
                    return;
                }
        }
    }

    @Override
    public final void onError(ANError anError) {
        // Every type logs the error and hides loadingView. Only type 1 and the default type also
        // call dismissProgressInstagramAndShowMessage, while types 0 and 2 end with just the log.
        switch (this.type) {
            case 0:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:getAllHighlights1  ", anError.getMessage()));
                SearchPanelBinding searchPanelBinding = this.fragment.binding;
                Intrinsics.checkNotNull(searchPanelBinding);
                searchPanelBinding.loadingView.setVisibility(8);
                return;
            case 1:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:getFullDetailsOfClickedFeed  ", anError.getMessage()));
                SearchPanelBinding searchPanelBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(searchPanelBinding2);
                searchPanelBinding2.loadingView.setVisibility(8);
                // Called after the loader is already hidden, so the fragment's own handling runs
                // with the loading view gone.
                this.fragment.dismissProgressInstagramAndShowMessage();
                return;
            case 2:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:getFullDetailsOfClickedHighlights  ", anError.getMessage()));
                SearchPanelBinding searchPanelBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(searchPanelBinding3);
                searchPanelBinding3.loadingView.setVisibility(8);
                return;
            default:
                anError.printStackTrace();
                System.out.println(StringLogger.concat("response1122334455_storyERROR:getallStories1  ", anError.getMessage()));
                SearchPanelBinding searchPanelBinding4 = this.fragment.binding;
                Intrinsics.checkNotNull(searchPanelBinding4);
                searchPanelBinding4.loadingView.setVisibility(8);
                // Same follow-up as type 1, after the stories tray request fails.
                this.fragment.dismissProgressInstagramAndShowMessage();
                return;
        }
    }
}

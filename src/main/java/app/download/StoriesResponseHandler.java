/*
 * JSON request listener that fills the stories panel of DownloadMainFragment from a network
 * response. Kind 0 parses a bulk list of story models, stores it on the fragment and shows it in a
 * three-column grid through SavedFilesAdapter. Any other kind parses a single FbStoryResponse and
 * hands it to showFBSTORYData. Both kinds hide the loading view on success and on error, and kind
 * 0 also shows a failure message to the user.
 */
package app.download;

import android.view.View;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.androidnetworking.interfaces.JSONObjectRequestListener;
import app.databinding.SearchPanelBinding;
import utils.DownloadUtils;
import app.ui2.SavedFilesAdapter;
import fbmodels.FbStoryModel;
import fbmodels.FbStoryResponse;
import kotlin.jvm.internal.Intrinsics;

public final class StoriesResponseHandler implements JSONObjectRequestListener {
   /**
    * 0 selects the bulk stories path; every other value selects the single-response path.
    */
   public final int kind;
   public final DownloadMainFragment fragment;

   @Override
   public final void onResponse(JSONObject response) {
      int k = this.kind;
      DownloadMainFragment f = this.fragment;
      
      switch(k) {
         case 0:
            Intrinsics.checkNotNullParameter(response, "response");

            try {
               Log.e("tag55", response.toString());
               // Parses the JSON text from toString rather than the JSONObject itself. A parse
               // exception jumps to the catch below, which leaves the stored list unchanged.
               ArrayList storiesResponse = FbStoryModel.parseBulk(response.toString());
               Intrinsics.checkNotNullExpressionValue(storiesResponse, "parseBulk(response.toString())");
               // The list is stored first, and the adapter is then built from what the fragment
               // returns through getFbstorieslist.
               f.setFbstorieslist(storiesResponse);
               
               FragmentActivity activity = f.myselectedActivity;
               Intrinsics.checkNotNull(activity);
               List<FbStoryModel> storiesList = f.getFbstorieslist();
               // Each response creates a new adapter, and the RecyclerView's previous adapter is
               // replaced below.
               f.fbstory_adapter = new SavedFilesAdapter(activity, storiesList);
               
               SearchPanelBinding panelBinding = f.binding;
               Intrinsics.checkNotNull(panelBinding);
               RecyclerView storiesRecycler = panelBinding.storiesRecycler;
               FragmentActivity gridActivity = f.myselectedActivity;
               // Three columns per row. A new layout manager is also set on every response.
               storiesRecycler.setLayoutManager(new GridLayoutManager(gridActivity, 3));
               panelBinding = f.binding;
               Intrinsics.checkNotNull(panelBinding);
               panelBinding.storiesRecycler.setAdapter(f.fbstory_adapter);
               panelBinding = f.binding;
               Intrinsics.checkNotNull(panelBinding);
               // The loader is hidden only after the adapter is set.
               panelBinding.loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
               e.printStackTrace();
               // Failure path: the user sees a message, and the loader is hidden so the panel does
               // not keep spinning.
               FragmentActivity errorActivity = f.myselectedActivity;
               Intrinsics.checkNotNull(errorActivity);
               DownloadUtils.showMessage(errorActivity, "Failed to load stories");
               SearchPanelBinding errorBinding = f.binding;
               Intrinsics.checkNotNull(errorBinding);
               errorBinding.loadingView.setVisibility(View.GONE);
            }
            break;
         default:
            Intrinsics.checkNotNullParameter(response, "response");
            Log.e("tag55", response.toString());
            FbStoryResponse storyResponse = FbStoryResponse.parse(response.toString());
            // A null parse result is skipped without a message, but the loader is still hidden
            // below.
            if (storyResponse != null) {
               Log.e("tag1", "data succeed");
               f.showFBSTORYData(storyResponse);
            }

            SearchPanelBinding searchPanel = f.binding;
            Intrinsics.checkNotNull(searchPanel);
            searchPanel.loadingView.setVisibility(View.GONE);
      }

   }

   @Override
   public final void onError(ANError error) {
      int k = this.kind;
      DownloadMainFragment f = this.fragment;
      
      switch(k) {
         case 0:
            // Kind 0 tells the user that loading failed; the default branch only logs the error.
            Intrinsics.checkNotNullParameter(error, "error");
            FragmentActivity activity = f.myselectedActivity;
            Intrinsics.checkNotNull(activity);
            DownloadUtils.showMessage(activity, "Failed to load stories");
            Log.e("tag1", "data faild" + error);
            SearchPanelBinding panelBinding = f.binding;
            Intrinsics.checkNotNull(panelBinding);
            panelBinding.loadingView.setVisibility(View.GONE);
            break;
         default:
            Intrinsics.checkNotNullParameter(error, "error");
            Log.e("tag1", "data faild" + error);
            SearchPanelBinding searchPanel = f.binding;
            Intrinsics.checkNotNull(searchPanel);
            searchPanel.loadingView.setVisibility(View.GONE);
      }

   }

   /**
    * myselectedActivity and binding must already be set when a response or error arrives.
    * Otherwise the Kotlin null checks in these handlers throw.
    */
   public StoriesResponseHandler(DownloadMainFragment b, int kind) {
      this.kind = kind;
      this.fragment = b;
   }
}

/*
 * Handles the JSON reply to a story request made for the download fragment, in one of two modes
 * fixed at construction. Mode 0 parses the reply into a list of stories, stores it on the
 * fragment, and shows it in a three-column grid on the fragment's recycler view. Any other mode
 * parses a single story response and hands it to the fragment for display. Success and error paths
 * alike end by hiding the fragment's progress bar.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.androidnetworking.error.ANError;
import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;

import app.ui2.SavedFilesAdapter;
import fbmodels.FbStoryModel;
import fbmodels.FbStoryResponse;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.ArrayList;

import org.json.JSONObject;

import utils.DownloadUtils;

public final class FbStoriesCallback implements JSONObjectRequestListener {

    // mode 0 loads the story list, any other mode a single story response
    public final int mode;
    /**
     * The fragment whose story list, adapter field and view binding are read and written by both
     * callbacks.
     */
    public final DownloadMainFragmentNewUi fragment;

    public FbStoriesCallback(DownloadMainFragmentNewUi fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        int i = mode;
        DownloadMainFragmentNewUi fragment = this.fragment;
        switch (i) {
            case 0:
                try {
                    Log.e("tag55", response.toString());
                    ArrayList<FbStoryModel> list = FbStoryModel.parseBulk(response.toString());
                    // The list is stored first; the adapter below is built from whatever the
                    // getter returns after this store.
                    fragment.setFbstorieslist(list);
                    FragmentActivity activity = fragment.getActivity();
                    fragment.fbstory_adapter = new SavedFilesAdapter(activity, fragment.getFbstorieslist());
                    fragment.getBinding().recyclerViewFbStories.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
                    fragment.getBinding().recyclerViewFbStories.setAdapter(fragment.fbstory_adapter);
                    fragment.getBinding().progressBar.setVisibility(View.GONE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    DownloadUtils.showMessage(fragment.getActivity(), "Failed to load stories");
                    fragment.getBinding().progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                Log.e("tag55", response.toString());
                FbStoryResponse storyResponse = FbStoryResponse.parse(response.toString());
                // A null parse result skips the display call, but the progress bar below is hidden
                // either way.
                if (storyResponse != null) {
                    Log.e("tag1", "data succeed");
                    fragment.showFBSTORYData(storyResponse);
                }
                fragment.getBinding().progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onError(ANError error) {
        int i = this.mode;
        DownloadMainFragmentNewUi fragment = this.fragment;
        switch (i) {
            // Only mode 0 shows the user a failure message; other modes just log the error before
            // hiding the progress bar.
            case 0:
                DownloadUtils.showMessage(fragment.getActivity(), "Failed to load stories");
                Log.e("tag1", "data faild" + error);
                fragment.getBinding().progressBar.setVisibility(View.GONE);
                return;
            default:
                Log.e("tag1", "data faild" + error);
                fragment.getBinding().progressBar.setVisibility(View.GONE);
        }
    }

}

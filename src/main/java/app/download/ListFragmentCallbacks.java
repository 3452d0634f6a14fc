/*
 * Routes three callback types for a ListFragment into one object: an activity result, a
 * pull-to-refresh and a string result, each acting on the fragment directly or posting a
 * ListFragmentTask to the UI thread.
 */
package app.download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import callback.ResultCallback;
import refresh.RefreshCallback;
import utils.ResultHandler;

public final class ListFragmentCallbacks implements ActivityResultCallback, RefreshCallback, ResultCallback {
    public final ListFragment listFragment;

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ListFragment fragment = this.listFragment;
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
        if (result.getResultCode() == -1) {
            fragment.requireActivity().runOnUiThread(new ListFragmentTask(fragment, 2));
        }
    }

    @Override
    public final void onRefresh() {
        ListFragment fragment = this.listFragment;
        // A fresh list replaces the old one before reloading, so earlier items are not kept, and
        // the spinner is stopped once loadItems returns.
        fragment.items = new ArrayList<>();
        fragment.loadItems();
        ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
    }

    @Override
    public final void onResult(String str) {
        ListFragment fragment = this.listFragment;
        if (str == null) {
            fragment.requireActivity().runOnUiThread(new ListFragmentTask(fragment, 4));
        } else {
            ResultHandler.handle(fragment.requireActivity(), str, "v");
        }
    }

    public ListFragmentCallbacks(ListFragment listFragment) {
        this.listFragment = listFragment;
    }
}

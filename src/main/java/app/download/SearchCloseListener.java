/*
 * Close listener that works with both the framework and the AppCompat SearchView. It resets a
 * DownloadMainFragment list filter to the empty query. Kind 0 targets the story-users adapter, and
 * any other kind targets the Facebook user list adapter.
 */
package app.download;

import android.widget.SearchView;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import app.ui.StoryUsersAdapter;
import app.ui2.VideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCloseListener implements androidx.appcompat.widget.SearchView.OnCloseListener, SearchView.OnCloseListener {
    // Clears the filter of the list that belongs to the closed search view
    @Override
    public final boolean onClose() {
        int k = this.kind;
        DownloadMainFragment f = this.fragment;
        switch (k) {
            case 0:
                try {
                    StoryUsersAdapter storyAdapter = f.storyUsersListAdapter;
                    // A null story adapter makes this check throw inside the try. The exception is
                    // only printed, so the search view still closes.
                    Intrinsics.checkNotNull(storyAdapter);
                    storyAdapter.getFilter().filter("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns false on every path, even after a caught exception, so SearchView still
                // closes as usual.
                return false;
            default:
                try {
                    // Unlike kind 0, a missing adapter here is skipped without throwing or
                    // logging.
                    if (f.fbuserlistadapter != null) {
                        VideoAdapter userAdapter = f.fbuserlistadapter;
                        Intrinsics.checkNotNull(userAdapter);
                        userAdapter.getFilter().filter("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
        }
    }

    /**
     * Only 0 is distinct; every other value selects the Facebook user list adapter.
     */
    public final int kind;
    public final DownloadMainFragment fragment;

    public SearchCloseListener(DownloadMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

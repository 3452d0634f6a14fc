/*
 * Passes search text as a filter to one of two adapters held by DownloadMainFragment, chosen by
 * type. It implements both the AppCompat and the platform query listener so the same object fits
 * either SearchView. It filters on every text change and leaves submit unhandled.
 */
package app.download;

import android.widget.SearchView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import utils.DownloadUtils;
import app.ui.StoryUsersAdapter;
import app.ui2.VideoAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadSearchListener implements androidx.appcompat.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
    // 0 filters the story users list, any other value the second users list
    public final int type;
    public final DownloadMainFragment fragment;

    public DownloadSearchListener(DownloadMainFragment downloadMainFragment, int i) {
        this.type = i;
        this.fragment = downloadMainFragment;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        DownloadMainFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                try {
                    // The adapter stays null until its list has been loaded. In that case nothing
                    // is filtered, yet true is still returned.
                    if (fragment.storyUsersListAdapter != null) {
                        StoryUsersAdapter storyUsersAdapter = fragment.storyUsersListAdapter;
                        Intrinsics.checkNotNull(storyUsersAdapter);
                        storyUsersAdapter.getFilter().filter(newText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadUtils.showMessage(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
                }
                return true;
            default:
                try {
                    // Same null check and filter as the type 0 branch, applied to
                    // fbuserlistadapter.
                    if (fragment.fbuserlistadapter != null) {
                        VideoAdapter videoAdapter = fragment.fbuserlistadapter;
                        Intrinsics.checkNotNull(videoAdapter);
                        videoAdapter.getFilter().filter(newText);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    DownloadUtils.showMessage(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
                }
                return true;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false in both branches leaves submit handling to the SearchView itself.
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}

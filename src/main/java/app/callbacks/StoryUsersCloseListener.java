package app.callbacks;

import androidx.appcompat.widget.SearchView;

import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;

import app.ui.StoryUsersAdapter;

/**
 * Resets the story user list when the search box closes.
 */
public final class StoryUsersCloseListener implements SearchView.OnCloseListener {

    public final DownloadMainFragmentNewUi fragment;

    public StoryUsersCloseListener(DownloadMainFragmentNewUi fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final boolean onClose() {
        // clears the user filter when the search view is closed
        StoryUsersAdapter storyUsersAdapter = fragment.storyUsersListAdapter;
        if (storyUsersAdapter != null) {
            storyUsersAdapter.getFilter().filter("");
        }
        // Returning false lets SearchView close as usual (clear the query, collapse to its icon).
        return false;
    }
}

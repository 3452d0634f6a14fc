/*
 * Routes a click on a saved-file row to the adapter, so one listener class can serve several
 * buttons, with an action code fixed at construction picking the response.
 */
package app.ui2;

import android.view.View;

import fbmodels.FbStoryModel;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final SavedFilesAdapter adapter;
    public final FbStoryModel item;

    public ItemClickListener(SavedFilesAdapter savedFilesAdapter, FbStoryModel fbStoryModel, int i) {
        action = i;
        adapter = savedFilesAdapter;
        item = fbStoryModel;
    }

    @Override
    public final void onClick(View view) {
        int type = action;
        FbStoryModel fbStoryModel = item;
        SavedFilesAdapter savedFilesAdapter = adapter;
        // Action 0 opens the item, and 1 shows its popup menu anchored at the clicked view. Any
        // other value, such as 2, downloads it.
        switch (type) {
            case 0:
                savedFilesAdapter.openItem(fbStoryModel);
                return;
            case 1:
                savedFilesAdapter.showItemMenu(fbStoryModel, view);
                return;
            default:
                savedFilesAdapter.downloadItem(fbStoryModel);
                return;
        }
    }
}

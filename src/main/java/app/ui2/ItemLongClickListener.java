/*
 * Opens the adapter's item menu on a long press, anchored at the pressed view.
 */
package app.ui2;

import android.view.View;

import fbmodels.FbStoryModel;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SavedFilesAdapter host;
    public final FbStoryModel item;

    public ItemLongClickListener(SavedFilesAdapter savedFilesAdapter, FbStoryModel fbStoryModel) {
        this.host = savedFilesAdapter;
        this.item = fbStoryModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.host.showItemMenu(this.item, view);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

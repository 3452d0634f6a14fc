/*
 * One click handler that several adapters share. At click time it reads the adapter's item at a
 * fixed position and acts on it. For a gallery item it shows a cancellable delete dialog whose yes
 * button passes the adapter, file, index and path to FileActionListener. For story trays and story
 * users it passes the index and item to the adapter's listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.StatusSaverGalleryModel;
import com.belnerix.okallvideodownloader.models.storymodels.ModelHighlightsUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ModelUsrTray;

import androidx.appcompat.app.AlertDialog;

import com.belnerix.okallvideodownloader.activities.DialogDismissListener;
import com.belnerix.okallvideodownloader.activities.DownloadAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared click listener. Mode 0 casts holder to DownloadAdapter and mode 1 to StoryTrayAdapter.
 * Any other mode casts it to StoryUsersAdapter. The position is fixed when the listener is built.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter holder;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.Adapter adapter;
        int i = this.mode;
        // The index is the one captured when the listener was built. If the list changes before
        // the row is bound again, it can point at a different item or run past the end.
        int index = this.position;
        adapter = this.holder;
        switch (i) {
            case 0:
                DownloadAdapter galleryAdapter = (DownloadAdapter) adapter;
                String path = ((StatusSaverGalleryModel) ((ArrayList) galleryAdapter.items).get(index)).getPath();
                File file = new File(path);
                Context context = galleryAdapter.context;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle(R.string.del_tit);
                alertDialogBuilder.setMessage(R.string.are_sure_del);
                // Because the dialog is cancelable, back or an outside tap closes it and nothing
                // is deleted.
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton(R.string.yyy, new FileActionListener(galleryAdapter, file, index, path));
                alertDialogBuilder.setNegativeButton(R.string.nn, new DialogDismissListener(13));
                alertDialogBuilder.create().show();
                return;
            case 1:
                StoryTrayAdapter storyTrayAdapter = (StoryTrayAdapter) adapter;
                System.out.println("response1122ff334455:   workingggg");
                ModelHighlightsUsrTray modelHighlightsUsrTray = (ModelHighlightsUsrTray) storyTrayAdapter.items.get(index);
                // The listener field is used without a null check, so a null listener throws here.
                storyTrayAdapter.listener.onclickUserHighlightsListItem(index, modelHighlightsUsrTray);
                return;
            default:
                StoryUsersAdapter storyUsersAdapter = (StoryUsersAdapter) adapter;
                System.out.println("response1122ff334455:   workingggg");
                // This reads the adapter's current users list, which may be a filtered list rather
                // than allUsers, so the index counts rows as they are shown.
                ModelUsrTray modelUsrTray = (ModelUsrTray) storyUsersAdapter.users.get(index);
                storyUsersAdapter.listener.onclickUserStoryListeItem(index, modelUsrTray);
                return;
        }
    }

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.holder = adapter;
        this.position = position;
    }
}
